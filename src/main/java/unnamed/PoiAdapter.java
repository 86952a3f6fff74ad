/*
 * Lists reverse-geocoded PoiItem results in a RecyclerView with one checked row, and reports taps
 * through OnPoiSelectedListener. selectedPosition is shared by binding, which shows the check mark
 * only on that row, and by the click handler, which moves it. Row 0 is drawn as a bracketed title
 * with its detail line hidden. Other rows show the snippet as the title and the POI title as the
 * detail. Because holders are recycled, each bind sets margins and detail visibility on both paths
 * instead of relying on the inflated layout.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.edu.dzxc.R;

import java.util.List;

/**
 * 地址逆解析poi 结果 RecyclerView
 */
public class PoiAdapter extends RecyclerView.Adapter {

    /**
     * Index of the checked row; it starts at 0 and returns to 0 whenever updateData swaps the
     * list.
     */
    public int selectedPosition;

    public List<PoiItem> poiItems;

    public OnPoiSelectedListener listener;

    public interface OnPoiSelectedListener {
        /**
         * reselected is true when the tapped row was already the checked one.
         */
        void onPoiSelected(int position, PoiItem item, boolean reselected);
    }


    public void setListener(OnPoiSelectedListener listener) {
        this.listener = listener;
    }

    public PoiAdapter(List<PoiItem> poiItems){
        this.poiItems = poiItems;
        selectedPosition = 0;
    }


    public void updateData(List<PoiItem> poiItems) {
        this.poiItems = poiItems;
        notifyDataSetChanged();
        selectedPosition = 0;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.baidumap_rgc_item, parent, false);
        PoiViewHolder viewHolder = new PoiViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 0) {
            return;
        }
        final PoiViewHolder viewHolder = (PoiViewHolder)holder;
        if (viewHolder == null) {
            return;
        }

        updateCheckMark(viewHolder, position);

        // A new listener is attached on each bind. It reads getAdapterPosition at click time
        // rather than the bound position, so it follows the row if items shift.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == listener) {
                    return;
                }
                int pos = viewHolder.getAdapterPosition();
                // Tapping the already checked row only reports it again; nothing needs to be
                // redrawn.
                if (pos == selectedPosition) {
                    listener.onPoiSelected(pos, poiItems.get(selectedPosition), true);
                } else {
                    selectedPosition = pos;
                    // A full refresh rebinds every row, so the old check mark is hidden and the
                    // new one is shown.
                    notifyDataSetChanged();

                    // The item is reported only when the list exists and the index falls inside
                    // it.
                    if (null != poiItems && pos < poiItems.size()) {
                        PoiItem item = poiItems.get(pos);
                        listener.onPoiSelected(pos, item, false);
                    }

                }
            }
        });
        bindPoiItem(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (null != poiItems) {
            return poiItems.size();
        } else {
            return 0;
        }
    }

    public final void updateCheckMark(final PoiViewHolder viewHolder, int position) {

        // Both visibilities are set explicitly because a recycled holder may still show the mark
        // from another row.
        if (position != selectedPosition) {
            viewHolder.checkView.setVisibility(View.GONE);
        } else if (position == selectedPosition) {
            viewHolder.checkView.setVisibility(View.VISIBLE);

        }
    }

    public final void bindPoiItem(PoiViewHolder viewHolder, int position) {
        if (null == poiItems) {
            return;
        }

        if (position >= poiItems.size()) {
            return;
        }

        // Example: with three results, position 0 shows the first title as 【title】 with no detail
        // line, while positions 1 and 2 go through bindItem.
        if (position == 0) {
            PoiItem poiItem = poiItems.get(0);
            bindFirstItem(viewHolder, poiItem);
        } else {
            bindItem(viewHolder, position);
        }
    }

    /**
     * 第一条结果
     */
    public final void bindFirstItem(PoiViewHolder viewHolder, PoiItem poiItem) {
        String streetName = "【" +  poiItem.getTitle() + "】";
        viewHolder.titleView.setText(streetName);
        hideDetail(viewHolder);
    }


    /**
     * 隐藏 detail 的样式
     */
    public final void hideDetail(PoiViewHolder viewHolder) {
        LinearLayout.LayoutParams params_title = new LinearLayout.LayoutParams(viewHolder.titleView.getLayoutParams());
        // Margins are in pixels; 40 above and 40 below give the lone title equal space when the
        // detail line is gone.
        params_title.setMargins(0,40,0,40);
        viewHolder.titleView.setLayoutParams(params_title);
        viewHolder.detailView.setVisibility(View.GONE);
    }

    /**
     * 非第一条结果
     */
    public final void bindItem(PoiViewHolder viewHolder, int position) {

        PoiItem poiItem = this.poiItems.get(position);
        if (null == poiItem) {
            return;
        }

        String pname = poiItem.getSnippet();
        viewHolder.titleView.setText(pname);
        viewHolder.detailView.setText(poiItem.getTitle());

        String desc = poiItem.getTitle();
        if (!TextUtils.isEmpty(desc)) {
            // The holder may come from row 0 with its detail hidden and a bottom margin of 40.
            // This block restores the two-line layout with a top margin only.
            if (View.INVISIBLE == viewHolder.detailView.getVisibility() || View.GONE == viewHolder
                    .detailView.getVisibility()) {

                LinearLayout.LayoutParams params_title = new LinearLayout.LayoutParams(viewHolder.titleView.getLayoutParams());
                params_title.setMargins(0,40,0,0);
                viewHolder.titleView.setLayoutParams(params_title);

                viewHolder.detailView.setVisibility(View.VISIBLE);
                viewHolder.detailView.setText(desc);
            }
            // Set again outside the check, because a holder that already shows its detail line
            // skips the block above.
            viewHolder.detailView.setText(desc);

        } else {
            // An empty title hides the detail line, giving the same layout as row 0.
            hideDetail(viewHolder);
        }
    }

    public static class PoiViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView detailView;
        public ImageView checkView;
        public View rootView;

        public PoiViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // These views come from the baidumap_rgc_item layout inflated in onCreateViewHolder.
            titleView = (TextView)itemView.findViewById(R.id.poiResultName);
            detailView = (TextView)itemView.findViewById(R.id.poiResultDetail);
            checkView = (ImageView)itemView.findViewById(R.id.imgCheck);
        }
    }
}
