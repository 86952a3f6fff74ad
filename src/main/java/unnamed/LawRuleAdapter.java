/*
 * Binds law rules to rows that use the law list's item layout and holder. saveLawRules replaces
 * the contents of the list given at construction and redraws, and a tap on a row starts the detail
 * screen with the rule's URL as the extra law.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultLawRuleBean;

import java.util.List;

/**
 * The traffic law rules: name and description. A tap opens the rule's page in LawDetailActivity
 * (named by class name: that screen is written apart from this list).
 */
public class LawRuleAdapter extends RecyclerView.Adapter<LawViewHolder> implements LawRuleDataSource {

    public LawRuleContract.LawRuleContractView view;
    public List<ResultLawRuleBean> lawRules;

    public LawRuleAdapter(LawRuleContract.LawRuleContractView view, List<ResultLawRuleBean> lawRules) {
        this.view = view;
        this.lawRules = lawRules;
    }

    @Override
    public void saveLawRules(List<ResultLawRuleBean> lawRules) {
        // The list is cleared and refilled in place, keeping the same list object; a null argument
        // leaves it empty.
        this.lawRules.clear();
        if (lawRules != null) {
            this.lawRules.addAll(lawRules);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LawViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_law, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LawViewHolder holder, int position) {
        ResultLawRuleBean lawRule = lawRules.get(position);
        holder.titleView.setText(lawRule.lawName);
        holder.contentView.setText(lawRule.lawDesc);
        // Replaced on each bind, so a tap follows the rule now shown in this recycled holder.
        holder.layoutLaw.setOnClickListener(v -> {
            // Starts from the tapped view's context, so no activity reference is needed here.
            Intent intent = new Intent().setClassName(v.getContext(), "com.edu.dzxc.mvp.ui.activity.LawDetailActivity");
            intent.putExtra("law", lawRule.lawURL);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return lawRules.size();
    }
}
