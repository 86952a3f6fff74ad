/*
 * Tests the community posting flow and the "my posts" screen under Robolectric, against the
 * backend that StartApp holds. signedIn turns the guest session created at start into a signed-in
 * one without the code login. feed() builds a fresh main screen on the community tab and waits
 * until the latest feed has rows. The tests like, collect, report and block posts through row
 * views and popup menus. They check the backend's recorded paths and reports, then read the same
 * data back through MyBlogActivity's tab fragments.
 */
package com.edu.dzxc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.ui.activity.CommunityReleaseActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.MyBlogActivity;
import com.edu.dzxc.mvp.ui.fragment.CommunityFragment;
import com.edu.dzxc.mvp.ui.fragment.MyBlogCollectFragment;
import com.edu.dzxc.mvp.ui.fragment.MyBlogLikeFragment;
import com.edu.dzxc.mvp.ui.fragment.MyBlogReleaseFragment;
import com.edu.dzxc.mvp.ui.fragment.MyBlogShieldFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.row;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.tap;
import static com.edu.dzxc.StartTest.started;
import static org.robolectric.Shadows.shadowOf;

/**
 * Posting in the community and "my posts" against the stand-in of the app's server: a post
 * published with a picture, the posts the user liked and collected, a report, and the users they
 * blocked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class MyBlogJobsTest {
    /**
     * The Robolectric application cast to StartApp; its backend is queried for request paths and
     * reports and is stopped after each test.
     */
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        app.backend.stop();
    }

    /** The guest session the start opens, then signed in (the code login is a job of its own). */
    private void signedIn() {
        // The first MainActivity start creates and stores a guest user; once it exists,
        // setGuest(false) marks the session as signed in.
        Robolectric.buildActivity(MainActivity.class).setup();
        StartTest.await(() -> UserPreferences.getInstance().getUser() != null);
        UserPreferences.getInstance().setGuest(false);
    }

    /** The community tab of the main screen opened with the session stored, its "latest" feed loaded. */
    private static CommunityFragment feed() {
        // A new main screen is built on every call, so the feed is fetched again; the tests rely
        // on this to see posts added or unblocked since the last call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigation.setSelectedItemId(R.id.titleCommunity);
        // The latest fragment, its adapter and the adapter's rows all appear asynchronously after
        // the tab switch; checking them in this order avoids reading a null field.
        StartTest.await(() -> main.communityFragment.latestFragment != null && main.communityFragment.latestFragment.adapter != null
                && main.communityFragment.latestFragment.adapter.getItemCount() > 0);
        return main.communityFragment.latestFragment;
    }

    private static String text(View row, int id) {
        // The id must name a TextView in the row, or the cast fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPostPublishedWithAPictureIsInTheFeedAndInMyPosts() throws IOException {
        signedIn();
        // Camera and storage permissions are granted before the release screen opens, so the
        // screen's permission checks find them granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigation.setSelectedItemId(R.id.titleCommunity);
        // Runs the main-thread work queued by the tab switch before the queued intents are
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every intent queued so far, so the started() calls below read the release
        // screen's intent and not one from the start-up.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start queued before
        }
        // the first post's share was seen on this device before
        UserPreferences.getInstance().setShowUnlockShare(false);
        // opened once and left without posting
        tap(main.communityFragment.btnCommunityRelease);
        // The release screen is built and finished at once, so the first visit ends without a
        // post.
        Robolectric.buildActivity(CommunityReleaseActivity.class, started()).setup().get().finish();
        // Called between the two taps on the same release button, as the practice tests do between
        // quick repeated clicks.
        StartTest.pastTheJumpGuard();
        tap(main.communityFragment.btnCommunityRelease);
        Intent opened = started();
        assertEquals(CommunityReleaseActivity.class.getName(), opened.getComponent().getClassName());
        CommunityReleaseActivity release = Robolectric.buildActivity(CommunityReleaseActivity.class, opened).setup().get();

        // a text alone is not enough: the screen asks for a picture or a video
        release.etContent.setText("倒车入库看后视镜的线，一把进");
        click(release.btnRelease);
        // Without a picture the list stays empty and addBlog is never requested.
        assertTrue(release.imageList.isEmpty());
        assertTrue(!app.backend.paths().contains("app/blog/addBlog"));

        // a picture picked (the picker hands back a file), compressed and uploaded
        File picture = new File(app.getCacheDir(), "garage.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40x30 PNG on disk, so the screen can decode and compress the file the picker
            // hands back.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // While the list is empty, row 0 is the add-picture cell; clicking it starts the picker
        // for a result.
        click(row(release.rvList, 0));
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        // Delivers the picker's result as RESULT_OK with the file's Uri, which the screen then
        // compresses and uploads.
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        StartTest.await(() -> release.imageList.size() == 1);
        // The stored entry is the uploaded address, which contains "/oss/files/", not the local
        // file path.
        assertTrue(release.imageList.get(0).contains("/oss/files/"));
        assertTrue(row(release.rvList, 0).findViewById(R.id.iv_remove).isShown());
        // With one picture, row 1 is the add-picture cell, which has no remove icon.
        assertFalse(row(release.rvList, 1).findViewById(R.id.iv_remove).isShown()); // 添加图片

        click(release.btnRelease);
        StartTest.await(release::isFinishing);

        // newest in the feed, and in my posts
        CommunityFragment feed = feed();
        // Three rows: the two posts the feed already had, shown as 2 in the blocking test, plus
        // the new post at the top.
        assertEquals(3, feed.adapter.getItemCount());
        assertEquals("倒车入库看后视镜的线，一把进", text(row(feed.rvList, 0), R.id.tv_person_comment));
        MyBlogActivity mine = Robolectric.buildActivity(MyBlogActivity.class).setup().get();
        MyBlogReleaseFragment posts = (MyBlogReleaseFragment) mine.fragments.get(0);
        // My posts holds just the one post published above.
        StartTest.await(() -> posts.blogAdapter != null && posts.blogAdapter.getItemCount() == 1);
        assertEquals("倒车入库看后视镜的线，一把进", posts.blogAdapter.blogs.get(0).getContent());
        // The post keeps the uploaded addresses, in the same order as the release screen's list.
        assertEquals(release.imageList, posts.blogAdapter.blogs.get(0).images);
        assertEquals("科目三", posts.blogAdapter.blogs.get(0).tags); // the tag chosen by default
    }

    @Test
    public void myLikesAndFavouritesListThePostsILikedAndCollected() {
        signedIn();
        CommunityFragment feed = feed();
        // Row 0 is liked and row 1 collected, so the two lists below each hold a different post.
        click(row(feed.rvList, 0).findViewById(R.id.btn_comment_like));
        click(row(feed.rvList, 1).findViewById(R.id.btn_comment_collect));
        // Both requests are sent asynchronously; waiting for both paths ensures the server has
        // them before my posts loads.
        StartTest.await(() -> app.backend.paths().contains("app/blog/addZan") && app.backend.paths().contains("app/blog/addCollection"));

        MyBlogActivity mine = Robolectric.buildActivity(MyBlogActivity.class).setup().get();
        StartTest.await(() -> mine.tvCurUserName.getText().length() > 0);
        // A user without a nickname is shown as "学员" followed by the user id.
        assertEquals("学员" + UserPreferences.getInstance().getUser().id, mine.tvCurUserName.getText().toString());

        click(mine.btnSortTypeCollect);
        // fragments index 1 is the collect list and index 3 the like list; the tab click comes
        // first so the list loads.
        MyBlogCollectFragment collected = (MyBlogCollectFragment) mine.fragments.get(1);
        StartTest.await(() -> collected.adapter != null && collected.adapter.getItemCount() == 1);
        // b1 is the post in feed row 1, the one collected above.
        assertEquals("b1", collected.adapter.blogs.get(0).id);

        click(mine.btnSortTypeLike);
        MyBlogLikeFragment liked = (MyBlogLikeFragment) mine.fragments.get(3);
        StartTest.await(() -> liked.blogAdapter != null && liked.blogAdapter.getItemCount() == 1);
        assertEquals("模拟考试连着三次九十分以上再去约考，心里有底", text(row(liked.rvMyBlogList, 0), R.id.tv_person_comment));
    }

    @Test
    public void aReportOfAPostReachesTheServerWithItsReason() {
        signedIn();
        CommunityFragment feed = feed();
        // btn_menu1 of the row's popup menu opens the report dialog.
        click(row(feed.rvList, 1).findViewById(R.id.iv_menu_more));
        click(feed.adapter.popupWindow.getContentView().findViewById(R.id.btn_menu1));
        // The dialog's root view is kept so the reason field and button can be found again after
        // the menu is reopened.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).getRootView();
        // no reason given: nothing is sent
        click(dialog.findViewById(R.id.btn_ok));
        // After the empty attempt the menu is opened again, and the test goes on using the root
        // view it kept.
        click(row(feed.rvList, 1).findViewById(R.id.iv_menu_more));
        click(feed.adapter.popupWindow.getContentView().findViewById(R.id.btn_menu1));
        ((EditText) dialog.findViewById(R.id.ed_text)).setText("广告");
        click(dialog.findViewById(R.id.btn_ok));
        StartTest.await(() -> app.backend.reports("b1").contains("广告"));
        // Exactly one report reached b1, so the empty attempt sent nothing.
        assertEquals(Collections.singletonList("广告"), app.backend.reports("b1"));
        // Another post, b3, received no report.
        assertTrue(app.backend.reports("b3").isEmpty());
    }

    @Test
    public void blockingAUserHidesTheirPostsAndListsThemInTheBlockList() {
        signedIn();
        CommunityFragment feed = feed();
        // Two posts before blocking; after it only the other author's post remains.
        assertEquals(2, feed.adapter.getItemCount());
        click(row(feed.rvList, 0).findViewById(R.id.iv_menu_more));
        // btn_menu2 of the row's popup menu blocks the author of row 0.
        click(feed.adapter.popupWindow.getContentView().findViewById(R.id.btn_menu2));
        // Both the server request and the list update are awaited, since the row is removed
        // asynchronously.
        StartTest.await(() -> app.backend.paths().contains("app/blog/addToBlackList") && feed.adapter.getItemCount() == 1);
        assertEquals("科目一第一次就过了，错题多练几遍", text(row(feed.rvList, 0), R.id.tv_person_comment));

        MyBlogActivity mine = Robolectric.buildActivity(MyBlogActivity.class).setup().get();
        click(mine.btnSortTypeShield);
        // fragments index 4 is the block list, shown after its tab is clicked.
        MyBlogShieldFragment shield = (MyBlogShieldFragment) mine.fragments.get(4);
        StartTest.await(() -> shield.blogAdapter != null && shield.blogAdapter.getItemCount() == 1);
        assertEquals("学员丙", text(row(shield.rvMyBlogList, 0), R.id.tv_person_name));

        // taken off the list, their posts are back in the feed
        click(row(shield.rvMyBlogList, 0).findViewById(R.id.tv_remove));
        StartTest.await(() -> shield.blogAdapter.getItemCount() == 0);
        // feed() builds a new main screen, so the count comes from a fresh fetch that includes the
        // unblocked author's post again.
        assertEquals(2, feed().adapter.getItemCount());
    }
}
