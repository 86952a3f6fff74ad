/*
 * Robolectric tests that drive the main screen's community tab against the backend held by
 * StartApp. They cover the feed's rows, likes and collects, and a post's detail screen with its
 * comments and replies. Each test signs in through StartTest.signedIn, builds a fresh MainActivity
 * with reopened(), then waits in feed() until the latest list has rows, so every assertion reads
 * views filled from server data. Checks on the server side go through app.backend.paths(), which
 * lists the request paths the backend reports.
 */
package com.edu.dzxc;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.ui.activity.CommunityBlogActivity;
import com.edu.dzxc.mvp.ui.activity.CommunityReplyActivity;
import com.edu.dzxc.mvp.ui.activity.LoginPageActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.fragment.CommunityFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.row;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;

/**
 * The community tab against the stand-in of the app's server: the feed, a like, and a post's
 * detail with its comment thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class CommunityJobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        // JUnit runs this after every test, whether it passed or failed, so the backend is stopped
        // each time.
        app.backend.stop();
    }

    /** The main screen opened again with the session stored (a later start). */
    private static MainActivity reopened() {
        // setup() takes the activity through create, start, resume and visible, so the returned
        // screen is already laid out.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The community tab of the main screen, its first feed ("latest") loaded from the server. */
    private static CommunityFragment feed(MainActivity main) {
        // Selecting the navigation item is what shows the community fragment; its latest list is
        // created and filled later, hence the wait below.
        main.navigation.setSelectedItemId(R.id.titleCommunity);
        // The null checks come first so that the condition can be evaluated while the fragment or
        // its adapter does not exist yet.
        StartTest.await(() -> main.communityFragment.latestFragment != null && main.communityFragment.latestFragment.adapter != null
                && main.communityFragment.latestFragment.adapter.getItemCount() > 0);
        return main.communityFragment.latestFragment;
    }

    /** The view of a list's row (laid out). */
    private static String text(View row, int id) {
        // The cast needs the id to name a TextView, or a subclass of it such as a Button, inside
        // the row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theCommunityTabListsThePostsOfTheUsersSubjectNewestFirst() {
        // Only the sign-in done by signedIn() is used; the feed is read from the second main
        // screen that reopened() builds.
        StartTest.signedIn().get();
        CommunityFragment feed = feed(reopened());
        assertEquals(2, feed.adapter.getItemCount());
        // Row 0 is the newer of the two posts, since the feed is expected newest first.
        assertEquals("模拟考试连着三次九十分以上再去约考，心里有底", text(row(feed.rvList, 0), R.id.tv_person_comment));
        assertEquals("学员丙", text(row(feed.rvList, 0), R.id.tv_person_name));
        assertEquals("科目一第一次就过了，错题多练几遍", text(row(feed.rvList, 1), R.id.tv_person_comment));
        // A post that nobody has liked shows 0.
        assertEquals("0", text(row(feed.rvList, 0), R.id.btn_comment_like));
        // After a successful load the error page stays hidden.
        assertEquals(View.GONE, feed.llErrorPage.getVisibility());
    }

    @Test
    public void aLikeAndACollectCountUpAndTheServerKeepsThem() {
        // a guest is sent to the login instead
        StartTest.signedIn().get();
        // The user is still a guest here, so tapping like must open the login screen.
        CommunityFragment guestFeed = feed(reopened());
        click(row(guestFeed.rvList, 0).findViewById(R.id.btn_comment_like));
        assertEquals(LoginPageActivity.class.getName(), started().getComponent().getClassName());
        // addZan is the like request's path; its absence shows that the guest's tap never reached
        // the server.
        assertFalse(app.backend.paths().contains("app/blog/addZan"));

        // the session the server issued, signed in (the code login is a job of its own)
        UserPreferences.getInstance().setGuest(false);
        // The flag is switched before reopening so that the new main screen treats the user as
        // signed in.
        CommunityFragment feed = feed(reopened());
        TextView like = row(feed.rvList, 0).findViewById(R.id.btn_comment_like);
        assertEquals("0", like.getText().toString());
        TextView collect = row(feed.rvList, 0).findViewById(R.id.btn_comment_collect);
        click(like);
        click(collect);
        // Both counters go from 0 to 1 on screen; the wait below then confirms that both requests
        // reached the server.
        assertEquals("1", like.getText().toString());
        assertEquals("1", collect.getText().toString());
        StartTest.await(() -> app.backend.paths().contains("app/blog/addZan") && app.backend.paths().contains("app/blog/addCollection"));

        // opened again, the post shows the like the server holds
        CommunityFragment again = feed(reopened());
        TextView shown = row(again.rvList, 0).findViewById(R.id.btn_comment_like);
        assertEquals("1", shown.getText().toString());
        // Selected marks the post as already liked once the feed is reloaded from the server.
        assertTrue(shown.isSelected());
        assertEquals("1", text(row(again.rvList, 0), R.id.btn_comment_collect));
        // The second post was not touched and keeps 0.
        assertEquals("0", text(row(again.rvList, 1), R.id.btn_comment_like));
    }

    @Test
    public void aCommentAddedInThePostsDetailAppearsInItsThread() {
        StartTest.signedIn().get();
        UserPreferences.getInstance().setGuest(false);
        CommunityFragment feed = feed(reopened());
        // Robolectric records the started intent instead of launching it, so the detail activity
        // is built by hand from that intent.
        click(row(feed.rvList, 0));
        Intent opened = started();
        assertEquals(CommunityBlogActivity.class.getName(), opened.getComponent().getClassName());
        CommunityBlogActivity detail = Robolectric.buildActivity(CommunityBlogActivity.class, opened).setup().get();
        // Both the post and its first comment page must be loaded before the header row is read.
        StartTest.await(() -> detail.blog != null && app.backend.paths().contains("app/blog/queryCommentPage"));
        // Row 0 of the detail list is the post with its comment count; comments follow from row 1.
        View header = row(detail.rvList, 0);
        assertEquals("模拟考试连着三次九十分以上再去约考，心里有底", text(header, R.id.tv_person_comment));
        assertEquals("共0条评论", text(header, R.id.tv_comment_num));

        click(detail.findViewById(R.id.ll_send_comment));
        // The root view of the latest dialog's send button gives the field and the button from the
        // same dialog.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).getRootView();
        ((EditText) dialog.findViewById(R.id.tv_comment)).setText("约了下周二，祝我顺利");
        click(dialog.findViewById(R.id.btn_send));
        // Two items: the header plus the one new comment.
        StartTest.await(() -> detail.adapter.getItemCount() == 2);
        View comment = row(detail.rvList, 1);
        assertEquals("约了下周二，祝我顺利", text(comment, R.id.tv_person_comment));
        // The name is the fixed prefix followed by the user's id; for example, id 7 would show
        // 学员7.
        assertEquals("学员" + UserPreferences.getInstance().getUser().id, text(comment, R.id.tv_person_name));
        assertEquals("共1条评论", text(row(detail.rvList, 0), R.id.tv_comment_num));

        // a reply in the comment's thread
        click(comment);
        Intent thread = started();
        assertEquals(CommunityReplyActivity.class.getName(), thread.getComponent().getClassName());
        CommunityReplyActivity replies = Robolectric.buildActivity(CommunityReplyActivity.class, thread).setup().get();
        click(replies.findViewById(R.id.ll_send_comment));
        View replyDialog = ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).getRootView();
        ((EditText) replyDialog.findViewById(R.id.tv_comment)).setText("加油，稳住就过");
        click(replyDialog.findViewById(R.id.btn_send));
        // One item was there before the reply, so the reply becomes row 1.
        StartTest.await(() -> replies.adapter.getItemCount() == 2);
        assertEquals("加油，稳住就过", text(row(replies.rvList, 1), R.id.tv_person_comment));

        // back in the feed: the view of the detail and the comment counted
        CommunityFragment again = feed(reopened());
        // The count on btn_comment_see shows the one opening of the detail, and the count on
        // btn_comment_reply shows the one comment; the reply in its thread does not raise that
        // count.
        assertEquals("1", text(row(again.rvList, 0), R.id.btn_comment_see));
        assertEquals("1", text(row(again.rvList, 0), R.id.btn_comment_reply));
    }
}
