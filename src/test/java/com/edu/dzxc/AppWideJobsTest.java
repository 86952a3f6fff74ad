/*
 * Robolectric tests that drive app-wide features through the screens a user would use: the
 * home-screen notice, settings, the about page, the upgrade download, start-up SDK setup, push
 * notifications, city location and the answer screen's settings and picture zoom. Each test
 * reaches the server through app.backend, configuring it before the screens start and reading its
 * recorded request paths or stored profile afterwards. Navigation goes through StartTest helpers:
 * signedIn opens the main screen, started returns the next launched intent, open builds that
 * screen, and await polls until a condition holds. Work posted to the main looper is run
 * explicitly with idle or idleFor wherever a result depends on it.
 */
package com.edu.dzxc;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.edu.dzxc.app.GlobalConfiguration;
import com.edu.dzxc.mvp.ui.activity.AboutActivity;
import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;
import com.edu.dzxc.mvp.ui.activity.CommunityReleaseActivity;
import com.edu.dzxc.mvp.ui.activity.GuideActivity;
import com.edu.dzxc.mvp.ui.activity.LawDetailActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.SettingActivity;
import com.edu.dzxc.mvp.ui.activity.SpecificNewActivity;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;
import com.edu.dzxc.push.DemoIntentService;
import com.igexin.sdk.PushManager;
import com.mob.MobSDK;
import com.tencent.bugly.Bugly;
import com.xuexiang.xupdate.XUpdate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.AppWide;
import okio.Okio;
import unnamed.PrivacyUtils;
import unnamed.SpUtils;
import unnamed.UserPreferences;
import xyz.doikki.videoplayer.player.VideoViewManager;

