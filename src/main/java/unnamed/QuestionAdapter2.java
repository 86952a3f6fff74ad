/*
 * Shows a list of exam answers in a RecyclerView, one row per question, with separate layouts for
 * true/false, single-choice and multiple-choice questions chosen from the question's sttx code.
 * Each bind method fills the shared header and option texts. It then draws the row either open for
 * input, with click handlers, or answered, with every option marked as right, wrong, missed or
 * plain. A click stores the choice in the answer's ownAnswer, rebinds the list and hands the
 * answer to recordAnswer. recordAnswer counts it and tells the pager, set through setPager, to
 * move on or show the answer.
 */
package unnamed;

import dagger.Binds;
import com.jess.arms.utils.ArmsUtils;
import android.content.Context;
import android.content.res.Resources;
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

public class QuestionAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list handed out by getAnswers and replaced by setAnswers; row positions index
     * straight into it.
     */
    public List<MyAnswer> answers;
    /**
     * Running tallies, raised only by recordAnswer while a pager is set; setAnswers and
     * appendAnswers leave them as they are.
     */
    public int rightCount;
    public int wrongCount;
    public Context context;
    public AnswerContract2.AnswerView fragment;
    /**
     * Receiver of answer results; while it is null, answers are still stored but neither counted
     * nor passed on.
     */
    public AnswerResultView pager;
    /**
     * Letter icons for options A to D, indexed by option position; an answered four-option row
     * uses them to mark a correct option the user did not pick.
     */
    public final int[] checkedIcons = {
            R.drawable.ic_done_check_a,
            R.drawable.ic_done_check_b,
            R.drawable.ic_done_check_c,
            R.drawable.ic_done_check_d,
    };
    /**
     * Plain letter icons for options A to D, used on open rows and for options neither picked nor
     * correct; true/false rows use only the first two.
     */
    public final int[] uncheckedIcons = {
            R.drawable.kxa,
            R.drawable.kxb,
            R.drawable.kxc,
            R.drawable.kxd,
    };

    /**
     * Black at alpha 0x8A (138 of 255, about 54% opaque), the text color of options that are
     * neither chosen nor correct.
     */
    public final int disabledColor = 0x8A000000;
    public final int correctColor;
    public final int wrongColor;

    public QuestionAdapter2(AnswerContract2.AnswerView fragment, List<MyAnswer> answers) {
        this.fragment = fragment;
        this.answers = answers;
        // The activity serves as context for layouts, colors, toasts, image loading and the photo
        // dialog.
        context = fragment.getActivity();
        Resources resources = context.getResources();
        // Colors are resolved once here rather than on every bind.
        correctColor = resources.getColor(R.color.Y);
        wrongColor = resources.getColor(R.color.N);
    }

    /**
     * 判断题点击事件
     */
    private void setTrueFalseAnswer(MyAnswer answer, byte b,View v) {
        // Stores the code that bindTrueFalse gave the clicked box. It then rebinds every row so
        // this one is drawn with its new answer, and only then records it.
        answer.ownAnswer.setAnswer(b);
        notifyDataSetChanged();
        recordAnswer(answer);
    }

    /**
     * 单选题点击事件
     */
    private void setSingleAnswer(MyAnswer answer, byte b,View v) {
        // Stores the bit of the clicked box (8 for A, 4 for B, 2 for C, 1 for D) before the rebind
        // and the record.
        answer.ownAnswer.setAnswer(b);
        notifyDataSetChanged();
        recordAnswer(answer);
    }

    /**
     * 多选题点击事件
     */
    private void toggleMultipleAnswer(ChoiceViewHolder holder, MyAnswer answer,View v) {
        // Runs when the submit button is pressed: each box left checked flips its option in
        // ownAnswer, so checking A and C calls switchA and switchC.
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

        // When isSingleSelect reports too few options, the choice is cleared to 0 with no rebind
        // and no record, so the boxes keep their checks and the user can try again.
        if (answer.ownAnswer.isSingleSelect()) {
            //多选题选择的个数不足两个，会有提示
            Toast.makeText(context.getApplicationContext(), "此题为多选题，请至少选两个答案哦", Toast.LENGTH_SHORT).show();
            answer.ownAnswer.setAnswer((byte) 0);
        } else {
            notifyDataSetChanged();
            recordAnswer(answer);
        }
    }

    public void appendAnswers(List<MyAnswer> answers) {
        int positionStart;
        // A null list is created first, so appending works before any list was set; new rows
        // follow the old ones, e.g. 10 rows plus 5 gives an insert at positions 10 to 14.
        if (this.answers == null) {
            this.answers = new ArrayList<>();
            positionStart = 0;
        } else {
            positionStart = this.answers.size();
        }

        this.answers.addAll(answers);
        notifyItemRangeInserted(positionStart, answers.size());
    }

    /**
     * Fills the header and option texts first, then sets the boxes and icons according to whether
     * the answer is in.
     */
    public final void bindMultipleChoice(ChoiceViewHolder bindingView, int position) {
        MyAnswer answer=answers.get(position);
        //题型
        bindQuestionHeader(bindingView.typeView, bindingView.contentView,bindingView.scaleView, answer.question,position);
        //选项
        bindOptionTexts(bindingView.checkA, bindingView.checkB, bindingView.checkC, bindingView.checkD,answer.question);

        CheckBox[] checkBoxes = {
                bindingView.checkA,
                bindingView.checkB,
                bindingView.checkC,
                bindingView.checkD
        };

        ImageView[] imageViews = {
                bindingView.imageA,
                bindingView.imageB,
                bindingView.imageC,
                bindingView.imageD,
        };
        //选项图标
        if (answer.isAnswered()) {
            //已作答
            bindingView.checkButton.setEnabled(false);
            bindingView.checkButton.setOnClickListener(null);
            // Option masks in row order: A is 8, B 4, C 2, D 1. contain tests whether a mask is
            // among the possibly several chosen or correct options.
            final byte bit[] = {8, 4, 2, 1};
            for (byte p = 0; p < 4; p++) {
                checkBoxes[p].setOnClickListener(null);
                checkBoxes[p].setEnabled(false);
                // Four outcomes per option: picked and correct gets the tick, picked and wrong the
                // cross, unpicked but correct its highlighted letter icon, and anything else stays
                // plain.
                if (answer.ownAnswer.contain(bit[p])) {
                    checkBoxes[p].setChecked(true);
                    if (answer.correctAnswer.contain(bit[p])) {
                        imageViews[p].setImageResource(R.drawable.rightly);
                        checkBoxes[p].setTextColor(correctColor);
                    } else {
                        imageViews[p].setImageResource(R.drawable.mistakes);
                        checkBoxes[p].setTextColor(wrongColor);
                    }
                } else {
                    checkBoxes[p].setChecked(false);
                    if (answer.correctAnswer.contain(bit[p])) {
                        imageViews[p].setImageResource(checkedIcons[p]);
                        checkBoxes[p].setTextColor(correctColor);
                    } else {
                        imageViews[p].setImageResource(uncheckedIcons[p]);
                        checkBoxes[p].setTextColor(disabledColor);
                    }
                }
            }
        } else {
            // Holders are recycled, so an open row resets every box, color and icon that an
            // answered row may have left behind.
            for (byte p = 0; p < 4; p++) {
                checkBoxes[p].setEnabled(true);
                checkBoxes[p].setChecked(false);
                checkBoxes[p].setTextColor(disabledColor);
                imageViews[p].setImageResource(uncheckedIcons[p]);
            }
            bindingView.checkButton.setEnabled(true);
            // Only the button records a multiple choice; the boxes toggle on their own without a
            // listener and are read when the button is pressed.
            bindingView.checkButton.setOnClickListener(v -> toggleMultipleAnswer(bindingView, answer,v));
        }
    }

    public final void bindSingleChoice(SingleChoiceHolder bindingView, int position) {
        MyAnswer answer =answers.get(position);
        //题型
        bindQuestionHeader(bindingView.typeView, bindingView.contentView,bindingView.scaleView, answer.question,position);
        //选项
        bindOptionTexts(bindingView.checkA, bindingView.checkB, bindingView.checkC, bindingView.checkD,answer.question);
        //创建选项数组
        CheckBox[] checkBoxes = {
                bindingView.checkA,
                bindingView.checkB,
                bindingView.checkC,
                bindingView.checkD
        };
        ImageView[] imageViews = {
                bindingView.imageA,
                bindingView.imageB,
                bindingView.imageC,
                bindingView.imageD,
        };

        // Same four outcomes as the multiple-choice row, but with equal, so an option counts only
        // when the answer is exactly that one bit.
        if (answer.isAnswered()) {

            final byte bit[] = {8, 4, 2, 1};
            for (byte p = 0; p < 4; p++) {
                checkBoxes[p].setEnabled(false);
                checkBoxes[p].setOnClickListener(null);
                if (answer.ownAnswer.equal(bit[p])) {
                    checkBoxes[p].setChecked(true);
                    if (answer.correctAnswer.equal(bit[p])) {
                        imageViews[p].setImageResource(R.drawable.rightly);
                        checkBoxes[p].setTextColor(correctColor);
                    } else {
                        imageViews[p].setImageResource(R.drawable.mistakes);
                        checkBoxes[p].setTextColor(wrongColor);
                    }
                } else {
                    checkBoxes[p].setChecked(false);
                    if (answer.correctAnswer.equal(bit[p])) {
                        imageViews[p].setImageResource(checkedIcons[p]);
                        checkBoxes[p].setTextColor(correctColor);
                    } else {
                        imageViews[p].setImageResource(uncheckedIcons[p]);
                        checkBoxes[p].setTextColor(disabledColor);
                    }
                }
            }
        } else {
            final byte bit[] = {8, 4, 2, 1};
            for (byte p = 0; p < 4; p++) {
                checkBoxes[p].setEnabled(true);
                checkBoxes[p].setChecked(false);
                checkBoxes[p].setTextColor(disabledColor);
                imageViews[p].setImageResource(uncheckedIcons[p]);
                byte finalP = bit[p];
                // Each box captures its own bit, so a tap on C stores 2.
                checkBoxes[p].setOnClickListener(v -> setSingleAnswer(answer, finalP, v));
            }
        }
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The question's sttx string, parsed as an int, is the view type; a non-numeric value
        // makes parseInt throw NumberFormatException.
        return Integer.parseInt(answers.get(position).question.sttx);
    }

    public final void bindTrueFalse(TorfHolder bindingView, int position) {
        MyAnswer answer = answers.get(position);
        //题型
        bindQuestionHeader(bindingView.typeView, bindingView.contentView,bindingView.scaleView, answer.question,position);
        //创建选项数组
        CheckBox[] checkBoxes = {
                bindingView.checkA,
                bindingView.checkB,
        };

        ImageView[] imageViews = {
                bindingView.imageA,
                bindingView.imageB,
        };
        if (answer.isAnswered()) {
            for (byte p = 0; p < 2; p++) {
                checkBoxes[p].setEnabled(false);
                checkBoxes[p].setOnClickListener(null);
                // True/false codes come from character arithmetic: 'A' - 0 is 65 for the first box
                // and 'A' - 1 is 64 for the second.
                if (answer.ownAnswer.equal((byte) ('A' - p))) {
                    checkBoxes[p].setChecked(true);

                    if (answer.correctAnswer.equal((byte) ('A' - p))) {
                        imageViews[p].setImageResource(R.drawable.rightly);
                        checkBoxes[p].setTextColor(correctColor);
                    } else {
                        imageViews[p].setImageResource(R.drawable.mistakes);
                        checkBoxes[p].setTextColor(wrongColor);
                    }
                } else {
                    checkBoxes[p].setChecked(false);
                    if (answer.correctAnswer.equal((byte) ('A' - p))) {
                        // Unlike the four-option rows, a correct box the user did not pick shows
                        // the tick icon rather than its letter icon.
                        imageViews[p].setImageResource(R.drawable.rightly);
                        checkBoxes[p].setTextColor(correctColor);
                    } else {
                        imageViews[p].setImageResource(uncheckedIcons[p]);
                        checkBoxes[p].setTextColor(disabledColor);
                    }
                }
            }
        } else {
            for (byte p = 0; p < 2; p++) {
                byte finalP = (byte) ('A' - p);
                checkBoxes[p].setEnabled(true);
                checkBoxes[p].setChecked(false);
                checkBoxes[p].setTextColor(disabledColor);
                imageViews[p].setImageResource(uncheckedIcons[p]);
                checkBoxes[p].setOnClickListener(v -> setTrueFalseAnswer(answer, finalP, v));
            }
        }
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public List<MyAnswer> getAnswers() {
        return answers;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class, which onCreateViewHolder chose from the view type.
        if(holder instanceof TorfHolder){
           bindTrueFalse((TorfHolder)holder,position);
        }else if (holder instanceof SingleChoiceHolder) {
            bindSingleChoice((SingleChoiceHolder) holder,position);
        }else if(holder instanceof ChoiceViewHolder){
            bindMultipleChoice((ChoiceViewHolder) holder,position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // View types 1, 2 and 3 map to the true/false, single-choice and multiple-choice layouts;
        // any other type reaches the final return null.
        switch (viewType){
            //判断题布局的加载

            case 1:
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_question_torf, parent, false);
            return new TorfHolder(view);
            //单选题布局的加载
            case 2:
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_question_single_choice, parent, false);
            return new SingleChoiceHolder(view);
            //多选题
            case 3:
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_question_multiple_choice, parent, false);
            return new ChoiceViewHolder(view);
        }
        return null;
    }

    /**
     * Counts and routes a submitted answer, and does nothing when no pager is set.
     */
    public final void recordAnswer(MyAnswer answer) {

        if (pager != null) {
            //如果做对的话
            if (answer.isCorrect()) {
                // Only a correct answer moves the pager forward, counted first: the exam's score
                // dialog and the last page's tally read the count.
                rightCount++;
                pager.moveToNext();

                //如果做错的话
            } else {

                wrongCount++;
                // the screen hears of a wrong answer (the exam keeps it as a mistake)
                pager.showAnswer(answer);
            }
        }
    }

    public final void bindOptionTexts(CheckBox tvA, CheckBox tvB, CheckBox tvC,CheckBox tvD, Question question) {
        tvA.setText(question.xzdaa);
        tvB.setText(question.xzdab);
        tvC.setText(question.xzdac);
        tvD.setText(question.xzdad);
    }

    public final void bindQuestionHeader(TextView typeView, TextView contentView,ImageView scaleView, Question question,int position) {
        /**
         * 动态展示
         */
        typeView.setText(String.format(Locale.CHINA, "%s", question.getQuestionType()));
        // The question text is indented with two full-width spaces.
        contentView.setText(String.format("　　%s", question.stnr));
        // stsx "1" hides the picture and "2" shows it and loads txlj into it. Any other value
        // leaves the image view as the recycled holder had it.
        switch (question.stsx){
            case "1":
                scaleView.setVisibility(View.GONE);
            break;
            case "2":
                scaleView.setVisibility(View.VISIBLE);
                // The dialog gets a one-item array and opens at index 0, the only picture.
                final String[] photos = {question.txlj};
                ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context,ImageOptionsBuilder.builder().url(question.txlj).imageView(scaleView).build());
                scaleView.setOnClickListener(v -> showPhotos(photos, v));
                break;
        }
    }

    private void showPhotos(String[] photos, View v) {
        new PhotoViewDialog(context, photos, 0).show();
    }

    public void setPager(AnswerResultView pager) {
        this.pager = pager;
    }

    /**
     * Replacing the list rebinds all rows but keeps rightCount and wrongCount.
     */
    public void setAnswers(List<MyAnswer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }
}
