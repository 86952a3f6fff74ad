/*
 * RecyclerView adapter that shows one item_tag row for each string, with the string in
 * tvLabelName. It holds the caller's list by reference: setData swaps the reference and redraws
 * every row, and changes made to the list elsewhere show only after a notify call.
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

import java.util.List;

/**
 * Shows a school's chosen tag names, read only. It wraps the caller's list.
 */
public class SchoolTagAdapter extends RecyclerView.Adapter<SchoolTagAdapter.TagViewHolder> {
    public final Context context;
    public List<String> names;

    public SchoolTagAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    public void setData(List<String> names) {
        this.names = names;
        // Refreshes every row, with no item animations, since the old and new lists are not
        // compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only for its layout parameters.
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        holder.label.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built or reset with null, and
        // onBindViewHolder is then never reached.
        return names == null ? 0 : names.size();
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder and reused each time the row is bound again.
            label = itemView.findViewById(R.id.tvLabelName);
        }
    }
}
