/*
 * Binds a list of child video entries to rows of item_video_list, each showing a cover loaded
 * through Glide and a title. Each holder keeps the entry it last bound, and its click handler, set
 * once when the holder is built, reports that entry to whatever listener is set at tap time.
 * getItemCount and onBindViewHolder read the held list on every call, so changes the caller makes
 * show after a notify call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoListBean;

import java.util.List;

/**
 * The explanation videos of one group (ResultVideoListBean.ChildrenBean), one item_video_list row
 * each. The given list is kept, not copied, so callers refill it in place and notify.
 */
public class VideoChildAdapter extends RecyclerView.Adapter<VideoChildAdapter.ChildHolder> {
    /**
     * Shared with the caller: the same list object is read on every count and bind.
     */
    public List<ResultVideoListBean.ChildrenBean> videos;
    public Context context;
    /**
     * Optional; with none set, taps on rows do nothing.
     */
    public OnItemClickListener listener;

    public VideoChildAdapter(List<ResultVideoListBean.ChildrenBean> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ResultVideoListBean.ChildrenBean bean);
    }

    @NonNull
    @Override
    public ChildHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildHolder(LayoutInflater.from(context).inflate(R.layout.item_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChildHolder holder, int position) {
        holder.bind(videos.get(position));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class ChildHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        /**
         * Replaced on every bind, so a recycled row reports the entry it shows now, not the first
         * one it showed.
         */
        public ResultVideoListBean.ChildrenBean bean;

        public ChildHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_pic);
            title = itemView.findViewById(R.id.tv_video_title);
            // The listener field is read when the tap happens, so a listener set after rows were
            // created still receives taps.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            });
        }

        public void bind(ResultVideoListBean.ChildrenBean bean) {
            this.bean = bean;
            // Glide is tied to the adapter's context, not the row view.
            Glide.with(context).load(bean.videoCover).into(cover);
            title.setText(bean.title);
        }
    }
}
