/*
 * Drives the signed-in home screen through Robolectric and checks what each entry starts or
 * changes. It covers which screen and extras a home tile launches, and how sequential practice
 * shows, judges and advances questions along with the server's tallies. It also checks how the
 * daily reminder schedules and cancels an alarm and stores its time, and how the external-app
 * entry ends in a toast or a launch. Each test begins from StartTest.signedIn() and reads launched
 * intents with started(), and the application's server is stopped after every test.
 */
package com.edu.dzxc;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.VipNew3Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the app run from the screens that offer them, against the stand-in of its server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class JobsTest {
    /**
     * The running application, cast to StartApp so the backend field it holds can be reached.
     */
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, so no test leaves the server running into the next one.
     */
    @After
    public void stopServer() {
        app.backend.stop();
    }

    @Test
    public void theModuleGateSendsAGuestFromAVipModuleToTheVipPageAndOpensAFreeOne() {
        MainActivity main = StartTest.signedIn().get();
        View home = main.prepareTestFragment.kskm1Fragment.getView();

        // The tile is tapped in a guest session, which is why the gate answers with the VIP page
        // and its "selectionlib" type instead of the module.
        click(home.findViewById(R.id.ll_sl_lib));
        Intent vip = started();
        assertEquals(VipNew3Activity.class.getName(), vip.getComponent().getClassName());
        assertEquals("selectionlib", vip.getStringExtra("userType"));

        // The free module passes the gate and starts practice directly, with mode "order" and
        // subject "1".
        click(home.findViewById(R.id.tv_total_questions));
        Intent order = started();
        assertEquals(AnswerNewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("order", order.getStringExtra("userType"));
        assertEquals("1", order.getStringExtra("subjectType"));
    }

    @Test
    public void sequentialPracticeShowsTheFirstQuestionJudgesATapAndGoesOn() {
        MainActivity main = StartTest.signedIn().get();
        click(main.prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.tv_total_questions));
        // The intent the tile started is handed to a real activity build, so the practice screen
        // receives exactly the extras the home screen set.
        AnswerNewActivity practice = Robolectric.buildActivity(AnswerNewActivity.class, started()).setup().get();
        // The first question arrives from the server asynchronously; the views are only read once
        // currentQuestion is set.
        StartTest.await(() -> practice.currentQuestion != null);
        assertEquals("顺序练习", practice.tvTitle.getText().toString());
        assertEquals("单选 机动车在道路上行驶，应当按照什么规则通行？", practice.tvQuestion.getText().toString());
        assertEquals("右侧通行", practice.tvAnswerA.getText().toString());
        assertEquals("左侧通行", practice.tvAnswerB.getText().toString());
        // The position reads as current index over bank size, here the first of five questions.
        assertEquals("1/5", practice.tvAnswerPosition.getText().toString());

        click(practice.llAnswerA);
        // The check text sits inside a container that is hidden until an option is tapped, so its
        // visibility shows the tap was judged.
        assertEquals(View.VISIBLE, ((View) practice.tvAnswerCheck.getParent()).getVisibility());
        assertEquals("正确答案：A", practice.tvAnswerCheck.getText().toString());
        // The right option is coloured with the answer-right colour, compared as the resolved
        // colour value.
        assertEquals(app.getResources().getColor(R.color.color_answer_right), practice.tvAnswerA.getCurrentTextColor());
        assertEquals("我国道路交通实行右侧通行。", practice.tvAnalyze.getText().toString());

        // the next question comes with the server's tally of the answer sent along
        click(practice.findViewById(R.id.btn_next));
        // Index 2 means the second question has replaced the first, so the tallies read below
        // arrived with it.
        StartTest.await(() -> practice.currentQuestion.currentIndex == 2);
        assertEquals("判断 驾驶人饮酒后不得驾驶机动车。", practice.tvQuestion.getText().toString());
        assertEquals("对", practice.tvAnswerA.getText().toString());
        // One right and no errors, because only option A of the first question was tapped.
        assertEquals("1", practice.tvAnswerRight.getText().toString());
        assertEquals("0", practice.tvAnswerError.getText().toString());
    }

    @Test
    public void theDailyReminderIsSetAndCancelled() {
        MainActivity main = StartTest.signedIn().get();
        // Selecting the person tab creates its fragment, so the test waits for that view before
        // looking up the reminder row.
        main.navigation.setSelectedItemId(R.id.titlePerson);
        StartTest.await(() -> main.personFragment.getView() != null);
        // The power service is made to report the app as exempt from battery optimisation before
        // the reminder is opened.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        View reminder = main.personFragment.getView().findViewById(R.id.tv_learning_reminder);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

        click(reminder);
        // Confirming the dialog schedules the alarm; its pending intent is unwrapped to read the
        // action it will fire.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        assertEquals("com.edu.dzxc.util.alarmopen",
                shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getAction());
        // A positive stored time shows the reminder was also saved, not only scheduled.
        assertTrue(SpUtils.getLong("learning_reminder", 0) > 0);

        click(reminder);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
        // Cancelling leaves no alarm scheduled at all.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // The default of -1 lets this tell a stored 0 apart from a key that was never written.
        assertEquals(0, SpUtils.getLong("learning_reminder", -1));
    }

    @Test
    public void the12123EntryOpensTheAppOrElseSaysNoMarketIsThere() {
        MainActivity main = StartTest.signedIn().get();
        View entry = main.prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.ll_12123);

        // Nothing is registered yet for the target app or any market, so confirming the dialog can
        // only end in the toast.
        click(entry);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("没有找到应用商城", ShadowToast.getTextOfLatestToast());

        // Registering this component with a MAIN/LAUNCHER filter lets the package manager resolve
        // a launch intent for it, so the second confirmation starts it.
        ComponentName launcher = new ComponentName("com.tmri.app.main", "com.tmri.app.main.MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        click(entry);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The started intent targets exactly the launcher component registered above.
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());
    }
}
