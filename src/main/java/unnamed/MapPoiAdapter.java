/*
 * Shows nearby people from a map search as a RecyclerView list, one row per MapFragment.MyItem.
 * Each row has an avatar, sex icon, distance, price, organization, teaching years and a wrapping
 * tag list. The adapter tracks one selected position. Tapping a row that is not selected moves the
 * selection, refreshes the whole list and reports the item; tapping the selected row reports it
 * again without a refresh. updateData replaces the contents and resets the selection to the first
 * row.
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
import com.edu.dzxc.mvp.ui.fragment.MapFragment;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc : 地图周边数据列表适配器
 */
public class MapPoiAdapter extends RecyclerView.Adapter {

    public Context context;//上下文
    public OnItemClickListener onItemClickListener;//item监听
    public List<MapFragment.MyItem> items;//数据列表

    /**
     * Starts at 0 and is changed only by clicks and updateData. bind never reads it, so it decides
     * which click path runs, not how rows look.
     */
    public int selectedPosition;//当前选中的position

    /**
     * Stores the given list itself, not a copy, so later updateData calls clear and refill that
     * same list.
     */
    public MapPoiAdapter(Context context , List<MapFragment.MyItem> items) {
        this.selectedPosition = 0;
        this.context = context;
        this.items = items;
    }

    /**
     * 设置监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Requires items to be non-null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PoiViewHolder)holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView, not the inflater, adds the
        // row to its parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.baidumap_rgc_item_child,parent,false);
        return new PoiViewHolder(view);
    }

    /**
     * 更新数据
     */
    public void updateData(List<MapFragment.MyItem> items){
        // A null list is replaced first so clear() cannot fail. clear() empties the list object
        // held since construction, which is the caller's own list if one was passed in, so the new
        // items are copied first.
        List<MapFragment.MyItem> copy = new ArrayList<>(items);
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(copy);
        // Every row is redrawn. The selection reset comes after, but bind does not read
        // selectedPosition, so the order does not change what is drawn.
        notifyDataSetChanged();
        selectedPosition = 0;//重置选中position
    }

    /**
     * Item Holder
     */
    public class PoiViewHolder extends RecyclerView.ViewHolder{

        public TextView extraText;
        public View itemView;
        public ImageView avatarImage;//头像
        public TextView nameText;//姓名
        public TextView typeText;//标签
        public TextView distanceText;//距离
        public RecyclerView tagList;//tag列表
        public TagAdapter tagAdapter;
        public TextView vipText;//vip
        public TextView priceText;
        public TextView schoolText;//教学机构
        public TextView yearText;//教龄
        public ImageView sexImage;//性别

        public PoiViewHolder(View view){
            super(view);
            itemView = view;
            avatarImage = itemView.findViewById(R.id.iv_child_pic);
            nameText = itemView.findViewById(R.id.poiResultName);
            typeText = itemView.findViewById(R.id.poiResultType);
            distanceText = itemView.findViewById(R.id.poiResultDistance);
            tagList = itemView.findViewById(R.id.rv_tag_list);
            // A row-direction, wrapping Flexbox layout places tags left to right and wraps them
            // onto new lines. Vertical scrolling is turned off so the tag list does not scroll on
            // its own inside the outer list.
            tagList.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Each holder gets its own TagAdapter, which starts with no tags and is given the
            // row's labels in bind.
            tagList.setAdapter(tagAdapter = new TagAdapter(context,new String[0]));
            vipText = itemView.findViewById(R.id.poiResultVip);
            priceText = itemView.findViewById(R.id.poiResultPrice);
            schoolText = itemView.findViewById(R.id.poiResultSchool);
            yearText = itemView.findViewById(R.id.poiResultYear);
            schoolText = itemView.findViewById(R.id.poiResultSchool);
            sexImage = itemView.findViewById(R.id.iv_child_sex);

            itemView.setOnClickListener(new View.OnClickListener() {//监听
                @Override
                public void onClick(View v) {
                    // Taps are ignored until a listener is set.
                    if(onItemClickListener == null) {
                        return;
                    }

                    // The holder has no adapter position while its row is being removed or the
                    // data is being refreshed. Ignoring the tap here avoids indexing the list with
                    // -1.
                    int adapterPosition = getAdapterPosition();
                    if(adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Example: the selection is 0 and the user taps row 2, so the selection
                    // becomes 2, the list refreshes and the listener gets row 2. Tapping row 2
                    // again reports row 2 without a refresh.
                    if(adapterPosition == selectedPosition) {
                        onItemClickListener.onItemClick(adapterPosition, items.get(selectedPosition));
                    } else {
                        selectedPosition = adapterPosition;
                        notifyDataSetChanged();
                        // The item is reported only when the position lies inside the current
                        // list; the selection change and refresh happen either way.
                        if(items != null && adapterPosition < items.size()) {
                            onItemClickListener.onItemClick(adapterPosition, items.get(adapterPosition));
                        }
                    }
                }
            });
        }

        /**
         * 绑定数据
         */
        public void bind(int position){
            //1 获取item数据
            MapFragment.MyItem item = items.get(position);
            // A null entry returns early, so the row keeps whatever a recycled view last showed.
            if (item == null) {
                return;
            }

            //2 渲染视图
            //头像
            Glide.with(context).load(item.getAvatar()).circleCrop().into(avatarImage);
            //性别
            sexImage.setImageResource("1".equals(item.getSex()) ? R.drawable.ic_map_man : R.drawable.ic_map_woman);
            //姓名
            nameText.setText(item.getName());
            //标签
            typeText.setText(item.getTeachLicense());
            //距离
            distanceText.setText(item.getDistanceText());

            // Only the exact string "true" shows the VIP badge; any other value, null included,
            // hides it. This works like the sex icon above, where only "1" gives the man icon.
            vipText.setVisibility("true".equals(item.getVip()) ? View.VISIBLE : View.GONE);

            // Example: a price of 120 is shown as 最低￥120; a null price is shown as 暂无.
            if (item.getClassPrice() != null) {
                priceText.setText("最低￥"+item.getClassPrice());
            } else {
                priceText.setText("暂无");
            }

            if (item.getOrganization() != null) {
                schoolText.setText(item.getOrganization());
            } else {
                schoolText.setText("暂无");
            }

            // A null teaching age is shown as 0 years rather than 暂无, unlike price and
            // organization.
            if (item.getTeachAge() != null) {
                yearText.setText(item.getTeachAge()+"年教龄");
            } else {
                yearText.setText("0年教龄");
            }

            //Tag
            if (item.getLabels() != null) {
                // Null labels become an empty array, so setTags always receives an array and never
                // null.
                tagAdapter.setTags(item.getLabels());
            } else {
                tagAdapter.setTags(new String[0]);
            }

        }

    }

    /**
     * Item监听
     */
    public interface OnItemClickListener{

        /**
         * 点击了Item
         */
        void onItemClick(int position,MapFragment.MyItem item);

    }
}
