/*
 * Shows an answer sheet as a RecyclerView grid of numbered cells, one per entry in the answers
 * list. Each cell is styled by its entry: null is unanswered, "c" is counted as correct, and any
 * other string is counted as wrong. The three count methods walk the same list with the same
 * three-way split, so countCorrect plus countWrong always equals countAnswered. Tapping a cell's
 * number reports its position to the Listener. selectedPosition decides which single cell shows
 * its status view, but nothing here changes it, so the caller must set it and rebind.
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

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetAdapter extends RecyclerView.Adapter<AnswerSheetAdapter.AnswerViewHolder> {

    /**
     * The screen behind the grid: its activity (from ActivityView) and the click callback.
     * Each screen's contract view extends this.
     */
    public interface Listener extends ActivityView {
        void showCount(int position);
    }

    /**
     * The listener also supplies the activity used to inflate cells and resolve theme colors, so
     * it must be non-null before the first onCreateViewHolder.
     */
    public Listener listener;
    public List<String> answers;
    /**
     * -1 matches no adapter position, so no cell shows its status view until a caller sets a real
     * index.
     */
    public int selectedPosition=-1;

    public AnswerSheetAdapter(Listener listener, List<String> answers) {
        this.listener = listener;
        this.answers = answers;
    }

    /**
     * Appends rather than replaces, and the incoming list must be non-null. The range notification
     * starts at the old size: 10 existing answers plus 5 new ones notify insertion of positions 10
     * to 14.
     */
    public void addAnswers(List<String> answers){
        if (this.answers==null){
            this.answers=new ArrayList<>();
        }
        int start=this.answers.size();
        this.answers.addAll(answers);
        notifyItemRangeInserted(start,answers.size());
    }

    /**
     * Any non-null value other than "c" counts as wrong, including an empty string.
     */
    public int countWrong() {
        int num = 0;
        for (String answer : answers) {
            if (null != answer && !"c".equals(answer)) {
                num++;
            }
        }
        return num;
    }

    public int countCorrect() {
        int i = 0;
        for (String answer : answers) {
            if ("c".equals(answer)){
                i++;
            }
        }
        return i;
    }

    /**
     * Null marks an unanswered question; every other value, including "c", counts.
     */
    public int countAnswered() {
        int k=0;
        for (String answer:answers){
            if (null!=answer){
                k++;
            }
        }
        return k;
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null, since the constructor and setAnswers store whatever list
        // they receive.
        return answers.size();
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(listener.getActivity()).inflate(R.layout.item_simulate,parent,false);
        return new AnswerViewHolder(view);
    }

    /**
     * Stores the list by reference, so later outside changes to the same list show up only after
     * another notify call.
     */
    public void setAnswers(List<String> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    public class AnswerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberView;
        public TextView statusView;
        /**
         * Remembered from bind so the click handler reports the position this holder was last
         * bound to.
         */
        public int position;
        public AnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            numberView=itemView.findViewById(R.id.tvChooiceNums);
            statusView=itemView.findViewById(R.id.tv_cur);

            // Only the number view is clickable; taps elsewhere in the cell are ignored.
            numberView.setOnClickListener(this);
        }

        public void bind(int pos) {
            this.position=pos;
            String answer = answers.get(pos);
            if (answer != null) {
                if ("c".equals(answer)) {
                    numberView.setTextColor(0xFF2D7DFF);
                    numberView.setBackgroundResource(R.drawable.bg_circle_answer_sheet_right);
                } else {
                    numberView.setTextColor(0xFFFE4B4A);
                    numberView.setBackgroundResource(R.drawable.bg_circle_answer_sheet_error);
                }
            } else {
                // Unanswered cells take their text color from the activity theme's colorOnPrimary,
                // falling back to 0 if the attribute is unset. The TypedArray is recycled right
                // after reading.
                TypedArray a = listener.getActivity().getTheme().obtainStyledAttributes(new int[]{R.attr.colorOnPrimary});
                int index = 0;
                int tintColor = a.getColor(index, 0);
                a.recycle();
                numberView.setTextColor(tintColor);
                numberView.setBackgroundResource(R.drawable.bg_circle_exam_answer);
            }

            // Cells are labeled from 1 while positions start at 0, so position 0 shows "1".
            numberView.setText(String.valueOf(pos+1));

            // Compares against the bound position, so after selectedPosition changes only rebound
            // cells update.
            statusView.setVisibility(selectedPosition==position?View.VISIBLE:View.GONE);
        }

        @Override
        public void onClick(View v) {
            listener.showCount(position);
        }
    }
}
