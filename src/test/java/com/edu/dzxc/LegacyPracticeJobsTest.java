/*
 * Runs the practice, exam, score, mistake, favourite and transcript screens end to end. Each test
 * opens a screen with the extras its caller would pass, answers through the pager helpers, and
 * checks both the screen and what the server then holds, often by building a fresh screen that
 * loads again. The helpers work in sequence: page() settles the main looper and finds the pager's
 * current page. answer() derives right or wrong options from the question's stored answer and taps
 * them, and awaitPosition() polls while letting frames run. After each test the opened screens are
 * closed and the server stopped.
 */
package com.edu.dzxc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.edu.dzxc.mvp.model.entity.MyAnswer;
import com.edu.dzxc.mvp.ui.activity.AnswerActivity;
import com.edu.dzxc.mvp.ui.activity.AnswerMainActivity;
import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;
import com.edu.dzxc.mvp.ui.activity.BestScoreActivity;
import com.edu.dzxc.mvp.ui.activity.ExamActivity;
import com.edu.dzxc.mvp.ui.activity.MistakesActivity;
import com.edu.dzxc.mvp.ui.activity.MistakesCollectionActivity;
import com.edu.dzxc.mvp.ui.activity.MistakesExerciseActivity;
import com.edu.dzxc.mvp.ui.activity.PrepareTestActivity;
import com.edu.dzxc.mvp.ui.activity.QuestionsCollectionActivity;
import com.edu.dzxc.mvp.ui.activity.SpecificActivity;
import com.edu.dzxc.mvp.ui.activity.Subject1Activity;
import com.edu.dzxc.mvp.ui.activity.TranscriptPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;


