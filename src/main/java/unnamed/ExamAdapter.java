package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.edu.dzxc.mvp.model.entity.CurrentScore;
import com.edu.dzxc.mvp.model.entity.ExamScore;
import com.edu.dzxc.mvp.model.entity.MyAnswer;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;
import java.util.Locale;

/**
 * Question pages of the deprecated exam screen (ExamActivity), one question per ViewPager2 page.
 * The pages are those of QuestionAdapter2; this adds the exam's counts and its score.
 */
public class ExamAdapter extends QuestionAdapter2 implements QuestionCache {

    public ExamAdapter(Activity activity, List<MyAnswer> answers) {
        super(new AnswerContract2.AnswerView() {
            @Override
            public void showMessage(@NonNull String message) {
                ArmsUtils.snackbarText(message);
            }

            @Override
            public Activity getActivity() {
                return activity;
            }
        }, answers);
    }

    /**
     * The screen hears of each answer: a right one moves it to the next page.
     */
    public void setCallback(AnswerResultView callback) {
        setPager(callback);
    }

    @Override
    public void putQuestions(List<MyAnswer> questions) {
        setAnswers(questions);
    }

    public int getUnansweredCount() {
        int count = 0;
        if (answers != null) {
            for (MyAnswer answer : answers) {
                if (!answer.isAnswered()) {
                    count++;
                }
            }
        }
        return count;
    }

    public CurrentScore getCurrentScore() {
        CurrentScore score = new CurrentScore();
        score.total = getItemCount();
        score.right = getRightCount();
        score.wrong = getWrongCount();
        return score;
    }

    /**
     * The score is the share of right answers out of all questions, in points of 100; the accuracy
     * is the share of right answers out of those answered.
     */
    public ExamScore createExamScore(String usetime) {
        int total = getItemCount();
        int right = getRightCount();
        int wrong = getWrongCount();
        ExamScore score = new ExamScore();
        score.total = String.valueOf(total);
        score.correctNumber = String.valueOf(right);
        score.wrongNumber = String.valueOf(wrong);
        score.score = String.valueOf(total == 0 ? 0 : right * 100 / total);
        score.accuracy = String.format(Locale.CHINA, "%d%%", right + wrong == 0 ? 0 : right * 100 / (right + wrong));
        score.duration = usetime;
        return score;
    }
}
