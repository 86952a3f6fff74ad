/*
 * Runs further account and posting flows end to end under Robolectric, each starting from
 * phoneUser(), which grants permissions, sets the device's line number and lets the main screen
 * sign that number in at launch. Picker and crop results are answered with receiveResult, files
 * are generated PNGs or fixed bytes in the cache directory, and checks read both the screens and
 * app.backend: its log of request paths, stored profiles and uploaded-file URLs. Each screen is
 * built with Robolectric from the intent its tap started, and the backend is stopped after each
 * test.
 */
package com.edu.dzxc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.ui.activity.CommunityReleaseActivity;
import com.edu.dzxc.mvp.ui.activity.LoginActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.MyBlogActivity;
import com.edu.dzxc.mvp.ui.activity.PersonInfoActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionInfoActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionManagerActivity;
import com.edu.dzxc.mvp.ui.fragment.MyBlogReleaseFragment;
import com.edu.dzxc.mvp.ui.fragment.SuggestionMyListFragment;
import com.edu.dzxc.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.UserPreferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.row;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static com.edu.dzxc.StartTest.tap;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account and posting jobs that stopped short, against the stand-in of the app's server:
 * the carrier's one-key sign-in, the avatar, logging out, feedback photos and a follow-up to the
 * service's answer, binding WeChat (the WeChat SDK), and a post with a video (the cloud-video
 * stand-in uploads it under the server's signature), edited and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class AccountMoreJobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        app.backend.stop();
    }

    /**
     * Set as the device's line number; the one-key sign-in must store it as the user's phone.
     */
    private static final String PHONE = "13912345678";

    /** The main screen with the device's own number signed in at the start (the one-key login). */
    private MainActivity phoneUser() {
        // Granted before the activity is built, so the launch and the later photo and video
        // pickers pass their permission checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sign-in finishes asynchronously after setup, so the test waits for a stored user.
        StartTest.await(() -> UserPreferences.getInstance().getUser() != null);
        // Drains every activity queued during launch, so the next started() returns what the test
        // itself triggers, not a leftover.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start queued before
        }
        return main;
    }

    /** A picture file of that size. */
    private File picture(String name, int width, int height) throws IOException {
        // Written to the app's cache directory so it can be handed over as a file Uri.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB_8888 bitmap compressed to PNG at quality 100 gives a readable image of
            // the requested size, 800x600 for the avatar.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void oneKeyLoginAtTheStartSignsInTheDevicesOwnNumber() {
        phoneUser();
        assertEquals(PHONE, UserPreferences.getInstance().getUser().phone);
        assertFalse(UserPreferences.getInstance().isGuest());
        // Read back by token, so the backend must hold the same number; the path log must also
        // show no guest account was created.
        assertEquals(PHONE, app.backend.profile(UserPreferences.getInstance().getToken()).get("phone").getAsString());
        assertFalse(app.backend.paths().contains("appuser/addGuest"));
    }

    /** The person info screen, opened from the person tab. */
    private PersonInfoActivity personInfo(MainActivity main) {
        main.navigation.setSelectedItemId(R.id.titlePerson);
        StartTest.await(() -> main.personFragment.getView() != null);
        click(main.personFragment.getView().findViewById(R.id.cl_user_info));
        // Built from the intent the tap started, so it gets whatever extras the tab passed.
        return Robolectric.buildActivity(PersonInfoActivity.class, started()).setup().get();
    }

    @Test
    public void anAvatarPickedAndCroppedIsUploadedAndKeptInTheProfile() throws IOException {
        MainActivity main = phoneUser();
        PersonInfoActivity info = personInfo(main);
        click(info.iv_avatar);
        // The tap starts a picker for a result; its intent is needed to answer it with the
        // picture's Uri.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("face.png", 800, 600))));
        // Answering the picker leads to a crop request, whose intent then runs the real crop
        // screen.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        click(StartTest.withText(cropper.getWindow().getDecorView(), "确定"));
        // The cropper's own result code and intent are passed back unchanged, as the platform
        // would deliver them.
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // Waits for the profile update request to reach the backend before reading the stored
        // avatar.
        StartTest.await(() -> app.backend.paths().contains("appuser/modifyMySelf"));
        String avatar = app.backend.profile(UserPreferences.getInstance().getToken()).get("avatar").getAsString();
        // The stored avatar must be an uploaded-file URL, not the local path.
        assertTrue(avatar.contains("/oss/files/"));
        // The local user updates after the backend, so this waits until the two match.
        StartTest.await(() -> avatar.equals(UserPreferences.getInstance().getUser().avatar));
        // Opening the URL shows the upload can be fetched back; any non-empty content passes.
        try (InputStream kept = new URL(avatar).openStream()) {
            assertTrue(readAll(kept).length > 0);
        }
    }

    @Test
    public void loggingOutFromThePersonInfoClearsTheSessionAndOpensTheLogin() {
        PersonInfoActivity info = personInfo(phoneUser());
        click(info.findViewById(R.id.btn_logout));
        // Confirms through the dialog the screen keeps; on this path both user and token end up
        // null and LoginActivity opens.
        click(StartTest.withText(info.logoutDialog.getWindow().getDecorView(), "确定"));
        assertNull(UserPreferences.getInstance().getUser());
        assertNull(UserPreferences.getInstance().getToken());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    /** Feedback sent from the person tab's feedback screen, with a photo when one is given; the screen. */
    private SuggestionActivity sendFeedback(MainActivity main, String text, File photo) {
        main.navigation.setSelectedItemId(R.id.titlePerson);
        StartTest.await(() -> main.personFragment.getView() != null);
        click(main.personFragment.getView().findViewById(R.id.ll_suggestion));
        SuggestionActivity suggestion = Robolectric.buildActivity(SuggestionActivity.class, started()).setup().get();
        if (photo != null) {
            click(row(suggestion.rvPhotoList, 0));
            Intent picker = shadowOf(suggestion).getNextStartedActivityForResult().intent;
            shadowOf(suggestion).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            StartTest.await(() -> suggestion.photoPaths.size() == 1);
        }
        suggestion.ed_suggestion.setText(text);
        click(suggestion.btn_submit);
        // Returns once the add request reaches the backend; the caller relies on the screen's
        // later move to the list.
        StartTest.await(() -> app.backend.paths().contains("app/feedback/add"));
        return suggestion;
    }

    /** The list of my feedback the feedback screen opens once sent, and its newest opened. */
    private SuggestionInfoActivity myNewestFeedback(boolean answered) {
        // Runs two seconds of delayed main-thread work so the feedback screen has started the list
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SuggestionManagerActivity list = Robolectric.buildActivity(SuggestionManagerActivity.class, started()).setup().get();
        SuggestionMyListFragment mine = (SuggestionMyListFragment) list.fragments.get(0);
        StartTest.await(() -> mine.adapter.getItemCount() > 0);
        // With answered set, a reply is added on the backend to the first listed feedback before
        // its row is opened, so the detail screen loads with that answer.
        if (answered) {
            assertTrue(app.backend.replyToFeedback(UserPreferences.getInstance().getToken(), mine.adapter.feedbacks.get(0).feedbackId, "已核实，题库已更正"));
        }
        click(row(mine.rvMyBlogList, 0));
        SuggestionInfoActivity info = Robolectric.buildActivity(SuggestionInfoActivity.class, started()).setup().get();
        // The details load asynchronously and stay null until then.
        StartTest.await(() -> info.info != null);
        return info;
    }

    @Test
    public void aFeedbackPhotoIsUploadedAndShownInTheFeedback() throws IOException {
        SuggestionActivity suggestion = sendFeedback(phoneUser(), "第3题的图片看不清", picture("screen.png", 60, 40));
        // The first path must be an uploaded URL, and the detail screen must list the same paths
        // in the same order.
        assertTrue(suggestion.photoPaths.get(0).contains("/oss/files/"));
        SuggestionInfoActivity info = myNewestFeedback(false);
        assertEquals("第3题的图片看不清", info.info.question);
        assertEquals(suggestion.photoPaths, info.info.getImgList());
    }

    @Test
    public void aFollowUpToTheServicesAnswerIsKeptUnderMyFeedback() {
        sendFeedback(phoneUser(), "第3题的答案和解析对不上", null);
        SuggestionInfoActivity info = myNewestFeedback(true);
        assertEquals("已核实，题库已更正", info.info.answers.get(0).content);
        click(info.findViewById(R.id.ll_send_comment));
        info.commentInput.setText("第4题也是这样");
        // The send button lives in the comment dialog, not the activity layout.
        click(info.commentDialog.findViewById(R.id.btn_send));
        // The follow-up must become the second answer, after the service's reply, under the phone
        // number as user name.
        StartTest.await(() -> info.info.answers.size() == 2);
        assertEquals("第4题也是这样", info.info.answers.get(1).content);
        assertEquals(PHONE, info.info.answers.get(1).userName);
    }

    @Test
    public void bindingWeChatAsksWeChatAndTheServerKeepsItsAnswerWithTheUser() {
        // WeChat installed on the device: the SDK sends the request to it
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        // Installing a package under this name makes the device report WeChat as present, so the
        // SDK sends its request instead of stopping.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        MainActivity main = phoneUser();
        main.navigation.setSelectedItemId(R.id.titlePerson);
        StartTest.await(() -> main.personFragment.getView() != null);
        TextView bind = main.personFragment.getView().findViewById(R.id.ll_bind);
        assertEquals("绑定微信", bind.getText().toString());
        tap(bind);
        Intent asked = started();
        assertEquals("com.tencent.mm", asked.getComponent().getPackageName());
        // The state the app sent must come back in the answer, so it is taken from this request
        // below.
        assertEquals("wechat_sdk_bind", asked.getStringExtra("_wxapi_sendauth_req_state"));

        // WeChat's answer, as WeChat sends it through the SDK, to the app's WXEntryActivity
        SendAuth.Resp consent = new SendAuth.Resp();
        consent.code = "wx-consent-code";
        consent.state = asked.getStringExtra("_wxapi_sendauth_req_state");
        // Built as the SDK delivers a reply: aimed at the app's entry activity, with the response
        // packed into the bundle.
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.targetClassName = WXEntryActivity.class.getName();
        answer.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        answer.bundle = new Bundle();
        consent.toBundle(answer.bundle);
        // The sending context reports WeChat's package name, so the message appears to come from
        // WeChat.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, answer);
        // Built from the intent send started, with the SDK's message token extra added so the
        // entry activity accepts it.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, started().putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)).setup().get();
        // The entry activity finishes after handling the answer; the toast and the stored wxCode
        // then show the code reached the backend under this user.
        StartTest.await(entry::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wx-consent-code", app.backend.profile(UserPreferences.getInstance().getToken()).get("wxCode").getAsString());
    }

    @Test
    public void aPostWithAVideoIsUploadedUnderTheSignaturePublishedEditedAndDeleted() throws IOException {
        MainActivity main = phoneUser();
        // the first post's share was seen on this device before
        UserPreferences.getInstance().setShowUnlockShare(false);
        main.navigation.setSelectedItemId(R.id.titleCommunity);
        // Idling lets the community tab's fragment be created before its button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.communityFragment.btnCommunityRelease);
        CommunityReleaseActivity release = Robolectric.buildActivity(CommunityReleaseActivity.class, started()).setup().get();
        // The upload key arrives asynchronously; the test waits for it before picking a video.
        StartTest.await(() -> release.uploadKey != null);

        // The remove control stays hidden until a video is set.
        assertFalse(release.findViewById(R.id.iv_video_remove).isShown());
        File video = new File(app.getCacheDir(), "parking.mp4");
        // A few fixed bytes are enough; the same bytes are compared after upload.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        click(row(release.rvList, 1));
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The dialog may or may not be shown; when it is, confirming it lets the upload go on.
        if (release.wifiDialog != null) {
            click(release.wifiDialog.findViewById(R.id.btn_ok));
        }
        StartTest.await(() -> release.videoPath != null);
        try (InputStream kept = new URL(release.videoPath).openStream()) {
            // The uploaded copy must match the written file byte for byte.
            assertArrayEquals(Files.readAllBytes(video.toPath()), readAll(kept));
        }
        assertTrue(release.findViewById(R.id.iv_video_remove).isShown());

        release.etContent.setText("侧方停车的视频");
        click(release.btnRelease);
        StartTest.await(release::isFinishing);
        MyBlogReleaseFragment posts = myPosts();
        // The published post must carry the uploaded video URL.
        assertEquals(release.videoPath, posts.blogAdapter.blogs.get(0).video);

        // edited from my posts: the new text, the same video
        click(row(posts.rvMyBlogList, 0).findViewById(R.id.btn_blog_edit));
        CommunityReleaseActivity edit = Robolectric.buildActivity(CommunityReleaseActivity.class, started()).setup().get();
        assertEquals("侧方停车的视频", edit.etContent.getText().toString());
        // Text of only spaces must keep the edit screen open.
        edit.etContent.setText("   ");
        click(edit.btnRelease);
        assertFalse(edit.isFinishing());
        edit.etContent.setText("侧方停车：看后视镜压线再回正");
        click(edit.btnRelease);
        StartTest.await(edit::isFinishing);
        MyBlogReleaseFragment edited = myPosts();
        assertEquals("侧方停车：看后视镜压线再回正", edited.blogAdapter.blogs.get(0).getContent());
        // Editing replaces the text but keeps the video URL.
        assertEquals(release.videoPath, edited.blogAdapter.blogs.get(0).video);

        // deleted from my posts
        click(row(edited.rvMyBlogList, 0).findViewById(R.id.btn_blog_del));
        // The post is deleted only after the dialog is confirmed.
        click(edited.deleteDialog.findViewById(R.id.btn_ok));
        // The list must empty, and the path log must show the delete request.
        StartTest.await(() -> edited.blogAdapter.getItemCount() == 0);
        assertTrue(app.backend.paths().contains("app/blog/delBlog"));
    }

    /** My posts (one), loaded. */
    private static MyBlogReleaseFragment myPosts() {
        // A new MyBlogActivity on each call, so the list reflects the backend after the latest
        // change.
        MyBlogReleaseFragment posts = (MyBlogReleaseFragment) Robolectric.buildActivity(MyBlogActivity.class).setup().get().fragments.get(0);
        // Waits until the adapter exists and holds exactly one post.
        StartTest.await(() -> posts.blogAdapter != null && posts.blogAdapter.getItemCount() == 1);
        return posts;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Reads one byte at a time until read returns -1 at the end of the stream.
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }
}
