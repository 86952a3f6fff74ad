package com.edu.dzxc;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.edu.dzxc.mvp.ui.activity.LoginPageActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.SelectCarTypeActivity;
import com.edu.dzxc.mvp.ui.activity.SettingActivity;
import com.edu.dzxc.mvp.ui.fragment.LoginFragment;
import com.edu.dzxc.mvp.ui.fragment.PersonFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in with an SMS code, from the screens that offer it, against the stand-in of the app's
 * server: the code it sent for the phone signs the guest in as the user of that phone; a wrong code
 * is refused and the guest stays a guest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class LoginJobsTest {
    private static final String PHONE = "13912345678";

    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();
    @After
    public void closeScreensAndStopServer() {
        StartTest.closeScreens();
        app.backend.stop();
    }

    /** The person tab of the main screen. */
    private static PersonFragment personTab(MainActivity main) {
        main.navigation.setSelectedItemId(R.id.titlePerson);
        StartTest.await(() -> main.personFragment.getView() != null);
        return main.personFragment;
    }

    /** The login page the intent opens, signed in there with the phone and the code the server sent. */
    private void signInOn(Intent loginPage) {
        LoginPageActivity page = StartTest.openScreen(LoginPageActivity.class, loginPage).get();
        LoginFragment login = codeLogin(page);
        login.ed_code.setText(askCode(login));
        click(login.btn_login);
        StartTest.await(() -> !UserPreferences.getInstance().isGuest());
        assertTrue(page.isFinishing());
    }

    /** The code login the login page shows. */
    private static LoginFragment codeLogin(LoginPageActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                return (LoginFragment) fragment;
            }
        }
        throw new AssertionError("no code login on the login page");
    }

    /** The phone typed and "get code" tapped: the code the server sent (the SMS the user reads). */
    private String askCode(LoginFragment login) {
        login.ed_phone.setText(PHONE);
        click(login.btn_code);
        StartTest.await(() -> app.backend.lastCode(PHONE) != null);
        StartTest.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return app.backend.lastCode(PHONE);
    }

    @Test
    public void aGuestSignsInWithTheSmsCodeAndThePersonTabShowsThePhone() {
        ActivityController<MainActivity> main = StartTest.signedIn();
        String guestToken = UserPreferences.getInstance().getToken();
        PersonFragment person = personTab(main.get());
        assertEquals("登录/注册", person.tvUserName.getText().toString());

        click(person.getView().findViewById(R.id.cl_user_info));
        signInOn(started());

        // the session stored is the server's user of that phone, a new one, not the guest
        String token = UserPreferences.getInstance().getToken();
        assertNotEquals(guestToken, token);
        JsonObject profile = app.backend.profile(token);
        assertNotNull(profile);
        assertEquals(PHONE, profile.get("phone").getAsString());
        assertNotEquals(app.backend.profile(guestToken).get("id").getAsString(), profile.get("id").getAsString());
        assertEquals(PHONE, UserPreferences.getInstance().getUser().phone);
        assertEquals(profile.get("id").getAsString(), UserPreferences.getInstance().getUser().id);
        // the code is used up
        assertEquals(null, app.backend.lastCode(PHONE));

        // back on the main screen: a new user picks the licence type first; the person tab shows the phone
        main.pause().resume();
        assertEquals(SelectCarTypeActivity.class.getName(), started().getComponent().getClassName());
        StartTest.await(() -> PHONE.equals(person.tvUserName.getText().toString()));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheUserStaysAGuest() {
        ActivityController<MainActivity> main = StartTest.signedIn();
        String guestToken = UserPreferences.getInstance().getToken();
        String guestId = UserPreferences.getInstance().getUser().id;
        PersonFragment person = personTab(main.get());

        // a guarded action of a guest: 我的帖子
        click(person.getView().findViewById(R.id.ll_my_blog));
        LoginPageActivity page = StartTest.openScreen(LoginPageActivity.class, started()).get();
        LoginFragment login = codeLogin(page);
        String code = askCode(login);
        login.ed_code.setText(code.equals("000000") ? "000001" : "000000");
        click(login.btn_login);
        StartTest.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(UserPreferences.getInstance().isGuest());
        assertEquals(guestToken, UserPreferences.getInstance().getToken());
        assertEquals(guestId, UserPreferences.getInstance().getUser().id);
        assertFalse(page.isFinishing());
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录/注册", person.tvUserName.getText().toString());
    }

    @Test
    public void signingInAgainWithThePhoneFindsTheSameUser() {
        ActivityController<MainActivity> main = StartTest.signedIn();
        PersonFragment person = personTab(main.get());
        click(person.getView().findViewById(R.id.cl_user_info));
        signInOn(started());
        String id = UserPreferences.getInstance().getUser().id;
        String token = UserPreferences.getInstance().getToken();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // nothing else asked for yet
        }

        click(person.getView().findViewById(R.id.ll_setting));
        SettingActivity setting = StartTest.openScreen(SettingActivity.class, started()).get();
        click(setting.findViewById(R.id.btn_logout));
        click(StartTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Intent loginPage = started();
        // a new guest session until the user signs in again
        StartTest.await(() -> UserPreferences.getInstance().getToken() != null && UserPreferences.getInstance().getUser() != null);
        assertNotEquals(id, UserPreferences.getInstance().getUser().id);

        signInOn(loginPage);
        assertEquals(id, UserPreferences.getInstance().getUser().id);
        assertEquals(PHONE, UserPreferences.getInstance().getUser().phone);
        assertNotEquals(token, UserPreferences.getInstance().getToken());
        assertEquals(id, app.backend.profile(UserPreferences.getInstance().getToken()).get("id").getAsString());
    }
}
