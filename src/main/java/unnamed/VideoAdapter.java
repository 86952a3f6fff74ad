/*
 * Feeds a RecyclerView of videos, with an optional trailing add row. getItemCount and
 * getItemViewType together decide whether that add row exists: it appears only when maxCount is 0
 * or more and the list is still below the limit. onCreateViewHolder builds either a text button
 * that opens the video picker or a 16:9 container holding a PrepareView. onBindViewHolder loads
 * the cover and attaches the click that reports the row's current position to the listener. The
 * holder stored as the container's tag lets code that only has the row's view reach its
 * PrepareView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.jess.arms.base.BaseActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.List;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * A list of videos, one row each: a container the screen moves its single player into, and a
 * PrepareView with the video's first frame as cover. A click on the cover tells the listener the row.
 * The row's view carries its holder as tag. maxCount limits the rows shown (-1: no limit, display
 * only); with a limit, a last "add" row, while there is room, opens the picker for one video, whose
 * result reaches the hosting activity under request code 152.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_ADD = 1;

    public final Context context;
    public final List<String> videoUrls;
    public final int maxCount;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(PrepareView v, int position);
    }

    public VideoAdapter(Context context, List<String> videoUrls, int maxCount) {
        this.context = context;
        this.videoUrls = videoUrls;
        this.maxCount = maxCount;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the last url become the add row, and only when a limit is set; with
        // maxCount -1 every row is a video.
        return maxCount >= 0 && position >= videoUrls.size() ? TYPE_ADD : TYPE_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            TextView add = new TextView(context);
            add.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Minimum height is 100dp converted with the screen density, e.g. 300px at density 3.
            add.setMinHeight((int) (100 * context.getResources().getDisplayMetrics().density));
            add.setGravity(Gravity.CENTER);
            add.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_user_add_video, 0, 0);
            add.setText("添加视频");
            // The context must be a BaseActivity, or the cast throws when the row is clicked. The
            // picker runs inside its W1 call, and the selection returns to that activity's
            // onActivityResult with request code 152.
            add.setOnClickListener(v -> ((BaseActivity<?>) context).W1(() -> Matisse.from((Activity) context)
                    .choose(MimeType.ofVideo())
                    .countable(true)
                    .showSingleMediaType(true)
                    .maxSelectable(1)
                    .theme(R.style.Matisse_Dracula)
                    .showPreview(true)
                    .forResult(152)));
            return new RecyclerView.ViewHolder(add) {
            };
        }
        FrameLayout container = new FrameLayout(context);
        // Row height gives a 16:9 frame across the full screen width: 1080px wide gives 1080 * 9 /
        // 16 = 607px.
        int height = context.getResources().getDisplayMetrics().widthPixels * 9 / 16;
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        PrepareView prepareView = new PrepareView(context);
        container.addView(prepareView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        VideoHolder holder = new VideoHolder(container, prepareView);
        container.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder row, int position) {
        // The add row has nothing to bind.
        if (!(row instanceof VideoHolder)) {
            return;
        }
        final VideoHolder holder = (VideoHolder) row;
        // The cover image view is looked up by the player library's thumb id; Glide loads the
        // video's first frame into it from the url.
        ImageView thumb = holder.prepareView.findViewById(xyz.doikki.videocontroller.R.id.thumb);
        if (thumb != null) {
            Glide.with(context).load(videoUrls.get(position)).into(thumb);
        }
        holder.prepareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so a row that has moved since binding
                    // still reports where it is now.
                    listener.onItemClick(holder.prepareView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (videoUrls == null) return 0;
        // With a limit, the count is urls plus the add row, capped at maxCount. For example,
        // maxCount 3 with 2 urls gives 3 rows: two videos plus the add row. With 3 urls it still
        // gives 3 rows, all videos and no add row.
        return maxCount < 0 ? videoUrls.size() : Math.min(maxCount, videoUrls.size() + 1);
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public final FrameLayout playerContainer;
        public final PrepareView prepareView;

        public VideoHolder(@NonNull FrameLayout itemView, PrepareView prepareView) {
            super(itemView);
            this.playerContainer = itemView;
            this.prepareView = prepareView;
        }
    }
}
