package unnamed;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;

import java.util.List;

/**
 * The answer card of the ability test: one numbered circle per question. An entry is null when
 * unanswered, "c" when correct, and any other string when wrong. A click hands the position to the
 * view's onAnswerCardItemClick.
 */
public class ScienceTestDataSource extends RecyclerView.Adapter<ScienceTestDataSource.AnswerViewHolder> {

    public ScienceTestContract.View view;
    public List<String> answers;
    /**
     * The position of the current question; -1 marks none.
     */
    public int curPosition = -1;

    public ScienceTestDataSource(ScienceTestContract.View view, List<String> answers) {
        this.view = view;
        this.answers = answers;
    }

    /**
     * Takes the presenter's answer list as the card's content.
     */
    public void saveAnswers(List<String> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(view.getActivity()).inflate(R.layout.item_simulate, parent, false);
        return new AnswerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {
        holder.bind(position);
    }

    public class AnswerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberView;
        public TextView statusView;
        public int position;

        public AnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tvChooiceNums);
            statusView = itemView.findViewById(R.id.tv_cur);
            numberView.setOnClickListener(this);
        }

        public void bind(int pos) {
            this.position = pos;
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
                // Unanswered items take the theme's colorOnPrimary.
                TypedArray a = view.getActivity().getTheme().obtainStyledAttributes(new int[]{R.attr.colorOnPrimary});
                numberView.setTextColor(a.getColor(0, 0));
                a.recycle();
                numberView.setBackgroundResource(R.drawable.bg_circle_exam_answer);
            }
            // Numbers are 1-based: position 0 shows "1".
            numberView.setText(String.valueOf(pos + 1));
            statusView.setVisibility(curPosition == pos ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            view.onAnswerCardItemClick(position);
        }
    }
}
