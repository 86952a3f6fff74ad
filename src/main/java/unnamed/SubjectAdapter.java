/*
 * Shows course records in one list that setNewData replaces wholesale, refreshing every row each
 * time. Each row is the platform's one-line list item, whose lone text view shows a record's
 * title. A null list from a caller becomes an empty one, so getItemCount and binding never meet
 * null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.model.entity.result.ResultCourseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The course list of one subject (MainPresenter's "subject2" / "subject3" adapters): one row per
 * course record, showing its title.
 */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> {
    public List<ResultCourseBean.RecordsDTO> records = new ArrayList<>();

    /** Shows the given records in place of the current ones. */
    public void setNewData(List<ResultCourseBean.RecordsDTO> records) {
        // The caller's list is kept by reference, not copied, so later edits to it show only after
        // another notify call.
        this.records = records != null ? records : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // simple_list_item_1 is a single TextView with id text1, which the holder finds.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(records.get(position).title);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
