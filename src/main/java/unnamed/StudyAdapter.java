package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Score records of the study summary (score, duration, date), shown five to a page. The list
 * does not scroll by hand: changePage moves to the previous or next page.
 */
public class StudyAdapter extends RecyclerView.Adapter<StudyAdapter.Holder> {
    public static final int PAGE_SIZE = 5;

    public MyStudyContract.MyStudyView view;
    public List<ResultMyStudyBean.ScorePageBean.RecordsBean> records;
    // Index of the page shown, from 0
    public int pageIndex = 0;
    public RecyclerView recyclerView;

    public StudyAdapter(MyStudyContract.MyStudyView view, List<ResultMyStudyBean.ScorePageBean.RecordsBean> records) {
        this.view = view;
        this.records = records;
    }

    /**
     * Replaces the records (null counts as none) and goes back to the first page. They go into a list of
     * its own: the one it was built with is shared with the screen's other adapter.
     */
    public void setRecords(List<ResultMyStudyBean.ScorePageBean.RecordsBean> list) {
        records = new ArrayList<>();
        if (list != null) {
            records.addAll(list);
        }
        pageIndex = 0;
        notifyDataSetChanged();
        showPage();
    }

    public void changePage(boolean next) {
        int pages = (getItemCount() + PAGE_SIZE - 1) / PAGE_SIZE;
        if (next && pageIndex + 1 < pages) {
            pageIndex++;
        } else if (!next && pageIndex > 0) {
            pageIndex--;
        }
        showPage();
    }

    private void showPage() {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(pageIndex * PAGE_SIZE, 0);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historyscore, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ResultMyStudyBean.ScorePageBean.RecordsBean record = records.get(position);
        holder.idText.setText(String.valueOf(position + 1));
        holder.scoreText.setText(String.valueOf(record.score));
        holder.durationText.setText(record.timelength);
        holder.dateText.setText(formatTime(record.timestamp));
    }

    // timestamp is in milliseconds; anything else is shown as it came
    public static String formatTime(String timestamp) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(timestamp)));
        } catch (NumberFormatException e) {
            return timestamp;
        }
    }

    @Override
    public int getItemCount() {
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
        }
    }
}
