/*
 * Builds one transcript row per score record for a RecyclerView. Each row's view comes from the
 * shared history-score layout, and its detail link is hidden once, when the holder is created.
 * Binding then fills the row's four text views from the record at that position. Both the row
 * count and the record lookup read the list held by reference, so whoever refills it must notify
 * the adapter before the next layout.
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
import com.edu.dzxc.mvp.model.entity.result.ResultScoreBean;

import java.util.List;

/**
 * Rows of the transcript list: number, score, time taken and date of each record. The list is
 * kept by reference, so the fragment refills it and notifies.
 */
public class TranscriptAdapter extends RecyclerView.Adapter<TranscriptAdapter.Holder> {
    public List<ResultScoreBean.RecordsBean> records;
    public Context context;

    public TranscriptAdapter(List<ResultScoreBean.RecordsBean> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout's params are resolved against it.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_historyscore, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ResultScoreBean.RecordsBean record = records.get(position);
        // The shown number is the 1-based row position, not a field of the record: the first row
        // shows "1", the tenth "10".
        holder.idText.setText(String.valueOf(position + 1));
        holder.scoreText.setText(record.score);
        holder.durationText.setText(record.timelength);
        holder.dateText.setText(record.timestamp);
    }

    @Override
    public int getItemCount() {
        // Read on every call, so a refilled list is counted once the adapter is notified.
        return records.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView idText;
        public TextView scoreText;
        public TextView durationText;
        public TextView dateText;

        public Holder(View itemView) {
            super(itemView);
            idText = itemView.findViewById(R.id.tv_id);
            scoreText = itemView.findViewById(R.id.tv_score);
            durationText = itemView.findViewById(R.id.tv_duration);
            dateText = itemView.findViewById(R.id.tv_create_date);
            // A transcript row has no detail page.
            itemView.findViewById(R.id.tv_detail).setVisibility(View.GONE);
        }
    }
}
