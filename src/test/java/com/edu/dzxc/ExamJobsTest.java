/*
 * Robolectric tests of the mock exam: from the home tab's subject-one entry to the intro screen,
 * through a five-question paper answered one question at a time, to the hand-in dialog and the
 * result screen. openIntro signs in and builds the intro from the intent that the click recorded.
 * answer and next tap rows and move on, pausing past the screen's 300 ms throttle. handIn submits
 * the paper and keeps the result intent in a field, and the retake feeds that intent back to the
 * exam screen, so handIn must run before receiveResult. Scores, rates and counts are read off
 * TextViews filled from the server's replies.
 */
package com.edu.dzxc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.ui.activity.ExamMainActivity;
import com.edu.dzxc.mvp.ui.activity.ExamNewActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.ResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mock exam (模拟考试) run from the home tab against the stand-in of the app's server: its intro
 * screen, and an exam taken, handed in and scored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class ExamJobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        // Runs after every test, pass or fail.
        app.backend.stop();
    }

    /** The mock exam's intro screen, opened from the home tab's entry through the module gate. */
    private ExamMainActivity openIntro() {
        MainActivity main = StartTest.signedIn().get();
        // The subject-one fragment's tv_exam_result is the entry; the intent it starts must carry
        // subjectType "1".
        click(main.prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.tv_exam_result));
        Intent intro = started();
        assertEquals(ExamMainActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("1", intro.getStringExtra("subjectType"));
        // The recorded intent is not launched by Robolectric, so the intro is built from it by
        // hand.
        ExamMainActivity screen = Robolectric.buildActivity(ExamMainActivity.class, intro).setup().get();
        // The user's record comes from the server; a non-empty exam count shows that load has
        // finished.
        StartTest.await(() -> screen.tv_exam_count.length() > 0);
        return screen;
    }

    @Test
    public void theMockExamIntroShowsTheRulesOfThePaperAndTheUsersRecord() {
        ExamMainActivity intro = openIntro();
        assertEquals("模拟考试", intro.getTitle().toString());
        // the subject's paper has 5 questions: 100 / 5 points off per error
        assertEquals("计分规则：模拟考试下不能修改答案，每错1题扣20分，累计错题超过0道，考试不通过，系统自动提醒交卷。",
                intro.tv_score_rule.getText().toString());
        // 45 minutes for the five-question paper that gives the 20-point deduction, since 100 / 5
        // = 20.
        assertEquals("考试时间：45分钟，5题", intro.tv_time.getText().toString());
        // A user with no exams yet: count, pass rate and average are all 0.
        assertEquals("0", intro.tv_exam_count.getText().toString());
        assertEquals("0", intro.tv_qualified_rate.getText().toString());
        assertEquals("0", intro.tv_score_average.getText().toString());

        click(intro.findViewById(R.id.btn_start));
        Intent exam = started();
        assertEquals(ExamNewActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("1", exam.getStringExtra("subjectType"));
    }

    @Test
    public void aMockExamIsAnsweredHandedInAndScoredThenRetakenAndPassed() {
        ExamMainActivity intro = openIntro();
        click(intro.findViewById(R.id.btn_start));
        Intent examIntent = started();
        ExamNewActivity exam = Robolectric.buildActivity(ExamNewActivity.class, examIntent).setup().get();
        TextView position = exam.findViewById(R.id.tv_answer_position);
        // The first question appears only after the paper arrives, so the test waits for the
        // position label.
        StartTest.await(() -> position.length() > 0);
        assertEquals("单选 1.机动车在道路上行驶，应当按照什么规则通行？", text(exam, R.id.tv_question));
        assertEquals("1/5", position.getText().toString());
        // a minute and a half of the 45 go by
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));

        // right, wrong (the first error brings the hand-in prompt; the user goes on), right, right, right
        answer(exam, R.id.ll_answer_a);
        next(exam, 2);
        answer(exam, R.id.ll_answer_b);
        next(exam, 3);
        // The wrong answer to question 2 raised this dialog on moving on; since no errors are
        // allowed, one error already fails the exam.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("考试不合格", text(prompt, R.id.tv_exam_title));
        assertEquals("1", text(prompt, R.id.tv_error_count));
        // Cancel closes the prompt and the exam goes on.
        click(prompt.findViewById(R.id.btn_cancel));
        answer(exam, R.id.ll_answer_b);
        next(exam, 4);
        answer(exam, R.id.ll_answer_c);
        next(exam, 5);
        assertEquals("多选 5.雨天驾驶机动车，应当怎样做？", text(exam, R.id.tv_question));
        // A multiple-choice question is not judged on tap: A, B and C are selected and btn_ok
        // confirms them.
        click(exam.findViewById(R.id.ll_answer_a));
        click(exam.findViewById(R.id.ll_answer_b));
        click(exam.findViewById(R.id.ll_answer_c));
        click(exam.findViewById(R.id.btn_ok));
        assertEquals("3", text(exam, R.id.tv_answer_right));
        assertEquals("1", text(exam, R.id.tv_answer_error));

        ResultActivity result = handIn(exam);
        // One error at 20 points: 100 - 20 = 80, which fails.
        assertEquals("80分", result.tvScore.getText().toString());
        assertEquals("考试不合格", result.tvFlag.getText().toString());
        // The expected time comes from the countdown still shown on the exam screen.
        assertEquals(elapsed(exam), result.tvTime.getText().toString());
        assertEquals("C1 (科目一)", result.tvCarType.getText().toString());
        // No exam has been passed so far.
        assertEquals("0%", result.tvPassRate.getText().toString());
        // the errors by question type: the one true/false question
        RecyclerView errors = result.rvList;
        // Measuring and laying out by hand gives the list child views, so getChildAt(0) returns a
        // row.
        errors.measure(0, 0);
        errors.layout(0, 0, 1000, 1000);
        assertEquals(1, errors.getAdapter().getItemCount());
        assertEquals("判断题", ((TextView) errors.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // 重新考试: a new paper, all answered right
        click(result.findViewById(R.id.btn_reset));
        // Tapping reset sends the user back to the exam screen through an activity result. The
        // test delivers that result itself, with the intent kept by handIn as the request.
        shadowOf(exam).receiveResult(resultIntent, Activity.RESULT_OK, null);
        // A new paper is marked by the position going back to 1/5 and, below, by 0 errors.
        StartTest.await(() -> "1/5".equals(position.getText().toString()));
        assertEquals("0", text(exam, R.id.tv_answer_error));
        answer(exam, R.id.ll_answer_a);
        next(exam, 2);
        answer(exam, R.id.ll_answer_a);
        next(exam, 3);
        answer(exam, R.id.ll_answer_b);
        next(exam, 4);
        answer(exam, R.id.ll_answer_c);
        next(exam, 5);
        click(exam.findViewById(R.id.ll_answer_a));
        click(exam.findViewById(R.id.ll_answer_b));
        click(exam.findViewById(R.id.ll_answer_c));
        click(exam.findViewById(R.id.btn_ok));
        ResultActivity passed = handIn(exam);
        assertEquals("100分", passed.tvScore.getText().toString());
        assertEquals("考试合格！", passed.tvFlag.getText().toString());
        // One pass out of two exams gives 50%.
        assertEquals("50%", passed.tvPassRate.getText().toString());
        assertEquals(View.VISIBLE, passed.llErrorPage.getVisibility());

        // the intro counts both exams
        ExamMainActivity again = Robolectric.buildActivity(ExamMainActivity.class, intro.getIntent()).setup().get();
        StartTest.await(() -> again.tv_exam_count.length() > 0);
        assertEquals("2", again.tv_exam_count.getText().toString());
        assertEquals("50", again.tv_qualified_rate.getText().toString());
        // The average of 80 and 100 is 90.
        assertEquals("90", again.tv_score_average.getText().toString());
    }

    /** Taps an answer row of a single-choice or true/false question: it is judged at once. */
    private static void answer(Activity exam, int row) {
        click(exam.findViewById(row));
        // The answer is judged at once: the area holding tv_answer_check becomes visible.
        assertEquals(View.VISIBLE, ((View) exam.findViewById(R.id.tv_answer_check).getParent()).getVisibility());
    }

    /** The next question, with the answer just given sent along (the screen drops a send within 300 ms of the last). */
    private static void next(Activity exam, int expected) {
        // Waits past the 300 ms window so that this tap's send is not dropped.
        pause();
        click(exam.findViewById(R.id.btn_next));
        // A label such as 3/5 shows that the move has happened.
        StartTest.await(() -> text(exam, R.id.tv_answer_position).equals(expected + "/5"));
    }

    /** 交卷: the last answer sent, the prompt's 交卷 tapped, and the result screen the server's score opens. */
    private Intent resultIntent;

    /**
     * Returns the result screen built from the recorded intent, after storing that intent in
     * resultIntent.
     */
    private ResultActivity handIn(Activity exam) {
        pause();
        // No earlier dialog, such as the fail prompt, may still be showing, so the dialog awaited
        // below is the hand-in confirmation.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        click(exam.findViewById(R.id.tvPost));
        StartTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_post_ok));
        // Kept for the retake, where receiveResult needs the intent that the exam screen started.
        resultIntent = started();
        assertEquals(ResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        return Robolectric.buildActivity(ResultActivity.class, resultIntent).setup().get();
    }

    /** The time used as the exam screen's countdown shows it, in the result screen's form. */
    private static String elapsed(Activity exam) {
        // For example, "倒计时 43:30" splits into 43 and 30.
        String[] left = text(exam, R.id.tvCountTimer).replace("倒计时 ", "").split(":");
        // 2700 seconds is 45 minutes; with 43:30 left, 2700 - 2580 - 30 = 90 seconds have been
        // used.
        int used = 2700 - Integer.parseInt(left[0]) * 60 - Integer.parseInt(left[1]);
        // At least the 90 seconds idled on the looper must show.
        assertTrue(used >= 90);
        // 90 seconds gives "01分30秒"; the fixed locale keeps the result independent of the
        // machine's default.
        return String.format(Locale.CHINA, "%02d分%02d秒", used / 60, used % 60);
    }

    private static void pause() {
        try {
            // A real sleep of 310 ms, just over the screen's 300 ms window.
            Thread.sleep(310);
        } catch (InterruptedException e) {
            // Rethrown unchecked so that callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static String text(Activity screen, int id) {
        // The id must name a TextView on the activity.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        // The same lookup as above, within a dialog's views.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
