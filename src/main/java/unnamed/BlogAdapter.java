/*
 * Wraps BlogListAdapter2 for a five-method Listener. setOnItemClickListener builds a
 * BlogActionListener that forwards each base event to it, and setData, addData and getItem pass
 * straight to the base list methods. onCreateViewHolder inflates item_my_blog_list into the
 * subclass holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.jess.arms.base.BaseActivity;

import java.util.List;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * The blog list of MyBlogLikeFragment: BlogListAdapter2's rows under the names that fragment
 * uses. Its listener has no collect callback, so a collect click only updates the row.
 */
public class BlogAdapter extends BlogListAdapter2 {

    public BlogAdapter(BaseActivity activity, List<ResultBlogBean.RecordsDTO> blogs) {
        super(activity, blogs);
    }

    public void setOnItemClickListener(Listener listener) {
        // The wrapper keeps a reference to listener and calls it when each event happens, not now.
        setListener(new BlogActionListener() {
            @Override
            public void onDeleteClick(ResultBlogBean.RecordsDTO blog, int position) {
                listener.onDeleteClick(blog, position);
            }

            @Override
            public void onEditClick(ResultBlogBean.RecordsDTO blog, int position) {
                listener.onEditClick(blog, position);
            }

            // Left empty because Listener has no collect method, so nothing outside the adapter
            // hears this event.
            @Override
            public void onCollectClick(ResultBlogBean.RecordsDTO blog, int position) {
            }

            @Override
            public void onLikeClick(ResultBlogBean.RecordsDTO blog, int position) {
                listener.onLikeClick(blog, position);
            }

            @Override
            public void onVideoPlay(PrepareView view, ResultBlogBean.RecordsDTO blog, int position) {
                // onVideoPlay reaches the caller as onPlayClick, with the same cover view, blog
                // and position.
                listener.onPlayClick(view, blog, position);
            }

            @Override
            public void onCommentClick(ResultBlogBean.RecordsDTO blog, int position) {
                listener.onCommentClick(blog, position);
            }
        });
    }

    public void setData(List<ResultBlogBean.RecordsDTO> blogs) {
        // Delegates to setBlogs; addData below delegates to addBlogs.
        setBlogs(blogs);
    }

    public void addData(List<ResultBlogBean.RecordsDTO> blogs) {
        addBlogs(blogs);
    }

    public ResultBlogBean.RecordsDTO getItem(int position) {
        return getBlog(position);
    }

    @NonNull
    @Override
    public BlogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the row's layout params come from it.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_my_blog_list, parent, false));
    }

    /**
     * The row's holder, kept as the row view's tag: controlComponent is its video cover and
     * container the frame the player goes into.
     */
    public class ViewHolder extends BlogViewHolder {
        /**
         * These are the same objects as the base holder's prepareView and playerContainer, exposed
         * under other names.
         */
        public PrepareView controlComponent;
        public FrameLayout container;

        public ViewHolder(@NonNull View itemView) {
            // The base constructor runs first, so the lines below copy whatever it left in
            // prepareView and playerContainer.
            super(itemView);
            controlComponent = prepareView;
            container = playerContainer;
        }
    }

    /**
     * Each method receives the blog row and its adapter position as the base adapter passes them.
     */
    public interface Listener {
        void onPlayClick(PrepareView prepareView, ResultBlogBean.RecordsDTO item, int position);

        void onCommentClick(ResultBlogBean.RecordsDTO item, int position);

        void onEditClick(ResultBlogBean.RecordsDTO item, int position);

        void onLikeClick(ResultBlogBean.RecordsDTO item, int position);

        void onDeleteClick(ResultBlogBean.RecordsDTO item, int position);
    }
}
