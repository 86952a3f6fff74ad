package com.edu.dzxc;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.edu.dzxc.mvp.ui.activity.MainActivity;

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
import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the app that need no server beyond the start, run from the screens that offer them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class JobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        app.backend.stop();
    }

    /** The main screen with the guest session the start opens. */
    private MainActivity signedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.await(() -> UserPreferences.getInstance().getUser() != null);
        return main;
    }

    /** A tap, and the main thread run until it is handled (ButterKnife lets the next tap through then). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDailyReminderIsSetAndCancelled() {
        MainActivity main = signedIn();
        main.navigation.setSelectedItemId(R.id.titlePerson);
        StartTest.await(() -> main.personFragment.getView() != null);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        View reminder = main.personFragment.getView().findViewById(R.id.tv_learning_reminder);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

        click(reminder);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        assertEquals("com.edu.dzxc.util.alarmopen",
                shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getAction());
        assertTrue(SpUtils.getLong("learning_reminder", 0) > 0);

        click(reminder);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0, SpUtils.getLong("learning_reminder", -1));
    }

    @Test
    public void the12123EntryOpensTheAppOrElseSaysNoMarketIsThere() {
        MainActivity main = signedIn();
        View entry = main.prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.ll_12123);

        click(entry);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("没有找到应用商城", ShadowToast.getTextOfLatestToast());

        ComponentName launcher = new ComponentName("com.tmri.app.main", "com.tmri.app.main.MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        click(entry);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());
    }
}
