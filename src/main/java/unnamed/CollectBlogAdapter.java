/*
 * Shows a list of collected blog posts in a RecyclerView, one row per post with avatar, author
 * name, time, text, a collect toggle, up to three image thumbnails and a video cover. The adapter
 * holds the list of records; appendBlogs and setBlogs change it and notify the view, and each
 * CollectBlogViewHolder reads the record at its position in bind. A row tap opens
 * CommunityBlogActivity with the blog id. Collect and video taps go to the optional
 * CollectBlogListener, and image or video taps also post a MessageEvent under the tag showBigImg
 * on the default EventBus.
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

/**
 * 我的收藏博客列表适配器
 **/
public class CollectBlogAdapter extends RecyclerView.Adapter<CollectBlogAdapter.CollectBlogViewHolder> {

    public BaseActivity activity;
    /**
     * The list is used by reference and not copied, so changes made through the caller's list are
     * seen here; the row count is its size.
     */
    public List<ResultBlogBean.RecordsDTO> blogs;
    /**
     * Filled from the theme's colorPrimary in onAttachedToRecyclerView and 0 until then.
     */
    public int colorPrimary;
    public CollectBlogListener listener;

    public CollectBlogAdapter(BaseActivity activity, List<ResultBlogBean.RecordsDTO> blogs) {
        this.activity = activity;
        this.blogs = blogs;
    }

