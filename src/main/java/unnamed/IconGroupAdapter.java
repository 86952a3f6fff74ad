/*
 * Binds each sign group to a row: saveIconGroups replaces the contents of the list given at
 * construction and redraws, onBindViewHolder fills the name, the count text and the sample
 * pictures, and a tap on a row starts IconActivity with the group's name as the extra
 * signTypeName. The list object itself is never replaced, so whoever passed it in sees the same
 * contents that the adapter shows.
 */
package unnamed;

import android.content.Intent;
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
import com.edu.dzxc.mvp.model.entity.result.ResultIconGroupBean;
import com.edu.dzxc.mvp.ui.activity.IconActivity;

import java.util.List;

/**
 * The sign groups: name, count, progress and a few sample signs. A tap opens IconActivity on the
 * group (its name is the group key the server takes).
 */
public class IconGroupAdapter extends RecyclerView.Adapter<IconGroupAdapter.GroupViewHolder> implements IconGroupCache {

    public IconContract.View view;
    public List<ResultIconGroupBean> groups;

    public IconGroupAdapter(IconContract.View view, List<ResultIconGroupBean> groups) {
        this.view = view;
        this.groups = groups;
    }

    @Override
    public void saveIconGroups(List<ResultIconGroupBean> iconGroups) {
        // The list is cleared and refilled in place rather than reassigned; a null argument leaves
        // it empty.
        groups.clear();
        if (iconGroups != null) {
            groups.addAll(iconGroups);
        }
        // Redraws every row, since the change is not tracked item by item.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        ResultIconGroupBean group = groups.get(position);
        holder.nameView.setText(group.groupName);
        // A count of 12 with no finishPercent shows 12个; when finishPercent is set, its text
        // follows after two spaces.
        holder.countView.setText(group.finishPercent == null ? group.count + "个"
                : group.count + "个  " + group.finishPercent);
        // Holders are recycled, so the previous group's pictures are removed before this group's
        // are added; without this step they would pile up.
        holder.sampleLayout.removeAllViews();
        if (group.sample != null) {
            for (String url : group.sample) {
                ImageView imageView = new ImageView(holder.itemView.getContext());
                // Width 0 with weight 1 splits the row evenly, so three samples each take a third
                // of it.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.sampleLayout.addView(imageView);
                Glide.with(holder.itemView).load(url).into(imageView);
            }
        }
        // Set anew on each bind, so a tap uses the group now shown in this recycled holder.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), IconActivity.class);
            intent.putExtra("signTypeName", group.groupName);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView countView;
        public LinearLayout sampleLayout;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_group_name);
            countView = itemView.findViewById(R.id.tv_group_count);
            sampleLayout = itemView.findViewById(R.id.ll_group_sample);
        }
    }
}
