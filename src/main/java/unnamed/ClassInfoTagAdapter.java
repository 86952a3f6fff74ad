/*
 * Binds each string of a list owned by the caller to the single TextView of an item_tag layout. A
 * row with a comma is split into a grey label and a value.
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
import com.edu.dzxc.app.utils.SpanUtils;

import java.util.List;

/**
 * Shows "label,value" rows as tags: the label (before the first comma) in grey, then the value.
 * It wraps the caller's list, so the caller refills it and calls notifyDataSetChanged().
 */
public class ClassInfoTagAdapter extends RecyclerView.Adapter<ClassInfoTagAdapter.TagViewHolder> {
    public final Context context;
    /**
     * The caller's list itself, not a copy, so the caller's changes appear after
     * notifyDataSetChanged.
     */
    public final List<String> rows;

    public ClassInfoTagAdapter(Context context, List<String> rows) {
        this.context = context;
        this.rows = rows;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        String row = rows.get(position);
        // Only the first comma splits the row: for "a,b,c" the label is "a" and the value is
        // "b,c".
        int comma = row.indexOf(',');
        if (comma < 0) {
            // A row without a comma is shown whole and unstyled.
            holder.label.setText(row);
        } else {
            // A full-width colon follows the label, so "Price,3000" is shown as Price：3000.
            holder.label.setText(new SpanUtils().append(row.substring(0, comma) + "：").setForegroundColor(0xFF999999)
                    .append(row.substring(comma + 1)).create());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return rows == null ? 0 : rows.size();
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tvLabelName);
        }
    }
}
