package com.edu.dzxc.mvp.ui.activity;

import android.content.Intent;

import com.edu.dzxc.mvp.presenter.BaseLoginPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

import unnamed.UserPreferences;

/**
 * Base of the screens that can sign the user in.
 * <p>
 * Code login is {@link LoginActivity} (phone and SMS code, {@code LoginFragment}). The one-key
 * (carrier) login SDK is not part of this build, so the one-key path falls back: with no stored
 * session and a presenter that can sign in ({@link BaseLoginPresenter}) a guest session is started;
 * otherwise the login page ({@link LoginPageActivity}: code login, or stay a guest) is opened.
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
        } else if (UserPreferences.getInstance().getUser() == null && mPresenter instanceof BaseLoginPresenter) {
            // No carrier token can be had: a guest session (appuser/addGuest)
            ((BaseLoginPresenter) mPresenter).login();
        } else {
            launchActivity(new Intent(this, LoginPageActivity.class));
        }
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
