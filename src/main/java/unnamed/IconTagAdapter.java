/*
 * Binds a list of text labels to RecyclerView rows and tracks which of them the user has selected.
 * Tapping a row calls toggleSelection with the position stored by the last bind, and only after
 * that notifies the listener. toggleSelection updates both selection sets and rebinds every row,
 * so each row's selected state follows selectedPositions. joinSelectedLabels turns the chosen
 * labels into one comma-separated string.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 标签列表 Adapter
 */
public class IconTagAdapter extends RecyclerView.Adapter<IconTagAdapter.TagViewHolder> {

    /**
     * Holds the position from the last bind call; the click handler uses that value, not the
     * adapter position at click time.
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public int position;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tvLabelName);
            // Selection changes before the listener runs, so inside onItemClick the sets already
            // show the new state.
            itemView.setOnClickListener((v -> {
                toggleSelection(position);
                if (listener != null) {
                    listener.onItemClick(itemView, position);
                }
            }));
        }

        public void bind(int pos) {
            position = pos;
            // 选中的效果
            labelView.setSelected(selectedPositions.contains(position));
            labelView.setText(labels.get(position));
        }
    }

    public List<String> labels; //标签数据集
    public Context context;
    public OnTagClickListener listener;
    public boolean singleChoice = true;

    public Set<String> selectedLabels = new HashSet<>();
    /**
     * Static, so the selected positions are shared by every adapter instance; a new instance
     * clears them.
     * selectedLabels belongs to each instance.
     */
    public static Set<Integer> selectedPositions = new HashSet<>();

    /**
     * @param context 上下文
     * @param labels 标签数据集
     * @param singleChoice 为 false 时同一时间只保留一个选中项
     */
    public IconTagAdapter(Context context, List<String> labels, boolean singleChoice) {
        this.context = context;
        this.labels = labels;
        this.singleChoice = singleChoice;
        selectedPositions.clear();
    }

    /**
     * When singleChoice is false, only one item stays selected. For example, with {2} selected,
     * tapping 5 clears the sets and adds 5, giving {5}; tapping 5 again returns early and leaves
     * it selected. When singleChoice is true, each tap toggles and many items may be selected.
     */
    public void toggleSelection(int pos) {
        if (!singleChoice) {
            // 只保留一个选中项：已选中则不变，否则先清空
            if (selectedPositions.contains(pos)) {
                return;
            }
            selectedPositions.clear();
            selectedLabels.clear();
        }
        if (selectedPositions.contains(pos)) {
            // Set.remove takes an Object, so pos is boxed to an Integer and this removes that
            // value, not an index.
            selectedPositions.remove(pos);
            selectedLabels.remove(labels.get(pos));
        } else {
            selectedPositions.add(pos);
            selectedLabels.add(labels.get(pos));
        }
        // Rebinds every row, because the selection change may have cleared rows other than pos.
        notifyDataSetChanged();
        Log.e("info", selectedPositions.toString());
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if (context == null) {
            context = parent.getContext();
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        return new TagViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull IconTagAdapter.TagViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null label list shows zero rows instead of throwing.
        return labels != null ? labels.size() : 0;
    }

    public static interface OnTagClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Requires the adapter's labels list to be non-null and modifiable; a null or empty argument
     * changes nothing.
     */
    public void addLabels(List<String> labels) {
        if (labels != null && labels.size() > 0) {
            this.labels.addAll(labels);
            notifyDataSetChanged();
        }
    }

    /**
     * HashSet order is unspecified, so {"A","B"} may give "A,B" or "B,A". With no selection the
     * result is an empty string.
     */
    public String joinSelectedLabels() {
        StringBuffer res = new StringBuffer();
        for (String item: selectedLabels) {
            if (res.length() > 0) res.append(",");
            res.append(item);
        }
        return res.toString();
    }
}
