package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionManagerBean.MyFeedbackDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the user's own feedback: its text, whether it has been answered, and when it was sent.
 * Tapping one opens its detail screen (SuggestionInfoActivity, extra "feedbackId").
 */
public class SuggestionMyAdapter extends RecyclerView.Adapter<SuggestionMyAdapter.FeedbackViewHolder> {

    public Context context;
    public List<MyFeedbackDTO> feedbacks;

    public SuggestionMyAdapter(Context context, List<MyFeedbackDTO> feedbacks) {
        this.context = context;
        this.feedbacks = feedbacks;
    }

    public void setFeedbacks(List<MyFeedbackDTO> feedbacks) {
        this.feedbacks = feedbacks;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return feedbacks == null ? 0 : feedbacks.size();
    }

    @NonNull
    @Override
    public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_suggestion_evaluate_list, parent, false);
        return new FeedbackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackViewHolder holder, int position) {
        holder.bind(position);
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public TextView statusView;
        public TextView titleView;
        public TextView contentView;
        public TextView userView;
        public MyFeedbackDTO feedback;

        public FeedbackViewHolder(@NonNull View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.tv_status);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            userView = itemView.findViewById(R.id.tv_user);

            // Reads feedback at click time, so it opens the item bound last.
            itemView.setOnClickListener(v -> context.startActivity(new Intent()
                    .setClassName(context, "com.edu.dzxc.mvp.ui.activity.SuggestionInfoActivity")
                    .putExtra("feedbackId", feedback.feedbackId)));
        }

        public void bind(int position) {
            feedback = feedbacks.get(position);
            titleView.setText("[反馈] " + feedback.feedbackContent);
            if (feedback.replyed) {
                statusView.setText("已回复");
                statusView.setBackgroundResource(R.drawable.shape_suggestion_evaluate_status1);
            } else {
                statusView.setText("待回复");
                statusView.setBackgroundResource(R.drawable.shape_suggestion_evaluate_status2);
            }
            contentView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(feedback.feedbackTime)));
            userView.setVisibility(View.GONE);
        }
    }
}
