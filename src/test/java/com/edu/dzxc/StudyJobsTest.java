/*
 * Drives two long user journeys from the home tab of MainActivity against the local backend that
 * StartApp starts: the ability test, through to its result and the study plan made from it, and
 * the study statistics after a practice run and a mock exam. Each step taps a view with
 * StartTest's click or tap. It then takes the next screen's intent with started() and builds that
 * screen itself with Robolectric, because screens are not launched on their own here. Every wait
 * goes through StartTest.await, which idles the main looper until the server's answer has been
 * handled. The server is stopped after each test, so no state carries over.
 */
package com.edu.dzxc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;
import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;
import com.edu.dzxc.mvp.ui.activity.ExamMainActivity;
import com.edu.dzxc.mvp.ui.activity.ExamNewActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.MyStudyActivity;
import com.edu.dzxc.mvp.ui.activity.ResultActivity;
import com.edu.dzxc.mvp.ui.activity.ScienceTestMainActivity;
import com.edu.dzxc.mvp.ui.activity.ScienceTestNewActivity;
import com.edu.dzxc.mvp.ui.activity.ScienceTestResultActivity;
import com.edu.dzxc.mvp.ui.activity.StudyPlanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.tap;
import static com.edu.dzxc.StartTest.started;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ability test (应试能力测试) with the study plan made from it, and the study statistics
 * (我的学习), run from the home tab against the stand-in of the app's server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class StudyJobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        // Each test's application starts a new backend, so this one must be stopped or its port
        // stays taken for the next test.
        app.backend.stop();
    }

    /** The main screen with the guest session the start opens (the login page it offers a guest is left unopened). */
    private MainActivity signedIn() {
        // Only the activity is needed here; the controller is used by the test that must pause and
        // resume the screen.
        return signedInScreen().get();
    }

    private ActivityController<MainActivity> signedInScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The start opens a guest session on its own; the user in UserPreferences is set once the
        // server's answer has arrived.
        StartTest.await(() -> UserPreferences.getInstance().getUser() != null);
        // getNextStartedActivity consumes one queued intent per call, so the empty loop drains
        // every screen the start asked for; a later started() then returns only the intent a
        // test's own tap caused.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the start asked for
        }
        return main;
    }

    @Test
    public void theAbilityTestWithTwoWrongAnswersScoresAndPlansPracticeOfTheWeakKind() {
        // The controller is kept because pause() and resume() are needed to make the home tab
        // load.
        ActivityController<MainActivity> screen = signedInScreen();
        MainActivity main = screen.get();
        // the home tab, loaded once the screen comes back with the session, offers the test to a user who has not taken it
        screen.pause().resume();
        StartTest.await(() -> main.tipDialog != null && main.tipDialog.isShowing());
        // Cleared after the home tab has loaded with the guest session, so the taps that follow
        // act for a user who is not a guest.
        UserPreferences.getInstance().setGuest(false);
        TextView close = main.tipDialog.findViewById(R.id.btn_cancel);
        assertEquals("关闭", close.getText().toString());
        // unseen returns null when the close button can actually be seen on screen.
        assertNull(ScreensTest.unseen(close));
        click(main.tipDialog.findViewById(R.id.btn_ok));
        Intent mainIntent = started();
        assertEquals(ScienceTestMainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertEquals("1", mainIntent.getStringExtra("subjectType"));

        // The intent from the tip dialog carries subjectType "1", which the test screen reads.
        ScienceTestMainActivity start = Robolectric.buildActivity(ScienceTestMainActivity.class, mainIntent).setup().get();
        StartTest.await(() -> start.questionBean != null);
        click(start.btn_more_info);
        // 1800 seconds, asserted below on the test's intent, is the 30 minutes shown here for 5
        // questions.
        assertEquals("30分钟/5道题", start.standardText.getText().toString());
        click(start.noticeDialog.findViewById(R.id.btn_ok));
        click(start.findViewById(R.id.btn_start));
        Intent testIntent = started();
        assertEquals(ScienceTestNewActivity.class.getName(), testIntent.getComponent().getClassName());
        assertEquals(1800, testIntent.getIntExtra("timeRemaining", 0));

        ScienceTestNewActivity test = Robolectric.buildActivity(ScienceTestNewActivity.class, testIntent).setup().get();
        StartTest.await(() -> "1/5".equals(text(test, R.id.tv_answer_position)));
        assertEquals("单选 1.机动车在道路上行驶，应当按照什么规则通行？", text(test, R.id.tv_question));
        // A minute passes on the test's clock before any answer, so at most 1800 - 60 = 1740
        // seconds remain at hand-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        // wrong (a single-choice question; the first error brings the hand-in prompt, the user goes on),
        // right, wrong (single choice again), right, right
        click(test.llAnswerB);
        // next() waits until the position reads "2/5", so the prompt after the first wrong answer
        // has been shown by then.
        next(test, 2);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("测试不合格", ((TextView) prompt.findViewById(R.id.tv_exam_title)).getText().toString());
        click(prompt.findViewById(R.id.btn_cancel));
        click(test.llAnswerA);
        next(test, 3);
        click(test.llAnswerA);
        next(test, 4);
        click(test.llAnswerC);
        next(test, 5);
        // The fifth question takes several options: A, B and C are ticked, then btnOk confirms
        // them as one answer.
        click(test.llAnswerA);
        click(test.llAnswerB);
        click(test.llAnswerC);
        click(test.btnOk);

        // The last answer was confirmed just before; the wait lets it be sent before the test is
        // handed in.
        pause();
        click(test.findViewById(R.id.tvPost));
        StartTest.await(() -> test.postDialog != null && test.postDialog.isShowing());
        // Three of the five answers are right, and 3 / 5 gives the 60 asserted here.
        assertEquals("60", ((TextView) test.postDialog.findViewById(R.id.tv_score)).getText().toString());
        // Read before the hand-in so that the result screen's time can be checked against the same
        // value.
        int left = test.remainingSeconds;
        click(test.postDialog.findViewById(R.id.btn_post_ok));
        Intent resultIntent = started();
        assertEquals(ScienceTestResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        assertEquals("60", resultIntent.getStringExtra("score"));
        assertEquals(2, resultIntent.getIntExtra("errors", 0));

        // the result: the predicted pass rate, the time left, the errors by kind
        ScienceTestResultActivity result = Robolectric.buildActivity(ScienceTestResultActivity.class, resultIntent).setup().get();
        // planResult is filled by the server's answer; the texts checked below are set from it.
        StartTest.await(() -> result.planResult != null);
        assertEquals("60%", result.tvScore.getText().toString());
        assertEquals("60%", result.tvPassRate.getText().toString());
        // Follows from the minute idled before the first answer: 1800 - 60.
        assertTrue(left <= 1740);
        // Minutes and seconds are both zero-padded, for example left = 1735 gives "28分55秒".
        assertEquals(String.format(Locale.CHINA, "%02d分%02d秒", left / 60, left % 60), result.tvTime.getText().toString());
        assertEquals("C1 (科目一)", result.tvCarType.getText().toString());
        RecyclerView errors = result.rvList;
        // A RecyclerView lays out no rows until it is measured and laid out; without this,
        // getChildAt(0) would be null.
        errors.measure(0, 0);
        errors.layout(0, 0, 1000, 1000);
        // Both wrong answers were to single-choice questions, so they fall under one kind and the
        // list has one row.
        assertEquals(1, errors.getAdapter().getItemCount());
        assertEquals("单选题", ((TextView) errors.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // 学习方案: below 70 the plan starts with sequential practice; the weak kind is named
        click(result.btnScienceLearningProgram);
        Intent planIntent = started();
        assertEquals(StudyPlanActivity.class.getName(), planIntent.getComponent().getClassName());
        StudyPlanActivity plan = Robolectric.buildActivity(StudyPlanActivity.class, planIntent).setup().get();
        // the plan's progress runs its 3 seconds, then gives way to the plan
        assertTrue(plan.tvProgress.isShown());
        // Four seconds of looper time pass, more than the 3-second progress, so the plan is shown
        // by the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(plan.tvProgress.isShown());
        assertEquals("当前科目一预测通过率：60%", plan.tvPassPercent.getText().toString());
        String suggestion = "薄弱题型：单选题（各答错2题），建议先针对单选题练习，并及时温习错题。";
        assertEquals(suggestion, plan.tvStudyPlanMessage.getText().toString());
        assertEquals(Arrays.asList("顺序刷题", "学习管理", "仿真考试"), titles(plan));
        // No mock exam has been taken in this test, so the count is still 0.
        assertEquals("0", plan.tvExamNumber.getText().toString());

        // the home tab's 我的学习计划 now opens the plan the server keeps
        click(main.prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.ll_my_study_plan));
        Intent again = started();
        assertEquals(StudyPlanActivity.class.getName(), again.getComponent().getClassName());
        // The plan comes back as a Serializable extra under "data"; its score and suggestion must
        // match what the result screen produced.
        ResultMyStudyPlanBean kept = (ResultMyStudyPlanBean) again.getSerializableExtra("data");
        assertEquals(60, kept.abilityExamScore);
        assertEquals(suggestion, kept.suggestion);
    }

    @Test
    public void theStudyStatisticsCountThePracticeAndTheExamsDone() {
        MainActivity main = signedIn();
        View home = main.prepareTestFragment.kskm1Fragment.getView();

        // sequential practice: question 1 right, question 2 wrong, question 3 collected
        click(home.findViewById(R.id.tv_total_questions));
        // The intent from the tap is built into the practice screen by hand, like every other
        // screen in these tests.
        AnswerNewActivity order = Robolectric.buildActivity(AnswerNewActivity.class, started()).setup().get();
        StartTest.await(() -> order.currentQuestion != null);
        click(order.llAnswerA);
        click(order.findViewById(R.id.btn_next));
        // currentIndex counts from 1, so 2 means the first answer was taken and the next question
        // was loaded.
        StartTest.await(() -> order.currentQuestion.currentIndex == 2);
        click(order.llAnswerB);
        // The wrong answer just given is sent with the next tap; without the wait, the screen
        // would drop that send.
        pause();
        click(order.findViewById(R.id.btn_next));
        StartTest.await(() -> order.currentQuestion.currentIndex == 3);
        View collection = order.findViewById(R.id.btn_collection);
        click(collection);
        // The collect button becomes selected only once the collection has been handled, so the
        // count of 1 checked later holds.
        StartTest.await(collection::isSelected);

        // a mock exam, all answered right
        click(home.findViewById(R.id.tv_exam_result));
        ExamMainActivity intro = Robolectric.buildActivity(ExamMainActivity.class, started()).setup().get();
        StartTest.await(() -> intro.tv_exam_count.length() > 0);
        click(intro.findViewById(R.id.btn_start));
        ExamNewActivity exam = Robolectric.buildActivity(ExamNewActivity.class, started()).setup().get();
        StartTest.await(() -> "1/5".equals(text(exam, R.id.tv_answer_position)));
        // Each array holds one row id: the right answers to questions 1 to 4. The expected
        // position is read from the screen and advanced by one, for example "3/5" gives 4.
        for (int[] rows : new int[][]{{R.id.ll_answer_a}, {R.id.ll_answer_a}, {R.id.ll_answer_b}, {R.id.ll_answer_c}}) {
            click(exam.findViewById(rows[0]));
            int expected = Integer.parseInt(text(exam, R.id.tv_answer_position).split("/")[0]) + 1;
            next(exam, expected);
        }
        // As in the ability test, the fifth question is answered with three options and confirmed
        // with btn_ok.
        click(exam.findViewById(R.id.ll_answer_a));
        click(exam.findViewById(R.id.ll_answer_b));
        click(exam.findViewById(R.id.ll_answer_c));
        click(exam.findViewById(R.id.btn_ok));
        pause();
        click(exam.findViewById(R.id.tvPost));
        StartTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_post_ok));
        // Only the result screen's intent is checked and consumed; the statistics are read from
        // the server through MyStudyActivity.
        assertEquals(ResultActivity.class.getName(), started().getComponent().getClassName());

        // 我的学习 from the home tab
        click(home.findViewById(R.id.ll_my_study));
        Intent intent = started();
        assertEquals(MyStudyActivity.class.getName(), intent.getComponent().getClassName());
        MyStudyActivity study = Robolectric.buildActivity(MyStudyActivity.class, intent).setup().get();
        // studyData arrives from the server; every text checked below is set from it.
        StartTest.await(() -> study.studyData != null);
        // 明细: the list of mock exams in place of the chart
        assertFalse(study.rvMyExamStudy.isShown());
        for (View toggle : new View[]{study.toggleButtonExam, study.toggleButton}) {
            // the current word is white and the other #2D7DFF: both read (4.5:1) only on a ground this dark
            assertTrue(Color.luminance(((ColorDrawable) toggle.getBackground()).getColor()) < 0.011f);
        }
        tap(study.toggleButtonExam);
        // The tap switches from the chart in webViewExam to the list of mock exams.
        assertTrue(study.rvMyExamStudy.isShown());
        assertFalse(study.webViewExam.isShown());
        assertEquals("已坚持学习1天", study.tv_study_day.getText().toString());
        assertEquals("当前题库：C1题库", study.tv_study_kskm.getText().toString());
        // The totals follow from the practice: 2 of 5 questions done gives 40%, 3 not done gives
        // 60%, question 2 is the one error and question 3 the one collection.
        assertEquals("5\n总题库", study.tv_pass_rate.getText().toString());
        assertEquals("已作试题 2", study.tv_my_study_do.getText().toString());
        assertEquals("40%", study.tv_my_study_do_rate.getText().toString());
        assertEquals("未作试题 3", study.tv_my_study_do_not.getText().toString());
        assertEquals("60%", study.tv_my_study_do_not_rate.getText().toString());
        assertEquals("我的错题\n1 题", study.tv_my_error.getText().toString());
        assertEquals("我的收藏\n1 题", study.tv_my_collect.getText().toString());
        assertEquals("考试记录\n1 次", study.tv_my_log.getText().toString());
        // the exam's score in the list of mock exams
        assertEquals(1, study.myExamStudyAdapter.getItemCount());
        // All five exam answers were right, so the one record scores 100.
        assertEquals(100, study.myExamStudyAdapter.records.get(0).score);
        // The other list has no entries after this practice.
        assertEquals(0, study.myStudyAdapter.getItemCount());
    }

    /** The menu of the study plan, by title. */
    private static List<String> titles(StudyPlanActivity plan) {
        // Titles are read in menu order, so the comparison also checks the order of the plan's
        // steps.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < plan.menuItems.size(); i++) {
            titles.add(plan.menuItems.get(i).title);
        }
        return titles;
    }

    /** The next question, with the answer just given sent along (the screen drops a send within 300 ms of the last). */
    private static void next(Activity test, int expected) {
        // The sleep comes before the tap, because the tap sends the answer that was just given.
        pause();
        click(test.findViewById(R.id.btn_next));
        StartTest.await(() -> text(test, R.id.tv_answer_position).equals(expected + "/5"));
    }

    private static void pause() {
        try {
            // Thread.sleep lets real time pass, which idling the main looper does not; 310 ms is
            // just over the 300 ms window.
            Thread.sleep(310);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Activity screen, int id) {
        // The id must name a TextView on this screen; any other view fails the cast, and a missing
        // one throws NullPointerException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
