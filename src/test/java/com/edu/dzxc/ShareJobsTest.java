/*
 * Drives sharing from several screens and checks what reached OnekeyShare.handedOn, a static list
 * that records each handed-on Platform.ShareParams in order. Each test starts from
 * StartTest.signedIn. It then clicks through the UI and reads entries back as "platform imageUrl"
 * strings. The last test also checks the order of calls recorded by the app's backend and the
 * token stored after subject 4 is unlocked.
 */
package com.edu.dzxc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.edu.dzxc.mvp.ui.activity.CommunityReleaseActivity;
import com.edu.dzxc.mvp.ui.activity.ExamMainActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.ShareInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import unnamed.UserPreferences;

import static com.edu.dzxc.StartTest.open;
import static com.edu.dzxc.StartTest.await;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.tap;
import static com.edu.dzxc.StartTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing, from the screens that offer it, against the stand-ins of the share service (what it
 * was handed: OnekeyShare.handedOn) and of the app's server: the home share buttons, the invite
 * dialog of the person tab, the mock exam's share screen, and the first post's share, which opens
 * subject 4.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class ShareJobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        // handedOn is static, so it is emptied after each test; otherwise counts and last entries
        // would carry over between tests.
        app.backend.stop();
        OnekeyShare.handedOn.clear();
    }

    /** The share handed on last: platform, then image address. */
    private static String lastShare() {
        // Throws an IndexOutOfBoundsException when nothing has been handed on, which makes a click
        // that shared nothing fail loudly.
        Platform.ShareParams share = OnekeyShare.handedOn.get(OnekeyShare.handedOn.size() - 1);
        return share.get("platform") + " " + share.get("imageUrl");
    }

    @Test
    public void theHomeShareButtonsHandTheAppsPictureToEachPlatform() {
        View home = StartTest.signedIn().get().prepareTestFragment.kskm1Fragment.getView();
        click(home.findViewById(R.id.btn_share_wechat));
        click(home.findViewById(R.id.btn_share_qzone));
        // Each click hands on exactly one share, in click order, so index 0 is the first platform
        // tapped.
        assertEquals(2, OnekeyShare.handedOn.size());
        assertEquals("Wechat https://cdn.example/app/share.png", share(0));
        assertEquals("QZone https://cdn.example/app/share.png", lastShare());
    }

    private static String share(int index) {
        Platform.ShareParams share = OnekeyShare.handedOn.get(index);
        return share.get("platform") + " " + share.get("imageUrl");
    }

    @Test
    public void theInviteDialogOfThePersonTabStepsThroughItsPicturesAndSharesTheInvite() {
        MainActivity main = StartTest.signedIn().get();
        main.navigation.setSelectedItemId(R.id.titlePerson);
        await(() -> main.personFragment.getView() != null);
        click(main.personFragment.getView().findViewById(R.id.ll_share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On the first picture there is no way back, so the left button starts hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_left).getVisibility());
        click(dialog.findViewById(R.id.btn_right));
        click(dialog.findViewById(R.id.btn_right));
        click(dialog.findViewById(R.id.btn_right));
        // Three steps to the right reach the last picture, where the right button hides and the
        // left one shows.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_left).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_right).getVisibility());
        // the picture shown is the one shared
        click(dialog.findViewById(R.id.btn_share_qq));
        // After three steps the fourth picture is shown, and the shared image follows it. One step
        // left then moves back to the third.
        assertEquals("QQ https://img.invite-share.example/inviteStudent4.png", lastShare());
        click(dialog.findViewById(R.id.btn_left));
        click(dialog.findViewById(R.id.btn_share_wechat_moments));
        assertEquals("WechatMoments https://img.invite-share.example/inviteStudent3.png", lastShare());
    }

    @Test
    public void theMockExamsShareScreenSharesTheInviteAndReturnsDone() {
        StartTest.signedIn().get();
        ExamMainActivity exam = open(ExamMainActivity.class, new Intent(app, ExamMainActivity.class).putExtra("subjectType", "1"));
        click(exam.findViewById(R.id.dfab_share));
        // The share screen is built from the intent the exam screen started when its share button
        // was clicked.
        ShareInfoActivity share = open(ShareInfoActivity.class, started());
        click(share.findViewById(R.id.tv_share));
        click(share.shareDialog.findViewById(R.id.btn_share_wechat_moments));
        assertEquals("WechatMoments https://img.app.example/inviteCoach1.png", lastShare());
        // Sharing sets RESULT_OK and finishes the screen, so the exam screen gets a result back.
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }

    @Test
    public void theFirstPostIsSharedBeforeItIsPublishedAndSubjectFourOpensWithANewToken() throws IOException {
        MainActivity main = StartTest.signedIn().get();
        // Marked as a non-guest so that releasing a post goes through the member path rather than
        // a guest prompt. The current token is kept to compare after the unlock.
        UserPreferences.getInstance().setGuest(false);
        String token = UserPreferences.getInstance().getToken();
        // Granting these permissions up front lets the picture picker start without a permission
        // request getting in the way.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.navigation.setSelectedItemId(R.id.titleCommunity);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.communityFragment.btnCommunityRelease);
        ActivityController<CommunityReleaseActivity> screen = Robolectric.buildActivity(CommunityReleaseActivity.class, started()).setup();
        CommunityReleaseActivity release = screen.get();
        // the rules shown on a first post, closed
        tap(release.rulesDialog.findViewById(R.id.iv_close));
        assertFalse(release.rulesDialog.isShowing());
        release.etContent.setText("科目四一次过，分享给大家");
        File picture = new File(app.getCacheDir(), "pass.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A RecyclerView creates no children until it is measured and laid out, so it is sized by
        // hand to 1080x1920 to make its first cell exist and be clickable.
        release.rvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        release.rvList.layout(0, 0, 1080, 1920);
        click(release.rvList.getChildAt(0));
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        // This feeds the picker's result back with a file URI, as the gallery would.
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> release.imageList.size() == 1);

        click(release.btnRelease);
        // The share dialog comes first; the post has not been sent to the server yet.
        assertTrue(release.shareDialog.isShowing());
        assertFalse(app.backend.paths().contains("app/blog/addBlog"));
        click(release.shareDialog.findViewById(R.id.btn_share_wechat));
        assertEquals("Wechat https://img.drivingschool.example/inviteCoach.png", lastShare());
        // back from the share: the post goes out, then subject 4 opens
        screen.pause().resume();
        await(release::isFinishing);
        List<String> paths = app.backend.paths();
        // The post must be recorded before the subject 4 unlock call.
        assertTrue(paths.indexOf("app/blog/addBlog") < paths.indexOf("app/userData/unlockKm4"));
        String newToken = UserPreferences.getInstance().getToken();
        // The unlock replaces the stored token, and the profile tied to the new token has subject
        // 4 unlocked.
        assertNotEquals(token, newToken);
        assertEquals("1", app.backend.profile(newToken).get("km4Lock").getAsString());
    }
}
