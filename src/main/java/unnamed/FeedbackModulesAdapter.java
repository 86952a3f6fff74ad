/*
 * Builds each cell as a centered TextView in code and colors it from selectedPosition, the
 * adapter's one piece of selection state. A tap stores the row's current position and redraws
 * every row, and the screen reads the choice through getSelectedPosition.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.edu.dzxc.mvp.model.entity.result.ResultFeedbackModulesBean;
import java.util.List;

/**
 * The feedback screen's module grid: one text cell per module, one of them selected at a time.
 * With no modules the selected position equals the list size, which the screen reads as "no module".
 */
public class FeedbackModulesAdapter extends RecyclerView.Adapter<FeedbackModulesAdapter.Holder> {
    public final Context context;
    public final List<ResultFeedbackModulesBean> modules;
    /**
     * Starts at 0, so the first module counts as chosen before any tap.
     */
    public int selectedPosition = 0;

    public FeedbackModulesAdapter(Context context, List<ResultFeedbackModulesBean> modules) {
        this.context = context;
        this.modules = modules;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // These are 20 raw pixels top and bottom, not dp, so the cell height varies with screen
        // density.
        textView.setPadding(0, 20, 0, 20);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.textView.setText(modules.get(position).cn);
        // Selected state and text color both follow selectedPosition, so the rebind after a tap
        // moves both.
        holder.textView.setSelected(position == selectedPosition);
        holder.textView.setTextColor(position == selectedPosition ? Color.parseColor("#3B82F6") : Color.DKGRAY);
        holder.textView.setOnClickListener(v -> {
            // Read at tap time, so the index stays right even if rows moved since binding.
            selectedPosition = holder.getAdapterPosition();
            // A full refresh is needed because the previously selected row must lose its blue as
            // well.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public Holder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
