/*
 * Looks up the five row views once, when the holder is created, so binding only sets texts and
 * listeners on these cached fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;

/**
 * One row of item_historyscore: score id, score, duration, date and the detail link.
 */
public class HistoryScoreViewHolder extends RecyclerView.ViewHolder {

    public TextView idText;

    public TextView scoreText;

    public TextView durationText;

    public TextView createDateText;

    public View detailView;

    public HistoryScoreViewHolder(@NonNull View itemView) {
        super(itemView);

        idText = itemView.findViewById(R.id.tv_id);
        scoreText = itemView.findViewById(R.id.tv_score);
        durationText = itemView.findViewById(R.id.tv_duration);
        createDateText = itemView.findViewById(R.id.tv_create_date);
        // Kept as a plain View; each lookup here yields null if the layout lacks that id.
        detailView = itemView.findViewById(R.id.tv_detail);
    }
}
