/*
 * Adapter that shows a list of tag labels and tracks which ones the user picks. maxSelect sets the
 * mode. A value of 1 keeps a single selectedPosition, and a value above 1 keeps a selectedTags
 * list capped at maxSelect. Any other value, such as the default -1, leaves clicks and the
 * selection highlight untouched. Each TagViewHolder reads this shared state in bind and changes it
 * in onClick, while updateSelection and setSelected set it from outside and redraw the whole list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolManagerBean;

import java.util.ArrayList;

/**
 * 筛选Tag
 */
public class FilterTagHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ResultSchoolManagerBean.TagsBean> tags;
    private int maxSelect;
    private ArrayList<ResultSchoolManagerBean.TagsBean> selectedTags;
    /**
     * -1 means nothing is picked in single-select mode.
     */
    private int selectedPosition = -1;

    public FilterTagHolder(Context context, ArrayList<ResultSchoolManagerBean.TagsBean> tags) {
        this(context, tags, -1);
    }

    public FilterTagHolder(Context context, ArrayList<ResultSchoolManagerBean.TagsBean> tags, int maxSelect) {
        this.context = context;
        this.tags = tags;
        selectedTags = new ArrayList<>();
        this.maxSelect = maxSelect;
    }

    public int getCurrentPosition() {//未选中时返回列表长度
        // Returning tags.size() when nothing is picked gives a value no row index can match, so
        // bind highlights no label; for example, with 5 tags it returns 5.
        return selectedPosition == -1 ? tags.size() : selectedPosition;
    }

    public ArrayList<ResultSchoolManagerBean.TagsBean> getSelectedTagList() {
        return selectedTags;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagViewHolder) {
            ((TagViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public void setSelected(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void updateSelection(ArrayList<String> selects) {
        selectedTags.clear();
        for (ResultSchoolManagerBean.TagsBean tag : tags) {
            // Matches by the tag's value string, sets each tag's isSel flag to agree, and rebuilds
            // selectedTags from scratch, so a value repeated in selects still adds its tag only
            // once.
            tag.isSel = selects.contains(tag.value);
            if (tag.isSel) {
                selectedTags.add(tag);
            }
        }
        notifyDataSetChanged();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView label;
        ResultSchoolManagerBean.TagsBean tag;

        /**
         * Row index from the last bind, kept so that onClick knows which row was tapped.
         */
        int position = -1;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tvLabelName);
            label.setOnClickListener(this);
        }

        public void bind(int pos) {
            position = pos;
            tag = tags.get(pos);
            label.setText(tag.value);
            if (maxSelect == 1) {//做单选处理
                label.setSelected(getCurrentPosition() == pos);
            } else if (maxSelect > 1) {//多选
                label.setSelected(selectedTags.contains(tag));
            }
        }

        @Override
        public void onClick(View v) {
            if (maxSelect == 1) {//单选
                selectedPosition = position;
                // Redraws every row because the previously selected label also has to lose its
                // highlight.
                notifyDataSetChanged();
            } else if (maxSelect > 1) {//多选
                if (tag.isSel) {//已经时选中状态了，则直接取消选中
                    selectedTags.remove(tag);
                } else {
                    // When the cap is reached, for example 3 tags already picked with maxSelect 3,
                    // a toast shows the limit and isSel stays unchanged.
                    if (selectedTags.size() < maxSelect) {
                        selectedTags.add(tag);
                    } else {
                        Toast.makeText(context, "最多选择" + maxSelect + "个", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // Flips isSel and updates only this label's highlight, without notifying the
                // adapter.
                label.setSelected(tag.isSel = !tag.isSel);
            }
        }
    }
}