import static com.edu.dzxc.StartTest.open;
import static com.edu.dzxc.StartTest.await;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.tap;
import static com.edu.dzxc.StartTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old screens that nothing in the app opens (subject menus, practice, exam, scores, mistakes,
 * favourites, transcript), opened with their callers' extras and run against the stand-in of the
 * app's server, whose old form endpoints answer from the same users, bank, scores and favourites.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class LegacyPracticeJobsTest {
    /**
     * The running application, cast to StartApp to reach the server it holds.
     */
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, so the next one starts with none of this test's screens still open.
     */
    @After
    public void closeScreensAndStopServer() {
        StartTest.closeScreens();
        app.backend.stop();
    }

    /** Waits for the practice screen to show that position (its pager lays out, frame by frame, as the screen draws). */
    private static void awaitPosition(AnswerActivity practice, String position) {
        await(() -> {
            // Each poll advances the main looper by 20 ms so the frames that lay the pager out get
            // to run before the position text is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return position.equals(practice.tvPagePos.getText().toString());
        });
    }

    /** The page of a question pager now shown. */
    private static View page(ViewPager2 pager) {
        // Pending main-looper work runs first, so the view holder for the current item has been
        // laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // A ViewPager2 keeps its pages in a RecyclerView as its first child; the holder at the
        // current adapter position is the page on screen.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    /** Answers the question of the page shown (right or not): taps its options, and 提交 for a multiple choice. */
    private static void answer(ViewPager2 pager, MyAnswer question, boolean right) {
        // stda holds the right options as letters, or Y or N, which map to the first and second
        // option. A wrong answer is derived so it always differs from stda: a multiple-choice "AB"
        // becomes "AC", any other multiple choice becomes "AB", "A" becomes "B", "Y" becomes "N",
        // and anything else becomes "A".
        String stda = question.question.stda;
        // a wrong answer to a multiple-choice question still names two options (one alone is refused)
        String given = right ? stda : "3".equals(question.question.sttx) ? (stda.equals("AB") ? "AC" : "AB")
                : stda.equals("A") ? "B" : stda.equals("Y") ? "N" : "A";
        View page = page(pager);
        // Option views in order; a letter's offset from 'A' indexes this array, so "C" taps chC.
        int[] options = {R.id.chA, R.id.chB, R.id.chC, R.id.chD};
        for (char option : given.toCharArray()) {
            // Letters are tapped in order, so "AC" taps chA then chC, and an "N" answer taps chB.
            click(page.findViewById(options[option == 'Y' ? 0 : option == 'N' ? 1 : option - 'A']));
        }
        // sttx "3" marks a multiple choice, which is only submitted through its check button;
        // other kinds need no button.
        if ("3".equals(question.question.sttx)) {
            click(page.findViewById(R.id.btn_check));
        }
    }

    @Test
    public void theSubjectMenuOpensSequentialPracticeOfTheWholeBank() {
        StartTest.signedIn();
        Subject1Activity menu = Robolectric.buildActivity(Subject1Activity.class).setup().get();
        click(menu.orderLayout);
        Intent intent = started();
        // The sequential tile passes userType "1" to the practice screen.
        assertEquals("1", intent.getStringExtra("userType"));
        AnswerActivity practice = open(AnswerActivity.class, intent);
        awaitPosition(practice, "1/5");
        assertEquals("顺序练习", practice.getTitle().toString());
        // A TreeSet sorts the question numbers, so the check holds whatever order the bank arrives
        // in, and its toString gives the bracketed list compared below.
        Set<String> shown = new TreeSet<>();
        for (MyAnswer each : practice.answerAdapter.getAnswers()) {
            shown.add(each.question.stxh);
        }
        assertEquals("[101, 102, 103, 104, 105]", shown.toString());

        // a right answer is counted and turns the page; a wrong one is counted
        answer(practice.container, practice.answerAdapter.getAnswers().get(0), true);
        // 600 ms of main-looper time are run so the page turn that follows the right answer has
        // happened before the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("2/5", practice.tvPagePos.getText().toString());
        assertEquals("1", practice.tvRight.getText().toString());
        answer(practice.container, practice.answerAdapter.getAnswers().get(1), false);
        // The adapter's wrong tally is 1 after the second question is answered wrong, and the
        // position has not moved from 2/5.
        assertEquals(1, practice.answerAdapter.getWrongCount());
        assertEquals("2/5", practice.tvPagePos.getText().toString());

        // the other tile opens the exam's intro of subject 1
        click(menu.simulateLayout);
        PrepareTestActivity prepare = open(PrepareTestActivity.class, started());
        assertEquals("模拟考试科目一", prepare.getTitle().toString());
    }

    @Test
    public void theKindsMenuGroupsTheBankAndPractisesOneKind() {
        StartTest.signedIn();
        SpecificActivity kinds = open(SpecificActivity.class, new Intent(app, SpecificActivity.class).putExtra("userType", "1"));
        RecyclerView grid = kinds.findViewById(R.id.rv_specific);
        // The groups load from the server; all 14 are awaited before any row is read.
        await(() -> grid.getAdapter().getItemCount() == 14);
        // Idling after the load lets the grid lay out, so position 6 has a view holder.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 6 is the signals group, with one question in the bank.
        View signals = grid.findViewHolderForAdapterPosition(6).itemView;
        assertEquals("信号题 1题", ((TextView) signals.findViewById(R.id.tv_type)).getText() + " "
                + ((TextView) signals.findViewById(R.id.tv_amount)).getText());

        click(kinds.findViewById(R.id.tv_single));
        Intent intent = started();
        // The chosen kind travels to the practice screen as userType "P1".
        assertEquals("P1", intent.getStringExtra("userType"));
        AnswerActivity practice = open(AnswerActivity.class, intent);
        // Three questions of that kind, against five in the whole bank.
        awaitPosition(practice, "1/3");
        assertEquals("针对练习", practice.getTitle().toString());
        for (MyAnswer each : practice.answerAdapter.getAnswers()) {
            // Every question shown has the same sttx, so practice holds the chosen kind only.
            assertEquals("2", each.question.sttx);
        }
    }

    @Test
    public void aWrongAnswerInSequentialPracticeIsAmongTheWeeksMistakes() {
        StartTest.signedIn();
        AnswerMainActivity main = open(AnswerMainActivity.class,
                new Intent(app, AnswerMainActivity.class).putExtra("subjectType", "1").putExtra("userType", "order"));
        assertEquals("顺序练习", main.getTitle().toString());
        // Starting from the mode's menu opens the new practice screen with the extras that menu
        // was given.
        click(main.findViewById(R.id.btn_start));
        AnswerNewActivity order = open(AnswerNewActivity.class, started());
        await(() -> order.currentQuestion != null);
        click(order.llAnswerB); // question 1 is A
        click(order.findViewById(R.id.btn_next));
        // Waiting for index 2 ensures the next question, and the request that brought it, has
        // completed before the week's list is opened.
        await(() -> order.currentQuestion.currentIndex == 2);

        // userType "H1" opens the list of the week's mistakes.
        AnswerActivity week = open(AnswerActivity.class, new Intent(app, AnswerActivity.class).putExtra("userType", "H1"));
        awaitPosition(week, "1/1");
        // The only question listed is the one answered wrong; the content view prefixes its text
        // with two full-width spaces.
        assertEquals("易错题库", week.getTitle().toString());
        assertEquals("　　机动车在道路上行驶，应当按照什么规则通行？",
                ((TextView) page(week.container).findViewById(R.id.tvExamContent)).getText().toString());
    }

    /** The old exam of subject 1, opened from its intro, with its paper loaded. */
    private ExamActivity exam() {
        // The intro gets userType "1", the subject the exam runs.
        PrepareTestActivity prepare = open(PrepareTestActivity.class, new Intent(app, PrepareTestActivity.class).putExtra("userType", "1"));
        click(prepare.tvStartMeasure);
        ExamActivity exam = open(ExamActivity.class, started());
        // The subtitle "1/5" shows the paper has loaded with its five questions.
        await(() -> "1/5".equals(exam.toolbarSubtitle.getText().toString()));
        return exam;
    }

    @Test
    public void anExamEndedAtTheErrorLimitIsScoredKeptAndItsHistoryCleared() {
        StartTest.signedIn();
        ExamActivity exam = exam();
        answer(exam.rvExam, exam.adapter.getAnswers().get(0), false);
        // The pager is moved by hand to the second question before it is answered.
        exam.rvExam.setCurrentItem(1);
        answer(exam.rvExam, exam.adapter.getAnswers().get(1), true);
        // one error in five questions ends the exam
        Dialog score = ShadowDialog.getLatestDialog();
        // The score dialog counts the one wrong answer, and the single right answer scores 20.
        assertEquals("1", ((TextView) score.findViewById(R.id.tv_wrong_count)).getText().toString());
        assertEquals("20", ((TextView) score.findViewById(R.id.tv_score)).getText().toString());
        tap(score.findViewById(R.id.btn_go));

        // The score dialog's button started the best-score screen, built here from that intent.
        BestScoreActivity scores = open(BestScoreActivity.class, started());
        // The history and the best score load separately, so the test waits for both before
        // reading either.
        await(() -> scores.historyAdapter.getItemCount() == 1 && scores.tvMaxScore.length() > 0);
        assertEquals("20", scores.tvMaxScore.getText().toString());
        assertEquals("20", scores.historyAdapter.scores.get(0).score);
        // createDate is a timestamp of the form yyyy-MM-dd HH:mm:ss.
        assertTrue(scores.historyAdapter.scores.get(0).createDate.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, scores.tvDelete.getVisibility());

        click(scores.tvDelete);
        await(() -> scores.historyAdapter.getItemCount() == 0);
        // After deleting, the same screen shows a best score of 0.
        assertEquals("0", scores.tvMaxScore.getText().toString());
        // A screen built fresh loads again, so 0 and an empty history here show the deletion
        // reached the server, not only the list on screen.
        BestScoreActivity again = Robolectric.buildActivity(BestScoreActivity.class).setup().get();
        await(() -> again.tvMaxScore.length() > 0);
        assertEquals("0", again.tvMaxScore.getText().toString());
        assertEquals(0, again.historyAdapter.getItemCount());
    }

    @Test
    public void anExamLeftForAWhileIsHandedInWhenItsTimeRunsOut() {
        StartTest.signedIn();
        ExamActivity exam = exam();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Pausing and resuming in the middle checks the countdown keeps going across the screen
        // leaving and returning to the foreground.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(exam);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(exam);
        // 60 + 2645 = 2705 s of looper time pass in all; the test then waits for the score-saving
        // request that handing in sends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2645));
        await(() -> app.backend.paths().contains("mnks/saveScore.do"));
    }

    @Test
    public void anExamsWrongAnswerIsAMistakeUntilAnsweredRightInTheMistakesExercise() {
        StartTest.signedIn();
        ExamActivity exam = exam();
        answer(exam.rvExam, exam.adapter.getAnswers().get(0), false);
        // A wrong exam answer is reported as a mistake at once, without the exam being handed in.
        await(() -> app.backend.paths().contains("mnks/addExamMistakes.do"));

        MistakesCollectionActivity mistakes = Robolectric.buildActivity(MistakesCollectionActivity.class).setup().get();
        // tvScore shows the count of mistakes kept, now 1.
        await(() -> "1".equals(mistakes.tvScore.getText().toString()));
        assertTrue(mistakes.checkClear.isChecked()); // a mistake answered right leaves (the setting's default)
        click(mistakes.findViewById(R.id.tvPraWrong));
        MistakesExerciseActivity exercise = open(MistakesExerciseActivity.class, started());
        await(() -> "1/1".equals(exercise.toolbarTitleSub.getText().toString()));
        assertFalse(exercise.ivPass.isShown()); // shown only when no mistake is left
        ViewPager2 pager = exercise.findViewById(R.id.rv_exam);
        assertEquals("　　机动车在道路上行驶，应当按照什么规则通行？",
                ((TextView) page(pager).findViewById(R.id.tvExamContent)).getText().toString());
        // A is the stored answer of that question, so this tap answers it right, and with clearing
        // on, the mistake is deleted.
        click(page(pager).findViewById(R.id.chA));
        await(() -> app.backend.paths().contains("mnks/delExamMistakes.do"));

        // Screens built fresh load again: the count is 0, and the exercise shows its pass image
        // since no mistake is left.
        MistakesCollectionActivity after = Robolectric.buildActivity(MistakesCollectionActivity.class).setup().get();
        await(() -> "0".equals(after.tvScore.getText().toString()));
        MistakesExerciseActivity none = Robolectric.buildActivity(MistakesExerciseActivity.class).setup().get();
        await(() -> none.ivPass.getVisibility() == View.VISIBLE);
        assertTrue(none.ivPass.getDrawable() != null);
    }

    @Test
    public void aQuestionCollectedInPracticeIsInTheFavouritesUntilTheyAreCleared() {
        StartTest.signedIn();
        AnswerActivity practice = open(AnswerActivity.class, new Intent(app, AnswerActivity.class).putExtra("userType", "1"));
        await(() -> practice.answerAdapter.getItemCount() == 5);
        // The question number is kept to match it against the favourites list later.
        String stxh = practice.answerAdapter.getAnswers().get(0).question.stxh;
        click(practice.findViewById(R.id.ll_store));
        // isCollected(0) turns true once the presenter has the first question marked as collected.
        await(() -> practice.mPresenter.isCollected(0));

        QuestionsCollectionActivity favourites = open(QuestionsCollectionActivity.class,
                new Intent(app, QuestionsCollectionActivity.class).putExtra("userType", "1"));
        await(() -> "1".equals(favourites.tvScore.getText().toString()));
        // The practice button is enabled while the list has questions and disabled once it is
        // empty, as checked after clearing.
        assertTrue(favourites.tvPraWrong.isEnabled());
        // the favourites the new screens keep too
        MistakesActivity book = open(MistakesActivity.class, new Intent(app, MistakesActivity.class).putExtra("subjectType", "1"));
        // MistakesActivity counts the same favourite for subject 1.
        await(() -> "1".equals(book.tvCollectScore.getText().toString()));

        click(favourites.tvPraWrong);
        Intent intent = started();
        // userType "S" opens practice of the favourites.
        assertEquals("S", intent.getStringExtra("userType"));
        AnswerActivity collected = open(AnswerActivity.class, intent);
        awaitPosition(collected, "1/1");
        assertEquals("我的收藏", collected.getTitle().toString());
        // The one question practised is the one collected above.
        assertEquals(stxh, collected.answerAdapter.getAnswers().get(0).question.stxh);

        // Clearing empties the favourites, so both this screen and a new MistakesActivity then
        // count 0.
        click(favourites.ClearMistake);
        await(() -> "0".equals(favourites.tvScore.getText().toString()));
        assertFalse(favourites.tvPraWrong.isEnabled());
        MistakesActivity cleared = open(MistakesActivity.class, new Intent(app, MistakesActivity.class).putExtra("subjectType", "1"));
        await(() -> "0".equals(cleared.tvCollectScore.getText().toString()));
    }

    @Test
    public void theTranscriptListsTheSubjectsExamScoresNewestFirst() {
        StartTest.signedIn();
        ExamActivity exam = exam();
        // 交卷 with nothing answered, cancelled; one answered right, 交卷 again tells of the four left, confirmed
        click(exam.findViewById(R.id.tvPost));
        // The check after the second 交卷 reads this same dialog object, so it passes only if the
        // screen shows its new count in the dialog it already made.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(StartTest.withText(confirm.getWindow().getDecorView(), "您还有5道题没有答，确认退出吗?") != null);
        click(StartTest.withText(confirm.getWindow().getDecorView(), "取消"));
        // One right answer leaves four unanswered.
        answer(exam.rvExam, exam.adapter.getAnswers().get(0), true);
        click(exam.findViewById(R.id.tvPost));
        assertTrue(StartTest.withText(confirm.getWindow().getDecorView(), "您还有4道题没有答，确认退出吗?") != null);
        click(StartTest.withText(confirm.getWindow().getDecorView(), "确定"));
        // Confirming starts the next screen; started() takes its intent off the queue of started
        // activities.
        started();

        TranscriptPageActivity transcript = open(TranscriptPageActivity.class,
                new Intent(app, TranscriptPageActivity.class).putExtra("subjectType", "1"));
        // The first tab's list holds the exam scores of this subject.
        RecyclerView mock = transcript.fragments.get(0).getView().findViewById(R.id.rv_list);
        await(() -> mock.getAdapter().getItemCount() == 1);
        // measure(0, 0) passes UNSPECIFIED specs, and the 1000-pixel layout that follows binds the
        // adapter's row so it can be read.
        mock.measure(0, 0);
        mock.layout(0, 0, 1000, 1000);
        View row = mock.getChildAt(0);
        // The single hand-in scored 20 for its one right answer.
        assertEquals("20", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
        // The second tab's list is empty.
        assertEquals(0, ((RecyclerView) transcript.fragments.get(1).getView().findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void aMultipleChoiceAnswerOfOneOptionIsRefused() {
        StartTest.signedIn();
        ExamActivity exam = exam();
        // The fifth question is a multiple choice, so one option alone must be refused.
        exam.rvExam.setCurrentItem(4);
        click(page(exam.rvExam).findViewById(R.id.chA));
        click(page(exam.rvExam).findViewById(R.id.btn_check));
        assertEquals("此题为多选题，请至少选两个答案哦", ShadowToast.getTextOfLatestToast());
        // The refused answer is not recorded, so all five questions remain unanswered.
        assertFalse(exam.adapter.getAnswers().get(4).isAnswered());
        assertEquals(5, exam.adapter.getUnansweredCount());
    }
}
