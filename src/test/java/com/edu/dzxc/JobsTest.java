package com.edu.dzxc;

import android.app.AlarmManager;
import android.os.PowerManager;
import android.view.View;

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

    @Test
    public void theDailyReminderIsSetAndCancelled() {
        MainActivity main = signedIn();
        main.navigation.setSelectedItemId(R.id.titlePerson);
        StartTest.await(() -> main.personFragment.getView() != null);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        View reminder = main.personFragment.getView().findViewById(R.id.tv_learning_reminder);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

        reminder.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals("com.edu.dzxc.util.alarmopen",
                shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getAction());
        assertTrue(SpUtils.getLong("learning_reminder", 0) > 0);

        reminder.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0, SpUtils.getLong("learning_reminder", -1));
    }
}
