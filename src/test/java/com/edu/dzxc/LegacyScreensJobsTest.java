/*
 * Opens each screen directly with the extras its code reads and checks both its views and what the
 * server then holds. The server side is read through app.backend: profiles by token, sent codes,
 * and the request paths it has seen. Helpers keep the steps in order: signedIn() starts the guest
 * session and returns its token for later comparison. registerForm() fills registration in the
 * order it needs (lists loaded, code asked for, type and area picked), and row() lays a
 * RecyclerView out until a row has a holder. Every test closes its screens and stops the server
 * afterwards.
 */
package com.edu.dzxc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.edu.dzxc.mvp.model.entity.result.ResultCourseBean;
import com.edu.dzxc.mvp.ui.activity.CompleteInfoActivity;
import com.edu.dzxc.mvp.ui.activity.ConfigActivity;
import com.edu.dzxc.mvp.ui.activity.ContractActivity;
import com.edu.dzxc.mvp.ui.activity.LawActivity;
import com.edu.dzxc.mvp.ui.activity.LawDetailActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.MapInfoActivity;
import com.edu.dzxc.mvp.ui.activity.PlayActivity;
import com.edu.dzxc.mvp.ui.activity.PrivacyActivity;
import com.edu.dzxc.mvp.ui.activity.RegisterActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionDialog;
import com.edu.dzxc.mvp.ui.activity.SuggestionEvaluateActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionInfoActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionManagerActivity;
import com.edu.dzxc.mvp.ui.activity.VideoListNewActivity;
import com.edu.dzxc.mvp.ui.fragment.MapFragment;
import com.edu.dzxc.mvp.ui.fragment.SuggestionEvaluateListFragment;
import com.edu.dzxc.mvp.ui.fragment.SuggestionMyListFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.LegacyAccount;
import unnamed.UserPreferences;
import unnamed.VideoCommentAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.await;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens of the first commit that nothing in the app opens, each opened as its code expects
 * (with the extras it reads), against the stand-in of the app's server: phone registration, the
 * profile form, the settings' logout, the law list, the course videos with their comments, the
 * feedback form and a feedback's detail, and the pages that only show what they are given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class LegacyScreensJobsTest {
    /**
     * The number registered, and the key under which the server's sent code is looked up.
     */
    private static final String PHONE = "13712345678";

    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();
    /**
     * Runs after every test, closing its screens before the server stops.
     */
    @After
    public void closeScreensAndStopServer() {
        StartTest.closeScreens();
        app.backend.stop();
    }

    /**
     * Opens a screen with an intent that carries no extras.
     */
    private <T extends Activity> T open(Class<T> screen) {
        return StartTest.open(screen, new Intent(app, screen));
    }

    /** The guest session the start opens (the screens it asked for left unopened). */
    private String signedIn() {
        StartTest.signedIn();
        return UserPreferences.getInstance().getToken();
    }

    /** The view of a list's row (laid out). */
    private static View row(RecyclerView list, int position) {
        // A one-element array carries the found view out of the lambda, which can only capture
        // effectively final locals.
        View[] found = new View[1];
        await(() -> {
            // Each poll scrolls to the row and lays the list out 1080 px wide and at most 5000 px
            // tall, because a RecyclerView binds rows only when laid out; polling stops once the
            // row has a holder.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return (found[0] = holder == null ? null : holder.itemView) != null;
        });
        return found[0];
    }

    /** The head of a course video's list: its title and chapters. */
    private static VideoCommentAdapter.HeaderHolder header(VideoListNewActivity video) {
        // Row 0 of the comment list is its header, whose holder carries the title and the chapter
        // list.
        return (VideoCommentAdapter.HeaderHolder) video.rvMessageList.getChildViewHolder(row(video.rvMessageList, 0));
    }

    /** The registration screen with its lists loaded, the phone typed, a code asked for, licence type B2 and area 上海市 picked. */
    private RegisterActivity registerForm() {
        RegisterActivity register = open(RegisterActivity.class);
        // Five licence types and three areas load from the server; the picks below index into both
        // lists, so both must have arrived.
        await(() -> register.typeAdapter.getCount() == 5 && register.areaAdapter.getCount() == 3);
        assertEquals("货车-B2", register.typeAdapter.getItem(2).toString());
        assertEquals("上海市", register.areaAdapter.getItem(1).toString());
        register.ed_phone.setText(PHONE);
        click(register.btn_code);
        // The toast confirms the code request went through before the code is read back.
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The item-click listeners are called directly with the positions, as a dropdown tap
        // would: 2 is 货车-B2 and 1 is 上海市, as checked above.
        register.actv_type.getOnItemClickListener().onItemClick(null, null, 2, 2);
        register.actv_area.getOnItemClickListener().onItemClick(null, null, 1, 1);
        return register;
    }

    @Test
    public void registeringAPhoneWithTheSentCodeSignsInItsNewUserAndOpensTheHome() {
        String guest = signedIn();
        RegisterActivity register = registerForm();
        // The code is read back from the server, the one it generated for this phone.
        register.ed_code.setText(LegacyAccount.lastRegisterCode(app.backend, PHONE));
        click(register.btn_reg);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());

        String token = UserPreferences.getInstance().getToken();
        assertNotEquals(guest, token);
        assertFalse(UserPreferences.getInstance().isGuest());
        JsonObject profile = app.backend.profile(token);
        assertEquals(PHONE, profile.get("phone").getAsString());
        assertEquals("上海市", profile.get("city").getAsString());
        // Only the code part of the picked type, B2, is stored.
        assertEquals("B2", profile.get("licenseType").getAsString());
        assertEquals(profile.get("id").getAsString(), UserPreferences.getInstance().getUser().id);
        // The code is used up: after registration the server keeps none for this phone.
        assertNull(LegacyAccount.lastRegisterCode(app.backend, PHONE));
    }

    @Test
    public void aWrongRegistrationCodeIsRefused() {
        String guest = signedIn();
        RegisterActivity register = registerForm();
        // The typed code always differs from the sent one: "000000" unless that is the code, then
        // "000001".
        register.ed_code.setText(LegacyAccount.lastRegisterCode(app.backend, PHONE).equals("000000") ? "000001" : "000000");
        click(register.btn_reg);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(guest, UserPreferences.getInstance().getToken());
        assertTrue(UserPreferences.getInstance().isGuest());
        // Nothing was started, so the form stays on screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theProfileFormSavesNamePhoneAndTheAddressPicked() {
        String token = signedIn();
        CompleteInfoActivity form = open(CompleteInfoActivity.class);
        form.etUserName.setText("张三");
        form.etUserPhone.setText("13600001111");
        click(form.tvAddress);
        await(() -> form.picker != null);
        // The picker's indices select province, city and district, giving the address text checked
        // next.
        form.picker.setSelectedOptions(2, 1, 2);
        click(form.picker.findViewById(R.id.btnSubmit));
        assertEquals("广东省深圳市南山区", form.tvAddress.getText().toString());

        // the street address is needed
        click(form.findViewById(R.id.btn_save));
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so the server never saw the update path.
        assertFalse(app.backend.paths().contains("mnks/updateUserInfo.do"));

        form.etUserAddress.setText("科技园1号");
        click(form.findViewById(R.id.btn_save));
        // Saving closes the form once the server has answered.
        await(form::isFinishing);
        JsonObject profile = app.backend.profile(token);
        assertEquals("张三", profile.get("userName").getAsString());
        assertEquals("13600001111", profile.get("phone").getAsString());
        assertEquals("广东省深圳市南山区", profile.get("city").getAsString());
        assertEquals("科技园1号", profile.get("address").getAsString());
        // The locally kept user is updated too, not only the server's copy.
        assertEquals("科技园1号", UserPreferences.getInstance().getUser().address);
    }

    @Test
    public void theSettingsLogoutEndsTheSessionOnTheServer() {
        String token = signedIn();
        ConfigActivity config = open(ConfigActivity.class);
        click(config.findViewById(R.id.rlLogOut));
        // The confirmation is a dialog; its decor view is searched for the question and the
        // button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(StartTest.show("ConfigActivity, logout dialog", dialog).contains("您确定退出登录吗?"));
        click(StartTest.withText(dialog, "确定"));
        await(() -> app.backend.paths().contains("appuser/logout"));
        // The logout request reached the server, and the local user is cleared after it.
        await(() -> UserPreferences.getInstance().getUser() == null);
        // The server no longer has a profile for the old token.
        assertNull(app.backend.profile(token));
        assertFalse(UserPreferences.getInstance().isValid());
        assertTrue(config.isFinishing());
    }

    @Test
    public void theLawListShowsTheLawsAndOneOpensItsPage() {
        signedIn();
        LawActivity laws = open(LawActivity.class);
        await(() -> laws.lawAdapter.getItemCount() == 3);
        // Three laws load, and the second row is laid out to read its title and summary.
        View second = row(laws.rvLaw, 1);
        assertEquals("道路交通安全法实施条例", ((TextView) second.findViewById(R.id.tv_law_title)).getText().toString());
        assertEquals("对道路交通安全法的细化规定。", ((TextView) second.findViewById(R.id.tv_law_content)).getText().toString());
        click(second.findViewById(R.id.ll_law));
        LawDetailActivity law = StartTest.open(LawDetailActivity.class, started());
        // The detail page loads exactly the URL passed in the "law" extra.
        assertEquals(law.getIntent().getStringExtra("law"), shadowOf(law.webView).getLastLoadedUrl());
        assertTrue(law.getIntent().getStringExtra("law").endsWith("/lawRule/road-safety-regulations"));
    }

    @Test
    public void aCourseVideoListsItsChaptersAndKeepsCommentsAndLikes() {
        signedIn();
        UserPreferences.getInstance().setGuest(false);
        // The course is built by hand and passed in "data", as the caller would pass it.
        ResultCourseBean.RecordsDTO course = new ResultCourseBean.RecordsDTO();
        course.id = "v1";
        course.catalogId = "1";
        course.title = "倒车入库";
        Intent intent = new Intent(app, VideoListNewActivity.class).putExtra("data", course);
        VideoListNewActivity video = StartTest.open(VideoListNewActivity.class, intent);
        await(() -> video.chapterAdapter.getItemCount() == 2);
        assertEquals("倒车入库", header(video).title.getText().toString());
        assertEquals("侧方停车", ((TextView) row(header(video).chapters, 1).findViewById(R.id.tv_video_title)).getText().toString());

        click(video.findViewById(R.id.ll_send_comment));
        video.commentInput.setText("看准点位再打方向");
        // Sending posts the comment; the list counts it once the server has answered.
        click(video.commentDialog.findViewById(R.id.btn_send));
        await(() -> video.commentAdapter.comments.size() == 1);
        View comment = row(video.rvMessageList, 1);
        assertEquals("看准点位再打方向", ((TextView) comment.findViewById(R.id.tv_person_comment)).getText().toString());
        click(comment.findViewById(R.id.btn_comment_like));
        // Liking the comment sends the addZan request.
        await(() -> app.backend.paths().contains("app/blog/addZan"));

        // opened again: the comment is kept with the user's like
        VideoListNewActivity again = StartTest.open(VideoListNewActivity.class, intent);
        await(() -> again.commentAdapter.comments.size() == 1);
        assertTrue(again.commentAdapter.comments.get(0).isZan);
        assertEquals("1", again.commentAdapter.comments.get(0).getZanNum());

        // the other chapter plays its video (the device's player given its length) and has its own comments (none)
        String other = again.chapterAdapter.records.get(1).video;
        assertTrue(other, other.startsWith("http://127.0.0.1:") && other.endsWith("/course/v2.mp4"));
        // Robolectric's media player shadow needs info registered for a data source before it can
        // prepare it, so the URL gets a 60 000 ms length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(other), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Tapping the chapter row switches the screen to that chapter: its record, its title and
        // its comments, of which there are none.
        click(row(header(again).chapters, 1));
        await(() -> again.commentAdapter.comments.isEmpty());
        assertEquals("v2", again.record.id);
        assertEquals("侧方停车", header(again).title.getText().toString());
    }

    @Test
    public void theFeedbackFormKeepsTheFeedbackAndItsDetailTakesFollowUps() {
        String token = signedIn();
        Intent intent = new Intent(app, SuggestionDialog.class).putExtra("title", "题目反馈").putExtra("remark", "第3题");
        SuggestionDialog form = StartTest.open(SuggestionDialog.class, intent);
        // Text of spaces only leaves submit disabled; real text enables it, as the tap below
        // relies on.
        form.ed_suggestion.setText("   ");
        assertFalse(form.btn_submit.isEnabled());
        form.ed_suggestion.setText("图片看不清");
        click(form.btn_submit);
        await(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two seconds of looper time run before the manager screen is read from the started
        // intents.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SuggestionManagerActivity manager = StartTest.open(SuggestionManagerActivity.class, started());

        SuggestionMyListFragment mine = (SuggestionMyListFragment) manager.fragments.get(0);
        await(() -> mine.adapter.getItemCount() == 1);
        // The feedback's id is what the server-side reply is attached to.
        String id = mine.adapter.feedbacks.get(0).feedbackId;
        assertTrue(app.backend.replyToFeedback(token, id, "已换成清晰的图片"));
        click(row(mine.rvMyBlogList, 0));
        SuggestionInfoActivity detail = StartTest.open(SuggestionInfoActivity.class, started());
        await(() -> detail.adapter != null && detail.adapter.getItemCount() == 1);
        assertEquals("图片看不清", detail.info.question);
        // Each follow-up row shows the sender and the text on two lines, the server's reply signed
        // as 官方.
        assertEquals("官方\n已换成清晰的图片", ((TextView) row(detail.rvList, 0)).getText().toString());

        click(detail.findViewById(R.id.ll_send_comment));
        detail.commentInput.setText("还是看不清");
        click(detail.commentDialog.findViewById(R.id.btn_send));
        await(() -> detail.adapter.getItemCount() == 2);
        // The user's own follow-up is signed with 学员 and the user's id.
        assertEquals("学员" + UserPreferences.getInstance().getUser().id + "\n还是看不清", ((TextView) row(detail.rvList, 1)).getText().toString());
    }

    @Test
    public void theEvaluationListShowsTheUsersCommentsUnderPublicFeedback() {
        signedIn();
        UserPreferences.getInstance().setGuest(false);
        SuggestionEvaluateActivity evaluate = StartTest.open(SuggestionEvaluateActivity.class,
                new Intent(app, SuggestionEvaluateActivity.class).putExtra("feedbackShowId", "f1"));
        // The feedback's info loads before the comment is sent.
        await(() -> evaluate.info != null);
        click(evaluate.findViewById(R.id.ll_send_comment));
        evaluate.commentInput.setText("改写后清楚多了");
        click(evaluate.commentDialog.findViewById(R.id.btn_send));
        await(() -> evaluate.adapter.getItemCount() == 1);

        SuggestionEvaluateListFragment list = new SuggestionEvaluateListFragment();
        // The list fragment is added to a manager screen's content view; commitNow creates it at
        // once, so its adapter exists for the wait.
        open(SuggestionManagerActivity.class).getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        await(() -> list.adapter.getItemCount() == 1);
        View row = row(list.rvMyBlogList, 0);
        // The user's comment appears with its title, status and the feedback's author.
        assertEquals("[评价] 改写后清楚多了", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("审核通过", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("反馈者：学员甲", ((TextView) row.findViewById(R.id.tv_user)).getText().toString());
        // With one row, the error page stays hidden.
        assertEquals(View.GONE, list.llErrorPage.getVisibility());
        click(row);
        // Opening the row passes the feedback's id on to the next screen.
        assertEquals("f1", started().getStringExtra("feedbackShowId"));
    }

    @Test
    public void thePagesShowWhatTheyAreGiven() {
        signedIn();
        Bundle message = new Bundle();
        // The space in the url value turns up percent-encoded as %20 in the page's vu parameter.
        message.putString("url", "a1 b2");
        PlayActivity play = StartTest.open(PlayActivity.class, new Intent(app, PlayActivity.class).putExtra(PlayActivity.EXTRA_MESSAGE, message));
        String page = shadowOf((android.webkit.WebView) play.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith("http://yuntv.letv.com/bcloud.html?") && page.contains("&vu=a1%20b2&"));
        // Without the message bundle the player finishes at once with a toast.
        PlayActivity none = open(PlayActivity.class);
        assertTrue(none.isFinishing());
        assertEquals("无法播放", ShadowToast.getTextOfLatestToast());

        // the agreements, from the settings' rows
        ConfigActivity config = open(ConfigActivity.class);
        // Each agreement row opens its page screen, whose WebView loads a fixed URL.
        click(config.findViewById(R.id.rlContract));
        assertEquals("http://www.driving-school.example:7081/app/agree/ruanjianxukefuwuxieyi.html",
                shadowOf((android.webkit.WebView) StartTest.open(ContractActivity.class, started()).findViewById(R.id.webView)).getLastLoadedUrl());
        click(config.findViewById(R.id.rlPrivacy));
        assertEquals("http://www.privacy-host.example:7081/app/agree/yinsizhengce.html",
                shadowOf((android.webkit.WebView) StartTest.open(PrivacyActivity.class, started()).findViewById(R.id.webView)).getLastLoadedUrl());

        // The two points are 0.05° of latitude apart on the same longitude, about 5.56 km, which
        // the page shows rounded as 5.6km.
        MapFragment.MyItem coach = new MapFragment.MyItem(new LatLng(39.95, 116.4), new LatLng(39.9, 116.4), null, "王教练",
                "C1", "13800000000", "海淀区", "c1", "1", "0", "3000", "驾校", "5", new String[0]);
        MapInfoActivity map = StartTest.open(MapInfoActivity.class, new Intent(app, MapInfoActivity.class).putExtra("data", coach));
        assertEquals("王教练", map.nameView.getText().toString());
        assertEquals("C1", map.typeView.getText().toString());
        assertEquals("海淀区", map.detailView.getText().toString());
        assertEquals("5.6km", map.distanceView.getText().toString());
    }
}
