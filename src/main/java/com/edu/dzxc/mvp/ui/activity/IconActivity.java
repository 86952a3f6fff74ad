/*
 * Shows a two-column grid of icons for the sign type named in the launching intent. initData sets
 * the title, attaches the injected IconAdapter to the RecyclerView and asks the presenter to load
 * icons for that type. Dagger fills the adapter and presenter in setupActivityComponent. Message
 * and launch requests from the presenter go to a snackbar and to ArmsUtils.startActivity.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import org.simple.eventbus.EventBus;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.IconPresenter;

import unnamed.DaggerIconComponent;
import unnamed.IconAdapter;
import unnamed.IconContract;
import unnamed.RefreshEvent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import javax.inject.Inject;
import com.jess.arms.di.component.AppComponent;

public class IconActivity extends BaseLoginActivity<IconPresenter> implements IconContract.IconContractView {
    @Inject
    public IconAdapter iconAdapter;
    @BindView(R.id.rv_icon)
    public RecyclerView rvIcon;
    public String signTypeName;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // A RefreshEvent is posted on the default EventBus each time the view is built, before the
        // layout id is returned.
        EventBus.getDefault().post(new RefreshEvent());
        return R.layout.activity_icon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // signTypeName may be null. The title is then left as it is, but the null is still passed
        // to loadIcons.
        signTypeName = getIntent().getStringExtra("signTypeName");
        if (signTypeName != null) {
            setTitle(signTypeName);
        }
        // A staggered grid of two columns that scrolls vertically.
        rvIcon.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvIcon.setAdapter(iconAdapter);
        mPresenter.loadIcons(signTypeName);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIconComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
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
        // checkNotNull above throws on a null message before any snackbar is shown.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
