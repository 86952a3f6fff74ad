package com.edu.dzxc;

import android.app.Activity;
import android.content.Intent;

import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.SelectCarTypeActivity;
import com.edu.dzxc.mvp.ui.activity.SelectUserTypeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserPreferences;

import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static org.junit.Assert.assertEquals;

/**
 * The coach and school jobs (role, certifications, registration, the school picker, the agent's
 * phone, the face check) from their screens, opened as their callers open them, against the
 * stand-in of the app's server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class CertificationJobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreensAndStopServer() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        app.backend.stop();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The guest session the start opens; its token. */
    private String signedIn() {
        open(MainActivity.class, new Intent(app, MainActivity.class));
        StartTest.await(() -> UserPreferences.getInstance().getUser() != null);
        return UserPreferences.getInstance().getToken();
    }

    @Test
    public void choosingTheCoachRoleKeepsItOnTheServerAndGoesOnToTheLicenceChoice() {
        String token = signedIn();
        SelectUserTypeActivity select = open(SelectUserTypeActivity.class, new Intent(app, SelectUserTypeActivity.class));
        click(select.llUserTypeCoach);
        click(select.findViewById(R.id.btn_ok));
        assertEquals(SelectCarTypeActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("coach", app.backend.profile(token).get("userType").getAsString());
        assertEquals("coach", UserPreferences.getInstance().getUserType());
        assertEquals("coach", UserPreferences.getInstance().getUser().userType);
    }
}
