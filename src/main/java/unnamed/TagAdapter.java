package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows a row of plain text tags; setTags replaces them and refreshes the list. Built with a choice
 * mode, a tap selects: 1 = one tag at a time (getSelectedPosition, -1 for none), 2 = any number of
 * tags (getSelectedItems); 0 = display only.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
    public final Context context;
    public String[] tags;
    public final int choiceMode;
    public int selectedPosition = -1;
    public final Set<String> selectedItems = new HashSet<>();
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public TagAdapter(Context context, String[] tags) {
        this(context, tags, 0);
    }

    public TagAdapter(Context context, String[] tags, int choiceMode) {
        this.context = context;
        this.tags = tags;
        this.choiceMode = choiceMode;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public Set<String> getSelectedItems() {
        return selectedItems;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        String tag = tags[position];
        holder.label.setText(tag);
        holder.label.setSelected(choiceMode == 1 ? position == selectedPosition : selectedItems.contains(tag));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, pos);
            }
            if (choiceMode == 0) {
                return;
            }
            if (choiceMode == 1) {
                selectedPosition = selectedPosition == pos ? -1 : pos;
            } else if (!selectedItems.remove(tags[pos])) {
                selectedItems.add(tags[pos]);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.length;
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tvLabelName);
        }
    }
}
