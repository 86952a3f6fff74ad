/*
 * Shows one blog post and its comments in a single RecyclerView: adapter position 0 holds the post
 * header, and each later position p holds comments index p - 1. The comment list is taken from the
 * post at construction. addComment, addComments and setComments change that list in place and then
 * notify the adapter so rows are rebound. Both view holders read the adapter's blog, comments,
 * listener and activity fields directly, and they forward clicks to the CommunityActionListener
 * set through setListener. The header's more button opens a popup menu that is built on first use
 * and dims the activity window.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import xyz.doikki.videocontroller.component.PrepareView;

public class CommunityBlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_BLOG = 0;

    public static final int TYPE_COMMENT = 1;
    public ResultBlogBean.RecordsDTO blog;
    /**
     * Holds the list returned by blog.getComments(); items added or cleared through this adapter
     * change that list, and getItemCount treats a null list as zero comments.
     */
    public List<ResultCommentBean.RecordsDTO> comments;

    public BaseActivity activity;
    public PopupWindow popupWindow;
    /**
     * May stay null; every call site in the row click handlers checks it before calling.
     */
    public CommunityActionListener listener;

    public CommunityBlogAdapter(ResultBlogBean.RecordsDTO blog, BaseActivity activity) {
        this.blog = blog;
        this.comments = blog.getComments();
        this.activity = activity;
    }

    /**
     * Skips a comment already present according to the comment type's equals, so adding the same
     * item again neither duplicates the row nor notifies.
     */
    public void addComment(ResultCommentBean.RecordsDTO comment){
        if (!comments.contains(comment)){
            comments.add(comment);
            // After the add, getItemCount() is size + 1, so its last position is the new comment's
            // row: with two comments before, size becomes 3, count becomes 4, and position 3 maps
            // to index 2.
            notifyItemInserted(getItemCount() - 1);
            // The header's empty-state view goes with the first comment.
            if (comments.size() == 1) notifyItemChanged(0);
        }
    }

    /**
     * Merges the given list without duplicates and accepts null; the full refresh runs even when
     * nothing was added, and it also rebinds the header's empty-state view.
     */
    public void addComments(List<ResultCommentBean.RecordsDTO> comments) {
        if (comments!=null){
            for (ResultCommentBean.RecordsDTO comment : comments){
                if (!this.comments.contains(comment)){
                    this.comments.add(comment);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Fades the whole activity window by writing its alpha attribute; 1.0 gives full opacity
     * again.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per comment, so the count is never below 1, even with no
        // comments.
        int commentsSize = comments == null ? 0 : comments.size();
        return commentsSize + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_BLOG;
        } else {
            return TYPE_COMMENT;
        }
    }

    /**
     * Replaces the list's contents but keeps the list object, so the list taken from the post
     * stays the same one; a null argument empties it.
     */
    public void setComments(List<ResultCommentBean.RecordsDTO> comments) {
        if (comments==null)comments=new ArrayList<>();
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    public void setListener(CommunityActionListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the popup on the first call and reuses it on later calls. Both menu buttons only
     * close it, and closing resets the window alpha to 1.0 through the dismiss listener.
     */
    public void showMenu(View view) {
        //显示menu view的
        if (popupWindow == null) {
            popupWindow = new PopupWindow(activity);
            final View menuView = LayoutInflater.from(activity).inflate(R.layout.popupview_menu, null, false);
            menuView.findViewById(R.id.btn_menu1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            menuView.findViewById(R.id.btn_menu2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();

                }
            });
            popupWindow.setContentView(menuView);
            popupWindow.setFocusable(true);
            // A fully transparent background drawable gives the popup no visible frame.
            ColorDrawable dw = new ColorDrawable(0x00ffffff);
            popupWindow.setBackgroundDrawable(dw);
            setBackgroundAlpha(1.0f);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
            // The window stays at 0.6 alpha until the dismiss listener restores it.
            setBackgroundAlpha(0.6f);
            // Measuring with UNSPECIFIED gives the menu's natural width before it is shown, which
            // the offset below needs; this runs only when the popup is built, so later calls reuse
            // that width.
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        // Centres the popup under the anchor: with a 100 px anchor and a 300 px menu the offset is
        // 50 - 150 = -100, which moves the menu left until both midpoints line up.
        int xOffset = view.getWidth() / 2 - popupWindow.getContentView().getMeasuredWidth() / 2;
        popupWindow.showAsDropDown(view, xOffset, 0);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Comment rows get position - 1, their index into comments, because row 0 is the header.
        if (holder instanceof BlogViewHolder) {
            ((BlogViewHolder) holder).bind();
        } else if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).bind(position - 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Any view type other than TYPE_BLOG gets the comment layout.
        if (viewType == TYPE_BLOG) {
            return new BlogViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_community_blog, viewGroup, false));
        } else {
            return new CommentViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_video_message, viewGroup, false));
        }
    }

    /**
     * Callbacks raised by the row views; the positions passed to the comment callbacks are indexes
     * into comments, not adapter positions.
     */
    public interface CommunityActionListener {

        //播放视频点击   blog:当前点击的blog对象 position:当前点击的item的position,默认是0
        void onVideoClick(PrepareView view, ResultBlogBean.RecordsDTO blog, int position);

        //空白位置点击
        void onCommentClick(ResultCommentBean.RecordsDTO comment);

        //评论喜欢点击 comment:当前评论信息，position:当前点击的position
        void onCommentLikeClick(ResultCommentBean.RecordsDTO comment, int position);

        //评论回复点击
        void onCommentReplyClick(ResultCommentBean.RecordsDTO comment, int position);

    }


    /**
     * Header row for the post: author, text, a single cover or an image grid, the video cover,
     * counters and the empty-comments view.
     */
    public class BlogViewHolder extends RecyclerView.ViewHolder {
        //第一排信息view
        public ImageView avatarView;
        public ImageView authAvatarView;
        public ImageView authIconView;
        public TextView nameView;
        public TextView contentView;

        //视频容器view,(父view)
        public View videoContainer;
        //视频容器view,（自容器）
        public FrameLayout playerContainer;
        //视频播放器
        public PrepareView videoPlayer;


        //图片显示相关
        public View coverLayout;
        public ImageView coverImageView;
        public RecyclerView imageListView;
        public GridLayoutManager gridLayoutManager;

        //底部相关
        public TextView timeView;
        public TextView commentCountView;
        public TextView likeCountView;

        //特殊情况相关的
        public View errorLayout;

        /**
         * imageUrls holds full-size image addresses and thumbUrls holds the thumbnails; thumbUrls
         * is handed to the image adapter once in the constructor and refilled in place by bind, so
         * that adapter must be notified after each refill.
         */
        public ArrayList<String> imageUrls = new ArrayList<>();
        public ArrayList<String> thumbUrls = new ArrayList<>();
        public ImageAdapter imageAdapter;


        public BlogViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.iv_avatar);
            authAvatarView = itemView.findViewById(R.id.iv_auth_avatar);
            authIconView = itemView.findViewById(R.id.iv_auth);
            nameView = itemView.findViewById(R.id.tv_person_name);
            timeView = itemView.findViewById(R.id.tv_send_time);
            contentView = itemView.findViewById(R.id.tv_person_comment);

            videoContainer = itemView.findViewById(R.id.cl_video);
            playerContainer = itemView.findViewById(R.id.player_container);
            videoPlayer = itemView.findViewById(R.id.prepare_view);
            coverLayout = itemView.findViewById(R.id.cv_img_first);
            coverImageView = itemView.findViewById(R.id.iv_img_first);
            imageListView = itemView.findViewById(R.id.rv_img_list);

            likeCountView = itemView.findViewById(R.id.tv_comment_like_num);
            commentCountView = itemView.findViewById(R.id.tv_comment_num);

            errorLayout = itemView.findViewById(R.id.ll_error_page);


            //初始化图片
            gridLayoutManager = new GridLayoutManager(activity, 3);
            imageListView.setLayoutManager(gridLayoutManager);
            imageAdapter = new ImageAdapter(activity, thumbUrls);
            imageListView.setAdapter(imageAdapter);

            // Tapping the video cover first posts the post id on the "showBigImg" event tag, then
            // reports the click with position 0, the header row.
            videoPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (blog!=null){
                        EventBus.getDefault().post(new MessageEvent(blog.id),"showBigImg");
                    }

                    if (listener != null) {
                        listener.onVideoClick(videoPlayer, blog, 0);
                    }
                }
            });
            // Posts the same event, then opens a photo viewer over all of the post's full-size
            // images, starting at the first.
            coverImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (blog!=null){
                        EventBus.getDefault().post(new MessageEvent(blog.id),"showBigImg");
                    }
                    new PhotoViewDialog(activity,blog.images.toArray(new String[0]),0).show();
                }
            });
            itemView.findViewById(R.id.iv_menu_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenu(v);
                }
            });
            itemView.setTag(this);
        }

        /**
         * Rebinds every part from the adapter's blog; each optional view is hidden first and shown
         * only when it has data, so nothing from an earlier bind stays on screen.
         */
        public void bind() {
            if (blog == null) return;
            Glide.with(activity).load(blog.avatar).circleCrop().into(avatarView);

            authAvatarView.setVisibility(View.GONE);
            if (blog.authAvatar != null && blog.authAvatar.length() > 0) {
                Glide.with(activity).load(blog.authAvatar).into(authAvatarView);
                authAvatarView.setVisibility(View.VISIBLE);
            }

            authIconView.setVisibility(View.GONE);
            if (blog.authPic != null && blog.authPic.length() > 0) {
                Glide.with(activity).load(blog.authPic).into(authIconView);
                authIconView.setVisibility(View.VISIBLE);
            }

            nameView.setText(blog.userName);


            contentView.setText(blog.getContent());

            imageUrls.clear();
            thumbUrls.clear();
            imageListView.setVisibility(View.GONE);
            // A single thumbnail goes to the large rounded cover; two or more fill the grid with
            // at most three columns, so two thumbnails give two columns and five give three
            // columns over two rows.
            if (blog.getThumbImgs() != null && !blog.getThumbImgs().isEmpty()) {
                imageAdapter.setEventTag(blog.id);
                if (blog.getThumbImgs().size() == 1) {
                    coverLayout.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(blog.getThumbImgs().get(0))
                            .apply(new RequestOptions().optionalTransform(new RoundedCorners(5))).error(R.color.white)
                            .into(coverImageView);
                } else {
                    if (blog.getThumbImgs().size() > 3) {
                        gridLayoutManager.setSpanCount(3);
                    } else {
                        gridLayoutManager.setSpanCount(blog.getThumbImgs().size());
                    }
                    imageUrls.addAll(blog.images);
                    thumbUrls.addAll(blog.getThumbImgs());
                    imageAdapter.setDisplayList(imageUrls);
                    imageListView.setVisibility(View.VISIBLE);
                }
            }
            // Passes imageUrls again so the image adapter's display list matches this bind; the
            // list is empty when the post has zero or one thumbnail.
            imageAdapter.setDisplayList(imageUrls);
            imageAdapter.notifyDataSetChanged();


            videoContainer.setVisibility(View.GONE);
            if (blog.video != null) {
                //显示封面即可
                Glide.with(activity).load(blog.videoCover).into(((ImageView) videoPlayer.findViewById(xyz.doikki.videocontroller.R.id.thumb)));
                videoContainer.setVisibility(View.VISIBLE);


            }


            //底部相关数据
            commentCountView.setText(String.format("共%d条评论", blog.commentsCount));
            // Joins the creation time and the city with a space; a null city leaves only the time
            // and a trailing space.
            timeView.setText(String.format("%s %s", blog.getCreateTime(), blog.city==null?"":blog.city));
            likeCountView.setText(String.format("赞 %d",blog.zanNum));
            // Shown only while there are no comments; addComment and addComments refresh row 0, so
            // this view changes state when the first comment arrives.
            errorLayout.setVisibility(comments.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Row for one top-level comment, with its replies listed in a nested RecyclerView.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public ImageView authAvatarView;
        public ImageView authIconView;
        public TextView nameView;
        public TextView contentView;

        public CommentReplyAdapter replyAdapter;

        public RecyclerView replyList;
        /**
         * Shared with replyAdapter, so bind refills it in place and then notifies that adapter.
         */
        public List<ResultCommentBean.RecordsDTO> replies = new ArrayList<>();

        public TextView timeView;

        public TextView likeCountView;

        public View likeButton;

        public ResultCommentBean.RecordsDTO currentComment;

        /**
         * Index into comments set by bind, that is the adapter position minus one, and passed back
         * to the listener.
         */
        public int position;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.iv_avatar);
            authAvatarView = itemView.findViewById(R.id.iv_auth_avatar);
            authIconView = itemView.findViewById(R.id.iv_auth);

            nameView = itemView.findViewById(R.id.tv_person_name);
            timeView = itemView.findViewById(R.id.tv_send_time);
            contentView = itemView.findViewById(R.id.tv_person_comment);

            replyList = itemView.findViewById(R.id.rv_reply_list);
            likeCountView = itemView.findViewById(R.id.tv_comment_like);
            likeButton = itemView.findViewById(R.id.btn_comment_like);

            replyList.setLayoutManager(new LinearLayoutManager(activity));
            replyList.setAdapter(replyAdapter = new CommentReplyAdapter(activity, replies));
            replyAdapter.setOnItemClickListener(id-> onReplyItemClick(id));
            likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the like state before the callback, so the listener sees the new isZan
                    // while the like count is still the old one; changeZanNum then adjusts the
                    // count for the new state, and the views are refreshed.
                    currentComment.isZan = !currentComment.isZan;

                    if (listener != null) {
                        listener.onCommentLikeClick(currentComment, position);
                    }
                    currentComment.changeZanNum(currentComment.isZan);
                    likeCountView.setText(currentComment.getZanNum());
                    likeCountView.setSelected(currentComment.isZan);
                    likeButton.setSelected(currentComment.isZan);
                }
            });
            itemView.findViewById(R.id.btn_comment_reply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回复点击
                    if (listener != null) {
                        listener.onCommentReplyClick(currentComment, position);
                    }
                }
            });
            itemView.setOnClickListener(v -> onItemViewClick(v));
            itemView.setTag(this);
        }

        /**
         * The reply's id is ignored; tapping any reply reports the parent comment, the same as
         * tapping the row.
         */
        private void onReplyItemClick(int position) {
            if (listener != null) {
                //回复评论
                listener.onCommentClick(currentComment);
            }
        }

        private void onItemViewClick(View v) {
            if (listener != null) {
                //回复评论
                listener.onCommentClick(currentComment);
            }
        }

        /**
         * Binds comments at this index; the caller has already subtracted the header row.
         */
        public void bind(int position) {
            this.position = position;
            currentComment = comments.get(position);

            Glide.with(activity).load(currentComment.avatar).circleCrop().into(avatarView);

            authAvatarView.setVisibility(View.GONE);
            if (currentComment.authAvatar != null && currentComment.authAvatar.length() > 0) {
                Glide.with(activity).load(currentComment.authAvatar).into(authAvatarView);
                authAvatarView.setVisibility(View.VISIBLE);
            }

            authIconView.setVisibility(View.GONE);
            if (currentComment.authPic != null && currentComment.authPic.length() > 0) {
                Glide.with(activity).load(currentComment.authPic).into(authIconView);
                authIconView.setVisibility(View.VISIBLE);
            }

            nameView.setText(currentComment.userName);
            contentView.setText(currentComment.getContent());

            // Cleared on each bind because a holder is reused for different comments.
            replies.clear();
            replyList.setVisibility(View.GONE);
            if (currentComment.getSons().size() > 0) {
                replies.addAll(currentComment.getSons());
                replyList.setVisibility(View.VISIBLE);
            }
            replyAdapter.notifyDataSetChanged();

            timeView.setText(currentComment.getCreateTime());
            likeCountView.setText(currentComment.getZanNum());
            likeCountView.setSelected(currentComment.isZan);
            likeButton.setSelected(currentComment.isZan);
        }
    }
}
