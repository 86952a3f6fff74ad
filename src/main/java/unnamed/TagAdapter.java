package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;

/**
 * Shows a row of plain text tags; setTags replaces them and refreshes the list.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
    public final Context context;
    public String[] tags;

    public TagAdapter(Context context, String[] tags) {
        this.context = context;
        this.tags = tags;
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
        holder.label.setText(tags[position]);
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
