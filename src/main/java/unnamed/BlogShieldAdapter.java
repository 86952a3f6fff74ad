/*
 * Shows ResultBlogShieldBean entries as rows with a round avatar, a name and a remove button.
 * onCreateViewHolder inflates a row and its ShieldViewHolder wires the button once, then
 * onBindViewHolder points that holder at an entry, so a click reports whichever entry was bound
 * last. The adapter keeps the caller's list object itself, and addBlogShields appends into it. A
 * click posts a MessageEvent on the default EventBus, then hands the entry to the registered
 * OnItemRemoveListener.
 */
package unnamed;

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
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogShieldBean;
import com.jess.arms.base.BaseActivity;

import java.util.List;

import org.simple.eventbus.EventBus;

public class BlogShieldAdapter extends RecyclerView.Adapter<BlogShieldAdapter.ShieldViewHolder> {

    public List<ResultBlogShieldBean> blogShields;
    public BaseActivity activity;

    public BlogShieldAdapter(BaseActivity activity, List<ResultBlogShieldBean> blogShields) {
        this.activity = activity;
        this.blogShields = blogShields;
    }

    /**
     * Appends only entries the list does not already contain (by equals), so an entry repeated
     * inside the incoming list is also added once, then redraws every row.
     */
    public void addBlogShields(List<ResultBlogShieldBean> blogShields) {
        for (ResultBlogShieldBean bo : blogShields) {
            if (!this.blogShields.contains(bo)) {
                this.blogShields.add(bo);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing when position is at or past the end, e.g. with 3 entries
     * position 3 gives null.
     */
    public ResultBlogShieldBean getBlogShield(int position) {
        if (blogShields.size() > position) {
            return blogShields.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ShieldViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public ShieldViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.item_my_blog_shield_list, parent, false);
        return new ShieldViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return blogShields.size();
    }

    public void setBlogShields(List<ResultBlogShieldBean> blogShields) {
        this.blogShields = blogShields;
        notifyDataSetChanged();
    }

    public class ShieldViewHolder extends RecyclerView.ViewHolder {
        public TextView removeButton;
        public ImageView avatarView;
        public TextView nameView;

        public int position;
        public ResultBlogShieldBean blogShield;

        public ShieldViewHolder(@NonNull View itemView) {
            super(itemView);
            removeButton = itemView.findViewById(R.id.tv_remove);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_person_name);

            // The listener reads blogShield and position at click time, so it acts on the latest
            // bind; before any bind no event is posted and the listener receives null with
            // position 0.
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (blogShield != null) {
                        EventBus.getDefault().post(new MessageEvent(blogShield.id), "showBigImg");
                    }

                    if (onItemRemoveListener != null) {
                        onItemRemoveListener.onRemove(blogShield, position);
                    }
                }
            });
            // Tagging the row with its holder lets code that only has the view get the holder
            // back.
            itemView.setTag(this);
        }

        void bind(int position) {
            this.position = position;
            // RecyclerView passes only positions below getItemCount, which keeps this get in
            // range.
            this.blogShield = blogShields.get(position);

            Glide.with(activity)
                    .load(blogShield.avatar)
                    .circleCrop()
                    .into(avatarView);
            nameView.setText(blogShield.name);
        }
    }

    public OnItemRemoveListener onItemRemoveListener;

    public void setOnItemRemoveListener(OnItemRemoveListener onItemRemoveListener) {
        this.onItemRemoveListener = onItemRemoveListener;
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        int[] attrs = {R.attr.colorPrimary};
        // Resolves colorPrimary from the RecyclerView's theme on each attach; getColor yields 0
        // when the attribute is missing, and recycle releases the TypedArray.
        TypedArray typedArray = recyclerView.getContext().getTheme().obtainStyledAttributes(attrs);
        themeColor = typedArray.getColor(0, 0);
        typedArray.recycle();
    }

    public int themeColor;

    public interface OnItemRemoveListener {
        void onRemove(ResultBlogShieldBean blogShield, int position);
    }
}
