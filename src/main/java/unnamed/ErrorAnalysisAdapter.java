/*
 * A RecyclerView adapter that shows one row per error analysis entry. Each row displays the
 * entry's type text and shows or hides divider views by position. The holder reads the adapter's
 * current list on every bind, so setItems swaps the data and then asks for a full rebind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultExamScoreBean;

import java.util.List;

public class ErrorAnalysisAdapter extends RecyclerView.Adapter<ErrorAnalysisAdapter.ErrorItemViewHolder> {
    public Context context;
    public List<ResultExamScoreBean.ErrorAnaysisBean> items;

    public ErrorAnalysisAdapter(List<ResultExamScoreBean.ErrorAnaysisBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ErrorItemViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    @NonNull
    public ErrorItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        return new ErrorItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_result_error_anaysis, parent, false));
    }

    public void setItems(List<ResultExamScoreBean.ErrorAnaysisBean> items) {
        this.items = items;
        // Rebinds every visible row, since a swapped list gives no per-item change information.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class ErrorItemViewHolder extends RecyclerView.ViewHolder {
        public View bottomDivider;
        public TextView nameView;
        public View topDivider;

        public ErrorItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            this.topDivider = itemView.findViewById(R.id.v_top);
            this.bottomDivider = itemView.findViewById(R.id.v_bottom);
        }

        // Dividers are hidden above the first and below the last item
        public void bind(int position) {
            this.nameView.setText(ErrorAnalysisAdapter.this.items.get(position).type);
            // 0 and 8 are View.VISIBLE and View.GONE. With three items, positions 1 and 2 show the
            // top divider and position 0 does not.
            this.topDivider.setVisibility(position > 0 ? 0 : 8);
            // Shown only while the position is below size minus one: for three items, positions 0
            // and 1 show it and position 2 hides it.
            this.bottomDivider.setVisibility(position < ErrorAnalysisAdapter.this.items.size() + (-1) ? 0 : 8);
        }
    }
}
