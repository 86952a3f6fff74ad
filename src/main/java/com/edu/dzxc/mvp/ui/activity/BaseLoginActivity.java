package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

/**
 * Base of the screens that can sign the user in.
 */
public abstract class BaseLoginActivity<P extends IPresenter> extends BaseActivity<P> {

    /** Whether a sign-in may be offered now; set once a session has been stored. */
    public static boolean loginEnabled = false;
}
