/*
 * Drives each VIP-only feature through its screens under Robolectric, against the server that
 * StartApp holds as backend and that is stopped after each test. Most tests sign in through
 * VipJobsTest.signedIn and then call paidFor, which posts an order and a payment notice straight
 * to the server with the session's token, so the user becomes VIP on the server without any screen
 * being involved. Each feature is then reached from the subject 1 home tab and checked on its
 * activity. Where it matters, the screen is reopened to show what the server kept. The last test
 * skips paidFor and expects every entry point to open the VIP page instead.
 */
package com.edu.dzxc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.app.GlobalConfiguration;
import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.SimulationTestActivity;
import com.edu.dzxc.mvp.ui.activity.SimulationTestMainActivity;
import com.edu.dzxc.mvp.ui.activity.VideoExplanActivity;
import com.edu.dzxc.mvp.ui.activity.VideoExplanListActivity;
import com.edu.dzxc.mvp.ui.activity.VipNew3Activity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import unnamed.AudioPlayer;
import unnamed.SpUtils;
import unnamed.UserPreferences;
import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs only a VIP user reaches, run from their screens against the stand-in of the app's
 * server: the curated bank, questions read aloud, the simulation exam and the explanation videos.
 * The user is made VIP as the payment host would: an order of a kind made on the server, then the
 * host's notice that it was paid. Without VIP, each leads to the VIP page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class VipOnlyJobsTest {
    /**
     * The application Robolectric builds from the Config annotation; its backend is the server
     * that both the screens and post() talk to.
     */
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, passed or failed, so the server started for one test does not outlive
     * it.
     */
    @After
    public void stopServer() {
        app.backend.stop();
    }

    /** A request to the server with the session's token; its answer. */
    private JsonObject post(String path, String body, String type) throws IOException {
        // The base address comes from the app's own preferences, so these requests reach the same
        // server as the screens; with the key absent the URL becomes "null" plus the path and
        // fails with an IOException.
        String base = app.getSharedPreferences(GlobalConfiguration.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(GlobalConfiguration.KEY_BASE_URL, null);
        HttpURLConnection request = (HttpURLConnection) new URL(base + path).openConnection();
        // Enabling output lets getOutputStream be called, and writing a body turns the request
        // into a POST.
        request.setDoOutput(true);
        request.setRequestProperty("Content-Type", type);
        // The server ties the request to whoever holds this token, so post() only works after
        // signedIn has stored a session.
        request.setRequestProperty("token", UserPreferences.getInstance().getToken());
        // Closing the stream before reading sends the whole body first.
        try (OutputStream out = request.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for a 4xx or 5xx status, so a refused request fails
        // the test. The parse expects a JSON object and throws on any other top-level value.
        try (InputStreamReader in = new InputStreamReader(request.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The signed-in user orders the VIP kind on the server, and the payment host tells it the order was paid. */
    private void paidFor(String vipId) throws IOException {
        // For example, "v1c1" is sent as {"id":"v1c1"}, and the order number the server returns in
        // data becomes out_trade_no below. The id is spliced in unescaped, so it must not contain
        // a quote.
        String order = post("app/pay/addVipOrder", "{\"id\":\"" + vipId + "\"}", "application/json").get("data").getAsString();
        // Sent form-encoded, the way a payment host posts its notice; TRADE_SUCCESS is the status
        // that marks the order paid.
        JsonObject notice = post("app/pay/notify", "out_trade_no=" + order + "&trade_status=TRADE_SUCCESS",
                "application/x-www-form-urlencoded");
        // The server reports success as the string "200" in the body's code field, not as the HTTP
        // status.
        assertEquals("200", notice.get("code").getAsString());
    }

    /**
     * Null until the subject 1 fragment has been created, which signedIn's setup of MainActivity
     * is relied on to do.
     */
    private static View home(MainActivity main) {
        return main.prepareTestFragment.kskm1Fragment.getView();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void aVipUserPracticesTheCuratedBankAndItsAnswersAreKept() throws IOException, InterruptedException {
        MainActivity main = VipJobsTest.signedIn().get();
        paidFor("v1c1");
        click(home(main).findViewById(R.id.ll_sl_lib));
        Intent intent = started();
        // This extra is what tells the practice screen to load the curated bank rather than the
        // full one.
        assertEquals("selectionlib", intent.getStringExtra("userType"));
        AnswerNewActivity lib = StartTest.practiceOf(intent);
        assertEquals("精选试题", lib.tvTitle.getText().toString());
        // The notice appears only the first time the curated bank is opened.
        assertTrue(lib.selectionNoticeDialog.isShowing());
        // subject 1's curated questions: 105, 103, 102
        assertEquals("多选 雨天驾驶机动车，应当怎样做？", lib.tvQuestion.getText().toString());
        // Three curated questions, with the first one showing.
        assertEquals("1/3", lib.tvAnswerPosition.getText().toString());
        click(lib.findViewById(R.id.btn_next));
        // The index counts from 1, so one press of next moves it to 2.
        StartTest.await(() -> lib.currentQuestion.currentIndex == 2);
        assertEquals("单选 路口信号灯为红灯时，机动车应当怎样做？", lib.tvQuestion.getText().toString());
        click(lib.llAnswerB);
        Thread.sleep(350); // the screen drops a jump within 300 ms of the one before
        click(lib.findViewById(R.id.btn_next));
        StartTest.await(() -> lib.currentQuestion.currentIndex == 3);
        // One right answer so far: B on the second question.
        assertEquals("1", lib.tvAnswerRight.getText().toString());

        // opened again: the server kept the answer; the notice was shown once
        click(home(main).findViewById(R.id.ll_sl_lib));
        AnswerNewActivity again = StartTest.practiceOf(started());
        assertEquals("1", again.tvAnswerRight.getText().toString());
        // No notice dialog is built on the second opening, so the field stays null.
        assertTrue(again.selectionNoticeDialog == null);
    }

    @Test
    public void aVipUsersVoiceIsKeptAndTheQuestionIsHandedToThePlayerInIt() throws IOException {
        MainActivity main = VipJobsTest.signedIn().get();
        paidFor("v1c1");
        // The question count opens ordinary practice, where the read-aloud setting lives.
        click(home(main).findViewById(R.id.tv_total_questions));
        AnswerNewActivity practice = StartTest.practiceOf(started());
        // VIP status arrives from the server after the screen starts, so the voice choice is only
        // made once it has landed.
        StartTest.await(() -> practice.isVip);
        // the audio host would serve question 101 read in the female voice
        String clip = "https://img.example/audio/female/101.mp3";
        // Registers the clip so the shadow player can prepare it: 3000 ms long, with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 0));

        click(practice.findViewById(R.id.btn_setting));
        Dialog settings = ShadowDialog.getLatestDialog();
        // Locally the female voice is stored as 1, while the server's readType holds "2" for the
        // same choice.
        click(settings.findViewById(R.id.rb_read_woman));
        assertEquals(1, SpUtils.getInt("read", -1));
        // AudioPlayer is a single shared instance, so its player is the one the settings dialog
        // started.
        ShadowMediaPlayer player = shadowOf(AudioPlayer.getInstance(app).mediaPlayer);
        assertEquals(DataSource.toDataSource(clip), player.getDataSource());
        StartTest.await(() -> player.getState() == ShadowMediaPlayer.State.STARTED);
        // the server keeps the voice for the next sign-in
        StartTest.await(() -> app.backend.paths().contains("appuser/saveUserConfig"));
        // Read back through the session's own token, showing the choice was saved for this user.
        assertEquals("2", post("appuser/getUserConfig", "{}", "application/json").getAsJsonObject("data").get("readType").getAsString());
    }

    @Test
    public void aVipUserTakesTheSimulationExamAndGetsItsScore() throws IOException {
        MainActivity main = VipJobsTest.signedIn().get();
        paidFor("v1c1");
        click(home(main).findViewById(R.id.ll_simulation_test));
        Intent intent = started();
        assertEquals(SimulationTestMainActivity.class.getName(), intent.getComponent().getClassName());
        SimulationTestMainActivity entry = Robolectric.buildActivity(SimulationTestMainActivity.class, intent).setup().get();
        // The spaced title marks the subject 1 exam.
        assertEquals("驾 驶 人 科 目 一 考 试 系 统", text(entry.findViewById(R.id.tv_main_title)));
        click(entry.findViewById(R.id.btn_start));
        Intent examIntent = started();
        assertEquals(SimulationTestActivity.class.getName(), examIntent.getComponent().getClassName());
        SimulationTestActivity exam = Robolectric.buildActivity(SimulationTestActivity.class, examIntent).setup().get();
        StartTest.await(() -> exam.currentQuestion != null);
        assertEquals("1.机动车在道路上行驶，应当按照什么规则通行？", exam.tvQuestion.getText().toString());
        String examinee = text(exam.tvUserInfo);
        // The examinee text is passed as the assertion message, so a failure prints what was
        // actually shown.
        assertTrue(examinee, examinee.startsWith("姓名：学员") && examinee.endsWith("类型：C1\n科目：1"));

        // all five right: A, ✓, B, C, then A+B+C (one letter alone is refused)
        View[] answers = {exam.cbAnswerA, exam.cbAnswerA, exam.cbAnswerB, exam.cbAnswerC, exam.cbAnswerA};
        // Answers question i, then moves on and waits for question i+1 to be shown before
        // answering it; the fifth question is left for the steps below.
        for (int i = 1; i <= 5; i++) {
            click(answers[i - 1]);
            if (i < 5) {
                click(exam.findViewById(R.id.btn_next));
                // Copied into a local because the lambda needs an effectively final value.
                int next = i + 1;
                StartTest.await(() -> exam.currentQuestion.currentIndex == next);
            }
        }
        // Only A is chosen on the fifth question, so moving on is refused with the multi-choice
        // toast.
        click(exam.findViewById(R.id.btn_next));
        assertEquals("此题为多选题，请至少选择两个答案", ShadowToast.getTextOfLatestToast());
        click(exam.cbAnswerB);
        click(exam.cbAnswerC);
        // Submitting opens a summary of right, wrong and unanswered counts, which must be
        // confirmed before the score appears.
        click(exam.findViewById(R.id.tvPost));
        StartTest.await(() -> exam.postDialog != null && exam.postDialog.isShowing());
        assertTrue(text(exam.postDialog.findViewById(R.id.tv_message)).startsWith("你当前考试答对5题，答错0题，未答0题。"));
        click(exam.postDialog.findViewById(R.id.btn_ok));
        StartTest.await(() -> exam.resultDialog != null && exam.resultDialog.isShowing());
        // The user's number is matched by \d+ because it is assigned at sign-in.
        assertTrue(text(exam.resultDialog.findViewById(R.id.tv_message)).matches("学员\\d+， \n您的本次成绩为100分， \n考试通过，祝贺您！"));
    }

    @Test
    public void aVipUserPlaysAnExplanationVideoAndItResumesWhereItWasLeft() throws IOException {
        MainActivity main = VipJobsTest.signedIn().get();
        paidFor("v1c1");
        // the device is on Wi-Fi (the player does not play on mobile data)
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // the home tab's panel shows where the subject has explanation videos
        View panel = home(main).findViewById(R.id.ll_video_explan);
        // The panel shows only after the server's data arrives, so it is awaited before tapping.
        StartTest.await(panel::isShown);
        StartTest.tap(panel);
        Intent intent = started();
        assertEquals(VideoExplanListActivity.class.getName(), intent.getComponent().getClassName());
        VideoExplanListActivity list = Robolectric.buildActivity(VideoExplanListActivity.class, intent).setup().get();
        StartTest.await(() -> list.videoList.size() == 1);
        assertEquals("通行规则精讲", list.videoList.get(0).title);
        // Running the queued main-thread work lays out the rows, so that child views exist.
        shadowOf(Looper.getMainLooper()).idle();
        // The first row's second child is the nested list of that group's videos.
        RecyclerView videos = (RecyclerView) ((ViewGroup) list.rvList.getChildAt(0)).getChildAt(1);
        assertEquals(2, videos.getAdapter().getItemCount());
        click(videos.getChildAt(0));
        Intent opened = started();
        assertEquals(VideoExplanActivity.class.getName(), opened.getComponent().getClassName());

        // the address the server lists is served, and the player is handed it
        String url = list.videoList.get(0).getChildren().get(0).videoUrl;
        // Checks that the server answers the listed video address before the player is given it.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        // Registered as 60000 ms long, so a 5 s position falls well inside it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ActivityController<VideoExplanActivity> screen = Robolectric.buildActivity(VideoExplanActivity.class, opened).setup();
        VideoExplanActivity video = screen.get();
        StartTest.await(() -> video.videoView.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertEquals("右侧通行与信号灯", video.tvVideoTitle.getText().toString());
        assertEquals(2, video.videoList.size());

        // 5 s in, the user leaves: the server keeps where it was paused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Pausing the screen is what makes it report the position to app/pausePlay.
        screen.pause();
        StartTest.await(() -> app.backend.paths().contains("app/pausePlay"));
        screen.stop().destroy();
        // The locally saved position is set to zero, so whatever position is resumed later cannot
        // come from the first playback's local copy.
        SpUtils.putLong(url, 0);

        // opened again, it goes on from there
        VideoExplanActivity again = Robolectric.buildActivity(VideoExplanActivity.class, opened).setup().get();
        StartTest.await(() -> again.videoView.getCurrentPlayState() == VideoView.STATE_PLAYING);
        // A value from 5000 to 5999 ms shows the position was written again on reopening, after it
        // had been set to zero.
        long kept = SpUtils.getLong(url);
        assertTrue(kept >= 5000 && kept < 6000);
        assertTrue(again.videoView.getCurrentPosition() >= kept);

        // the next video of the group, from the player's list
        String next = again.videoList.get(1).videoUrl;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(next), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled to and laid out first.
        again.rvVideo.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(again.rvVideo.findViewHolderForAdapterPosition(1).itemView);
        StartTest.await(() -> "安全带与雨天驾驶".equals(again.tvVideoTitle.getText().toString()));
        StartTest.await(() -> again.videoView.getCurrentPlayState() == VideoView.STATE_PLAYING);
    }

    /**
     * No paidFor here, so the server reports the user as not VIP.
     */
    @Test
    public void withoutVipTheVideosTheSimulationExamAndReadingAloudLeadToTheVipPage() {
        MainActivity main = VipJobsTest.signedIn().get();
        // the home tab's panel shows where the subject has explanation videos
        View panel = home(main).findViewById(R.id.ll_video_explan);
        StartTest.await(panel::isShown);
        StartTest.tap(panel);
        Intent videos = started();
        assertEquals(VipNew3Activity.class.getName(), videos.getComponent().getClassName());
        // The userType extra names the feature that sent the user to the VIP page.
        assertEquals("videoExplain", videos.getStringExtra("userType"));
        click(home(main).findViewById(R.id.ll_simulation_test));
        Intent exam = started();
        assertEquals(VipNew3Activity.class.getName(), exam.getComponent().getClassName());
        assertEquals("emulateExam", exam.getStringExtra("userType"));

        click(home(main).findViewById(R.id.tv_total_questions));
        AnswerNewActivity practice = StartTest.practiceOf(started());
        // Waits for the VIP query to be answered, so isVip reflects the server's reply rather than
        // the field's starting value.
        StartTest.await(() -> app.backend.paths().contains("appuser/queryUserVip"));
        assertFalse(practice.isVip);
        // The read button is the entry point to reading aloud, so without VIP it leads to the VIP
        // page.
        click(practice.findViewById(R.id.btn_read));
        assertEquals(VipNew3Activity.class.getName(), started().getComponent().getClassName());
    }
}
