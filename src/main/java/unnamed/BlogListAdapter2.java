/*
 * Shows blog records in a RecyclerView, one row per record, inflated from a fixed item layout.
 * Each row's holder looks up its views once. On bind it fills them from the record at that
 * position: avatar, a status label colored by status code, counters, either one large thumbnail or
 * a grid of up to three, and a video cover. Collect and like taps flip the record's flag, tell the
 * listener and adjust the counter locally, so the record in the shared list is changed in place.
 * Other taps open the detail screen, post a "showBigImg" event on the default EventBus, or pass
 * delete, edit and video-play actions to the listener given through setListener.
 */
package unnamed;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.ui.activity.CommunityBlogActivity;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import xyz.doikki.videocontroller.component.PrepareView;

public class BlogListAdapter2 extends RecyclerView.Adapter<BlogListAdapter2.BlogViewHolder> {

    /**
     * Used as the context for inflating rows, for Glide requests, for the holders' image grids and
     * for starting the detail screen.
     */
    public BaseActivity activity;
    /**
     * Backing list of the adapter. The constructor and setBlogs store the reference they are
     * given, and addBlogs appends into that same list object. It must be non-null, because
     * getItemCount calls size on it.
     */
    public List<ResultBlogBean.RecordsDTO> blogs;
    /**
     * Set from the theme's colorPrimary in onAttachedToRecyclerView, and stays 0 until the adapter
     * is attached.
     */
    public int primaryColor;

    /**
     * May be null. The collect and like handlers do nothing at all without a listener, and the
     * delete, edit and video handlers skip only the callback.
     */
    public BlogActionListener listener;

    public BlogListAdapter2(BaseActivity activity, List<ResultBlogBean.RecordsDTO> blogs) {
        this.activity = activity;
        this.blogs = blogs;
    }

