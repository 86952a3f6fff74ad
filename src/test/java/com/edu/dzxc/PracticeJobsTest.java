/*
 * Tests topic practice and the review of a sequential-practice session under Robolectric, starting
 * from the subject-1 home fragment. The topic test reads the topic list's rows through rows() and
 * opens one topic's practice. It then pauses and resumes the list to see the answered count. The
 * review test answers two questions, one of them wrong, and leaves the practice to reach the
 * result screen. From there it opens the wrong-only and answered-only reviews, building each
 * screen from the intent the preceding click queued.
 */
package com.edu.dzxc;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;
import com.edu.dzxc.mvp.ui.activity.AnswerResultActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.SpecificNewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static org.robolectric.Shadows.shadowOf;

/**
 * Topic practice (专项练习) and the review of a sequential-practice session's answers, run from the
 * screens that offer them, against the stand-in of the app's server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class PracticeJobsTest {
    /**
     * The Robolectric application cast to StartApp, whose backend is stopped after each test.
     */
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        app.backend.stop();
    }

    /** The rows of the topic list as "name count" ("" while they are not laid out). */
    private static String rows(RecyclerView list) {
        // Joins each row's tv_type and tv_amount, giving for example "信号题 0/1题\n" per row.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Returning "" as soon as any row is missing makes a caller's wait keep polling
            // instead of matching on a partly laid-out list.
            if (holder == null) { // not laid out yet
                return "";
            }
            View row = holder.itemView;
            rows.append(((TextView) row.findViewById(R.id.tv_type)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_amount)).getText()).append('\n');
        }
        return rows.toString();
    }

    @Test
    public void theTopicListShowsTheSubjectsTopicsAndATopicsPracticeHoldsJustItsQuestions() {
        MainActivity main = StartTest.signedIn().get();
        click(main.prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.ll_specified));
        Intent intent = started();
        assertEquals(SpecificNewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("subjectType"));
        ActivityController<SpecificNewActivity> screen = Robolectric.buildActivity(SpecificNewActivity.class, intent).setup();
        RecyclerView list = screen.get().rvSpecificNew;
        // The topics load asynchronously; idling the main looper afterwards lays out the rows, so
        // rows() finds every holder.
        StartTest.await(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        // subject 1's topics only (灯光题 has questions of subject 4 only)
        assertEquals("信号题 0/1题\n酒驾题 0/1题\n安全驾驶题 0/2题\n通行规则题 0/2题\n", rows(list));

        // Position 3 is 通行规则题 in the order asserted above; cl_type is the row's clickable area.
        click(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cl_type));
        Intent topic = started();
        // The topic is passed to the practice as the "rule" type.
        assertEquals("rule", topic.getStringExtra("userType"));
        AnswerNewActivity practice = StartTest.practiceOf(topic);
        assertEquals("通行规则题", practice.tvTitle.getText().toString());
        assertEquals("单选 机动车在道路上行驶，应当按照什么规则通行？", practice.tvQuestion.getText().toString());
        // "1/2": the topic holds its two questions and the practice starts at the first.
        assertEquals("1/2", practice.tvAnswerPosition.getText().toString());
        click(practice.llAnswerA);
        click(practice.findViewById(R.id.btn_next));
        StartTest.await(() -> practice.currentQuestion.currentIndex == 2);
        assertEquals("单选 路口信号灯为红灯时，机动车应当怎样做？", practice.tvQuestion.getText().toString());
        assertEquals("2/2", practice.tvAnswerPosition.getText().toString());
        // Choosing A for the first question counts as one right answer.
        assertEquals("1", practice.tvAnswerRight.getText().toString());

        // back on the list, the topic counts the question answered
        screen.pause().resume();
        StartTest.await(() -> rows(list).contains("通行规则题 1/2题"));
        assertEquals("信号题 0/1题\n酒驾题 0/1题\n安全驾驶题 0/2题\n通行规则题 1/2题\n", rows(list));
    }

    @Test
    public void afterSequentialPracticeTheResultCountsTheAnswersAndTheReviewShowsThem() {
        MainActivity main = StartTest.signedIn().get();
        click(main.prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.tv_total_questions));
        AnswerNewActivity order = StartTest.practiceOf(started());
        // B is the wrong pick for question 1, so the session has one wrong and one right answer.
        click(order.llAnswerB); // question 1 is A
        click(order.findViewById(R.id.btn_next));
        StartTest.await(() -> order.currentQuestion.currentIndex == 2);
        click(order.llAnswerA); // question 2 is right (对)
        StartTest.pastTheJumpGuard();
        click(order.findViewById(R.id.btn_next));
        StartTest.await(() -> order.currentQuestion.currentIndex == 3);

        // leaving the practice shows the result
        order.onBackPressed();
        Intent result = started();
        assertEquals(AnswerResultActivity.class.getName(), result.getComponent().getClassName());
        AnswerResultActivity screen = Robolectric.buildActivity(AnswerResultActivity.class, result).setup().get();
        // Two questions answered and one wrong, matching the clicks above.
        assertEquals("2", screen.tv_count_have.getText().toString());
        assertEquals("1", screen.tv_count_wrong.getText().toString());
        assertEquals("5O%", screen.tv_answer_process.getText().toString());
        // The session lasted under ten seconds, so the timer reads 00:0 followed by one digit.
        assertTrue(screen.tv_time_limit.getText().toString().matches("00:0\\d"));

        // 错题: just the question answered wrong
        click(screen.tv_count_wrong);
        Intent wrong = started();
        // The wrong-only review is opened as the "doneError" practice type.
        assertEquals("doneError", wrong.getStringExtra("practiceType"));
        AnswerNewActivity review = StartTest.practiceOf(wrong);
        assertEquals("单选 机动车在道路上行驶，应当按照什么规则通行？", review.tvQuestion.getText().toString());
        assertEquals("1/1", review.tvAnswerPosition.getText().toString());

        // 已做: both answered questions
        AnswerResultActivity again = Robolectric.buildActivity(AnswerResultActivity.class, result).setup().get();
        click(again.tv_count_have);
        AnswerNewActivity done = StartTest.practiceOf(started());
        assertEquals("单选 机动车在道路上行驶，应当按照什么规则通行？", done.tvQuestion.getText().toString());
        // The answered-only review holds both questions and starts at the first.
        assertEquals("1/2", done.tvAnswerPosition.getText().toString());
        click(done.llAnswerA);
        click(done.findViewById(R.id.btn_next));
        StartTest.await(() -> done.currentQuestion.currentIndex == 2);
        // Question 2 of the session is a true/false (判断) question.
        assertEquals("判断 驾驶人饮酒后不得驾驶机动车。", done.tvQuestion.getText().toString());
    }
}
