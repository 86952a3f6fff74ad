/*
 * Feeds a RecyclerView with one comment thread: adapter position 0 shows the parent comment held
 * in header, and each later position n shows comments.get(n - 1). The child list comes from the
 * header when the adapter is built, and the add and replace methods then grow or refill it in
 * place and send the matching change notifications. Both holder types handle a like click the same
 * way: they flip the bean's isZan, tell the optional listener, adjust the count and redraw only
 * their own views, mutating the model beans directly instead of rebinding.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; only position 0 maps to TYPE_HEADER.
     */
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_ITEM = 1;

    public ResultCommentBean.RecordsDTO header;
    /**
     * Same list object the constructor got from header.getSons(), so adding to or clearing it here
     * changes the list the header returned.
     */
    public List<ResultCommentBean.RecordsDTO> comments;
    public Context context;
    /**
     * Optional; both click handlers check it for null before calling it.
     */
    public CommentListener listener;

    public interface CommentListener{
        void onLikeClick(ResultCommentBean.RecordsDTO comment, int position);
        void onReplyClick(ResultCommentBean.RecordsDTO comment, int position);
    }

    /**
     * header must be non-null because getSons() is called on it here; comments may end up null,
     * which getItemCount tolerates by reporting just the header row.
     */
    public CommentAdapter(ResultCommentBean.RecordsDTO header, Context context) {
        this.header = header;
        this.comments = header.getSons();
        this.context = context;
    }

    public void addComment(ResultCommentBean.RecordsDTO comment) {
        // Duplicates are judged by the bean's equals through contains. After the add,
        // getItemCount() is size + 1, so the notified position is the new item's adapter slot:
        // with 3 comments, adding a fourth gives a count of 5 and notifies position 4, which binds
        // comments.get(3).
        if (!comments.contains(comment)) {
            comments.add(comment);
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void addComments(List<ResultCommentBean.RecordsDTO> comments) {
        if (comments != null) {
            for (ResultCommentBean.RecordsDTO comment:comments) {
                // Checks against the list as it grows, so a bean repeated within the incoming list
                // is added only once.
                if (!this.comments.contains(comment)) {
                    this.comments.add(comment);
                }
            }
        }
        // Runs even when nothing was added or the argument was null.
        notifyDataSetChanged();
    }

    public void setHeader(ResultCommentBean.RecordsDTO header) {
        this.header = header;
        // The header always occupies adapter position 0.
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header row, which is shown even when there are no comments.
        return comments == null ? 1: comments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER:TYPE_ITEM;
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    public void replaceComments(List<ResultCommentBean.RecordsDTO> comments) {
        // The list is cleared and refilled in place rather than swapped, so it stays the object
        // the header supplied; a null argument leaves it empty.
        this.comments.clear();
        if (comments == null) {
            comments = new ArrayList<>();
        }
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders read the header field directly, while comment holders get position - 1
        // because the header takes slot 0, so adapter position 1 binds comments.get(0).
        if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).bind();
        }
        else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bind(position - 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View v = LayoutInflater.from(context).inflate(R.layout.item_community_comment, parent,
                    false);
            return new CommentViewHolder(v);
        }
        else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_video_message, parent, false);
            return new VideoViewHolder(v);
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public ImageView authAvatarView;
        public ImageView authView;
        public TextView nameView;
        public TextView timeView;
        public TextView contentView;
        public View likeButton;
        public TextView likeCountView;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            authAvatarView = itemView.findViewById(R.id.iv_auth_avatar);
            authView = itemView.findViewById(R.id.iv_auth);
            nameView = itemView.findViewById(R.id.tv_person_name);
            timeView = itemView.findViewById(R.id.tv_send_time);
            contentView = itemView.findViewById(R.id.tv_person_comment);
            likeCountView = itemView.findViewById(R.id.tv_comment_like);
            likeButton = itemView.findViewById(R.id.btn_comment_like);

            likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the listener runs, so onLikeClick already sees
                    // the new state; position -1 marks the header rather than a list entry.
                    header.isZan = !header.isZan;
                    if(listener != null) {
                        listener.onLikeClick(header, -1);
                    }
                    // changeZanNum receives the new state, then the count and selection are
                    // refreshed in place without notifying the adapter.
                    header.changeZanNum(header.isZan);
                    likeCountView.setText(header.getZanNum());
                    likeCountView.setSelected(header.isZan);
                    likeButton.setSelected(header.isZan);
                }
            });
            // The reply button is hidden for the header row.
            itemView.findViewById(R.id.btn_comment_reply).setVisibility(View.GONE);
            // Keeps the holder as the row view's tag so it can be fetched from the view.
            itemView.setTag(this);
        }

        public void bind() {
            // Nothing is drawn if no header is set, and the row keeps whatever it showed before.
            if(header == null) {return;}
            Glide.with(context).load(header.avatar).circleCrop().into(avatarView);
            // Each optional badge is hidden first and shown only when its URL is non-empty, so a
            // rebound holder never keeps a badge from earlier data.
            authAvatarView.setVisibility(View.GONE);
            if (header.authAvatar != null && header.authAvatar.length() > 0) {
                Glide.with(context).load(header.authAvatar).into(authAvatarView);
                authAvatarView.setVisibility(View.VISIBLE);
            }
            authView.setVisibility(View.GONE);
            if (header.authPic != null && header.authPic.length() > 0) {
                Glide.with(context).load(header.authPic).into(authView);
                authView.setVisibility(View.VISIBLE);
            }
            nameView.setText(header.userName);
            contentView.setText(header.getContent());
            likeCountView.setText(header.getZanNum());
            likeCountView.setSelected(header.isZan);
            likeButton.setSelected(header.isZan);
            timeView.setText(header.getCreateTime());

        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView nameView;
        public TextView timeView;
        public TextView contentView;
        public View likeButton;
        public TextView likeCountView;
        public RecyclerView replyList;
        public ArrayList<ResultCommentBean.RecordsDTO> replies = new ArrayList<>();
        public CommentHelper helper;
        /**
         * Index into comments (not the adapter position), set by bind and passed to onLikeClick.
         */
        public int position;
        /**
         * Bean from the most recent bind; the like handler mutates it.
         */
        public ResultCommentBean.RecordsDTO bean;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_person_name);
            timeView = itemView.findViewById(R.id.tv_send_time);
            contentView = itemView.findViewById(R.id.tv_person_comment);
            replyList = itemView.findViewById(R.id.rv_reply_list);
            likeCountView = itemView.findViewById(R.id.tv_comment_like);
            likeButton = itemView.findViewById(R.id.btn_comment_like);

            // 点赞功能
            likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as the header row: flag first, then the listener with this
                    // comment's list index, then the count and views.
                    bean.isZan = !bean.isZan;
                    if(listener != null) {
                        listener.onLikeClick(bean, position);
                    }
                    bean.changeZanNum(bean.isZan);
                    likeCountView.setText(bean.getZanNum());
                    likeCountView.setSelected(bean.isZan);
                    likeButton.setSelected(bean.isZan);
                }
            });
            itemView.findViewById(R.id.btn_comment_reply).setVisibility(View.GONE);
            itemView.setTag(this);
        }

        public void bind(int position) {
            this.position = position;
            // position is already shifted past the header, so it indexes comments directly.
            this.bean = comments.get(position);
            Glide.with(context).load(bean.avatar).circleCrop().into(avatarView);
            nameView.setText(bean.userName);
            contentView.setText(bean.getContent());
            timeView.setText(bean.getCreateTime());
            likeCountView.setText(bean.getZanNum());
            likeCountView.setSelected(bean.isZan);
            likeButton.setSelected(bean.isZan);
        }
    }
}
