package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * A list of videos, one row each: a container the screen moves its single player into, and a
 * PrepareView with the video's first frame as cover. A click on the cover tells the listener the row.
 * The row's view carries its holder as tag. maxCount limits the rows shown (-1: no limit).
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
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

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(context);
        int height = context.getResources().getDisplayMetrics().widthPixels * 9 / 16;
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        PrepareView prepareView = new PrepareView(context);
        container.addView(prepareView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        VideoHolder holder = new VideoHolder(container, prepareView);
        container.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoHolder holder, int position) {
        ImageView thumb = holder.prepareView.findViewById(xyz.doikki.videocontroller.R.id.thumb);
        if (thumb != null) {
            Glide.with(context).load(videoUrls.get(position)).into(thumb);
        }
        holder.prepareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.prepareView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (videoUrls == null) return 0;
        return maxCount < 0 ? videoUrls.size() : Math.min(maxCount, videoUrls.size());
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
