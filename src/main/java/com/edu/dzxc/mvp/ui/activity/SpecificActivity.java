package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.SpecificPresenter;

import unnamed.DaggerSpecificComponent;
import unnamed.SpecificAdapter;
import unnamed.SpecificContract;
import javax.inject.Inject;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;

/**
 * 专项练习界面
 */
@Deprecated
public class SpecificActivity extends BaseLoginActivity<SpecificPresenter> implements SpecificContract.View {

    /**
     * Type sent with every presenter request from this screen.
     */
    public String userType;
    @Inject
    public SpecificAdapter adapter;

    @BindView(R.id.rv_specific)
    public RecyclerView rvSpecific;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSpecificComponent.builder().withAppComponent(appComponent).withView(this).build().injectMembers(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_specific;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userType = getIntent().getStringExtra("userType");
        // Three columns, scrolling vertically.
        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvSpecific.setLayoutManager(lm);
        rvSpecific.setAdapter(adapter);
        // Without a userType extra nothing is loaded and the grid stays empty.
        if (userType != null) {
            mPresenter.loadQuestions(userType);
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Any hideLoading from the presenter ends this screen.
        finish();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onExamTypeSelected(String examType) {
        // The current userType is always passed alongside the chosen type.
        mPresenter.startSpecialAnswer(userType, examType);
    }

    /**
     * Each of the four views starts a practice run with a fixed question-type string; ids not
     * listed here do nothing.
     */
    @OnClick({R.id.tv_pic, R.id.tv_judge, R.id.tv_word, R.id.tv_single})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_single:
                mPresenter.startSimpleAnswer(userType, "单选题");
                break;
            case R.id.tv_word:
                mPresenter.startSimpleAnswer(userType, "文字题");
                break;
            case R.id.tv_judge:
                mPresenter.startSimpleAnswer(userType, "判断题");
                break;
            case R.id.tv_pic:
                mPresenter.startSimpleAnswer(userType, "图片题");
                break;
        }
    }
}
