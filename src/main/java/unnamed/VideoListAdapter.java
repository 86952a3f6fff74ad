/*
 * Binds course records to list rows that show a cover image and a title, and tracks one selected
 * record by its id. A row click selects that record, redraws all rows so only the title whose id
 * matches selectedId is marked selected, and then tells the listener. Clicking the row that is
 * already selected does nothing. updateSelectedId changes the selection without calling the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultCourseBean;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    public List<ResultCourseBean.RecordsDTO> records;
    /**
     * Id of the selected record, or null when none; bind compares each record's id with it.
     */
    public String selectedId;
    public Context context;
    public OnItemClickListener listener;

    public VideoListAdapter(List<ResultCourseBean.RecordsDTO> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.item_video_list,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // records must be non-null before the list is laid out.
        return records.size();
    }

    public void setRecords(List<ResultCourseBean.RecordsDTO> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void updateSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(ResultCourseBean.RecordsDTO record);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView cover;
        public TextView title;
        public ResultCourseBean.RecordsDTO record;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_video);
            cover = itemView.findViewById(R.id.iv_pic);
            title = itemView.findViewById(R.id.tv_video_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a change of selection acts: clicking row A while A is selected does
                    // nothing, while clicking B selects B, rebinds every row and passes B to the
                    // listener.
                    if (!record.id.equals(selectedId)) {
                        selectedId = record.id;
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onItemClick(record);
                        }
                    }
                }
            });
        }

        public void bind(int position) {
            // Stores the record so the click handler made in the constructor acts on the data this
            // row currently shows.
            this.record = records.get(position);
            Glide.with(context).load(record.videoCover).into(cover);
            title.setText(record.title);
            // The title's selected state is the only visual mark of the selection here.
            title.setSelected(record.id.equals(selectedId));
        }
    }
}
