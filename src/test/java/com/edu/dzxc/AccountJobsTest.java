/*
 * Runs three account flows through Robolectric from a signed-in main screen, checking both the
 * screens and what app.backend recorded. Each test reaches a screen by tapping, then opens the
 * activity from the intent that tap started, using StartTest helpers for taps, waits and intents.
 * The session token is read before each action, so backend lookups and comparisons refer to the
 * session that was current when the flow began. After each test the open screens are closed and
 * the backend is stopped.
 */
package com.edu.dzxc;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.edu.dzxc.mvp.ui.activity.LoginPageActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.SelectCarTypeActivity;
import com.edu.dzxc.mvp.ui.activity.SettingActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionManagerActivity;
import com.edu.dzxc.mvp.ui.fragment.PrepareTestNewFragment;
import com.edu.dzxc.mvp.ui.fragment.SuggestionMyListFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs of the person tab, from the screens that offer them, against the stand-in of
 * the app's server: switching the question bank, logging out and sending feedback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class AccountJobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();
    @After
    public void closeScreensAndStopServer() {
        StartTest.closeScreens();
        app.backend.stop();
    }

    /** The person tab of the main screen. */
    private static View personTab(MainActivity main) {
        // Selecting the item only switches tabs; the fragment's view appears later, so the wait
        // keeps the view from being read as null.
        main.navigation.setSelectedItemId(R.id.titlePerson);
        StartTest.await(() -> main.personFragment.getView() != null);
        return main.personFragment.getView();
    }

    /** The list under root. */
    private static ListView listIn(View root) {
        // Depth-first search returning the first ListView met in child order, or null when the
        // tree holds none; used on the city dialog's view tree.
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void switchingTheQuestionBankSavesItOnTheServerAndTheHomeHeaderShowsIt() {
        MainActivity main = StartTest.signedIn().get();
        String token = UserPreferences.getInstance().getToken();
        click(personTab(main).findViewById(R.id.cl_car_type));
        SelectCarTypeActivity select = StartTest.open(SelectCarTypeActivity.class, started());
        // the guest's present choice: C1, subject 1
        assertTrue(((RadioButton) select.findViewById(R.id.rb_zjcx_c1)).isChecked());
        assertTrue(((RadioButton) select.findViewById(R.id.rb_kskm1)).isChecked());

        click(select.findViewById(R.id.rb_zjcx_b2));
        click(select.findViewById(R.id.rb_kskm4));
        // the region from the city chooser: its second hot city
        click(select.findViewById(R.id.ll_position));
        ListView cities = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Row 2 of the dialog's list must hold the expected city; the same position is then
        // clicked.
        assertEquals("上海市", cities.getItemAtPosition(2));
        // Passes position 2 and id 2 to the list's item-click listener as a tap would; the null
        // view means no row needs to be laid out.
        cities.performItemClick(null, 2, 2);
        assertEquals("上海市", select.tvPosition.getText().toString());
        click(select.findViewById(R.id.rb_exist_coach));
        click(select.findViewById(R.id.btn_ok));
        // Confirming starts the main screen; the intent is kept so the header can be opened from
        // it after the saved profile is checked.
        Intent home = started();

        // Looked up by the token from before the switch, so the choice must have been stored on
        // that same session.
        JsonObject saved = app.backend.profile(token);
        assertEquals("B2", saved.get("licenseType").getAsString());
        assertEquals("4", saved.get("kskm").getAsString());
        assertEquals("上海市", saved.get("city").getAsString());
        assertTrue(saved.get("hasCoach").getAsBoolean());

        PrepareTestNewFragment header = StartTest.open(MainActivity.class, home).prepareTestFragment;
        // Runs pending main-thread work so the header has been filled before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上海市", header.tvTestCity.getText().toString());
        assertEquals("货车-B2", header.tvTestType.getText().toString());
        // Reads the tab at the selected position, so the chosen subject must be the selected tab,
        // not merely present.
        assertEquals("科目四", header.tabLayout.getTabAt(header.tabLayout.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void loggingOutClearsTheSessionAndOpensTheLogin() {
        MainActivity main = StartTest.signedIn().get();
        String token = UserPreferences.getInstance().getToken();
        String id = UserPreferences.getInstance().getUser().id;
        click(personTab(main).findViewById(R.id.ll_setting));
        SettingActivity setting = StartTest.open(SettingActivity.class, started());

        click(setting.findViewById(R.id.btn_logout));
        // Only requires the confirmation prompt to appear somewhere in the text StartTest.show
        // returns for the dialog's view tree.
        assertTrue(StartTest.show("SettingActivity, logout dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您确定退出登录吗?"));
        click(StartTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // the session is gone from the app: no user, no token (until the new guest session below)
        assertNotEquals(token, UserPreferences.getInstance().getToken());
        // Right after logout the user may be null or already a new one; either way it must not
        // carry the old id.
        assertTrue(UserPreferences.getInstance().getUser() == null || !id.equals(UserPreferences.getInstance().getUser().id));
        assertFalse(UserPreferences.getInstance().isValid());
        assertTrue(setting.isFinishing());
        // The login page must be the next activity the logout started.
        assertEquals(LoginPageActivity.class.getName(), started().getComponent().getClassName());

        // until the user signs in, a new guest session, not the old one
        StartTest.await(() -> UserPreferences.getInstance().getToken() != null);
        assertNotEquals(token, UserPreferences.getInstance().getToken());
        assertNotEquals(id, UserPreferences.getInstance().getUser().id);
    }

    @Test
    public void aSubmittedFeedbackIsKeptAndListed() {
        MainActivity main = StartTest.signedIn().get();
        click(personTab(main).findViewById(R.id.ll_suggestion));
        SuggestionActivity suggestion = StartTest.open(SuggestionActivity.class, started());
        // The module choices load asynchronously; findViewByPosition only finds rows that were
        // laid out, so the list is measured 1080 wide and at most 1920 tall and laid out before
        // row 1 is read.
        StartTest.await(() -> suggestion.modules.size() > 0);
        suggestion.rvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        suggestion.rvList.layout(0, 0, 1080, 1920);
        TextView module = (TextView) suggestion.rvList.getLayoutManager().findViewByPosition(1);
        assertEquals("题目错误", module.getText().toString());
        click(module);

        // Text of only spaces must keep submit disabled; real text enables it.
        suggestion.ed_suggestion.setText("   ");
        assertFalse(suggestion.btn_submit.isEnabled());
        suggestion.ed_suggestion.setText("第3题的答案和解析对不上");
        // The counter shows the text's length against the limit: the sample sentence has 12
        // characters, giving 12/300.
        assertEquals("12/300", suggestion.tv_words.getText().toString());
        assertTrue(suggestion.btn_submit.isEnabled());
        click(suggestion.btn_submit);
        StartTest.await(() -> app.backend.paths().contains("app/feedback/add"));
        // Runs two seconds of delayed main-thread work so the screen has finished and started the
        // feedback list before its intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent manager = started();
        assertTrue(suggestion.isFinishing());

        SuggestionManagerActivity list = StartTest.open(SuggestionManagerActivity.class, manager);
        SuggestionMyListFragment mine = (SuggestionMyListFragment) list.fragments.get(0);
        StartTest.await(() -> mine.adapter.getItemCount() > 0);
        // Exactly one entry shows the feedback was stored once; the row's prefixed title and
        // status come from how the list renders an unanswered item.
        assertEquals(1, mine.adapter.getItemCount());
        assertEquals("第3题的答案和解析对不上", mine.adapter.feedbacks.get(0).feedbackContent);
        assertFalse(mine.adapter.feedbacks.get(0).replyed);
        View row = mine.rvMyBlogList.getLayoutManager().findViewByPosition(0);
        assertEquals("[反馈] 第3题的答案和解析对不上", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("待回复", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // The error page stays hidden while the list has entries.
        assertEquals(View.GONE, mine.llErrorPage.getVisibility());
    }
}
