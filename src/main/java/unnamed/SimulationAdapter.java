/*
 * A RecyclerView adapter for the simulation exam's answer grid. Each bind colours a cell blue for
 * right, red for wrong, or the theme's colorOnPrimary when unanswered. It labels the cell from 1
 * and shows the current-question marker only on selectedPosition. setSelectedPosition redraws just
 * the old and new cells, while setData and setItemHeight redraw the whole grid. Clicks go to an
 * optional listener with the 0-based index.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.SimulationTestAnswerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer grid of the simulation exam: one numbered cell per question. A cell without dtda is
 * unanswered; with dtda it is right when dtda equals stda, else wrong. Clicking a cell reports its
 * 0-based index.
 */
public class SimulationAdapter extends RecyclerView.Adapter<SimulationAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public ExamResultContract2.ExamResultView view;
    public List<SimulationTestAnswerBean> answers;
    public OnItemClickListener onItemClickListener;
    /**
     * 0 keeps the height the item layout gives.
     */
    public int itemHeight;
    /**
     * -1 matches no cell, so no cell shows its marker until a question is shown.
     */
    public int selectedPosition = -1;

    public SimulationAdapter(ExamResultContract2.ExamResultView view, List<SimulationTestAnswerBean> answers) {
        this.view = view;
        this.answers = answers;
    }

    /**
     * Replaces the list and redraws every cell, since sizes and contents may both have changed.
     */
    public void setData(ArrayList<SimulationTestAnswerBean> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    /**
     * The grid holds one cell per answer in order, so an answer's index is its adapter position.
     */
    public int positionOf(int index) {
        // This is the identity mapping. For example, answer 7 is cell 7, with label 8.
        return index;
    }

    public SimulationTestAnswerBean getItem(int position) {
        return answers.get(position);
    }

    /**
     * Every cell has to be rebound for the new height to apply, so the whole grid is refreshed.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only the old and new cells are redrawn. Moving from 3 to 5 refreshes cells 3 and 5.
        // Values outside 0 to the count minus 1, such as the starting -1, are skipped.
        int old = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        if (old >= 0 && old < getItemCount()) {
            notifyItemChanged(old);
        }
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            notifyItemChanged(selectedPosition);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simulate, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * This is an inner class (not static), so binding reads the adapter's current answers,
     * itemHeight and selectedPosition.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberView;
        public TextView statusView;
        /**
         * The index is stored at bind time so the click handler can report it without looking it
         * up.
         */
        public int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tvChooiceNums);
            statusView = itemView.findViewById(R.id.tv_cur);
            // Only the number view takes clicks. Taps elsewhere in the cell do nothing.
            numberView.setOnClickListener(this);
        }

        public void bind(int pos) {
            this.position = pos;
            // With a height of 0 or less, the height in the layout is left alone.
            if (itemHeight > 0) {
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                params.height = itemHeight;
                itemView.setLayoutParams(params);
            }
            SimulationTestAnswerBean answer = answers.get(pos);
            // A null entry or a null dtda counts as unanswered.
            if (answer != null && answer.dtda != null) {
                // This is a string comparison. Because dtda is non-null here, a null stda makes
                // the answer wrong.
                if (answer.dtda.equals(answer.stda)) {
                    numberView.setTextColor(0xFF2D7DFF);
                    numberView.setBackgroundResource(R.drawable.bg_circle_answer_sheet_right);
                } else {
                    numberView.setTextColor(0xFFFE4B4A);
                    numberView.setBackgroundResource(R.drawable.bg_circle_answer_sheet_error);
                }
            } else {
                // The colour for unanswered cells comes from the theme's colorOnPrimary, falling
                // back to 0 if it is not set. The TypedArray is recycled right after it is read.
                TypedArray a = itemView.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.colorOnPrimary});
                numberView.setTextColor(a.getColor(0, 0));
                a.recycle();
                numberView.setBackgroundResource(R.drawable.bg_circle_exam_answer);
            }
            // Questions are numbered from 1.
            numberView.setText(String.valueOf(pos + 1));
            // Only the cell whose position equals selectedPosition shows the marker, so -1 shows
            // none.
            statusView.setVisibility(selectedPosition == pos ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, a click is ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        }
    }
}
