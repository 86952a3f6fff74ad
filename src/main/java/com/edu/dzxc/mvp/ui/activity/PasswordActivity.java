/*
 * Hosts the password screen: it builds its Dagger component, shows the activity_password layout
 * and adds no setup of its own in initData. Messages go to a snackbar, intents are started through
 * ArmsUtils, and hiding the loading state closes the screen. It opts out of the event bus and of
 * fragment support.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.PasswordPresenter;
import com.jess.arms.base.BaseActivity;

import unnamed.BaseContract;
import unnamed.DaggerPasswordComponent;
import com.jess.arms.di.component.AppComponent;

public class PasswordActivity extends BaseActivity<PasswordPresenter> implements BaseContract.BaseView {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPasswordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_password;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);

    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);

    }

    @Override
    public void onError2() {

    }

    @Override
    public void onComplete2() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean useFragment() {
        return false;
    }
}
