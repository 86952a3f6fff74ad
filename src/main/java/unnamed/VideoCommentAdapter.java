/*
 * Feeds one vertical list with a header row followed by comment rows. The header view is built in
 * code and hosts a horizontal nested list driven by the injected chapter adapter; comment rows
 * inflate item_video_message and pass like and reply taps, with the bound comment, to an optional
 * listener. The course and the comment list are mutable state: setCourse redraws only row 0, while
 * setComments and addComments redraw every row after appending only comments not already present.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCourseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment list under the course video of VideoListNewActivity. Row 0 shows the course title
 * and the chapter list (the shared ChapterAdapter); rows 1..n are the comments, so adapter
 * position p shows comments.get(p - 1).
 */
public class VideoCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for position 0 only.
     */
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_ITEM = 1;

    public Context context;
    public ChapterAdapter chapterAdapter;
    public ResultCourseBean.RecordsDTO course;
    /**
     * Owned by the adapter: pages passed in are copied item by item into this list, never kept as
     * given.
     */
    public List<ResultCommentBean.RecordsDTO> comments = new ArrayList<>();
    public OnCommentActionListener listener;

    public interface OnCommentActionListener {
        void onLikeClick(ResultCommentBean.RecordsDTO recordsDTO);

        void onReplyClick(ResultCommentBean.RecordsDTO recordsDTO);
    }

    public VideoCommentAdapter(Context context, ChapterAdapter chapterAdapter) {
        this.context = context;
        this.chapterAdapter = chapterAdapter;
    }

    /**
     * Only the header depends on the course, so only position 0 is redrawn; a null course binds an
     * empty title.
     */
    public void setCourse(ResultCourseBean.RecordsDTO course) {
        this.course = course;
        notifyItemChanged(0);
    }

    /**
     * Clears first, then reuses addComments, so a replacement page goes through the same duplicate
     * check and full refresh.
     */
    public void setComments(List<ResultCommentBean.RecordsDTO> comments) {
        this.comments.clear();
        addComments(comments);
    }

    /**
     * Comments already listed (by equals) are skipped.
     */
    public void addComments(List<ResultCommentBean.RecordsDTO> comments) {
        // A null page skips the loop but still reaches the refresh below. contains compares with
        // equals against the whole list, so the scan grows as items are added: 20 new comments
        // onto 100 listed take up to 100 + 101 + … + 119 = 2,190 comparisons.
        if (comments != null) {
            for (ResultCommentBean.RecordsDTO comment : comments) {
                if (!this.comments.contains(comment)) {
                    this.comments.add(comment);
                }
            }
        }
        // Redraws every row, the header included, however many comments were actually added, even
        // none.
        notifyDataSetChanged();
    }

    public void setOnCommentActionListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; every other position is a comment.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One more than the comments for the header, so an empty list still shows the header: 0
        // comments give a count of 1.
        return comments.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A plain vertical LinearLayout; the holder adds the title and chapter list to it.
            // Full width with wrapped height lets it span the list and grow with the chapter row.
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderHolder(layout);
        }
        return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_video_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows set only the title; the chapter list refreshes through its own adapter.
        // Comment rows shift by one: position 3 binds comments.get(2).
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).title.setText(course != null ? course.title : "");
        } else {
            ((CommentHolder) holder).bind(comments.get(position - 1));
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView chapters;

        public HeaderHolder(@NonNull LinearLayout layout) {
            super(layout);
            title = new TextView(context);
            chapters = new RecyclerView(context);
            chapters.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // The same chapterAdapter instance is attached here, so changes notified on it
            // elsewhere show in the header without rebinding row 0.
            chapters.setAdapter(chapterAdapter);
            layout.addView(title);
            layout.addView(chapters);
        }
    }

    public class CommentHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;
        public TextView time;
        public TextView like;
        public TextView content;
        /**
         * Replaced on each bind and read by the button handlers at tap time.
         */
        public ResultCommentBean.RecordsDTO comment;

        public CommentHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_person_name);
            time = itemView.findViewById(R.id.tv_send_time);
            like = itemView.findViewById(R.id.tv_comment_like);
            content = itemView.findViewById(R.id.tv_person_comment);
            // Only the like and reply buttons react; a tap elsewhere on the row does nothing. Each
            // handler passes the comment bound at tap time.
            itemView.findViewById(R.id.btn_comment_like).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLikeClick(comment);
                }
            });
            itemView.findViewById(R.id.btn_comment_reply).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onReplyClick(comment);
                }
            });
        }

        public void bind(ResultCommentBean.RecordsDTO comment) {
            this.comment = comment;
            Glide.with(context).load(comment.avatar).into(avatar);
            name.setText(comment.userName);
            time.setText(comment.getCreateTime());
            like.setText(comment.getZanNum());
            // The selected state follows isZan, so any state-based styling of the like view tracks
            // whether this comment is liked.
            like.setSelected(comment.isZan);
            content.setText(comment.getContent());
        }
    }
}
