/*
 * Lets the user choose between student and coach and sends the choice to the presenter's login.
 * Clicking either row calls updateUserTypeView, which stores the choice in isStudentSelected and
 * shows only that row's indicator. The confirm button passes "student" or "coach" to the
 * presenter. initData applies the default student choice so the indicators match the field from
 * the start.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.SelectUserTypePresenter;
import com.jess.arms.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import unnamed.DaggerUserTypeComponent;
import unnamed.UserTypeContract;

/**
 * 选择用户类型界面
 */
public class SelectUserTypeActivity extends BaseActivity<SelectUserTypePresenter> implements
        UserTypeContract.UserTypeView {

    /**
     * Values sent to login; "coach" is the same string SelectCarTypeActivity compares with
     * getUserType.
     */
    public static final String STUDENT_TYPE = "student";
    public static final String COACH_TYPE = "coach";
    public static final String SCHOOL_TYPE = "school";
    @BindView(R.id.ll_user_type_student)
    public View llUserTypeStudent;
    @BindView(R.id.ll_user_type_coach)
    public View llUserTypeCoach;
    @BindView(R.id.iv_user_type_student)
    public View ivUserTypeStudent;
    @BindView(R.id.iv_user_type_coach)
    public View ivUserTypeCoach;
    /**
     * Defaults to student until the coach row is clicked.
     */
    public boolean isStudentSelected = true;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.ll_user_type_student).setOnClickListener(this::onStudentClicked);
        findViewById(R.id.ll_user_type_coach).setOnClickListener(this::onCoachClicked);
        findViewById(R.id.btn_ok).setOnClickListener(this::onConfirmClicked);
        updateUserTypeView(isStudentSelected);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_select_user_type;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserTypeComponent.builder().dependencies(appComponent).module(this).build().inject(this);
    }

    /**
     * INVISIBLE instead of GONE keeps both indicators' space, so switching does not shift the
     * rows.
     */
    public final void updateUserTypeView(boolean isStudentSelected) {
        this.isStudentSelected = isStudentSelected;
        ivUserTypeStudent.setVisibility(this.isStudentSelected ? View.VISIBLE : View.INVISIBLE);
        ivUserTypeCoach.setVisibility(this.isStudentSelected ? View.INVISIBLE : View.VISIBLE);
    }

    private void onStudentClicked(View view) {
        updateUserTypeView(true);
    }

    private void onCoachClicked(View view) {
        updateUserTypeView(false);
    }

    private void onConfirmClicked(View view) {
        submitUserType();
    }

    public final void submitUserType() {
        // Only the two values student and coach can be sent from here.
        mPresenter.login(isStudentSelected ? STUDENT_TYPE : COACH_TYPE);
    }

}
