package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.Law;

import java.util.List;

/**
 * The law list of LawActivity: name and description of each law. LawPresenter puts the loaded
 * laws in through LawCache. A tap opens the law's page in LawDetailActivity (named by class name:
 * that screen is written apart from this list).
 */
public class LawAdapter extends RecyclerView.Adapter<LawViewHolder> implements LawCache {

    public List<Law> laws;
    public Activity activity;

    public LawAdapter(List<Law> laws, Activity activity) {
        this.laws = laws;
        this.activity = activity;
    }

    @Override
    public void saveLaws(List<Law> laws) {
        this.laws.clear();
        if (laws != null) {
            this.laws.addAll(laws);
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
        Law law = laws.get(position);
        holder.titleView.setText(law.lawRuleName);
        holder.contentView.setText(law.lawRuleDesc);
        holder.layoutLaw.setOnClickListener(v -> {
            Intent intent = new Intent().setClassName(activity, "com.edu.dzxc.mvp.ui.activity.LawDetailActivity");
            intent.putExtra("law", law.lawRuleUrl);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return laws.size();
    }
}
