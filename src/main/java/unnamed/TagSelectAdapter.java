package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;

import java.util.List;

/**
 * Shows names as tags of which one is selected; a click selects the tag. With minSelected 1 a click on
 * the selected tag keeps it, with 0 it clears the selection (position -1).
 */
public class TagSelectAdapter extends RecyclerView.Adapter<TagSelectAdapter.TagViewHolder> {
    public final Context context;
    public final List<String> names;
    public final int minSelected;
    public int selectedPosition = -1;

    public TagSelectAdapter(Context context, List<String> names, int minSelected) {
        this.context = context;
        this.names = names;
        this.minSelected = minSelected;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TagViewHolder holder, int position) {
        boolean selected = position == selectedPosition;
        holder.label.setText(names.get(position));
        holder.label.setSelected(selected);
        holder.label.setBackgroundColor(selected ? 0xFF1E88E5 : 0xFFEEEEEE);
        holder.label.setTextColor(selected ? 0xFFFFFFFF : 0xFF333333);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == selectedPosition) {
                    if (minSelected > 0) {
                        return;
                    }
                    pos = -1;
                }
                setSelectedPosition(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names == null ? 0 : names.size();
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tvLabelName);
        }
    }
}
