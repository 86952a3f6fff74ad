/*
 * Adapts a caller-owned SortModel list to a RecyclerView. Each row is a TextView built in code
 * that shows the item's name, and a tap hands the row's current adapter position to the listener
 * set through setOnItemClickListener. getPositionForLetter scans the same list so that an index
 * bar can jump to the first row of a letter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.model.entity.SortModel;

import java.util.List;

/**
 * Shows a list sorted by initial letter, one name a row; a click tells the listener its position.
 * It wraps the caller's list, which the caller keeps sorted.
 */
public class SortModelAdapter extends RecyclerView.Adapter<SortModelAdapter.NameHolder> {
    public final Context context;
    public final List<? extends SortModel> models;
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public SortModelAdapter(Context context, List<? extends SortModel> models) {
        this.context = context;
        this.models = models;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The first position whose letter is the given one, or -1 if none.
     */
    public int getPositionForLetter(char letter) {
        // Linear scan from the top, so the first match wins. Items whose letters string is null or
        // empty are skipped, and the case-insensitive compare lets 'b' find a row whose letters
        // start with "B".
        for (int i = 0; i < models.size(); i++) {
            String letters = models.get(i).getLetters();
            if (letters != null && letters.length() > 0 && Character.toUpperCase(letters.charAt(0)) == Character.toUpperCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public NameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(context);
        // 14 dp converted to pixels and truncated; for example, density 2.75 gives 38 px on every
        // side.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        name.setPadding(pad, pad, pad, pad);
        name.setTextSize(15);
        name.setTextColor(0xFF333333);
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new NameHolder(name);
    }

    @Override
    public void onBindViewHolder(@NonNull final NameHolder holder, int position) {
        holder.name.setText(models.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so a row that has moved since binding still reports where it is now.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving no rows.
        return models == null ? 0 : models.size();
    }

    public static class NameHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public NameHolder(@NonNull TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
