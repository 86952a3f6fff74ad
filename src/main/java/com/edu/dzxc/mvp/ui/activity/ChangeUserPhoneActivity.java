/*
 * Form for changing the user's phone number: enter a phone, request a code, type the code, then
 * submit. Typing a code of six or more characters enables the submit button. Requesting a code
 * starts a 180-second countdown that locks the code button. On submit, the old phone passed in the
 * intent is compared with the stored user's phone to choose between the presenter's verify and
 * change calls. The countdown is cancelled in onDestroy so it stops updating the button.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.ArmsUtils;

import com.jess.arms.utils.Preconditions;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.ChangeUserPhonePresenter;
import com.jess.arms.base.BaseActivity;

import unnamed.ChangeUserPhoneContract;
import unnamed.DaggerChangeUserPhoneComponent;
import unnamed.ErrorMessageUtils;
import unnamed.UserPreferences;
import com.jess.arms.di.component.AppComponent;

public class ChangeUserPhoneActivity extends BaseActivity<ChangeUserPhonePresenter> implements ChangeUserPhoneContract.View {
    @BindView(R.id.et_phone)
    public TextView etPhone;
    @BindView(R.id.et_code)
    public TextView etCode;
    @BindView(R.id.btn_code)
    public TextView btn_code;
    @BindView(R.id.btn_ok)
    public View btnOk;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {//返回该activity layout的id
        return R.layout.activity_change_user_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {//初始化该activity的内部view
        // oldPhone is null when the intent has no "phone" extra, which sends submit down the
        // changePhone branch.
        oldPhone = getIntent().getStringExtra("phone");
        // 180000 ms with a 1000 ms step gives a three-minute countdown with one onTick per second.
        codeTimer = new CodeCountDownTimer(180000, 1000);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw text length, so "12345" keeps submit disabled and "123456" enables
                // it; surrounding spaces count.
                btnOk.setEnabled(s.length() >= 6);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {//构建dagger的component，然后注入(build.inject)当前类
        DaggerChangeUserPhoneComponent.builder()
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent msg) {
        Preconditions.checkNotNull(msg);
        ArmsUtils.startActivity(msg);
    }

    public CodeCountDownTimer codeTimer;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @OnClick({R.id.btn_ok, R.id.btn_code})
    public void onClickWay(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                String phone = etPhone.getText().toString().trim();
                // Only the length is checked, so a 10-character entry is rejected but any 11
                // characters pass.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showMessage("请填写正确的手机号");
                    return;
                }
                String code = etCode.getText().toString().trim();
                // Only emptiness is checked here; the six-character minimum is enforced through
                // the button's enabled state.
                if (TextUtils.isEmpty(code)) {
                    showMessage("请填写正确的验证码");
                    return;
                }
                // Goes to verifyPhone only when oldPhone exists and differs from the stored user's
                // phone; a null oldPhone or an equal one goes to changePhone.
                if (oldPhone != null && !oldPhone.equals(UserPreferences.getInstance().getUser().phone)) {
                    mPresenter.verifyPhone(phone, code);
                } else {
                    mPresenter.changePhone(phone, code);
                }
                break;
            case R.id.btn_code:
                // Reuses the phone variable declared in the btn_ok case, since both cases share
                // one switch scope.
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showMessage("请填写正确的手机号");
                    return;
                }
                mPresenter.requestPhoneCode(phone);
                ErrorMessageUtils.hideKeyboard(this);
                // The countdown starts as soon as the request is sent, whatever its outcome, and
                // its ticks make the button non-clickable.
                codeTimer.start();
                break;
        }
    }

    /**
     * Phone number passed in by the caller; read once in initData and compared on submit.
     */
    public String oldPhone;

    /**
     * Inner class, so it keeps a reference to the activity; the btn_code null checks skip updates
     * once the views have been unbound.
     */
    public class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (btn_code == null) {
                return;
            }
            // At the end, restores a retry label and makes the button clickable again.
            btn_code.setText("重新获取");
            btn_code.setClickable(true);
            btn_code.setTextColor(Color.parseColor("#ffffff"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (btn_code == null) {
                return;
            }
            btn_code.setTextColor(Color.parseColor("#ffffff"));
            btn_code.setClickable(false);
            // Whole seconds remaining, rounded down: 179500 ms left shows "(179s)".
            btn_code.setText(String.format("(%ss)", millisUntilFinished / 1000));
        }


    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (codeTimer != null) {
            // Cancelling stops further ticks and the finish callback after the activity is gone;
            // nulling the field makes a repeat call a no-op.
            codeTimer.cancel();
            codeTimer = null;
        }
        super.onDestroy();
    }
}
