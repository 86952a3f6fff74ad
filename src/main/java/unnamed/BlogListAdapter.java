/*
 * Shows blog records in a RecyclerView. Each row shows the record's video cover or first image,
 * its user name and content, and, when the record has a comment, the signed-in user's avatar and
 * name with the comment's text and time. The adapter keeps a reference to the list it is given, so
 * addBlogs appends into that same list and setBlogs swaps it; both then call notifyDataSetChanged,
 * which rebinds every row. Each holder keeps the record it last bound, and tapping the row opens
 * CommunityBlogActivity with that record's id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.ui.activity.CommunityBlogActivity;

import java.util.List;

public class BlogListAdapter extends RecyclerView.Adapter<BlogListAdapter.BlogViewHolder> {
    private Context context;
    private List<ResultBlogBean.RecordsDTO> blogs;
    /**
     * Set through setItemListener; BlogItemListener callbacks receive the record and its position.
     */
    private BlogItemListener listener;
    /**
     * Taken from colorPrimary in the RecyclerView's theme when the adapter is attached, and 0 if
     * the theme does not resolve it.
     */
    private int themeColor;

    public BlogListAdapter(Context context, List<ResultBlogBean.RecordsDTO> blogs) {
        this.context = context;
        this.blogs = blogs;
    }

    /**
     * Records already present, judged by RecordsDTO.equals through contains, are skipped, so a
     * page fetched twice adds nothing. Each check scans the whole list, so the cost grows with
     * both sizes. New records go into the list object the adapter holds, which is the caller's own
     * list from the constructor or setBlogs.
     */
    public void addBlogs(List<ResultBlogBean.RecordsDTO> blogs) {
        for (ResultBlogBean.RecordsDTO recordsBean : blogs) {
            if (!this.blogs.contains(recordsBean)) {
                this.blogs.add(recordsBean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A position at or past the end returns null instead of throwing. For example, 5 returns null
     * when 5 records are held.
     */
    public ResultBlogBean.RecordsDTO getBlog(int position) {
        if (blogs.size() > position) {
            return blogs.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BlogViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public BlogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlogViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_blog_comment_list, parent, false));
    }

    /**
     * Replaces the reference, not the contents, so later addBlogs calls append to this new list.
     */
    public void setBlogs(List<ResultBlogBean.RecordsDTO> blogs) {
        this.blogs = blogs;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return blogs.size();
    }

    public void setItemListener(BlogItemListener listener) {
        this.listener = listener;
    }

    public class BlogViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private ImageView authAvatarView;
        private TextView nameView;
        private TextView timeView;
        private TextView commentView;
        private ImageView firstImageView;
        private TextView blogNameView;
        private TextView blogContentView;
        private int position;
        private ResultBlogBean.RecordsDTO blog;

        public BlogViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            authAvatarView = itemView.findViewById(R.id.iv_auth_avatar);
            nameView = itemView.findViewById(R.id.tv_person_name);
            timeView = itemView.findViewById(R.id.tv_send_time);
            commentView = itemView.findViewById(R.id.tv_person_comment);
            firstImageView = itemView.findViewById(R.id.iv_img_first);
            blogNameView = itemView.findViewById(R.id.tv_blog_name);
            blogContentView = itemView.findViewById(R.id.tv_blog_content);
            // The handler reads the holder's blog field when the tap happens, so it follows
            // whatever record was bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBlogDetail();
                }
            });
            // Stores the holder on its item view, so getTag() on that view returns the holder.
            itemView.setTag(this);
        }

        /**
         * 跳转到动态详情页
         */
        private void openBlogDetail() {
            Intent intent = new Intent(context, CommunityBlogActivity.class);
            // blog is assigned in bind, and RecyclerView binds a holder before its row can be
            // tapped.
            intent.putExtra("blogId",blog.id);
            context.startActivity(intent);
        }

        /**
         * Called from onBindViewHolder. Unlike getBlog, it does no range check and relies on
         * position being below getItemCount().
         */
        public void bind(int position) {
            this.position = position;
            blog = blogs.get(position);
            // A video cover takes precedence over images. When the record has neither, the image
            // view is cleared.
            if (blog.video != null) {
                // 加载第一张视频封面
                Glide.with(context).load(blog.videoCover).into(firstImageView);
            } else if (blog.images != null && blog.images.size() > 0) {
                // 加载第一张图片
                Glide.with(context).load(blog.images.get(0)).into(firstImageView);
            } else {
                Glide.with(context).clear(firstImageView);
            }
            blogNameView.setText(blog.userName);
            blogContentView.setText(blog.getContent());

            // 动态评论
            if (blog.comment == null) {
                // Rows without a comment stop here, and the avatar, name, comment and time views
                // are cleared.
                Glide.with(context).clear(avatarView);
                nameView.setText(null);
                commentView.setText(null);
                timeView.setText(null);
                return;
            }
            // The commenter shown is the signed-in user, not the blog author. With no user, the
            // avatar and name are cleared and the badge is skipped.
            if (UserPreferences.getInstance().getUser() != null) {
                Glide.with(context).load(UserPreferences.getInstance().getUser().avatar).circleCrop().into(avatarView);
                authAvatarView.setVisibility(View.GONE);
                nameView.setText(UserPreferences.getInstance().getUser().userName);
            } else {
                Glide.with(context).clear(avatarView);
                nameView.setText(null);
            }
            // The text and time come from the record's comment, while the name and avatar above
            // come from the signed-in user.
            commentView.setText(blog.comment.getContent());
            timeView.setText(blog.comment.getCreateTime());
        }
    }

    /**
     * Each callback receives the tapped record together with its adapter position.
     */
    public interface BlogItemListener {
        void onBlogClick(ResultBlogBean.RecordsDTO blog, int position);
        void onAvatarClick(ResultBlogBean.RecordsDTO blog, int position);
        void onCommentClick(ResultBlogBean.RecordsDTO blog, int position);
        void onImageClick(ResultBlogBean.RecordsDTO blog, int position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        int[] attrs = new int[]{R.attr.colorPrimary};
        // getColor returns the default 0 when the attribute is not resolved. recycle() hands the
        // TypedArray back, so it must not be read afterwards.
        TypedArray typedArray = recyclerView.getContext().getTheme().obtainStyledAttributes(attrs);
        int primaryColor = typedArray.getColor(0, 0);  // 获取主题颜色
        themeColor = primaryColor;
        typedArray.recycle();
    }


}
