package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MyAnswer;

import java.util.List;

/**
 * Answer sheet of the deprecated exam screen (ExamActivity): one numbered cell per question, marked
 * right or wrong once answered. Clicking a cell moves the screen to that question.
 */
public class SimulateAdapter extends RecyclerView.Adapter<SimulateAdapter.ViewHolder> implements AnswerStore {
    public AnswerContract.View2 view;
    public List<MyAnswer> answers;

    public SimulateAdapter(AnswerContract.View2 view, List<MyAnswer> answers) {
        this.view = view;
        this.answers = answers;
    }

    /**
     * The list is kept by reference, so the question pages and this sheet see the same answers.
     */
    @Override
    public void saveAnswers(List<MyAnswer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simulate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyAnswer answer = answers.get(position);
        if (answer.isAnswered()) {
            holder.numberView.setBackgroundResource(answer.isCorrect() ? R.drawable.bg_circle_answer_sheet_right : R.drawable.bg_circle_answer_sheet_error);
        } else {
            holder.numberView.setBackgroundResource(R.drawable.bg_circle_exam_answer);
        }
        // Questions are numbered from 1.
        holder.numberView.setText(String.valueOf(position + 1));
        holder.numberView.setOnClickListener(v -> view.setCurrentIndex(holder.getAdapterPosition()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView numberView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tvChooiceNums);
        }
    }
}
