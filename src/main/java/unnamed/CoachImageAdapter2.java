/*
 * Shows one cover image per school video in a RecyclerView list and opens CoachImageActivity for
 * the video that is tapped. onCreateViewHolder inflates each row and wraps it in a
 * CoachImageViewHolder, and onBindViewHolder passes the position to that holder's bind. The holder
 * is an inner class, so it shares the adapter's context and video list. bind must run before a
 * tap, because onClick reads the video that bind stored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolManagerBean;
import com.edu.dzxc.mvp.ui.activity.CoachImageActivity;

import java.util.ArrayList;

public class CoachImageAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference and read on every count and bind, so a null list makes getItemCount throw.
     */
    public ArrayList<ResultSchoolManagerBean.SchoolVideosBean> videos;
    public Context context;

    public CoachImageAdapter2(Context context, ArrayList<ResultSchoolManagerBean.SchoolVideosBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_coach_image_item, viewGroup, false);
        return new CoachImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only ever creates CoachImageViewHolder, so this check passes for
        // every row.
        if (viewHolder instanceof CoachImageViewHolder) {
            ((CoachImageViewHolder) viewHolder).bind(i);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class CoachImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView coverView, playView;

        public ResultSchoolManagerBean.SchoolVideosBean currentVideo;


        public CoachImageViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_img);
            playView = itemView.findViewById(R.id.iv_play);
            // The play overlay is shown once, when the holder is created, not on each bind.
            playView.setVisibility(View.VISIBLE);
            // The whole row is the click target, and the holder itself is the listener.
            itemView.setOnClickListener(this);
        }

        public void bind(final int i) {
            // A recycled holder overwrites this on each rebind, so a tap always opens the item
            // bound last.
            currentVideo = videos.get(i);
            Glide.with(context).load(currentVideo.videoCover).into(coverView);
        }

        @Override
        public void onClick(View view) {
            // One-element lists are built on each tap, so the activity gets only this video's
            // cover and URL. userId comes from the stored user's schoolId, and a null user throws
            // here.
            ArrayList<String> imageUrls = new ArrayList<String>();
            ArrayList<String> videoUrls = new ArrayList<String>();
            imageUrls.add(currentVideo.videoCover);
            videoUrls.add(currentVideo.videoUrl);
            context.startActivity(new Intent(context, CoachImageActivity.class).putExtra("title", "教学视频")
                    .putExtra("userId", UserPreferences.getInstance().getUser().schoolId)
                    .putExtra("imgList", imageUrls)
                    .putExtra("videoList", videoUrls));
        }
    }
}
