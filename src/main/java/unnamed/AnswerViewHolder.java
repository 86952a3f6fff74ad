/*
 * Resolves every child view of one answer row once, in the constructor, so the adapter's bind code
 * reads final fields instead of searching the view tree each time the row is recycled.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;

/**
 * One row of answer_item: the question type, text and picture, the four options and the analysis.
 */
public class AnswerViewHolder extends RecyclerView.ViewHolder {
    public final TextView typeText;
    public final TextView contentText;
    public final ImageView questionImage;
    /**
     * Options A to D each come as a layout and a check box, looked up in matching pairs by letter.
     */
    public final RelativeLayout optionLayoutA;
    public final RelativeLayout optionLayoutB;
    public final RelativeLayout optionLayoutC;
    public final RelativeLayout optionLayoutD;
    public final CheckBox optionCheckA;
    public final CheckBox optionCheckB;
    public final CheckBox optionCheckC;
    public final CheckBox optionCheckD;
    public final TextView analysisText;

    public AnswerViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id the inflated view lacks, so these fields are
        // non-null only when itemView comes from a layout holding all twelve ids.
        typeText = itemView.findViewById(R.id.tv_question_type);
        contentText = itemView.findViewById(R.id.tv_question);
        questionImage = itemView.findViewById(R.id.iv_question);
        optionLayoutA = itemView.findViewById(R.id.rl_answer_a);
        optionLayoutB = itemView.findViewById(R.id.rl_answer_b);
        optionLayoutC = itemView.findViewById(R.id.rl_answer_c);
        optionLayoutD = itemView.findViewById(R.id.rl_answer_d);
        optionCheckA = itemView.findViewById(R.id.cb_answer_a);
        optionCheckB = itemView.findViewById(R.id.cb_answer_b);
        optionCheckC = itemView.findViewById(R.id.cb_answer_c);
        optionCheckD = itemView.findViewById(R.id.cb_answer_d);
        analysisText = itemView.findViewById(R.id.tv_analyze);
    }
}
