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
 * The answer sheet of the practice screen: one numbered circle per question. An entry is null
 * when unanswered, "c" when correct, and any other string when wrong. Tapping a number asks the
 * screen to open that question.
 */
public class AnswerListHolder extends RecyclerView.Adapter<AnswerListHolder.AnswerViewHolder> {

    public AnswerNewContract.ApiConfig listener;
    public List<String> answers;
    /**
     * -1 matches no adapter position, so no item shows its status marker until a position is
     * chosen.
     */
    public int selectedPosition = -1;

    public AnswerListHolder(AnswerNewContract.ApiConfig listener, List<String> answers) {
        this.listener = listener;
        this.answers = answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(listener.getActivity()).inflate(R.layout.item_simulate, parent, false);
        return new AnswerViewHolder(view);
    }

    public class AnswerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberView;
        public TextView statusView;
        /**
         * Set in bind, so a click reports the position this holder was last bound to.
         */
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
                // Unanswered items take their text colour from the theme's colorOnPrimary.
                TypedArray a = listener.getActivity().getTheme().obtainStyledAttributes(new int[]{R.attr.colorOnPrimary});
                int tintColor = a.getColor(0, 0);
                a.recycle();
                numberView.setTextColor(tintColor);
                numberView.setBackgroundResource(R.drawable.bg_circle_exam_answer);
            }

            // Numbers are 1-based: position 0 shows "1".
            numberView.setText(String.valueOf(pos + 1));

            statusView.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            listener.onSimulateItemClick(position);
        }
    }
}
