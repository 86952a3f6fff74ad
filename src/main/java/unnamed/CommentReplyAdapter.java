/*
 * RecyclerView adapter over a reply list that it shares with its owner. Each row inflates
 * item_text, and binding builds a spanned string from the reply at that position. Each holder sets
 * its click handler once, when it is created, and reads the listener field only at tap time, so a
 * listener set after rows already exist still takes effect.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;

import java.util.List;

/**
 * The replies under one comment of the post detail: one line each, "name：content". A tap reports
 * the row's position to the listener.
 */
public class CommentReplyAdapter extends RecyclerView.Adapter<CommentReplyAdapter.ReplyViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public Context context;
    public List<ResultCommentBean.RecordsDTO> replies;
    /**
     * May remain null, and taps are then ignored.
     */
    public OnItemClickListener listener;

    /**
     * The list is kept, not copied: the owner changes it and then calls notifyDataSetChanged.
     */
    public CommentReplyAdapter(Context context, List<ResultCommentBean.RecordsDTO> replies) {
        this.context = context;
        this.replies = replies;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReplyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position) {
        // The position comes from getItemCount, which is valid only while the owner calls
        // notifyDataSetChanged after each change to the shared list.
        ResultCommentBean.RecordsDTO reply = replies.get(position);
        // Only the name and the full-width colon are coloured 0xFF666666. A null content shows
        // nothing after the colon, while a null userName turns into the text null through string
        // concatenation.
        holder.textView.setText(new SpanUtils()
                .append(reply.userName + "：").setForegroundColor(0xFF666666)
                .append(reply.getContent() == null ? "" : reply.getContent())
                .create());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any replies are
        // set.
        return replies == null ? 0 : replies.size();
    }

    public class ReplyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
            // Sets start alignment in code, whatever gravity the item_text layout gives the view.
            textView.setGravity(Gravity.START);
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // When an update is still pending, the position can be
                    // RecyclerView.NO_POSITION (-1), and it is passed to the listener unchanged.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