    /**
     * Duplicates are judged by the record's equals through contains, which also filters repeats
     * inside the incoming batch: once the first copy is added, a later equal copy is skipped. Each
     * contains call scans the whole list, so adding n records to m existing ones costs about n*m
     * comparisons. The refresh that follows is a full one, so every visible row is rebound.
     */
    public void addBlogs(List<ResultBlogBean.RecordsDTO> blogs) {
        for (ResultBlogBean.RecordsDTO recordsDTO : blogs) {
            if (!this.blogs.contains(recordsDTO)) {
                this.blogs.add(recordsDTO);
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns null for any position at or past the end. A negative position still reaches get and
     * throws IndexOutOfBoundsException.
     */
    public ResultBlogBean.RecordsDTO getBlog(int position) {
        if (blogs.size() > position) {
            return blogs.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public BlogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout params of the row's root apply. attachToRoot is false
        // because RecyclerView attaches the view itself.
        return new BlogViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_my_blog_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BlogViewHolder holder, int position) {
        // The holder reads blogs.get(position) itself, so the list must still hold that index when
        // binding runs.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return blogs.size();
    }

    /**
     * No copy is made, and all rows are redrawn through a full notifyDataSetChanged.
     */
    public void setBlogs(List<ResultBlogBean.RecordsDTO> blogs) {
        this.blogs = blogs;
        this.notifyDataSetChanged();
    }

    public void setListener(BlogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // A single-entry array, so index 0 of the styled attributes below is colorPrimary.
        int[] attrsArray = {
                R.attr.colorPrimary          // 主色调
        };

        TypedArray typedArray = recyclerView.getContext().getTheme().obtainStyledAttributes(attrsArray);
        // Falls back to 0 if the theme does not define the attribute.
        primaryColor = typedArray.getColor(0, 0x0);
        // The TypedArray goes back to the system pool here, so it must be read before this call
        // and not touched after it.
        typedArray.recycle();
    }


    /**
     * The click listeners are attached once and read the blog and position fields on each tap.
     * bind overwrites those fields, so a recycled holder's buttons act on whichever record was
     * bound to it most recently.
     */
    public class BlogViewHolder extends RecyclerView.ViewHolder {
        /**
         * thumbUrls is the same list object handed to ImageAdapter in the constructor, so bind
         * clears and refills it rather than replacing it. imageUrls holds the matching full-size
         * URLs.
         */
        public final ArrayList<String> imageUrls = new ArrayList<>();
        public final ArrayList<String> thumbUrls = new ArrayList<>();
        public ImageView avatarView;
        public ImageView authAvatarView;
        public TextView nameText;
        public TextView statusText;
        public TextView timeText;
        public TextView contentText;
        public TextView viewCountText;
        public TextView likeText;
        public TextView replyText;
        public TextView collectText;
        public View videoLayout;
        public FrameLayout playerContainer;
        public PrepareView prepareView;
        public View firstImageLayout;
        public ImageView firstImage;
        public RecyclerView imageList;
        public GridLayoutManager layoutManager;
        public ImageAdapter imageAdapter;
        public RecyclerView replyList;

        /**
         * Both fields are set by bind and are null and 0 until the first bind.
         */
        public ResultBlogBean.RecordsDTO blog;
        public int position;

        public BlogViewHolder(@NonNull View itemView) {
            super(itemView);

            statusText = itemView.findViewById(R.id.tv_status);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            authAvatarView = itemView.findViewById(R.id.iv_auth_avatar);
            nameText = itemView.findViewById(R.id.tv_person_name);
            timeText = itemView.findViewById(R.id.tv_send_time);
            contentText = itemView.findViewById(R.id.tv_person_comment);
            replyList = itemView.findViewById(R.id.rv_reply_list);
            viewCountText = itemView.findViewById(R.id.btn_comment_see);
            collectText = itemView.findViewById(R.id.btn_comment_collect);
            likeText = itemView.findViewById(R.id.btn_comment_like);
            replyText = itemView.findViewById(R.id.btn_comment_reply);
            videoLayout = itemView.findViewById(R.id.cl_video);
            playerContainer = itemView.findViewById(R.id.player_container);
            prepareView = itemView.findViewById(R.id.prepare_view);
            firstImageLayout = itemView.findViewById(R.id.cv_img_first);
            firstImage = itemView.findViewById(R.id.iv_img_first);

            imageList = itemView.findViewById(R.id.rv_img_list);
            // Starts at three columns. bind changes the span count to 2 or 3 to match the number
            // of thumbnails shown.
            layoutManager = new GridLayoutManager(activity, 3);
            imageList.setLayoutManager(layoutManager);
            imageAdapter = new ImageAdapter(activity, thumbUrls);
            imageList.setAdapter(imageAdapter);

            prepareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "showBigImg" event carrying the record id is posted before the listener
                    // is told to play.
                    if (null != blog) {
                        EventBus.getDefault().post(new MessageEvent(blog.id), "showBigImg");
                    }
                    if (null != listener) {
                        listener.onVideoPlay(prepareView, blog, position);
                    }
                }
            });

            collectText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only records with status 1 react (bind colors 0 grey, 1 green, 2 red). The
                    // flag is flipped before the listener is called, so the listener sees the new
                    // state. Example: collectCount 4 and not collected becomes collected with
                    // count 5 and the button selected; a second tap goes back to 4 and unselected.
                    if (1 == blog.status && null != listener) {
                        blog.isCollected = !blog.isCollected;
                        listener.onCollectClick(blog, position);
                        blog.collectCount += blog.isCollected ? 1 : -1;
                        // Concatenating with "" turns the int into text. setText(int) would treat
                        // the number as a string resource id instead.
                        collectText.setText(blog.collectCount + "");
                        collectText.setSelected(blog.isCollected);
                    }
                }
            });

            likeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as the collect handler. Example: zanNum 10 and not liked becomes
                    // liked, 11 and selected; tapping again restores 10.
                    if (1 == blog.status && null != listener) {
                        blog.isZan = !blog.isZan;
                        listener.onLikeClick(blog, position);
                        blog.zanNum += blog.isZan ? 1 : -1;
                        likeText.setText(blog.zanNum + "");
                        likeText.setSelected(blog.isZan);
                    }
                }
            });
            replyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply button and the row itself both open the detail screen, and only
                    // for status 1 records.
                    if (1 == blog.status) {
                        BlogViewHolder.this.startBlogDetail();
                    }
                }
            });

            firstImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != blog) {
                        EventBus.getDefault().post(new MessageEvent(blog.id), "showBigImg");
                    }
                    // Opens the full-size image list, starting at index 0.
                    new PhotoViewDialog(activity, blog.images.toArray(new String[0]), 0).show();
                }
            });

            itemView.findViewById(R.id.btn_blog_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onDeleteClick(blog, position);
                    }
                }
            });

            itemView.findViewById(R.id.btn_blog_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onEditClick(blog, position);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == blog.status) {
                        BlogViewHolder.this.startBlogDetail();
                    }
                }
            });

            // Tagging the row with its holder lets code that only has the item view get the holder
            // and its bound record back.
            itemView.setTag(BlogViewHolder.this);
        }


        /**
         * The detail screen gets the record id under the extra key "blogId".
         */
        public final void startBlogDetail() {
            Intent intent = new Intent(activity, CommunityBlogActivity.class);
            intent.putExtra("blogId", blog.id);
            activity.startActivity(intent);
        }

        /**
         * Every visibility is reset before it is set conditionally. Holders are recycled, so a
         * view left visible for one record would otherwise stay visible for the next.
         */
        public void bind(int position) {
            this.position = position;
            this.blog = blogs.get(position);

            Glide.with(activity).load(blog.avatar).circleCrop().into(avatarView);

            authAvatarView.setVisibility(View.GONE);
            // Shown only for a non-null, non-empty URL; it was hidden just above.
            if (null != blog.authAvatar && blog.authAvatar.length() > 0) {
                Glide.with(activity).load(blog.authAvatar).into(authAvatarView);
                authAvatarView.setVisibility(View.VISIBLE);
            }
            statusText.setText(blog.getStatus());
            // A status other than 0, 1 or 2 leaves whatever text color the recycled view had from
            // its previous bind.
            switch (blog.status) {
                case 0:
                    statusText.setTextColor(0xFF333333);
                    break;
                case 1:
                    statusText.setTextColor(0xFF11CB02);
                    break;
                case 2:
                    statusText.setTextColor(0xFFD81E06);
                    break;
            }
            nameText.setText(blog.userName);
            contentText.setText(blog.getContent());
            timeText.setText(blog.getCreateTime());
            viewCountText.setText(blog.getViewCount());
            collectText.setText(blog.getCollectCount());
            collectText.setSelected(blog.isCollected);
            likeText.setText(blog.getZanNum());
            likeText.setSelected(blog.isZan);
            replyText.setText(blog.getCommentCount());
            // 处理图片
            imageUrls.clear();
            // Both URL lists are cleared and both image areas hidden first, so a record without
            // thumbnails shows no images left over from an earlier record.
            thumbUrls.clear();
            firstImageLayout.setVisibility(View.GONE);
            imageList.setVisibility(View.GONE);
            if (null != blog.getThumbImgs() && !blog.getThumbImgs().isEmpty()) {
                // One thumbnail goes to the large single image view with 5 px rounded corners, and
                // the launcher icon is shown if loading fails. In this case the grid stays hidden.
                if (blog.getThumbImgs().size() == 1) {
                    firstImageLayout.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(blog.getThumbImgs().get(0))
                            .apply(new RequestOptions().optionalTransform(new RoundedCorners(5)))
                            .error(R.mipmap.ic_launcher)
                            .into(firstImage);
                } else {
                    // Example: 5 thumbnails give three columns holding the first three. With 2
                    // thumbnails, both are shown in two columns. blog.images is read at the same
                    // indexes as the thumbnails, so it needs at least as many entries.
                    if (blog.getThumbImgs().size() > 3) {
                        layoutManager.setSpanCount(3);
                        imageUrls.add(blog.images.get(0));
                        imageUrls.add(blog.images.get(1));
                        imageUrls.add(blog.images.get(2));
                        thumbUrls.add(blog.getThumbImgs().get(0));
                        thumbUrls.add(blog.getThumbImgs().get(1));
                        thumbUrls.add(blog.getThumbImgs().get(2));
                    } else {
                        layoutManager.setSpanCount(blog.getThumbImgs().size());
                        imageUrls.addAll(blog.images);
                        thumbUrls.addAll(blog.getThumbImgs());
                    }

                    // Hands the full-size URLs to the image adapter. The thumbnail list it was
                    // built with has already been refilled in place.
                    imageAdapter.setDisplayList(imageUrls);
                    imageList.setVisibility(View.VISIBLE);
                }
            }
            // Runs even when the grid stays hidden, so the image adapter drops entries from the
            // cleared thumbnail list.
            imageAdapter.notifyDataSetChanged();

            // 处理视频
            videoLayout.setVisibility(View.GONE);
            if (null != blog.video) {
                // The cover goes into the PrepareView's thumb image, found by the video library's
                // own view id.
                Glide.with(activity).load(blog.videoCover).into(((ImageView) prepareView.findViewById(xyz.doikki.videocontroller.R.id.thumb)));
                videoLayout.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Every callback gets the record together with the position that was stored at its latest
     * bind.
     */
    public interface BlogActionListener {

        void onDeleteClick(ResultBlogBean.RecordsDTO blog, int position);

        void onEditClick(ResultBlogBean.RecordsDTO blog, int position);

        void onCollectClick(ResultBlogBean.RecordsDTO blog, int position);

        void onLikeClick(ResultBlogBean.RecordsDTO blog, int position);

        void onVideoPlay(PrepareView view, ResultBlogBean.RecordsDTO blog, int position);

        void onCommentClick(ResultBlogBean.RecordsDTO blog, int position);

    }

}
