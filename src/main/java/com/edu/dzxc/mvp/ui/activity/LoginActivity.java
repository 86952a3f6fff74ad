package com.edu.dzxc.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.dzxc.mvp.presenter.LoginPresenter;
import com.edu.dzxc.mvp.ui.fragment.LoginFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import unnamed.DaggerLoginComponent;
import unnamed.LoginContract;

/**
 * Code login: hosts LoginFragment (phone and SMS code). A successful sign-in finishes this screen
 * with RESULT_OK, so callers started for a result (request 4096) can refresh.
 */
public class LoginActivity extends BaseLoginActivity<LoginPresenter> implements LoginContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // No layout of its own: the fragment fills a plain container.
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), LoginFragment.newInstance())
                .commit();
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    /** The presenter's success call; the flag is "new user". */
    @Override
    public void showLoading(boolean isNewUser) {
        onLoginSuccess(isNewUser);
    }

    /**
     * The session is stored. A new user is sent on to pick the licence type by the main screen,
     * which checks the stored user when it resumes.
     */
    @Override
    public void onLoginSuccess(boolean isNewUser) {
        setResult(RESULT_OK);
        finish();
    }
}