    /**
     * Adds only records not already present, checking with List.contains and so with the record's
     * equals. For example, appending [A, B] to [B, C] gives [B, C, A]. The whole list is redrawn
     * afterwards, not just the inserted range.
     */
    public void appendBlogs(List<ResultBlogBean.RecordsDTO> blogs) {
        for (ResultBlogBean.RecordsDTO blog: blogs) {
            if(!this.blogs.contains(blog)) {
                this.blogs.add(blog);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns null for an index at or past the end instead of throwing; a negative index still
     * reaches List.get and throws IndexOutOfBoundsException.
     */
    public ResultBlogBean.RecordsDTO getBlog(int index) {
        if(this.blogs.size() > index) {
            return this.blogs.get(index);
        }

        return null;
    }

    @NonNull
    @Override
    public CollectBlogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectBlogViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_my_blog_collect_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CollectBlogViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return this.blogs.size();
    }

    public void setBlogs(List<ResultBlogBean.RecordsDTO> blogs) {
        this.blogs = blogs;
        notifyDataSetChanged();
    }

    public void setListener(CollectBlogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        int[] attrs = new int[]{R.attr.colorPrimary};
        TypedArray typedArray = recyclerView.getContext().getTheme().obtainStyledAttributes(attrs);
        // Index 0 is the only requested attribute; the call returns 0 when the theme does not
        // define it, and the TypedArray is recycled right after.
        colorPrimary = typedArray.getColor(0, 0);
        typedArray.recycle();
    }

    public class CollectBlogViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public ImageView authAvatarView;
        public TextView nameView;
        public TextView timeView;
        public TextView contentView;
        public TextView collectButton;

        public View videoView;
        public FrameLayout playerContainer;
        public PrepareView prepareView;

        public View imageFirstContainer;
        public ImageView imageFirstView;

        public RecyclerView imageListView;
        public GridLayoutManager gridLayoutManager;
        public ImageAdapter imageAdapter;

        public ResultBlogBean.RecordsDTO blog;
        public int position;
        /**
         * images holds the full-size URLs and thumbImages the thumbnail URLs of the pictures shown
         * in this row. Both list objects last as long as the holder and are cleared and refilled
         * on every bind, never replaced.
         */
        public ArrayList<String> images = new ArrayList<>();
        public ArrayList<String> thumbImages = new ArrayList<>();

        public CollectBlogViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            authAvatarView = (ImageView) itemView.findViewById(R.id.iv_auth_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_person_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_send_time);
            contentView = (TextView) itemView.findViewById(R.id.tv_person_comment);
            collectButton = (TextView) itemView.findViewById(R.id.btn_comment_collect);

            videoView = itemView.findViewById(R.id.cl_video);
            playerContainer = (FrameLayout) itemView.findViewById(R.id.player_container);
            prepareView = (PrepareView) itemView.findViewById(R.id.prepare_view);

            imageFirstContainer = itemView.findViewById(R.id.cv_img_first);
            imageFirstView = (ImageView) itemView.findViewById(R.id.iv_img_first);

            imageListView = (RecyclerView) itemView.findViewById(R.id.rv_img_list);
            gridLayoutManager = new GridLayoutManager(activity, 3);
            imageListView.setLayoutManager(gridLayoutManager);

            // The adapter is created once per holder and handed the thumbImages object that bind
            // later clears and refills.
            imageAdapter = new ImageAdapter(activity, thumbImages);

            imageListView.setAdapter(imageAdapter);

            prepareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // blog stays null until the first bind, so the event is posted only once the
                    // row holds a record; the listener is still called without that check.
                    if (blog != null) {
                        EventBus.getDefault().post(new MessageEvent(blog.id), "showBigImg");
                    }

                    if (listener != null) {
                        listener.onVideoClick(prepareView, blog, position);
                    }
                }
            });

            collectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCollectClick(blog, position);
                    }
                }
            });

            imageFirstView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (blog != null) {
                        EventBus.getDefault().post(new MessageEvent(blog.id), "showBigImg");
                    }

                    // Opens the viewer on the record's full-size image list, starting at index 0,
                    // the first picture.
                    new PhotoViewDialog(activity, blog.images.toArray(new String[0]), 0).show();
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBlog();
                }
            });

            // Storing the holder as the row's tag lets code that has only the item View get back
            // to its holder and its record.
            itemView.setTag(this);
        }

        /**
         * Uses the record from the last bind and passes its id under the extra key blogId.
         */
        public final void openBlog() {
            Intent intent = new Intent(activity, CommunityBlogActivity.class);
            intent.putExtra("blogId", blog.id);
            activity.startActivity(intent);
        }

        public void bind(int position) {
            this.position = position;

            blog = blogs.get(position);

            Glide.with(activity)
                    .load(blog.avatar)
                    .circleCrop()
                    .into(avatarView);

            // A recycled holder may still show the previous row's state, so each optional view is
            // hidden first and shown again only when this record has data for it; an empty
            // authAvatar string counts as missing.
            authAvatarView.setVisibility(View.GONE);
            if (blog.authAvatar != null && blog.authAvatar.length() > 0) {
                Glide.with(activity)
                        .load(blog.authAvatar)
                        .into(authAvatarView);

                authAvatarView.setVisibility(View.VISIBLE);
            }

            nameView.setText(blog.userName);
            contentView.setText(blog.getContent());
            timeView.setText(blog.getCreateTime());

            collectButton.setText("");

            collectButton.setSelected(blog.isCollected);

            images.clear();
            thumbImages.clear();
            imageFirstContainer.setVisibility(View.GONE);
            imageListView.setVisibility(View.GONE);
            // The picture layout follows the thumbnail count. None hides both image views, and one
            // shows a single large image with 5-pixel rounded corners. Two or three fill a grid
            // with that many columns, and more than three show only the first three in three
            // columns. For example, five thumbnails give span 3 and three entries in each list.
            if (blog.getThumbImgs() != null && !blog.getThumbImgs().isEmpty()) {
                if (blog.getThumbImgs().size() == 1) {
                    imageFirstContainer.setVisibility(View.VISIBLE);
                    Glide.with(activity)
                            .load(blog.getThumbImgs().get(0))
                            .apply(new RequestOptions().optionalTransform(new RoundedCorners(5)))
                            .error(R.mipmap.ic_launcher)
                            .into(imageFirstView);
                } else {
                    // at most three images are shown in the grid
                    if (blog.getThumbImgs().size() > 3) {
                        gridLayoutManager.setSpanCount(3);

                        // blog.images must hold at least three entries here, because indices 0 to
                        // 2 are read without a size check.
                        images.add(blog.images.get(0));
                        images.add(blog.images.get(1));
                        images.add(blog.images.get(2));

                        thumbImages.add(blog.getThumbImgs().get(0));
                        thumbImages.add(blog.getThumbImgs().get(1));
                        thumbImages.add(blog.getThumbImgs().get(2));
                    } else {
                        gridLayoutManager.setSpanCount(blog.getThumbImgs().size());
                        images.addAll(blog.images);
                        thumbImages.addAll(blog.getThumbImgs());
                    }

                    imageAdapter.setDisplayList(images);
                    imageListView.setVisibility(View.VISIBLE);
                }
            }
            // Called even when no picture is shown, so the grid is told about the cleared lists
            // and does not keep a recycled row's old thumbnails.
            imageAdapter.notifyDataSetChanged();

            videoView.setVisibility(View.GONE);
            // The video block depends only on video being non-null; the cover image goes into the
            // thumb view inside prepareView.
            if (blog.video != null) {
                Glide.with(activity)
                        .load(blog.videoCover)
                        .into(((ImageView) prepareView.findViewById(xyz.doikki.videocontroller.R.id.thumb)));

                videoView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The adapter calls onCollectClick from the collect button and onVideoClick from the video
     * cover; a row tap opens the blog itself.
     */
    public interface CollectBlogListener {
        void onCollectClick(ResultBlogBean.RecordsDTO blog, int position);
        void onItemClick(ResultBlogBean.RecordsDTO blog, int position);
        void onVideoClick(PrepareView prepareView, ResultBlogBean.RecordsDTO blog, int position);
        void onAvatarClick(ResultBlogBean.RecordsDTO blog, int position);
        void onCommentClick(ResultBlogBean.RecordsDTO blog, int position);
    }
}
