/*
 * Binds a list of mistake types to rows: onBindViewHolder writes each type with its count in
 * full-width parentheses and shows dividers only between rows, and each row's click handler reads
 * the holder's position at tap time before passing it to the listener from setOnItemClickListener.
 * The list is kept as passed in, so a caller that changes it must notify the adapter itself.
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
import com.edu.dzxc.mvp.model.entity.MistakesCount;

import java.util.List;

/**
 * The mistakes-by-type list of MistakesFragment: one row per type with its count; a tap reports
 * the row's position.
 */
public class MistakesAdapter extends RecyclerView.Adapter<MistakesAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public Context context;
    public List<MistakesCount.AnaysisBean> items;
    public OnItemClickListener listener;

    public MistakesAdapter(List<MistakesCount.AnaysisBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_result_error_anaysis, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MistakesCount.AnaysisBean bean = items.get(position);
        holder.nameView.setText(bean.type + "（" + bean.count + "）");
        // With three items, row 0 shows only its bottom divider, row 1 both, row 2 only its top
        // one; a single row shows neither.
        holder.topDivider.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        holder.bottomDivider.setVisibility(position < items.size() - 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Reading the position at tap time rather than capturing the bound one keeps it right
            // after moves; NO_POSITION or a missing listener drops the tap.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View topDivider;
        public View bottomDivider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            topDivider = itemView.findViewById(R.id.v_top);
            bottomDivider = itemView.findViewById(R.id.v_bottom);
        }
    }
}
