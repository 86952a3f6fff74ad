package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionManagerBean.MyFeedbackShowCommentsDTO;
import com.edu.dzxc.mvp.ui.activity.SuggestionEvaluateActivity;

import java.util.List;

/**
 * Shows feedback comments in a RecyclerView, one row per DTO. bind fills the title, status badge,
 * feedback text and author from the DTO at that position. The row's click listener, set once per
 * holder, reads whichever comment was bound last. Status 2 rows open a reject dialog whose confirm
 * button, like a click on any other row, starts SuggestionEvaluateActivity with the comment's
 * feedbackshow_id. The adapter holds the caller's list itself, so addComments writes into it.
 */
public class SuggestionCommentAdapter extends RecyclerView.Adapter<SuggestionCommentAdapter.CommentViewHolder> {

    public Context context;
    public List<MyFeedbackShowCommentsDTO> comments;

    public SuggestionCommentAdapter(Context context, List<MyFeedbackShowCommentsDTO> comments) {
        this.context = context;
        this.comments = comments;
    }

    /**
     * Replaces the list reference and redraws every row. The list is kept, not copied, and must
     * allow add() if addComments is used later.
     */
    public void setComments(List<MyFeedbackShowCommentsDTO> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public void addComments(List<MyFeedbackShowCommentsDTO> comments) {
        for (MyFeedbackShowCommentsDTO dto:
                comments) {
            // Duplicates are filtered with contains, which uses the DTO's equals. Each check scans
            // the whole list, so adding n items to m costs about n times m comparisons.
            if (!this.comments.contains(dto)) this.comments.add(dto);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_suggestion_evaluate_list, parent, false);
        return new CommentViewHolder(view);
    }

    public MyFeedbackShowCommentsDTO getComment(int position) {
        // Returns null for a position at or past the end instead of throwing; a negative position
        // still reaches get() and throws.
        if(comments.size() > position) return comments.get(position);
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final CommentViewHolder holder, final int position) {
        holder.bind(position);

    }

    /**
     * Inner, not static, so holders read the adapter's context and comments directly.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public TextView statusView;
        public TextView titleView;
        public TextView contentView;
        public TextView userView;
        public int position;
        public MyFeedbackShowCommentsDTO comment;
        public AlertDialog dialog;


        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.tv_status);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            userView = itemView.findViewById(R.id.tv_user);


            // Attached once when the holder is created. Because it reads the comment field at
            // click time, a recycled holder acts on its current comment.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(comment.feedbackshowcomment_status == 2){
                        showRejectDialog();
                    }else{
                        context.startActivity(
                                new Intent(context, SuggestionEvaluateActivity.class)
                                        .putExtra("feedbackShowId", comment.feedbackshow_id));
                    }
                }
            });
        }

        public void bind(int position) {
            this.position = position;
            comment = comments.get(position);
            // Only status 2 comments get the icon appended after the content, which marks the rows
            // that open the reject dialog.
            if(2 == comment.feedbackshowcomment_status){
                titleView.setText(new SpanUtils()
                        .append("[评价] ").setBold()
                        .append(comment.feedbackshowcomment_content).appendImage(ContextCompat.getDrawable(context, R.drawable.ic_suggestion_evaluate_icon), 2).create());
            }else{
                titleView.setText(new SpanUtils().append("[评价] ").setBold().append(comment.feedbackshowcomment_content).create());
            }

            // Status 1 shows the approved label and 2 the returned label; any other value,
            // including 0, falls to pending review.
            switch (comment.feedbackshowcomment_status) {
                case 1:
                    statusView.setText("审核通过");
                    statusView.setBackgroundResource(R.drawable.shape_suggestion_evaluate_status1);
                    break;
                case 2:
                    statusView.setText("退回");
                    statusView.setBackgroundResource(R.drawable.shape_suggestion_evaluate_status3);
                    break;
                default:
                    statusView.setText("待审核");
                    statusView.setBackgroundResource(R.drawable.shape_suggestion_evaluate_status2);
                    break;
            }

            contentView.setText(comment.feedbackshow_content);
            userView.setText("反馈者：" + comment.feedbackshow_user);
        }

        public final void showRejectDialog() {
            // The dialog is built once per holder and reused. Its buttons read the comment field
            // when pressed, so after rebinding they use the new comment's id.
            if (dialog == null) {
                View dialogView = View.inflate(context, R.layout.dialog_message, null);
                TextView tvTitle = dialogView.findViewById(R.id.tv_title);
                tvTitle.setText("退回原因");
                TextView tvMessage = dialogView.findViewById(R.id.tv_message);
                tvMessage.setText("您发布的评论不符合要求，\n您可以重新评论！");
                TextView tvOk = dialogView.findViewById(R.id.btn_ok);
                tvOk.setText("再次评论");
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, SuggestionEvaluateActivity.class).putExtra("feedbackShowId", comment.feedbackshow_id));
                        dialog.dismiss();
                    }
                });
                // setCancelable(false) stops the back key from closing the dialog, so the two
                // buttons are the only way to dismiss it.
                dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle).setView(dialogView).setCancelable(false).create();
            }
            dialog.show();
        }
    }
}
