/*
 * Shows a CurrentScore as a wrong count, an unanswered count and a percentage, with a close button
 * and a "go" button. createContentView inflates the layout and finds the views, and initViews
 * fills them, so initViews must run afterwards. The go button notifies the OnGoListener before
 * closing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.CurrentScore;

public class ScoreDialog extends BaseDialog<ScoreDialog> {
    public CurrentScore score;
    public TextView wrongCountView, noAnswerView, scoreView;
    public Button answerButton, goButton;

    public ScoreDialog(Context context, CurrentScore score) {
        super(context);
        this.score = score;
    }

    @Override
    public View createContentView() {
        setWidthRatio(0.85f);
        View inflate = View.inflate(getContext(), R.layout.dialog_score, null);
        inflate.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#ffffff"), dpToPx(5f)));

        wrongCountView = inflate.findViewById(R.id.tv_wrong_count);
        noAnswerView = inflate.findViewById(R.id.tv_no_answer);
        scoreView = inflate.findViewById(R.id.tv_score);
        answerButton = inflate.findViewById(R.id.btn_answer);
        goButton = inflate.findViewById(R.id.btn_go);
        return inflate;
    }

    @Override
    public void initViews() {
        wrongCountView.setText(String.valueOf(score.wrong));
        // Unanswered is whatever is neither wrong nor right: a total of 100 with 10 wrong and 85
        // right gives 5.
        noAnswerView.setText(String.valueOf(score.total - score.wrong - score.right));
        // Integer percentage, truncated: 85 right out of a total of 90 gives 8500 / 90 = 94; a
        // total of 0 throws ArithmeticException.
        int star = score.right * 100 / score.total;
        scoreView.setText(String.valueOf(star));
        answerButton.setOnClickListener(this::onAnswerClick);
        goButton.setOnClickListener(this::onGoClick);
    }

    private void onAnswerClick(View v) {
        dismiss();
    }

    private void onGoClick(View v) {
        // The listener is optional; the dialog closes either way.
        if (listener != null) {
            listener.onGo();
        }
        dismiss();
    }

    public OnGoListener listener;
    public void setListener(OnGoListener listener) {
        this.listener = listener;
    }

    public interface OnGoListener {
        void onGo();
    }
}
