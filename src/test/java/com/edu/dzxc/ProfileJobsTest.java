/*
 * Tests the profile jobs under Robolectric against the backend held by StartApp. These are the
 * city in the home header, the nickname, changing the phone with or without first checking the old
 * one, and cancelling the account. phoneUser signs in the user of PHONE through the login page
 * with the code the backend issued, then drains the queued intents. The tests walk from the person
 * tab through each screen with StartTest.openScreen and started(). They compare
 * app.backend.profile(token) and the stored user after every change. withText and first search a
 * view tree depth-first for dialogs that expose no ids.
 */
package com.edu.dzxc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.edu.dzxc.mvp.ui.activity.AccountSecurityActivity;
import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneActivity;
import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneMenuActivity;
import com.edu.dzxc.mvp.ui.activity.CheckUserPhoneActivity;
import com.edu.dzxc.mvp.ui.activity.EditNameActivity;
import com.edu.dzxc.mvp.ui.activity.LogoffActivity;
import com.edu.dzxc.mvp.ui.activity.LoginPageActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.PersonInfoActivity;
import com.edu.dzxc.mvp.ui.fragment.LoginFragment;
import com.edu.dzxc.mvp.ui.fragment.PersonFragment;
import com.edu.dzxc.mvp.ui.fragment.PrepareTestNewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile jobs, from the screens that offer them, against the stand-in of the app's server:
 * the city from the home header, the nickname, changing the phone and cancelling the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class ProfileJobsTest {
    /**
     * The phone used to sign in; its masked form shows the first three and last four digits,
     * giving "139****5678".
     */
    private static final String PHONE = "13912345678";

    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();
    /**
     * Screens are closed before the backend stops, so no open screen is left talking to a stopped
     * server.
     */
    @After
    public void closeScreensAndStopServer() {
        StartTest.closeScreens();
        app.backend.stop();
    }

    /**
     * Discards every intent queued so far, so the next started() reads only what a later click
     * asks for.
     */
    private void skipStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens asked for so far
        }
    }

    /** The main screen with the user of PHONE signed in on the login page with the code sent. */
    private ActivityController<MainActivity> phoneUser() {
        ActivityController<MainActivity> main = StartTest.signedIn();
        LoginPageActivity page = StartTest.openScreen(LoginPageActivity.class, new Intent(app, LoginPageActivity.class)).get();
        LoginFragment login = null;
        // The loop keeps the last LoginFragment the page holds, and that fragment takes the phone
        // and code.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                login = (LoginFragment) fragment;
            }
        }
        login.ed_phone.setText(PHONE);
        click(login.btn_code);
        // The code is sent asynchronously; the backend records the last code per phone, and that
        // code is typed in.
        StartTest.await(() -> app.backend.lastCode(PHONE) != null);
        login.ed_code.setText(app.backend.lastCode(PHONE));
        click(login.btn_login);
        // Signing in with the code clears the guest flag; the stored user then carries PHONE.
        StartTest.await(() -> !UserPreferences.getInstance().isGuest());
        assertEquals(PHONE, UserPreferences.getInstance().getUser().phone);
        skipStarted();
        return main;
    }

    /** The person tab of the main screen. */
    private static PersonFragment personTab(MainActivity main) {
        main.navigation.setSelectedItemId(R.id.titlePerson);
        // The fragment's view exists only after the tab switch has created it, so the test waits
        // for it.
        StartTest.await(() -> main.personFragment.getView() != null);
        return main.personFragment;
    }

    /** The view under root of the class that shows the text. */
    private static <V extends View> V withText(View root, Class<V> kind, String text) {
        // Depth-first and root first, so the first match in child order wins; a view matches only
        // if it is of the given class, is a TextView and shows exactly that text, and null means
        // no match.
        if (kind.isInstance(root) && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return kind.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = withText(((ViewGroup) root).getChildAt(i), kind, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root of the class. */
    private static <V extends View> V first(View root, Class<V> kind) {
        // The same depth-first order as withText, with the root itself counted, so a ListView root
        // is returned at once.
        if (kind.isInstance(root)) {
            return kind.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theCityPickedInTheHomeHeaderIsKeptByTheServer() {
        MainActivity main = StartTest.signedIn().get();
        PrepareTestNewFragment header = main.prepareTestFragment;
        // The token keys the server-side profile that the asserts read back.
        String token = UserPreferences.getInstance().getToken();

        click(header.tvTestCity);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The city picker is a dialog without ids, so its list is found as the first ListView in
        // its window.
        ListView cities = first(picker.getWindow().getDecorView(), ListView.class);
        int row = -1;
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if ("杭州市".equals(cities.getAdapter().getItem(i))) {
                row = i;
            }
        }
        // row stays -1 when the city is missing; row > 0 also requires that it is not the list's
        // first entry.
        assertTrue(row > 0);
        shadowOf(cities).performItemClick(row);
        // Runs the main-thread work of the item click before waiting for the update to be sent.
        shadowOf(Looper.getMainLooper()).idle();

        StartTest.await(() -> "杭州市".equals(UserPreferences.getInstance().getUser().city));
        assertEquals("杭州市", app.backend.profile(token).get("city").getAsString());
        assertEquals("杭州市", header.tvTestCity.getText().toString());
    }

    @Test
    public void theNicknameChangedInThePersonInfoIsKeptByTheServer() {
        MainActivity main = phoneUser().get();
        String token = UserPreferences.getInstance().getToken();
        PersonFragment person = personTab(main);

        click(person.getView().findViewById(R.id.cl_user_info));
        ActivityController<PersonInfoActivity> info = StartTest.openScreen(PersonInfoActivity.class, started());
        TextView name = info.get().findViewById(R.id.tv_person_name);
        // A user without a nickname shows the phone number as the name.
        assertEquals(PHONE, name.getText().toString());

        click(info.get().findViewById(R.id.ll_person_name));
        EditNameActivity edit = StartTest.openScreen(EditNameActivity.class, started()).get();
        // the name field caps at 10 characters: the phone shown as the name is cut
        assertEquals(PHONE.substring(0, 10), edit.etUserName.getText().toString());
        // The prefilled value is the first 10 digits, "1391234567", and it is replaced by the new
        // name.
        edit.etUserName.setText("小明同学");
        click(edit.findViewById(R.id.btn_change));
        StartTest.await(edit::isFinishing);

        assertEquals("小明同学", app.backend.profile(token).get("userName").getAsString());
        assertEquals("小明同学", UserPreferences.getInstance().getUser().userName);
        // Pausing and resuming makes the info screen show the stored user's new name in the same
        // TextView.
        info.pause().resume();
        assertEquals("小明同学", name.getText().toString());
    }

    /** The account-security screen, opened from the person info of the person tab. */
    private ActivityController<AccountSecurityActivity> accountSecurity(MainActivity main) {
        click(personTab(main).getView().findViewById(R.id.cl_user_info));
        PersonInfoActivity info = StartTest.openScreen(PersonInfoActivity.class, started()).get();
        click(info.findViewById(R.id.ll_account_security));
        ActivityController<AccountSecurityActivity> security = StartTest.openScreen(AccountSecurityActivity.class, started());
        assertEquals("139****5678", ((TextView) security.get().findViewById(R.id.tvPhone)).getText().toString());
        return security;
    }

    @Test
    public void thePhoneIsChangedWithTheCodeSentToTheNewPhone() {
        MainActivity main = phoneUser().get();
        String token = UserPreferences.getInstance().getToken();
        // The id is kept to check at the end that the phone changed on the same account.
        String id = UserPreferences.getInstance().getUser().id;
        ActivityController<AccountSecurityActivity> security = accountSecurity(main);

        click(security.get().findViewById(R.id.rlChangePhone));
        ChangeUserPhoneActivity change = StartTest.openScreen(ChangeUserPhoneActivity.class, started()).get();
        String newPhone = "13800001111";
        change.etPhone.setText(newPhone);
        click(change.btn_code);
        StartTest.await(() -> app.backend.lastVerifyCode(newPhone) != null);
        String code = app.backend.lastVerifyCode(newPhone);
        // a wrong code is refused
        change.etCode.setText(code.equals("000000") ? "000001" : "000000");
        click(change.btnOk);
        // Waits until the refused request reached the server, then idles so its answer is handled
        // before the asserts.
        StartTest.await(() -> app.backend.paths().contains("appuser/modifyPhone"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PHONE, app.backend.profile(token).get("phone").getAsString());
        // After the refusal the server still has the old phone and the screen stays open.
        assertFalse(change.isFinishing());

        change.etCode.setText(code);
        click(change.btnOk);
        StartTest.await(change::isFinishing);
        assertEquals(newPhone, app.backend.profile(token).get("phone").getAsString());
        assertEquals(newPhone, UserPreferences.getInstance().getUser().phone);
        security.pause().resume();
        // Resumed, the security screen masks the new phone as "138****1111".
        assertEquals("138****1111", ((TextView) security.get().findViewById(R.id.tvPhone)).getText().toString());
        assertEquals(id, app.backend.profile(token).get("id").getAsString());
    }

    @Test
    public void theOldPhoneIsCheckedWithItsCodeBeforeTheChange() {
        phoneUser();
        String token = UserPreferences.getInstance().getToken();
        // the menu as account security opens it for a school account whose agent phone is another
        ChangeUserPhoneMenuActivity menu = StartTest.openScreen(ChangeUserPhoneMenuActivity.class,
                new Intent(app, ChangeUserPhoneMenuActivity.class).putExtra("phone", PHONE)).get();
        click(menu.findViewById(R.id.ll_have_old_phone));
        CheckUserPhoneActivity check = StartTest.openScreen(CheckUserPhoneActivity.class, started()).get();
        // The check screen asks for the code of the signed-in phone, shown masked.
        assertEquals("为了确认您的身份,请用139****5678进行短信验证", ((TextView) check.findViewById(R.id.tv_phone)).getText().toString());
        click(check.findViewById(R.id.btn_code));
        StartTest.await(() -> app.backend.lastVerifyCode(PHONE) != null);
        ((TextView) check.findViewById(R.id.et_code)).setText(app.backend.lastVerifyCode(PHONE));
        click(check.findViewById(R.id.btn_ok));

        Intent next = started();
        // After the old phone is checked, the next screen gets that phone as its extra and the
        // check screen closes.
        assertEquals(PHONE, next.getStringExtra("phone"));
        assertTrue(check.isFinishing());
        ChangeUserPhoneActivity change = StartTest.openScreen(ChangeUserPhoneActivity.class, next).get();
        String newPhone = "13800002222";
        change.etPhone.setText(newPhone);
        click(change.btn_code);
        StartTest.await(() -> app.backend.lastVerifyCode(newPhone) != null);
        change.etCode.setText(app.backend.lastVerifyCode(newPhone));
        click(change.btnOk);
        StartTest.await(change::isFinishing);
        assertEquals(newPhone, app.backend.profile(token).get("phone").getAsString());
        assertEquals(newPhone, UserPreferences.getInstance().getUser().phone);
    }

    @Test
    public void theAccountIsCancelledWithTheCodeSentToItsPhone() {
        MainActivity main = phoneUser().get();
        String token = UserPreferences.getInstance().getToken();
        AccountSecurityActivity security = accountSecurity(main).get();

        click(security.findViewById(R.id.rlLogoff));
        LogoffActivity logoff = StartTest.openScreen(LogoffActivity.class, started()).get();
        assertEquals("为了确认您的身份,请用139****5678进行短信验证", logoff.tvPhone.getText().toString());
        click(logoff.findViewById(R.id.btn_start));
        // Starting hides the cancellation message before the code step.
        assertEquals(View.GONE, logoff.llLogoffMessage.getVisibility());

        click(logoff.btn_code);
        StartTest.await(() -> app.backend.lastVerifyCode(PHONE) != null);
        logoff.etCode.setText(app.backend.lastVerifyCode(PHONE));
        click(logoff.findViewById(R.id.btn_ok));
        // the server warns first; the user confirms
        StartTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定") != null);
        // The account still exists on the server until the warning is confirmed.
        assertTrue(app.backend.profile(token) != null);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定"));

        // Cancellation clears the stored user; the server then has no profile for the token and
        // the screen closes.
        StartTest.await(() -> UserPreferences.getInstance().getUser() == null);
        assertNull(app.backend.profile(token));
        assertTrue(logoff.isFinishing());
    }
}
