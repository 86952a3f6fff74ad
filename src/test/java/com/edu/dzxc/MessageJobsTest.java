/*
 * Robolectric tests that drive the feedback and message screens against the HTTP backend held by
 * StartApp. Each test signs in through VipJobsTest.signedIn(), taps a control, and reads the
 * Intent that tap asked for with StartTest.started(). It then builds the next activity from that
 * Intent with Robolectric and polls with StartTest.await until data loaded from app.backend
 * reaches the adapters. Steps after a click need the backend's answer first, so assertions follow
 * an await rather than the click. Assertions about server-side effects look at the backend's
 * recorded request paths, its feedback replies and its per-token state.
 */
package com.edu.dzxc;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.MyMessageListActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionEvaluateActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionMainActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionManagerActivity;
import com.edu.dzxc.mvp.ui.fragment.SuggestionMyListFragment;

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

import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.row;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static org.robolectric.Shadows.shadowOf;

/**
 * Public feedback and the message centre against the stand-in of the app's server: the feedback
 * list from the home tab with a feedback's answers and a reply, and the user's messages marked read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class MessageJobsTest {
    /**
     * The Robolectric application cast to StartApp, whose backend field is the server every test
     * here talks to.
     */
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    /**
     * JUnit runs this after every test, including a failed one, so the backend is stopped each
     * time.
     */
    @After
    public void stopServer() {
        app.backend.stop();
    }

    /** The view of a list's row (laid out). */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void thePublicFeedbackListShowsTheServersItemsAndAReplyAppearsUnderItsFeedback() {
        MainActivity main = VipJobsTest.signedIn().get();
        // The click only records the Intent; Robolectric does not start the activity, so the test
        // builds it from that Intent itself.
        click(main.prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.btn_more_suggestion));
        Intent more = started();
        assertEquals(SuggestionMainActivity.class.getName(), more.getComponent().getClassName());
        SuggestionMainActivity list = Robolectric.buildActivity(SuggestionMainActivity.class, more).setup().get();
        // The list loads asynchronously; waiting for any item first makes the exact count of 1
        // meaningful rather than racing an empty adapter.
        StartTest.await(() -> list.adapter.getItemCount() > 0);
        // the user's subject (1) has one public feedback, with the official answer
        assertEquals(1, list.adapter.getItemCount());
        View first = row(list.rvList, 0);
        assertEquals("学员甲", text(first, R.id.tv_person_name));
        assertEquals("[问题] 这道题的解析看不懂，为什么是对的？", text(first, R.id.tv_person_comment));
        assertEquals("[官方回复] 解析已经改写：饮酒后驾驶机动车是违法行为，不论饮酒多少。", text(first, R.id.tv_reply));
        // commentCount is held as a string, so it is compared to "0" and later "1", not to a
        // number.
        assertEquals("0", list.adapter.records.get(0).commentCount);

        click(first);
        Intent detail = started();
        assertEquals(SuggestionEvaluateActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes its feedback's id under the extra key feedbackShowId; "f1" is the id the
        // backend gives this item.
        assertEquals("f1", detail.getStringExtra("feedbackShowId"));
        SuggestionEvaluateActivity evaluate = Robolectric.buildActivity(SuggestionEvaluateActivity.class, detail).setup().get();
        // info stays null until the detail request returns.
        StartTest.await(() -> evaluate.info != null);
        assertEquals("解析已经改写：饮酒后驾驶机动车是违法行为，不论饮酒多少。", evaluate.info.answer);
        assertEquals(0, evaluate.adapter.getItemCount());

        click(evaluate.findViewById(R.id.ll_send_comment));
        evaluate.commentInput.setText("改写后的解析清楚多了");
        click(evaluate.commentDialog.findViewById(R.id.btn_send));
        StartTest.await(() -> evaluate.adapter.getItemCount() == 1);
        // The reply row shows "学员" plus the user id, a newline, then the text; for id 42 it reads
        // 学员42 followed by the comment.
        String name = "学员" + UserPreferences.getInstance().getUser().id;
        assertEquals(name + "\n改写后的解析清楚多了", ((TextView) row(evaluate.rvList, 0)).getText().toString());

        // the list counts the reply too
        list.refresh(true);
        StartTest.await(() -> "1".equals(list.adapter.records.get(0).commentCount));
    }

    @Test
    public void theMessageCentreListsTheUsersMessagesAndMarkingAllReadClearsTheUnreadCount() {
        ActivityController<MainActivity> controller = VipJobsTest.signedIn();
        MainActivity main = controller.get();
        main.navigation.setSelectedItemId(R.id.titlePerson);
        // the welcome message of the sign-up is unread
        StartTest.await(() -> main.personFragment.newsPopup != null && main.personFragment.newsPopup.getBadgeNumber() == 1);

        click(main.personFragment.getView().findViewById(R.id.tv_my_news));
        Intent news = started();
        assertEquals(MyMessageListActivity.class.getName(), news.getComponent().getClassName());
        MyMessageListActivity centre = Robolectric.buildActivity(MyMessageListActivity.class, news).setup().get();
        StartTest.await(() -> centre.adapter.getItemCount() > 0);
        assertEquals(1, centre.adapter.getItemCount());
        View first = row(centre.rvMyMessageList, 0);
        assertEquals("欢迎加入", text(first, R.id.tv_title));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_message_tag).getVisibility());

        click(centre.findViewById(R.id.btn_all_read));
        // Confirming the dialog sends the request; the test waits for the backend to log
        // app/msg/readedAll before checking the row's status.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        StartTest.await(() -> app.backend.paths().contains("app/msg/readedAll"));
        StartTest.await(() -> "1".equals(centre.adapter.messages.get(0).status));
        // The row is looked up again because the adapter rebinds it after the status change.
        assertEquals(View.GONE, row(centre.rvMyMessageList, 0).findViewById(R.id.iv_message_tag).getVisibility());

        // back on the person tab, no message is unread
        controller.pause().resume();
        StartTest.await(() -> main.personFragment.newsPopup.getBadgeNumber() == 0);
        assertTrue(app.backend.paths().contains("app/msg/queryMsgView"));
    }

    @Test
    public void myFeedbackShowsTheServicesAnswerAndItsMessage() {
        ActivityController<MainActivity> controller = VipJobsTest.signedIn();
        MainActivity main = controller.get();
        main.navigation.setSelectedItemId(R.id.titlePerson);
        StartTest.await(() -> main.personFragment.getView() != null);
        click(main.personFragment.getView().findViewById(R.id.ll_suggestion));
        Intent write = started();
        assertEquals(SuggestionActivity.class.getName(), write.getComponent().getClassName());
        SuggestionActivity suggestion = Robolectric.buildActivity(SuggestionActivity.class, write).setup().get();
        StartTest.await(() -> suggestion.modules.size() > 0);
        // Without a measure and layout pass the LayoutManager has no child views, and
        // findViewByPosition(1), the second module, would return null.
        suggestion.rvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        suggestion.rvList.layout(0, 0, 1080, 1920);
        click(suggestion.rvList.getLayoutManager().findViewByPosition(1));
        suggestion.ed_suggestion.setText("第3题的答案和解析对不上");
        click(suggestion.btn_submit);
        StartTest.await(() -> app.backend.paths().contains("app/feedback/add"));
        // Advances the main looper two seconds so work posted with a delay after submitting runs
        // before the started Intent is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(SuggestionManagerActivity.class.getName(), started().getComponent().getClassName());

        // the service answers it
        String id = UserPreferences.getInstance().getUser().id;
        // The first feedback of a user gets the id of the user id plus "-1", for user "7" that is
        // "7-1"; the call returns true only when the backend found that feedback for this token.
        assertTrue(app.backend.replyToFeedback(UserPreferences.getInstance().getToken(), id + "-1", "已核对，第3题的解析已改正"));

        // 我的反馈 from the feedback screen lists it answered
        SuggestionActivity again = Robolectric.buildActivity(SuggestionActivity.class, write).setup().get();
        click(again.findViewById(R.id.toolbar_title_sub));
        Intent manager = started();
        assertEquals(SuggestionManagerActivity.class.getName(), manager.getComponent().getClassName());
        SuggestionManagerActivity list = Robolectric.buildActivity(SuggestionManagerActivity.class, manager).setup().get();
        // The manager's first page is the user's own feedback list.
        SuggestionMyListFragment mine = (SuggestionMyListFragment) list.fragments.get(0);
        StartTest.await(() -> mine.adapter.getItemCount() > 0);
        assertEquals(1, mine.adapter.getItemCount());
        assertEquals("已回复", text(row(mine.rvMyBlogList, 0), R.id.tv_status));

        // and the answer is an unread message beside the welcome
        controller.pause().resume();
        // Two unread messages: the welcome and the service's answer.
        StartTest.await(() -> main.personFragment.newsPopup != null && main.personFragment.newsPopup.getBadgeNumber() == 2);
        click(main.personFragment.getView().findViewById(R.id.tv_my_news));
        MyMessageListActivity centre = Robolectric.buildActivity(MyMessageListActivity.class, started()).setup().get();
        StartTest.await(() -> centre.adapter.getItemCount() == 2);
        // The answer sits at index 0, ahead of the older welcome message.
        assertEquals("已核对，第3题的解析已改正", centre.adapter.messages.get(0).content);
    }
}
