package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MyAnswer;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.jess.arms.utils.ArmsUtils;

/**
 * Binds MyAnswer rows to three layouts chosen by question.sttx: 1 true/false, 2 single choice, 3
 * multiple choice. Answered rows are locked and coloured, and unanswered rows take input.
 */
public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed by option position A–D. Shows an unchosen correct option in single and multiple
     * choice.
     */
    public final int[] checkedIcons = {
            R.drawable.ic_done_check_a,
            R.drawable.ic_done_check_b,
            R.drawable.ic_done_check_c,
            R.drawable.ic_done_check_d
    };
    /**
     * Default option icons in the same A–D order. True/false rows use only the first two.
     */
    public final int[] uncheckedIcons = {
            R.drawable.kxa,
            R.drawable.kxb,
            R.drawable.kxc,
            R.drawable.kxd
    };
    /**
     * ARGB text colour for options that are neither chosen nor correct.
     */
    public final int NO_COLOR = 0x8A000000;
    public List<MyAnswer> answers;
    public Context context;
    public AnswerSelectionListener listener;
    public final int correctColor;
    public final int wrongColor;

    public QuestionAdapter(Context context, List<MyAnswer> answers) {
        this.context = context;
        this.answers = answers;
        // Resolved once from the context passed in at construction.
        correctColor = context.getResources().getColor(R.color.Y);
        wrongColor = context.getResources().getColor(R.color.N);
    }

    /**
     * Stores the choice, then rebinds every row so this one redraws as answered and locked. Only
     * after that is the answer reported.
     */
    private void onTorfAnswerSelected(MyAnswer answer, final byte selectedAnswer, View view) {
        answer.ownAnswer.setAnswer(selectedAnswer);
        notifyDataSetChanged();
        dispatchAnswer(answer);
    }

    private void onSingleAnswerSelected(MyAnswer answer, final byte selectedAnswer, View view) {
        answer.ownAnswer.setAnswer(selectedAnswer);
        notifyDataSetChanged();
        dispatchAnswer(answer);
    }

    /**
     * Each checked box calls the matching switch on ownAnswer. A single selection is rejected: the
     * answer resets to 0, and nothing is dispatched or rebound, so the boxes stay as the user left
     * them.
     */
    private void onMultipleAnswerSubmit(ChoiceViewHolder holder, MyAnswer answer, View view) {
        if (holder.checkA.isChecked()) {
            answer.ownAnswer.switchA();
        }
        if (holder.checkB.isChecked()) {
            answer.ownAnswer.switchB();
        }
        if (holder.checkC.isChecked()) {
            answer.ownAnswer.switchC();
        }
        if (holder.checkD.isChecked()) {
            answer.ownAnswer.switchD();
        }
        if (answer.ownAnswer.isSingleSelect()) {
            Toast.makeText(context.getApplicationContext(), "此题为多选题，请至少选两个答案哦", Toast.LENGTH_SHORT).show();
            answer.ownAnswer.setAnswer((byte) 0);
            return;
        }
        dispatchAnswer(answer);
        notifyDataSetChanged();
    }

    private void showPhotos(String[] photos, View view) {
        new PhotoViewDialog(context, photos, 0).show();
    }

    public final void bindResult(MyAnswer answer, TextView resultTv) {
        if (answer.isCorrect()) {
            resultTv.setTextColor(Color.GREEN);
            resultTv.setText("恭喜您!回答正确");
        } else {
            resultTv.setTextColor(Color.RED);
            resultTv.setText("很遗憾!又回答错了");
        }
    }

    public final void bindOptions(CheckBox checkA, CheckBox checkB, CheckBox checkC, CheckBox checkD, Question question) {
        checkA.setText(question.xzdaa);
        checkB.setText(question.xzdab);
        checkC.setText(question.xzdac);
        checkD.setText(question.xzdad);
    }

    /**
     * With stsx "1" the image is hidden. With "2", txlj is loaded into scaleView and opens in a
     * photo viewer when tapped.
     */
    public final void bindQuestionHeader(TextView typeView, TextView contentView, ImageView scaleView, Question question, int position) {
        typeView.setText(String.format(Locale.CHINA, "%s", question.getQuestionType()));
        // Two full-width spaces indent the first line of the question text.
        contentView.setText(String.format("　　%s", question.stnr));

        switch (question.stsx) {
            case "1":
                scaleView.setVisibility(View.GONE);
                break;
            case "2":
                scaleView.setVisibility(View.VISIBLE);
                final String[] photos = new String[]{question.txlj};
                ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
                        .loadImage(context, ImageOptionsBuilder.create().url(question.txlj)
                                .imageView(scaleView).build());
                scaleView.setOnClickListener(v -> showPhotos(photos, v));
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binds according to the holder class created for the row's view type.
        if (holder instanceof TorfHolder)
            bindTorf((TorfHolder) holder, position);
        else if (holder instanceof SingleChoiceHolder)
            bindSingleChoice((SingleChoiceHolder) holder, position);
        else if (holder instanceof ChoiceViewHolder)
            bindMultipleChoice((ChoiceViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Each case matches a value returned by getItemViewType.
        switch (viewType) {
            case 1://判断
                view = LayoutInflater.from(context).inflate(R.layout.item_question_torf, parent, false);
                holder = new TorfHolder(view);
                break;
            case 2://单选
                view = LayoutInflater.from(context).inflate(R.layout.item_question_single_choice, parent, false);
                holder = new SingleChoiceHolder(view);
                break;
            case 3://多选
                view = LayoutInflater.from(context).inflate(R.layout.item_question_multiple_choice, parent, false);
                holder = new ChoiceViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // sttx must parse as a decimal integer. The result, 1, 2 or 3, picks the layout in
        // onCreateViewHolder.
        return Integer.parseInt(answers.get(position).question.sttx);
    }

    public void updateAnswers(List<MyAnswer> mAnswers) {
        if (answers == null) answers = new ArrayList<>();
        // Keeps the caller's list reference itself, not a copy of its contents.
        answers = mAnswers;
        notifyDataSetChanged();
    }

    public void setAnswers(List<MyAnswer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    public void setListener(AnswerSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Only correct answers reach the listener. Wrong ones are stored and shown but not reported.
     */
    public final void dispatchAnswer(MyAnswer answer) {
        if (listener != null && answer.isCorrect()) {
            listener.onAnswerSelected(answer);
        }
    }

    public final void bindTorf(final TorfHolder holder, int position) {
        MyAnswer answer = answers.get(position);
        bindQuestionHeader(holder.typeView, holder.contentView, holder.scaleView, answer.question, position);
        final CheckBox[] cbs = new CheckBox[]{holder.checkA, holder.checkB};
        final ImageView[] ivs = new ImageView[]{holder.imageA, holder.imageB};

        if (answer.isAnswered()) {//已答题
            bindResult(answer, holder.resultView);
            // On true/false rows, the first box stands for 0x41 and the second for 0x40, because
            // value counts down once per box.
            byte value = 0x41;
            for (byte i = 0; i < cbs.length; i++, value--) {
                cbs[i].setEnabled(false);
                cbs[i].setOnClickListener(null);
                // Chosen and correct shows rightly. Chosen and wrong shows mistakes in wrongColor.
                // Unchosen but correct shows rightly. Anything else shows the default icon.
                if (answer.ownAnswer.equal(value)) {
                    cbs[i].setChecked(true);
                    if (answer.correctAnswer.equal(value)) {
                        ivs[i].setImageResource(R.drawable.rightly);
                        cbs[i].setTextColor(correctColor);
                    } else {
                        ivs[i].setImageResource(R.drawable.mistakes);
                        cbs[i].setTextColor(wrongColor);
                    }
                } else {
                    cbs[i].setChecked(false);
                    if (answer.correctAnswer.equal(value)) {
                        ivs[i].setImageResource(R.drawable.rightly);
                        cbs[i].setTextColor(correctColor);
                    } else {
                        ivs[i].setImageResource(uncheckedIcons[i]);
                        cbs[i].setTextColor(NO_COLOR);
                    }
                }
            }
        } else {//初始状态
            holder.resultView.setText("");
            byte value = 0x41;
            for (byte i = 0; i < cbs.length; i++, value--) {
                cbs[i].setEnabled(true);
                cbs[i].setChecked(false);
                cbs[i].setTextColor(NO_COLOR);
                ivs[i].setImageResource(uncheckedIcons[i]);
                // The loop variable changes every pass, so the lambda captures this final copy
                // instead.
                final byte selected = value;
                cbs[i].setOnClickListener(v -> onTorfAnswerSelected(answer, selected, v));
            }
        }
    }

    public final void bindSingleChoice(final SingleChoiceHolder holder, int position) {
        MyAnswer answer = answers.get(position);

        bindQuestionHeader(holder.typeView, holder.contentView, holder.scaleView, answer.question, position);

        bindOptions(holder.checkA, holder.checkB, holder.checkC, holder.checkD, answer.question);

        final CheckBox[] cbs = new CheckBox[]{holder.checkA, holder.checkB, holder.checkC, holder.checkD};
        final ImageView[] ivs = new ImageView[]{holder.imageA, holder.imageB, holder.imageC, holder.imageD};

        if (answer.isAnswered()) {//已答题
            bindResult(answer, holder.resultView);
            // Options A–D stand for 8, 4, 2 and 1, since index halves each pass. ownAnswer is
            // compared whole with equal.
            byte index = 8;
            for (byte i = 0; i < cbs.length; i++, index >>= 1) {
                cbs[i].setEnabled(false);
                cbs[i].setOnClickListener(null);
                if (answer.ownAnswer.equal(index)) {
                    cbs[i].setChecked(true);
                    if (answer.correctAnswer.equal(index)) {
                        ivs[i].setImageResource(R.drawable.rightly);
                        cbs[i].setTextColor(correctColor);
                    } else {
                        ivs[i].setImageResource(R.drawable.mistakes);
                        cbs[i].setTextColor(wrongColor);
                    }
                } else {
                    cbs[i].setChecked(false);
                    // An unchosen correct option shows its checked icon here, not rightly as on
                    // true/false rows.
                    if (answer.correctAnswer.equal(index)) {
                        ivs[i].setImageResource(checkedIcons[i]);
                        cbs[i].setTextColor(correctColor);
                    } else {
                        ivs[i].setImageResource(uncheckedIcons[i]);
                        cbs[i].setTextColor(NO_COLOR);
                    }
                }
            }
        } else {//初始状态
            holder.resultView.setText("");
            byte index = 8;
            for (byte i = 0; i < cbs.length; i++, index >>= 1) {
                cbs[i].setEnabled(true);
                cbs[i].setChecked(false);
                cbs[i].setTextColor(NO_COLOR);
                ivs[i].setImageResource(uncheckedIcons[i]);
                final byte selected = index;
                cbs[i].setOnClickListener(v -> onSingleAnswerSelected(answer, selected, v));
            }
        }
    }

    public final void bindMultipleChoice(final ChoiceViewHolder holder, int position) {
        MyAnswer answer = answers.get(position);
        bindQuestionHeader(holder.typeView, holder.contentView, holder.scaleView, answer.question, position);
        bindOptions(holder.checkA, holder.checkB, holder.checkC, holder.checkD, answer.question);

        final CheckBox[] cbs = new CheckBox[]{holder.checkA, holder.checkB, holder.checkC, holder.checkD};
        final ImageView[] ivs = new ImageView[]{holder.imageA, holder.imageB, holder.imageC, holder.imageD};

        if (answer.isAnswered()) {//已答题
            bindResult(answer, holder.resultView);
            holder.checkButton.setEnabled(false);
            holder.checkButton.setOnClickListener(null);
            // Same mapping of 8, 4, 2 and 1 to A–D, but tested with contain rather than equal.
            byte index = 8;
            for (byte i = 0; i < cbs.length; i++, index >>= 1) {
                cbs[i].setOnClickListener(null);
                cbs[i].setEnabled(false);
                if (answer.ownAnswer.contain(index)) {
                    cbs[i].setChecked(true);
                    if (answer.correctAnswer.contain(index)) {
                        ivs[i].setImageResource(R.drawable.rightly);
                        cbs[i].setTextColor(correctColor);
                    } else {
                        ivs[i].setImageResource(R.drawable.mistakes);
                        cbs[i].setTextColor(wrongColor);
                    }
                } else {
                    cbs[i].setChecked(false);
                    if (answer.correctAnswer.contain(index)) {
                        ivs[i].setImageResource(checkedIcons[i]);
                        cbs[i].setTextColor(correctColor);
                    } else {
                        ivs[i].setImageResource(uncheckedIcons[i]);
                        cbs[i].setTextColor(NO_COLOR);
                    }
                }
            }
        } else {
            holder.resultView.setText("");
            // The boxes get no listener. Their checked state is read only when checkButton is
            // pressed.
            for (byte i = 0; i < cbs.length; i++) {
                cbs[i].setEnabled(true);
                cbs[i].setChecked(false);
                cbs[i].setTextColor(NO_COLOR);
                ivs[i].setImageResource(uncheckedIcons[i]);
            }
            holder.checkButton.setEnabled(true);
            holder.checkButton.setOnClickListener(v -> onMultipleAnswerSubmit(holder, answer, v));
        }
    }
}
