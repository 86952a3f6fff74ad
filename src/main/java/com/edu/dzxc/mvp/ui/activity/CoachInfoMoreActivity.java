/*
 * Activity that only shows its layout and injects its presenter through CoachInfoMoreComponent;
 * initData does nothing.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.CoachInfoMorePresenter;
import com.jess.arms.base.BaseActivity;

import unnamed.CoachInfoMoreComponent;
import unnamed.ModuleContract;

public class CoachInfoMoreActivity extends BaseActivity<CoachInfoMorePresenter> implements ModuleContract.ContractView {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_coach_info_more;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CoachInfoMoreComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
    }


    /**
     * Empty body, so any message sent here is dropped without being shown.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }
}
