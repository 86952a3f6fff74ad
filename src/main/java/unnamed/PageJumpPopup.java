/*
 * Builds a full-screen popup of numbered cells, one per page of a given pager adapter. Tapping a
 * cell reports the zero-based page to the caller and dismisses the popup. An observer on the pager
 * adapter rebinds the whole grid when pages change, and the window dimming is set back to 1 both
 * on creation and on dismiss.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;

/**
 * The question-number grid of the legacy practice screens (AnswerActivity,
 * MistakesExerciseActivity): one numbered cell per page of the screen's pager adapter; a tap
 * jumps to that page and closes the window. The grid follows the pager adapter's changes.
 */
public final class PageJumpPopup {

    /** A tap on a cell; position is zero-based. */
    public interface OnPageClick {
        void onPageClick(int position);
    }

    /** The screen's window dimming, reset to 1 when the popup is built and on every dismiss. */
    public interface WindowAlpha {
        void setWindowAlpha(float alpha);
    }

    /**
     * Returns the popup without showing it. The code reads pages only for its item count, so the
     * grid always has as many cells as the pager has pages.
     */
    public static PopupWindow create(final Activity activity, final RecyclerView.Adapter<?> pages,
            final OnPageClick onPageClick, final WindowAlpha windowAlpha) {
        final PopupWindow popupWindow = new PopupWindow(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popuview_simulate, null, false);
        RecyclerView rlSimulate = contentView.findViewById(R.id.rlSimulate);
        // Five cells per row: 23 pages give four full rows and a fifth row of three.
        rlSimulate.setLayoutManager(new GridLayoutManager(activity, 5));
        // A cell tap first moves the screen to the page, then closes the popup.
        final NumberAdapter numbers = new NumberAdapter(activity, pages, position -> {
            onPageClick.onPageClick(position);
            popupWindow.dismiss();
        });
        // Insertions, removals and full changes rebind every cell, because the numbers after the
        // affected range shift. Other events, such as item moves or range changes, are not
        // forwarded.
        pages.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                numbers.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                numbers.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                numbers.notifyDataSetChanged();
            }
        });
        rlSimulate.setAdapter(numbers);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // A transparent background lets an outside touch or Back close the focusable window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        // Resets the dimming at build time so the screen starts undimmed.
        windowAlpha.setWindowAlpha(1f);
        popupWindow.setOnDismissListener(() -> windowAlpha.setWindowAlpha(1f));
        return popupWindow;
    }

    /** Cells numbered from 1, as many as the pager adapter has pages. */
    public static final class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.Holder> {
        public final Activity activity;
        public final RecyclerView.Adapter<?> pages;
        public final OnPageClick onPageClick;

        public NumberAdapter(Activity activity, RecyclerView.Adapter<?> pages, OnPageClick onPageClick) {
            this.activity = activity;
            this.pages = pages;
            this.onPageClick = onPageClick;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_simulate, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Labels are one-based: position 0 shows 1.
            holder.numberView.setText(String.valueOf(position + 1));
            holder.numberView.setBackgroundResource(R.drawable.bg_circle_exam_answer);
            // The status view is always hidden and every cell uses the same background, so the
            // grid marks no answered state.
            holder.statusView.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            // The count is read live from the pager adapter, so it is current whenever the grid
            // rebinds.
            return pages.getItemCount();
        }

        public final class Holder extends RecyclerView.ViewHolder {
            public final TextView numberView;
            public final TextView statusView;

            public Holder(@NonNull View itemView) {
                super(itemView);
                numberView = itemView.findViewById(R.id.tvChooiceNums);
                statusView = itemView.findViewById(R.id.tv_cur);
                numberView.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    // getAdapterPosition is NO_POSITION while the holder is being removed or the
                    // data has changed before the next layout; such taps are dropped rather than
                    // sent as -1.
                    if (position != RecyclerView.NO_POSITION) {
                        onPageClick.onPageClick(position);
                    }
                });
            }
        }
    }
}
