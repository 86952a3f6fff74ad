/*
 * Tests the wrong-answer book and the favourites end to end under Robolectric. Each test signs in
 * through StartTest and answers or collects questions in subject-1 sequential practice. It then
 * opens the book screen and checks both tabs' counts, rows and empty states against the request
 * paths the backend held by StartApp recorded. The helpers follow one pattern: click an entry,
 * read the intent that click queued, and build the activity from it with setup(). tab casts the
 * book's fragments. reload waits for a tab's count text to change.
 */
package com.edu.dzxc;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.MistakesNewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MistakesFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;

/**
 * The wrong-answer book and the favourites (错题/收藏), run from the screens that offer them, against the
 * stand-in of the app's server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class MistakesJobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        // JUnit runs this after every test, failing ones included, so the backend is stopped
        // whatever the outcome.
        app.backend.stop();
    }

    /** Sequential practice of subject 1, opened from the home tab, at its first question. */
    private AnswerNewActivity sequentialPractice(MainActivity main) {
        click(main.prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.tv_total_questions));
        // Robolectric does not start an activity from startActivity, so the queued intent is taken
        // with started() and the screen is built and resumed here.
        AnswerNewActivity practice = Robolectric.buildActivity(AnswerNewActivity.class, started()).setup().get();
        // The first question arrives asynchronously; until currentQuestion is set, reads of the
        // question views would see an empty screen.
        StartTest.await(() -> practice.currentQuestion != null);
        return practice;
    }

    /** 错题收藏 from the home tab: the book's screen with the counts of both tabs loaded. */
    private MistakesNewActivity book(MainActivity main) {
        click(main.prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.ll_wrong_collect));
        Intent intent = started();
        // Checks that the click opened the book and not another screen before building that screen
        // from the same intent.
        assertEquals(MistakesNewActivity.class.getName(), intent.getComponent().getClassName());
        MistakesNewActivity book = Robolectric.buildActivity(MistakesNewActivity.class, intent).setup().get();
        // Both tabs are waited for because the tests read either one; an empty allCountView means
        // that tab's count request has not answered yet.
        StartTest.await(() -> tab(book, 0).allCountView.length() > 0 && tab(book, 1).allCountView.length() > 0);
        return book;
    }

    private static MistakesFragment tab(MistakesNewActivity book, int position) {
        // Position 0 is the wrong-answer tab and 1 the favourites, matching the "我的错题" and "我的收藏"
        // texts the tests expect.
        return (MistakesFragment) book.fragments.get(position);
    }

    /** Reloads a tab's count and waits for the server's new one. */
    private static void reload(MistakesFragment tab) {
        // The text is captured before loadData so the wait can tell the new answer from the old
        // one, and callers reload only after a change that alters the count, since an unchanged
        // text would never satisfy the wait.
        String before = tab.allCountView.getText().toString();
        tab.loadData();
        StartTest.await(() -> !tab.allCountView.getText().toString().equals(before));
    }

    /** The practice screen the tab opened (a row or the all button), at its first question. */
    private AnswerNewActivity practiceOf(View entry) {
        click(entry);
        return StartTest.practiceOf(started());
    }

    @Test
    public void aWrongAnswerInSequentialPracticeGoesIntoTheWrongAnswerBookAndIsPractisedAndRemovedThere() {
        MainActivity main = StartTest.signedIn().get();
        AnswerNewActivity order = sequentialPractice(main);
        // B is the wrong pick for question 1, so this becomes the single mistake that the book
        // later shows.
        click(order.llAnswerB); // question 1 is A
        click(order.findViewById(R.id.btn_next));
        StartTest.await(() -> order.currentQuestion.currentIndex == 2);
        click(order.llAnswerA); // question 2 is right (对)
        StartTest.pastTheJumpGuard();
        click(order.findViewById(R.id.btn_next));
        StartTest.await(() -> order.currentQuestion.currentIndex == 3);

        MistakesNewActivity book = book(main);
        MistakesFragment wrong = tab(book, 0);
        // Count and label on two lines: one wrong answer out of the two given yields "1".
        assertEquals("1\n我的错题", wrong.allCountView.getText().toString());
        assertEquals(View.VISIBLE, wrong.recyclerView.getVisibility());
        assertTrue(wrong.clearButton.isEnabled());
        // findViewHolderForAdapterPosition returns null for a row not laid out; setup and the
        // count wait above have laid out row 0 by now.
        View row = wrong.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("单选题（1）", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(1, wrong.recyclerView.getAdapter().getItemCount());

        AnswerNewActivity practice = practiceOf(row);
        assertEquals("我的错题", practice.tvTitle.getText().toString());
        assertEquals("单选 机动车在道路上行驶，应当按照什么规则通行？", practice.tvQuestion.getText().toString());
        // "1/1" because the book holds only the one question answered wrong.
        assertEquals("1/1", practice.tvAnswerPosition.getText().toString());
        assertEquals(View.VISIBLE, practice.btnQuestionDel.getVisibility());
        // answered afresh here: the right answer is judged right
        click(practice.llAnswerA);
        assertEquals(app.getResources().getColor(R.color.color_answer_right), practice.tvAnswerA.getCurrentTextColor());

        // 移除: the book is empty then
        click(practice.btnQuestionDel);
        // The removal is sent asynchronously; waiting for its path in the backend makes sure the
        // server has it before the tab reloads its count.
        StartTest.await(() -> app.backend.paths().contains("app/mnks/clearOneUserTopic"));
        reload(wrong);
        assertEquals("0\n我的错题", wrong.allCountView.getText().toString());
        // With a count of 0 the tab shows its error page and disables the all button instead of
        // listing rows.
        assertEquals(View.VISIBLE, wrong.errorPageView.getVisibility());
        assertFalse(wrong.allButton.isEnabled());
    }

    @Test
    public void aQuestionCollectedInPracticeIsInTheFavouritesUntilUncollectedOrCleared() {
        MainActivity main = StartTest.signedIn().get();
        AnswerNewActivity order = sequentialPractice(main);
        View collection = order.findViewById(R.id.btn_collection);
        // The question starts uncollected, so the single click below collects it.
        assertFalse(collection.isSelected());
        click(collection);
        StartTest.await(collection::isSelected);

        MistakesNewActivity book = book(main);
        MistakesFragment favourites = tab(book, 1);
        assertEquals("1\n我的收藏", favourites.allCountView.getText().toString());
        // Collecting does not count as a mistake: the wrong-answer tab stays at 0.
        assertEquals("0\n我的错题", tab(book, 0).allCountView.getText().toString());

        AnswerNewActivity practice = practiceOf(favourites.allButton);
        assertEquals("我的收藏", practice.tvTitle.getText().toString());
        assertEquals("单选 机动车在道路上行驶，应当按照什么规则通行？", practice.tvQuestion.getText().toString());
        assertEquals("1/1", practice.tvAnswerPosition.getText().toString());

        // 取消收藏 on the practice screen
        click(collection);
        StartTest.await(() -> !collection.isSelected());
        reload(favourites);
        assertEquals("0\n我的收藏", favourites.allCountView.getText().toString());

        // collected again, the practice screen opened anew shows it so; then 清空 empties the favourites
        click(collection);
        StartTest.await(collection::isSelected);
        // A freshly opened practice screen reads the collected state again and shows question 1
        // selected.
        assertTrue(sequentialPractice(main).findViewById(R.id.btn_collection).isSelected());
        reload(favourites);
        assertEquals("1\n我的收藏", favourites.allCountView.getText().toString());
        // Clearing goes through a confirm dialog; only its OK button leads to clearUserTopics.
        click(favourites.clearButton);
        click(favourites.clearDialog.findViewById(R.id.btn_ok));
        StartTest.await(() -> app.backend.paths().contains("app/mnks/clearUserTopics"));
        // The tab refreshes itself after clearing, so this waits for the count to start with 0
        // instead of calling reload.
        StartTest.await(() -> favourites.allCountView.getText().toString().startsWith("0"));
        assertEquals(View.VISIBLE, favourites.errorPageView.getVisibility());
    }
}
