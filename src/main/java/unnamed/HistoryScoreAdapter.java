/*
 * RecyclerView adapter that shows exam score rows and opens a score's detail through the view when
 * its detail area is tapped. updateScores swaps in a new list, rewrites each createDate into the
 * display format, and then refreshes every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.ExamScore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class HistoryScoreAdapter extends RecyclerView.Adapter<HistoryScoreViewHolder> {
    public List<ExamScore> scores;
    public ExamScoreContract.View2 view;

    public HistoryScoreAdapter(List<ExamScore> scores, ExamScoreContract.View2 view) {
        this.scores = scores;
        this.view = view;
    }

    private void notifyItemClick(ExamScore score, View v) {
        view.showExamDetail(score);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryScoreViewHolder holder, int position) {
        // The click listener captures this row's score, so a tap reports the item that was bound
        // here.
        final ExamScore score = scores.get(position);
        holder.createDateText.setText(score.createDate);
        holder.idText.setText(score.id);
        holder.scoreText.setText(score.score);
        holder.durationText.setText(score.duration);
        holder.detailView.setOnClickListener(v -> notifyItemClick(score, v));
    }


    @NonNull
    @Override
    public HistoryScoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout is inflated with the activity's context and not attached to the parent,
        // because RecyclerView attaches it itself.
        return new HistoryScoreViewHolder(LayoutInflater.from(
                view.getActivity()).inflate(R.layout.item_historyscore, parent, false));
    }

    // Converts an English date string to yyyy-MM-dd HH:mm:ss
    public final String formatDate(String source) {
        // h is the hour from 1 to 12 and is combined with the AM/PM marker. For example, "3:7:9
        // PM" becomes 15:07:09 in the output.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy h:m:s a", Locale.ENGLISH);
        Date date;
        try {
            date = sdf.parse(source);
        } catch (ParseException e) {
            Timber.e(e);
            // An unparsable date yields fixed placeholder text instead of throwing; the error is
            // logged.
            return "无效的时间";
        }
        // The output uses 24-hour HH, so "Mar 5, 2020 3:7:9 PM" becomes "2020-03-05 15:07:09".
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sf.format(date);
    }

    /**
     * The list's ExamScore objects are changed in place. Each createDate must still be in the
     * source format, because an already converted value does not match the parse pattern and is
     * replaced by the placeholder.
     */
    public void updateScores(List<ExamScore> list) {
        this.scores = list;
        for (ExamScore score : list) {
            score.createDate = formatDate(score.createDate);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }
}
