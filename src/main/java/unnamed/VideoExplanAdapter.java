/*
 * Turns each group into a code-built vertical block holding a title and a horizontal nested list.
 * On every bind a new VideoChildAdapter is created over that group's children and replaces the
 * adapter the nested list had from its previous group. The child adapter's click handler starts
 * the explanation screen from this adapter's context with the tapped entry.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.model.entity.result.ResultVideoListBean;
import com.edu.dzxc.mvp.ui.activity.VideoExplanActivity;

import java.util.List;

/**
 * The explanation video groups of VideoExplanListActivity: each row shows a group's title and its
 * videos in a horizontal list; tapping a video opens VideoExplanActivity with it under "data".
 * The given list is kept, not copied, so the screen refills it in place and notifies.
 */
public class VideoExplanAdapter extends RecyclerView.Adapter<VideoExplanAdapter.GroupHolder> {
    public Context context;
    /**
     * Read on every count and bind, so the caller's edits show after it notifies.
     */
    public List<ResultVideoListBean> groups;

    public VideoExplanAdapter(Context context, List<ResultVideoListBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GroupHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        ResultVideoListBean group = groups.get(position);
        holder.title.setText(group.title);
        // A new child adapter per bind, holding the group's children list directly; the nested
        // list is rebuilt each time the row is bound.
        VideoChildAdapter childAdapter = new VideoChildAdapter(group.getChildren(), context);
        childAdapter.setOnItemClickListener(bean ->
                context.startActivity(new Intent(context, VideoExplanActivity.class).putExtra("data", bean)));
        holder.videos.setAdapter(childAdapter);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public class GroupHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView videos;

        public GroupHolder(@NonNull LinearLayout layout) {
            super(layout);
            title = new TextView(context);
            videos = new RecyclerView(context);
            // Set once per holder; binds only swap the adapter.
            videos.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            layout.addView(title);
            layout.addView(videos);
        }
    }
}
