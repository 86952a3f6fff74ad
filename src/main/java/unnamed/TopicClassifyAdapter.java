/*
 * Shows topic categories in a RecyclerView: each row loads the category image with Glide, shows
 * its name and a question count, and on click calls the listener's openAnswerPage with the
 * category name and type. The listener also supplies the Activity used for inflating rows and for
 * Glide. setItems swaps in a new list and redraws every row, so the list must not be null when the
 * view asks for its count.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultTopicClassifyBean;

import java.util.List;
import java.util.Locale;

public class TopicClassifyAdapter extends RecyclerView.Adapter<TopicClassifyAdapter.TopicViewHolder>{
    public MyBlogContract.View2 listener;
    public List<ResultTopicClassifyBean.DataDTO> items;
    public int primaryColor;

    public TopicClassifyAdapter(MyBlogContract.View2 listener, List<ResultTopicClassifyBean.DataDTO> items){
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Reads colorPrimary from the RecyclerView's theme when the adapter is attached; 0 is
        // stored if the theme does not define it.
        int[] attrs = new int[] {R.attr.colorPrimary};
        TypedArray ta = recyclerView.getContext().getTheme().obtainStyledAttributes(attrs);
        this.primaryColor = ta.getColor(0, 0);
        ta.recycle();
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new TopicViewHolder(LayoutInflater.from(listener.getActivity()).inflate(R.layout.item_specific, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ResultTopicClassifyBean.DataDTO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Inner class, so it reads the adapter's listener and current items directly.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout containerLayout;
        public AppCompatImageView imageView;
        public TextView nameView, countView;
        public ResultTopicClassifyBean.DataDTO item;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);

            containerLayout = itemView.findViewById(R.id.cl_type);
            imageView = itemView.findViewById(R.id.iv_type);
            nameView = itemView.findViewById(R.id.tv_type);
            countView = itemView.findViewById(R.id.tv_amount);
        }

        /**
         * Uses the item stored by the last bind, so a recycled holder reports the category it
         * currently shows.
         */
        private void onItemClick(View view) {
            listener.openAnswerPage(item.name, item.type);
        }

        public void bind(int position) {
            item = items.get(position);

            containerLayout.setOnClickListener(this::onItemClick);
            Glide.with(listener.getActivity()).load(item.img).into(imageView);
            nameView.setText(item.name);
            // Without progress a count of 20 shows as "20题"; with progress 3 and count 20 it shows
            // "3/20题".
            if(item.progress == null) {
                countView.setText(String.format(Locale.CHINA, "%s题", item.count));
            } else {
                countView.setText(String.format(Locale.CHINA, "%s/%s题", item.progress, item.count));
            }
        }
    }
}