import static com.edu.dzxc.StartTest.open;
import static com.edu.dzxc.StartTest.await;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.tap;
import static com.edu.dzxc.StartTest.started;
import static com.edu.dzxc.StartTest.texts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs the whole app shares, from the screens that offer them, against the stand-ins of the
 * app's server and of the push service and the device: the announcement, settings, about and the
 * agreements, the update, the SDKs the start starts, a push message, the located city, the answer
 * screen's settings and its picture zoom. Sharing is ShareJobsTest's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class AppWideJobsTest {
    /**
     * The Robolectric application cast to StartApp, so each test can reach the backend the app
     * talks to.
     */
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        // Runs after every test, so each test ends with the server behind app.backend stopped.
        app.backend.stop();
    }

    /** The person tab of the main screen. */
    private static View personTab(MainActivity main) {
        // Selecting the navigation item is what brings the person fragment's view into being, and
        // the wait covers its creation not being immediate.
        main.navigation.setSelectedItemId(R.id.titlePerson);
        await(() -> main.personFragment.getView() != null);
        return main.personFragment.getView();
    }

    @Test
    public void anAnnouncementTheServerPutsOutPopsUpOnTheHomeScreenOnce() {
        // Published before sign-in, so the main screen's first notice query already finds it.
        AppWide.of(app.backend).publishNotice("题库更新", "新题库已上线，科目一、科目四同步更新。");
        ActivityController<MainActivity> main = StartTest.signedIn();
        // The pause and resume makes the home screen query for notices again, and the dialog then
        // appears.
        main.pause().resume();
        await(() -> main.get().noticeDialog != null && main.get().noticeDialog.isShowing());
        // The dialog's texts joined with " | ": title, body, then the cancel and confirm buttons.
        assertEquals("题库更新 | 新题库已上线，科目一、科目四同步更新。 | 取消 | 确定", texts(main.get().noticeDialog.getWindow().getDecorView()));
        click(main.get().noticeDialog.findViewById(R.id.btn_ok));
        main.pause().resume();
        // Waits for the second notice query instead of sleeping, so the following assertion sees
        // the outcome of that query.
        await(() -> app.backend.paths().stream().filter("appNotice/queryOne"::equals).count() == 2);
        // Even though the second query ran, the confirmed notice is not shown again.
        assertFalse(main.get().noticeDialog.isShowing());
    }

    @Test
    public void settingsKeepTheSwitchesClearTheCacheAndOpenTheAgreements() throws IOException {
        // A 4096-byte file guarantees a non-zero cache size, so the clear has a visible effect
        // both in the label and on disk.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "old.bin"))) {
            out.write(new byte[4096]);
        }
        click(personTab(StartTest.signedIn().get()).findViewById(R.id.ll_setting));
        SettingActivity settings = open(SettingActivity.class, started());
        assertEquals("v2.2.11", settings.tvCurrentVersion.getText().toString());
        assertNotEquals("0B", settings.tv_clean_cache.getText().toString());
        click(settings.findViewById(R.id.ll_clean_cache));
        assertEquals("0B", settings.tv_clean_cache.getText().toString());
        assertFalse(new File(app.getCacheDir(), "old.bin").exists());

        // The notification switch is toggled through its row and the float switch directly; both
        // preferences read false afterwards, so both were on before.
        click(settings.findViewById(R.id.ll_notification_switch));
        click(settings.swFloat);
        assertFalse(settings.swNotification.isChecked());
        assertFalse(UserPreferences.getInstance().isNotificationSwitch());
        assertFalse(UserPreferences.getInstance().isFloatSwitch());

        click(settings.findViewById(R.id.ll_privacy_agree));
        // The privacy row hands its page address to the law screen in the "law" extra.
        assertEquals("https://www.app.example/app/agree/privacyAgree.html", started().getStringExtra("law"));
    }

    @Test
    public void aboutShowsTheVersionAndEachAgreementOpensAtItsAddress() {
        click(personTab(StartTest.signedIn().get()).findViewById(R.id.ll_setting));
        click(open(SettingActivity.class, started()).findViewById(R.id.ll_about_us));
        AboutActivity about = open(AboutActivity.class, started());
        assertEquals("示例驾考 v2.2.11", ((TextView) about.findViewById(R.id.tv_current_version)).getText().toString());
        TextView agreements = about.findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) agreements.getText();
        List<String> opened = new ArrayList<>();
        // Each agreement span is clicked directly, and its intent opens a law screen whose web
        // view must load exactly the address the intent carried.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(agreements);
            Intent law = started();
            LawDetailActivity page = open(LawDetailActivity.class, law);
            assertEquals(law.getStringExtra("law"), shadowOf(page.webView).getLastLoadedUrl());
            // Each entry records the span's visible text next to the address it opened, so a wrong
            // link for one title shows up in the list comparison.
            opened.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)) + " " + law.getStringExtra("law"));
        }
        // The three agreements, in the order getSpans returns them.
        assertEquals(Arrays.asList("《服务协议》 https://www.driving-app.example/app/agree/serviceAgree.html",
                "《隐私政策》 https://www.driving-app.example/app/agree/privacyAgree.html",
                "《会员服务协议》 https://www.driving-app.example/app/agree/vipServiceAgree.html"), opened);
    }

    @Test
    public void theUpgradeDownloadsThePackageTheServerOffersAndHandsItToTheInstaller() throws IOException {
        // A version above the installed 2.2.11, so the main screen offers the upgrade dialog after
        // sign-in.
        app.backend.setLatestVersion("2.3.0");
        MainActivity main = StartTest.signedIn().get();
        await(() -> main.upgradeDialog != null && main.upgradeDialog.isShowing());
        click(main.upgradeDialog.findViewById(R.id.beta_confirm_button));
        // Confirming downloads the package and then starts an install intent: ACTION_VIEW with the
        // package-archive MIME type.
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        String served = com.edu.dzxc.app.GlobalConfiguration.getBaseUrl(app) + "oss/files/dzxc-2.2.11.apk";
        File apk = new File(app.getExternalCacheDir(), "dzxc-2.2.11.apk");
        // The install intent must point at the downloaded file through the app's FileProvider
        // authority, not at a plain file path.
        assertEquals(FileProvider.getUriForFile(app, "com.edu.dzxc.fileProvider", apk), install.getData());
        // Fetches the served file again and compares it byte for byte with the file written to the
        // external cache.
        try (InputStream expected = new URL(served).openStream()) {
            assertArrayEquals(Okio.buffer(Okio.source(expected)).readByteArray(), Okio.buffer(Okio.source(apk)).readByteArray());
        }
    }

    /** A first start through the launcher: the consent accepted, the intro ahead. */
    private void firstStart() {
        // Setting up the launcher screen shows the consent dialog; its positive button accepts,
        // and idling the main looper runs the start-up work that follows.
        Robolectric.buildActivity(GuideActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStartStartsEachSdkAndPushOnlyWhenNotificationsAreOn() {
        // Notifications are turned off before the first start, so push must stay off even though
        // the other SDKs start.
        UserPreferences.getInstance().setNotificationSwitch(false);
        firstStart();
        // Each SDK's context or configuration is checked as the start sets it up.
        assertSame(app, MobSDK.getContext());
        assertSame(app, XUpdate.getContext());
        assertSame(app, PrivacyUtils.appContext);
        assertNotNull(VideoViewManager.getConfig().mPlayerFactory);
        assertNotNull(Bugly.applicationContext);
        // With notifications off, push has no client id and no service has been started.
        assertNull(PushManager.getInstance().getClientid(app));
        assertNull(shadowOf(app).getNextStartedService());

        // notifications on: push starts with the next launch, and the app's push service hears its client id
        UserPreferences.getInstance().setNotificationSwitch(true);
        // The second launch, now with notifications on; the wait ensures the countdown exists
        // before its label is tapped to move on.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        await(() -> guide.countDownTimer != null);
        guide.tvCountTimer.performClick();
        assertNotNull(PushManager.getInstance().getClientid(app));
        // Push start-up also starts the app's push service, which receives the client id.
        assertEquals(DemoIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aPushMessageBecomesANotificationWithItsPictureThatOpensItsScreen() {
        // The first start accepts consent and runs start-up, so push can deliver messages.
        firstStart();
        String picture = GlobalConfiguration.getBaseUrl(app) + "oss/files/push-banner.png";
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // An 8x4 PNG, Base64-encoded as the second message's inline picture, so the notification
        // must show those exact dimensions.
        Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Three message forms: a picture address with an explicit screen intent; an inline Base64
        // picture with no intent; and no title, with a bigImage that is neither an address nor a
        // picture's Base64.
        String[] messages = {
                "{title:'每日一练',bigText:'今天还有5道错题',bigImage:'" + picture + "',intent:'intent:#Intent;component=com.edu.dzxc/.mvp.ui.activity.MyMessageListActivity;end'}",
                "{title:'模拟考试',bigText:'新试卷已上线',bigImage:'" + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "'}",
                "{bigText:'分享得会员',bigImage:'gtfx'}"};
        for (int i = 0; i < messages.length; i++) {
            // Each message is handed in under task "task" with ids m0, m1, m2, and each hand-over
            // must succeed.
            assertTrue(PushManager.getInstance().transmit(app, "task", "m" + i, messages[i].getBytes(StandardCharsets.UTF_8)));
        }
        // the system runs the app's push service for each start (its client id, then the messages)
        DemoIntentService service = Robolectric.buildService(DemoIntentService.class).create().get();
        // Robolectric only records started services, so every queued start is fed to one service
        // instance in order until the queue is empty.
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            service.onStartCommand(start, 0, 1);
        }
        NotificationManager notices = app.getSystemService(NotificationManager.class);
        // Waits for all three notifications, since building them may involve loading pictures.
        await(() -> shadowOf(notices).getAllNotifications().size() == 3);
        List<String> shown = new ArrayList<>();
        for (Notification notice : shadowOf(notices).getAllNotifications()) {
            Bitmap big = (Bitmap) notice.extras.get(Notification.EXTRA_PICTURE);
            // One summary per notification: title, text, picture size or "null", and the short
            // class name of the screen its tap opens.
            shown.add(notice.extras.getString(Notification.EXTRA_TITLE) + " " + notice.extras.getString(Notification.EXTRA_TEXT)
                    + " " + (big == null ? null : big.getWidth() + "x" + big.getHeight())
                    + " " + shadowOf(notice.contentIntent).getSavedIntent().getComponent().getShortClassName());
        }
        // Natural string order makes the comparison independent of posting order; "dzxc" sorts
        // before both CJK titles, and 模 (U+6A21) sorts before 每 (U+6BCF).
        shown.sort(null);
        Bitmap builtIn = BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_notice_bg1);
        // The untitled message gets "dzxc" as its title and the built-in ic_notice_bg1 picture;
        // messages without an intent open the main screen; the served picture is 64x32.
        assertEquals(Arrays.asList("dzxc 分享得会员 " + builtIn.getWidth() + "x" + builtIn.getHeight() + " .mvp.ui.activity.MainActivity",
                "模拟考试 新试卷已上线 8x4 .mvp.ui.activity.MainActivity",
                "每日一练 今天还有5道错题 64x32 .mvp.ui.activity.MyMessageListActivity"), shown);
        // One feedback report is recorded per received message.
        assertEquals(3, PushManager.getInstance().feedback.size());
    }

    /** The device's geocoder: every place is in Hangzhou (Robolectric's has no addresses for a new Geocoder). */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        /**
         * Replaces getFromLocation for every Geocoder: it returns one address in 杭州市 carrying the
         * requested coordinates and ignores maxResults.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address here = new Address(Locale.CHINA);
            here.setLocality("杭州市");
            here.setLatitude(latitude);
            here.setLongitude(longitude);
            return Collections.singletonList(here);
        }
    }

    @Test
    @Config(shadows = HangzhouGeocoder.class)
    public void theHeaderLocatesTheCityFromTheSystemLocationAndANewPostIsPlacedThere() {
        // Fine location is granted ahead of time, so tapping the locate row goes straight to
        // requesting a fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = StartTest.signedIn().get();
        click(main.prepareTestFragment.tvTestCity);
        // Tapping the city label opens a dialog; its list is found by searching the dialog's view
        // tree.
        ListView cities = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("点击定位当前城市", cities.getItemAtPosition(0));
        cities.performItemClick(null, 0, 0);
        // The same fix is pushed to every provider, so whichever provider the screen listens to
        // receives it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        LocationManager locations = app.getSystemService(LocationManager.class);
        for (String provider : locations.getAllProviders()) {
            shadowOf(locations).simulateLocation(provider, fix);
        }
        // Idling delivers the location and geocoder callbacks that rename row 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前定位：杭州市", cities.getItemAtPosition(0));
        // The located city is also saved to the server profile of the session's token.
        await(() -> "杭州市".equals(app.backend.profile(UserPreferences.getInstance().getToken()).get("city").getAsString()));
        // Clicking the now-located row chooses that city for the header.
        cities.performItemClick(null, 0, 0);
        assertEquals("杭州市", main.prepareTestFragment.tvTestCity.getText().toString());
        // and a new post is placed there
        UserPreferences.getInstance().setGuest(false);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.navigation.setSelectedItemId(R.id.titleCommunity);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.communityFragment.btnCommunityRelease);
        // The release screen opens with the city chosen above as its location.
        assertEquals("杭州市", open(CommunityReleaseActivity.class, started()).tvLocation.getText().toString());
    }

    /**
     * Depth-first search that returns the first ListView at or under root, or null; the instanceof
     * check in the loop condition means a non-group view ends the search at once.
     */
    private static ListView listIn(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theAnswerSettingsSizeTheTextHideNextGoOnByThemselvesAndSwitchTheTheme() {
        // Tapping the total on the subject-one tab starts the answer screen, which is then built
        // from the intent it received.
        click(StartTest.signedIn().get().prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.tv_total_questions));
        ActivityController<AnswerNewActivity> screen = Robolectric.buildActivity(AnswerNewActivity.class, started()).setup();
        AnswerNewActivity practice = screen.get();
        await(() -> practice.currentQuestion != null);
        click(practice.findViewById(R.id.btn_setting));
        View settings = practice.textSettingDialog.getWindow().getDecorView();
        ((SeekBar) settings.findViewById(R.id.sb_text_size)).setProgress(3);
        assertEquals("A大号", ((TextView) settings.findViewById(R.id.tv_text_size)).getText().toString());
        assertEquals(practice.baseTextSize + 30, practice.tvQuestion.getTextSize(), 0.01);
        // This switch hides the bar holding the next button, so the parent's visibility is what
        // gets checked.
        click(settings.findViewById(R.id.sw_show_btn));
        assertEquals(View.GONE, ((View) practice.findViewById(R.id.btn_next).getParent()).getVisibility());
        click(settings.findViewById(R.id.sw_auto_next));
        practice.textSettingDialog.dismiss();

        // Option A is the right answer here; with auto-next on, the delayed move runs once a
        // second of main-looper time is idled.
        click(practice.llAnswerA); // right: the next question follows by itself
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> practice.currentQuestion.currentIndex == 2);

        click(practice.findViewById(R.id.btn_setting));
        click(practice.textSettingDialog.findViewById(R.id.rb_night));
        // The night theme is stored as its style id under "saveTheme".
        assertEquals(R.style.ThemeNight, SpUtils.getInt("saveTheme", 0));
        // the screen comes back in the night theme with the same settings
        AnswerNewActivity again = screen.recreate().get();
        assertEquals(R.style.ThemeNight, again.getThemeResId());
        assertEquals(3, SpUtils.getInt("sp_text_size", 1));
        assertEquals(View.GONE, ((View) again.findViewById(R.id.btn_next).getParent()).getVisibility());
    }

    @Test
    public void aQuestionsPictureOpensZoomed() {
        // The specified-topics entry opens the topic list; its first row is the signal-question
        // topic, whose questions carry pictures.
        click(StartTest.signedIn().get().prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.ll_specified));
        SpecificNewActivity topics = Robolectric.buildActivity(SpecificNewActivity.class, started()).setup().get();
        await(() -> topics.rvSpecificNew.getAdapter().getItemCount() > 0);
        // Idling lets the list bind its rows, so the holder at position 0 exists.
        shadowOf(Looper.getMainLooper()).idle();
        click(topics.rvSpecificNew.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_type)); // 信号题
        AnswerNewActivity practice = Robolectric.buildActivity(AnswerNewActivity.class, started()).setup().get();
        await(() -> practice.currentQuestion != null);
        assertEquals(View.VISIBLE, practice.ivQuestion.getVisibility());
        click(practice.ivQuestion);
        PhotoViewDialog zoom = (PhotoViewDialog) ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        // The zoom dialog holds exactly one URL: the current question's picture.
        assertArrayEquals(new Object[] {practice.currentQuestion.topic.img}, zoom.imageUrls);
    }
}
