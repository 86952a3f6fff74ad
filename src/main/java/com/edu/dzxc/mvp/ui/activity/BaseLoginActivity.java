package com.edu.dzxc.mvp.ui.activity;

import android.content.Intent;

import com.edu.dzxc.mvp.presenter.BaseLoginPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

import carrier.OneKeyLogin;

import unnamed.UserPreferences;

/**
 * Base of the screens that can sign the user in.
 * <p>
 * Code login is {@link LoginActivity} (phone and SMS code, {@code LoginFragment}). The one-key
 * path asks the carrier's sign-in ({@link OneKeyLogin}) for a token of the device's own number and
 * signs in with it ({@code appuser/loginOneStep}); with no token it falls back to the login page
 * ({@link LoginPageActivity}: code login, or go on as a guest). With no stored session, a screen
 * whose presenter can sign in ({@link BaseLoginPresenter}) starts a guest session meanwhile.
 */
public abstract class BaseLoginActivity<P extends IPresenter> extends BaseActivity<P> {

    /** Whether a sign-in may be offered now; set once a session has been stored. */
    public static boolean loginEnabled = false;

    /**
     * Opens the login. {@code isCodeLogin} opens the code login screen at once; otherwise the
     * one-key path is taken (see the class comment).
     */
    public void startLogin(boolean isCodeLogin) {
        if (isCodeLogin) {
            launchActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String mobileToken = OneKeyLogin.getToken(this);
        if (mobileToken != null && mPresenter instanceof BaseLoginPresenter) {
            ((BaseLoginPresenter) mPresenter).loginOneStep(mobileToken);
            return;
        }
        if (UserPreferences.getInstance().getUser() == null && mPresenter instanceof BaseLoginPresenter) {
            // No carrier token can be had: a guest session (appuser/addGuest) until the user signs in
            ((BaseLoginPresenter) mPresenter).login();
        }
        launchActivity(new Intent(this, LoginPageActivity.class));
    }

    /** Guarded actions of guests and signed-out users come here: the one-key login path. */
    public void onOneKeyClick() {
        startLogin(false);
    }

    /**
     * A sign-in finished; the presenter has stored the session.
     */
    public void onLoginSuccess(boolean isNewUser) {
    }
}
