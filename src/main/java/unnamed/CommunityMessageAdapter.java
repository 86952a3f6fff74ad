/*
 * Adapter for a RecyclerView of community posts: each row shows the author, text, up to three
 * image thumbnails or one large image, an optional video cover and counters for views, collects,
 * likes and replies. onBindViewHolder passes only the position, and MessageViewHolder.bind reads
 * the post from items and resets every view for it. Collect and like taps change the post object
 * and its counter in place and also tell the listener. Tapping the row, the reply button or a
 * reply opens CommunityBlogActivity. The more-menu stores its row's post in selectedBlog, which
 * the popup menu and the comment dialog read later; both are built on first use and reused.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.edu.dzxc.mvp.ui.activity.CommunityBlogActivity;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import xyz.doikki.videocontroller.component.PrepareView;

public class CommunityMessageAdapter extends RecyclerView.Adapter<CommunityMessageAdapter.MessageViewHolder> {

    /**
     * The list is kept by reference, so addItems and addItem also grow the list the caller passed
     * in.
     */
    public List<ResultBlogBean.RecordsDTO> items;
    public Context context;
    public CommunityMessageListener listener;
    public AlertDialog editDialog;
    public EditText editText;
    /**
     * Set by the more-menu tap just before the popup opens, and read when the popup or the edit
     * dialog calls the listener, so it always refers to the row whose menu was opened last.
     */
    public ResultBlogBean.RecordsDTO selectedBlog;

    public CommunityMessageAdapter(List<ResultBlogBean.RecordsDTO> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setItems(List<ResultBlogBean.RecordsDTO> items) {
        // A null list becomes an empty one, so getItemCount and addItems can still call size().
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void addItems(List<ResultBlogBean.RecordsDTO> items) {
        // The size is taken before adding so the notified range begins at the first new row. With
        // 10 rows and 3 incoming posts, one of which is already present by equals, the call is
        // notifyItemRangeInserted(10, 2).
        int oldSize = this.items.size();
        if (items != null) {
            for (ResultBlogBean.RecordsDTO item : items) {
                if (!this.items.contains(item)) {
                    this.items.add(item);
                }
            }
        }
        // If every incoming post is a duplicate, or the argument is null, the range has length 0.
        notifyItemRangeInserted(oldSize, this.items.size() - oldSize);
    }

    public void addItem(ResultBlogBean.RecordsDTO items) {
        // A post already in the list by equals is skipped and no change is notified.
        if (!this.items.contains(items)) {
            this.items.add(items);
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public ResultBlogBean.RecordsDTO getItem(int position) {
        // A position at or past the end returns null instead of throwing; a negative position
        // still reaches List.get and throws.
        if (items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_community_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Views and the two nested adapters are created once per holder. The thumbImages and comments
     * lists are cleared and refilled on every bind, never replaced, because the nested adapters
     * were built around these same list objects.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar, authAvatar, authBadge;
        public TextView nameText, timeText, contentText;
        public TextView viewCountText, collectText, likeText, replyText;
        public View menuMore;

        public ResultBlogBean.RecordsDTO blog;
        public FrameLayout playerContainer;
        public PrepareView prepareView;
        public View videoContainer, firstImageCard;
        public ImageView firstImage;
        public RecyclerView imageList, replyList;

        public GridLayoutManager layoutManager;
        public ImageAdapter imageAdapter;
        public ArrayList<String> images = new ArrayList<>();
        public ArrayList<String> thumbImages = new ArrayList<>();
        public CommentReplyAdapter replyAdapter;
        public ArrayList<ResultCommentBean.RecordsDTO> comments = new ArrayList<>();

        /**
         * Row index from the last bind, passed to the listener callbacks; it is -1 until bind
         * runs.
         */
        public int position = -1;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);

            menuMore = itemView.findViewById(R.id.iv_menu_more);
            avatar = itemView.findViewById(R.id.iv_avatar);
            authAvatar = itemView.findViewById(R.id.iv_auth_avatar);
            authBadge = itemView.findViewById(R.id.iv_auth);
            nameText = itemView.findViewById(R.id.tv_person_name);
            timeText = itemView.findViewById(R.id.tv_send_time);
            contentText = itemView.findViewById(R.id.tv_person_comment);

            videoContainer = itemView.findViewById(R.id.cl_video);
            playerContainer = itemView.findViewById(R.id.player_container);
            prepareView = itemView.findViewById(R.id.prepare_view);

            firstImageCard = itemView.findViewById(R.id.cv_img_first);
            firstImage = itemView.findViewById(R.id.iv_img_first);
            imageList = itemView.findViewById(R.id.rv_img_list);
            replyList = itemView.findViewById(R.id.rv_reply_list);

            viewCountText = itemView.findViewById(R.id.btn_comment_see);
            collectText = itemView.findViewById(R.id.btn_comment_collect);
            likeText = itemView.findViewById(R.id.btn_comment_like);
            replyText = itemView.findViewById(R.id.btn_comment_reply);

            // Three columns is only the starting value; bind sets the span count again for each
            // post.
            layoutManager = new GridLayoutManager(context, 3);
            imageList.setLayoutManager(layoutManager);
            imageAdapter = new ImageAdapter(context, thumbImages);
            imageList.setAdapter(imageAdapter);

            replyList.setLayoutManager(new LinearLayoutManager(context));
            replyAdapter = new CommentReplyAdapter(context, comments);
            replyList.setAdapter(replyAdapter);
            replyAdapter.setOnItemClickListener(this::onReplyItemClick);

            // The flag flips before the listener runs, so the listener sees the new state. The
            // counter then changes locally: with collectCount 4 and not collected, one tap sets
            // isCollected true and shows 5.
            collectText.setOnClickListener(view -> {
                blog.isCollected = (!blog.isCollected);
                if (listener != null) {
                    listener.onCollectClick(blog, position);
                }
                blog.collectCount += (blog.isCollected ? 1 : -1);
                collectText.setText("" + blog.collectCount);
                collectText.setSelected(blog.isCollected);
            });
            // Same order as collect: flip isZan, notify, then move zanNum by one and show it.
            likeText.setOnClickListener(view -> {
                blog.isZan = (!blog.isZan);
                if (listener != null) {
                    listener.onLikeClick(blog, position);
                }
                blog.zanNum += (blog.isZan ? 1 : -1);
                likeText.setText("" + blog.zanNum);
                likeText.setSelected(blog.isZan);
            });
            replyText.setOnClickListener(view -> {
                openBlogDetail();
            });
            // A tap on the video cover first posts an EventBus event tagged "showBigImg" with the
            // post id, then hands the PrepareView to the listener along with the post and row.
            prepareView.setOnClickListener(view -> {
                if (blog != null) {
                    EventBus.getDefault().post(new MessageEvent(blog.id), "showBigImg");
                }

                if (listener != null) {
                    listener.onPlayClick(prepareView, blog, position);
                }
            });
            // Opens a PhotoViewDialog over all of the post's full-size images, starting at index
            // 0.
            firstImage.setOnClickListener(view -> {
                if (blog != null) {
                    EventBus.getDefault().post(new MessageEvent(blog.id), "showBigImg");
                }

                new PhotoViewDialog(context, blog.images.toArray(new String[]{}), 0).show();
            });
            // The post is copied into the adapter-wide selectedBlog because the popup is shared by
            // every row and reads that field when a menu item is tapped.
            menuMore.setOnClickListener(view -> {
                selectedBlog = blog;
                showPopupMenu(view);
            });
            itemView.setOnClickListener(view -> {
                openBlogDetail();
            });
            // Tagging the row view with its holder lets code that only has the view get back to
            // the holder.
            itemView.setTag(this);
        }

        private void onReplyItemClick(int position) {
            openBlogDetail();
        }

        /**
         * Starts CommunityBlogActivity with the post id under the extra "blogId"; used by the row
         * tap, the reply button and reply taps.
         */
        public final void openBlogDetail() {
            Intent intent = new Intent(context, CommunityBlogActivity.class);
            intent.putExtra("blogId", blog.id);
            context.startActivity(intent);
        }

        /**
         * Holders are recycled, so each optional view is hidden first and shown again only when
         * the current post has data for it; otherwise a row could keep the previous post's badge,
         * images or video.
         */
        public void bind(int position) {
            this.position = position;
            blog = items.get(position);

            // Hides the more-menu on the signed-in user's own posts, comparing the post's userId
            // with the stored user's id.
            menuMore.setVisibility(blog.userId.equals(UserPreferences.getInstance().getUser().id) ? View.GONE : View.VISIBLE);

            Glide.with(context).load(blog.avatar).circleCrop().into(avatar);
            authAvatar.setVisibility(View.GONE);
            if (blog.authAvatar != null && blog.authAvatar.length()>0) {
                Glide.with(context).load(blog.authAvatar).into(authAvatar);
                authAvatar.setVisibility(View.VISIBLE);
            }
            authBadge.setVisibility(View.GONE);
            if (blog.authPic != null && blog.authPic.length()>0) {
                Glide.with(context).load(blog.authPic).into(authBadge);
                authBadge.setVisibility(View.VISIBLE);
            }
            nameText.setText(blog.userName);
            contentText.setText(blog.getContent());

            // Both lists are emptied before refilling, so a recycled holder never shows thumbnails
            // left from another post.
            images.clear();
            thumbImages.clear();
            firstImageCard.setVisibility(View.GONE);
            imageList.setVisibility(View.GONE);
            if (blog.getThumbImgs()!=null && !blog.getThumbImgs().isEmpty()) {
                imageAdapter.setEventTag(blog.id);
                // A single thumbnail goes into the large card with corners rounded by 5 and a
                // white placeholder on error; the grid stays hidden.
                if (blog.getThumbImgs().size() == 1) {
                    firstImageCard.setVisibility(View.VISIBLE);
                    Glide.with(context).load(blog.getThumbImgs().get(0))
                            .apply(new RequestOptions().optionalTransform(new RoundedCorners(5)))
                            .error(R.color.white)
                            .into(firstImage);
                } else {
                    // More than three thumbnails shows only the first three, in three columns;
                    // with 2 thumbnails the grid gets 2 columns and both. The same indices are
                    // read from blog.images, so it needs at least as many entries as the
                    // thumbnails used.
                    if (blog.getThumbImgs().size()> 3) {
                        layoutManager.setSpanCount(3);
                        images.add(blog.images.get(0)); images.add(blog.images.get(1)); images.add(blog.images.get(2));
                        thumbImages.add(blog.getThumbImgs().get(0)); thumbImages.add(blog.getThumbImgs().get(1)); thumbImages.add(blog.getThumbImgs().get(2));
                    } else {
                        layoutManager.setSpanCount(blog.getThumbImgs().size());
                        images.addAll(blog.images);
                        thumbImages.addAll(blog.getThumbImgs());
                    }
                    imageAdapter.setDisplayList(images);
                    imageList.setVisibility(View.VISIBLE);
                }
            }
            // Runs even when the post has no images, so the grid drops rows left from an earlier
            // bind.
            imageAdapter.notifyDataSetChanged();

            videoContainer.setVisibility(View.GONE);
            if (blog.video != null) {
                // The cover is loaded into the ImageView with the player library's thumb id inside
                // the PrepareView.
                Glide.with(context).load(blog.videoCover).into(((ImageView) prepareView.findViewById(xyz.doikki.videocontroller.R.id.thumb)));
                videoContainer.setVisibility(View.VISIBLE);
            }

            // The reply list is emptied and hidden on every bind.
            comments.clear();
            replyList.setVisibility(View.GONE);
            replyAdapter.notifyDataSetChanged();

            // Creation time followed by the city, with an empty string when the city is null.
            timeText.setText(String.format("%s %s",blog.getCreateTime(), blog.city==null?"":blog.city));
            viewCountText.setText(blog.getViewCount());
            collectText.setText(blog.getCollectCount());
            collectText.setSelected(blog.isCollected);
            likeText.setText(blog.getZanNum());
            likeText.setSelected(blog.isZan);
            replyText.setText(blog.getCommentCount());

        }
    }

    public void setListener(CommunityMessageListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces selectedBlog and refreshes only row 0, whatever row the post is in.
     */
    public void updateSelectedBlog(ResultBlogBean.RecordsDTO blog) {
        this.selectedBlog = blog;
        notifyItemChanged(0);
    }

    /**
     * The dialog is built on the first call and reused. It cannot be cancelled, so only its two
     * buttons close it. The send button calls the listener only when text is entered and a
     * listener is set, and closes the dialog either way. The show listener clears the field each
     * time, so old text never reappears.
     */
    public final void showEditDialog() {
        if (editDialog == null) {
            View view = View.inflate(context, R.layout.dialog_community_edit, null);
            editText = view.findViewById(R.id.ed_text);

            view.findViewById(R.id.btn_cancel).setOnClickListener(v->{
                editDialog.dismiss();
            });
            view.findViewById(R.id.btn_ok).setOnClickListener(v->{
                if (editText.length()>0) {
                    if (listener != null) {
                        listener.onCommentSend(selectedBlog, editText.getText().toString());
                    }
                }
                editDialog.dismiss();
            });

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                    .setView(view)
                    .setCancelable(false);
            editDialog = builder.create();
            editDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    editText.setText("");
                }
            });
        }
        editDialog.show();
    }

    public PopupWindow popupWindow;
    public void showPopupMenu(View view) {
        // Built once: the first item opens the comment dialog and the second reports selectedBlog,
        // and each closes the popup. The content is measured once at creation so its width is
        // known for centering.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            // 布局
            View contentView = LayoutInflater.from(context).inflate(R.layout.popupview_menu, null, false);
            contentView.findViewById(R.id.btn_menu1).setOnClickListener(v->{
                showEditDialog();
                popupWindow.dismiss();
            });
            contentView.findViewById(R.id.btn_menu2).setOnClickListener(v->{
                if (listener != null) {
                    listener.onReportClick(selectedBlog);
                }
                popupWindow.dismiss();
            });
            popupWindow.setContentView(contentView);
            // 设置PopupWindow可获取焦点
            popupWindow.setFocusable(true);

            // 透明背景
            ColorDrawable dw = new ColorDrawable(0x00ffffff);
            popupWindow.setBackgroundDrawable(dw);

            // 测量内容的宽高
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }

        // 水平居中显示在控件下方
        int xOffSet = view.getWidth()/2 - popupWindow.getContentView().getMeasuredWidth()/2;
        // Centers the popup under the anchor: a 40 px anchor and a 120 px popup give 20 - 60 =
        // -40, shifting it 40 px left.
        popupWindow.showAsDropDown(view, xOffSet, 0);

    }

    /**
     * Callbacks take the post object itself, so a handler sees the changes the holder has already
     * made to it, such as a flipped like flag.
     */
    public interface CommunityMessageListener {
        void onPlayClick(PrepareView prepareView, ResultBlogBean.RecordsDTO blog, int position);
        void onCommentClick(ResultBlogBean.RecordsDTO blog, int position);
        void onLikeClick(ResultBlogBean.RecordsDTO blog, int position);
        void onCollectClick(ResultBlogBean.RecordsDTO blog, int position);
        void onReportClick(ResultBlogBean.RecordsDTO blog);
        void onCommentSend(ResultBlogBean.RecordsDTO blog, String content);
    }
}
