/*
 * Adapts a list of points records to rows built in code, with no layout file. The adapter holds
 * the caller's list, so a change to that list shows only after a notify call. setData replaces the
 * list's contents and rebinds all rows, while addData appends and notifies only the new range.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.model.entity.result.ResultPointsDetailsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per points record of PointsDetailsFragment: its title and time on the left, the points
 * (with a '+' when gained) on the right. The given list is kept, not copied; setData and addData
 * refill it in place and notify.
 */
public class PointsDetailsAdapter extends RecyclerView.Adapter<PointsDetailsAdapter.RecordHolder> {
    public Context context;
    public List<ResultPointsDetailsBean.RecordsDTO> records;
    /**
     * Times are shown to the minute; seconds are dropped.
     */
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public PointsDetailsAdapter(Context context, List<ResultPointsDetailsBean.RecordsDTO> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row starts as a fresh LinearLayout; RecordHolder adds the child views.
        return new RecordHolder(new LinearLayout(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        ResultPointsDetailsBean.RecordsDTO record = records.get(position);
        holder.title.setText(record.title);
        holder.time.setText(format.format(new Date(record.createTime)));
        // Only positive scores get a plus sign: 5 shows +5, 0 shows 0 and -3 shows -3.
        holder.score.setText(record.score > 0 ? "+" + record.score : String.valueOf(record.score));
    }

    public void setData(List<ResultPointsDetailsBean.RecordsDTO> data) {
        // The list is cleared before copying, so data must not be the kept list itself; that list
        // would be emptied first and stay empty.
        records.clear();
        records.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<ResultPointsDetailsBean.RecordsDTO> data) {
        // The start is the old size: with 10 rows and 4 new records, positions 10 to 13 are
        // announced as inserted.
        int start = records.size();
        records.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView time;
        public TextView score;

        public RecordHolder(@NonNull LinearLayout row) {
            super(row);
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Sets a padding of 15 dp on every side, converted to pixels.
            int padding = DensityUtil.dp2px(15F);
            row.setPadding(padding, padding, padding, padding);
            LinearLayout left = new LinearLayout(context);
            left.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            time = new TextView(context);
            score = new TextView(context);
            left.addView(title);
            left.addView(time);
            // Zero width with weight 1 lets the title column take all the width the score leaves,
            // which pushes the score to the right edge.
            row.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F));
            row.addView(score);
        }
    }
}
