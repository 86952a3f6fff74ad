/*
 * Lists practice categories for a subject and opens the answer screen for the chosen one. initData
 * reads subjectType from the intent, and every onResume reloads the category list for it through
 * the presenter. openAnswerPage logs an analytics event and then starts AnswerNewActivity with the
 * title, userType and subjectType.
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
import com.edu.dzxc.mvp.presenter.SpecificNewPresenter;

import unnamed.Analytics;
import unnamed.DaggerSpecificNewComponent;
import unnamed.SpecificAdapter2;
import unnamed.SpecificNewContract;
import javax.inject.Inject;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;

/**
 * 专项练习
 */
public class SpecificNewActivity extends BaseLoginActivity<SpecificNewPresenter> implements SpecificNewContract.View {

    /**
     * Null when the extra is missing, in which case onResume never loads a list.
     */
    public String subjectType;

    @Inject
    public SpecificAdapter2 adapter;

    /**
     * Set by SpecificNewActivity_ViewBinding from the rv_specific view.
     */
    @BindView(R.id.rv_specific)
    public RecyclerView rvSpecificNew;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSpecificNewComponent.builder().withAppComponent(appComponent).withView(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_specific_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        subjectType = getIntent().getStringExtra("subjectType");

        // A single vertical list.
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rvSpecificNew.setLayoutManager(lm);
        rvSpecificNew.setAdapter(adapter);
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    /**
     * The loading, empty, error and complete callbacks do nothing here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ending the loading state closes this screen.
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
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current when the user returns from the answer
        // screen.
        if (subjectType != null) {
            mPresenter.loadClassifyList(subjectType);
        }
    }

    @Override
    public void openAnswerPage(String title, String userType) {

        // The event name joins a fixed prefix with the category title, and the subject and user
        // type go along with it.
        Analytics.trackEvent("专项练习" + title, subjectType, userType);

        // AnswerNewActivity receives the chosen title and userType along with this screen's
        // subjectType.
        Intent intent = new Intent(this, AnswerNewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("userType", userType);
        intent.putExtra("subjectType", subjectType);
        startActivity(intent);
    }


    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

}
