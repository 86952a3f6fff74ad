/*
 * Registers a learner by phone number, verification code, licence type and signup area. The type
 * and area dropdowns use injected adapters, and the presenter fills them through loadTypes and
 * loadAreas. A 60-second timer locks the code button after each send. Registration validates the
 * fields in a fixed order and passes the chosen items' value fields to the presenter.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.Data;
import com.edu.dzxc.mvp.presenter.RegisterPresenter;
import com.jess.arms.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import unnamed.DaggerRegisterComponent;
import unnamed.ErrorMessageUtils;
import javax.inject.Inject;
import timber.log.Timber;
import javax.inject.Named;
import unnamed.RegisterView;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView.View2 {

    @BindView(R.id.et_phone) public EditText ed_phone;

    @BindView(R.id.et_code) public EditText ed_code;
    @BindView(R.id.actv_type) public AutoCompleteTextView actv_type;
    @BindView(R.id.actv_area) public AutoCompleteTextView actv_area;
    @BindView(R.id.btn_code) public Button btn_code;
    @BindView(R.id.btn_reg) public Button btn_reg;

    /**
     * Named injections separate the two adapters. The dropdown listeners read selections back from
     * these same instances by position.
     */
    @Inject @Named("type") public ArrayAdapter<Data> typeAdapter;
    @Inject @Named("area") public ArrayAdapter<Data> areaAdapter;

    public CodeCountDownTimer codeTimer;

    /**
     * Set only when an item is picked from the dropdown, so typing text without choosing an item
     * leaves these null and blocks registration.
     */
    public Data selectedType;
    public Data selectedArea;

    /**
     * Drives the code button's label and clickability. It is an inner class because it touches
     * btn_code.
     */
    public class CodeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //按钮变绿
            btn_code.setText("重新获取");
            btn_code.setClickable(true);
            btn_code.setTextColor(Color.parseColor("#4eb84a"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn_code.setTextColor(Color.parseColor("#3478b9"));
            btn_code.setClickable(false);
            // Integer division shows whole seconds. For example, 59,400 ms left displays "(59)秒",
            // and the button stays unclickable while ticks continue.
            btn_code.setText(String.format("(%s)秒", millisUntilFinished / 1000));
        }
    }

    @OnClick({R.id.btn_code, R.id.btn_reg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                String phone = ed_phone.getText().toString();
                // Only the length is checked: exactly 11 characters pass, and no check is made
                // that they are digits.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                mPresenter.sendVerifyCode(phone);
                ErrorMessageUtils.hideKeyboard(this);
                // The timer starts right after the send request, without waiting for a reply, so
                // the button is locked even if sending fails.
                codeTimer.start();
                break;
            case R.id.btn_reg:
                phone = ed_phone.getText().toString();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                // Checks run in order: phone, type, area, code. Only the first failure is
                // reported.
                if (selectedType == null) {
                    showMessage("请选择准驾车型");
                    return;
                }
                if (selectedArea == null) {
                    showMessage("请选择报名地址");
                    return;
                }
                String code = ed_code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showMessage("验证码不能为空");
                    return;
                }
                mPresenter.register(phone, selectedArea.value, selectedType.value, code);
                ErrorMessageUtils.hideKeyboard(this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (codeTimer != null) {
            // Cancelling stops further ticks from updating a button in a destroyed activity.
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        actv_type.setAdapter(typeAdapter);
        actv_area.setAdapter(areaAdapter);
        // Item clicks store the adapter item at the clicked position as the current selection.
        actv_type.setOnItemClickListener((parent, view, position, id) ->
                onTypeSelected(parent, view, position, id));
        actv_area.setOnItemClickListener((parent, view, position, id) ->
                onAreaSelected(parent, view, position, id));
        // Sixty seconds in total, with one tick each second.
        codeTimer = new CodeCountDownTimer(60_000, 1000);
        mPresenter.loadTypes();
        mPresenter.loadAreas();
    }

    private void onTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedType = typeAdapter.getItem(position);
        Timber.e("type->%s", selectedType);
    }

    private void onAreaSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedArea = areaAdapter.getItem(position);
        Timber.e("area->%s", selectedArea);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean useFragment() {
        return false;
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
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String s) {
        Preconditions.checkNotNull(s);
        ArmsUtils.snackbarText(s);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
