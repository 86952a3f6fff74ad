/*
 * Lists laws in a vertical RecyclerView. setupActivityComponent injects the LawAdapter and
 * presenter, and initData attaches the adapter and asks the presenter to load the laws. Presenter
 * requests to show messages, launch screens or close come back through the LawView methods. The
 * class is marked deprecated.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.LawPresenter;

import unnamed.LawAdapter;
import unnamed.LawComponent;
import unnamed.LawContract;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import javax.inject.Inject;
import com.jess.arms.di.component.AppComponent;

@Deprecated
public class LawActivity extends BaseLoginActivity<LawPresenter> implements LawContract.LawView {
    @Inject
    public LawAdapter lawAdapter;
    @BindView(R.id.rvLaw)
    public RecyclerView rvLaw;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_law;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rvLaw.setLayoutManager(new LinearLayoutManager(this));
        rvLaw.setAdapter(lawAdapter);
        mPresenter.loadLaws();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The built component injects lawAdapter and mPresenter, both of which initData uses.
        LawComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // checkNotNull throws on a null message before any snackbar is shown.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

}
