/*
 * Verifies the account holder with an SMS code sent to a phone number, then asks the presenter
 * either to open the phone change or to verify the account. The number comes from the phone extra,
 * else from the stored user, and must be exactly 11 characters or the screen shows a message and
 * closes. Sending a code starts a 180-second ResendCodeTimer that disables the send button and
 * shows the seconds left; onDestroy cancels it.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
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
import com.edu.dzxc.mvp.presenter.CheckUserPhonePresenter;
import com.jess.arms.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import unnamed.DaggerCheckUserPhoneComponent;
import unnamed.CheckUserPhoneContract;
import unnamed.ErrorMessageUtils;
import unnamed.UserPreferences;

public class CheckUserPhoneActivity extends BaseActivity<CheckUserPhonePresenter> implements CheckUserPhoneContract.View {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    TextView etCode;
    @BindView(R.id.btn_ok)
    View btnOk;
    @BindView(R.id.btn_code)
    TextView btn_code;
    ResendCodeTimer resendTimer;
    String phone;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");

        // An absent or empty extra falls back to the logged-in user's phone.
        if (phone == null || phone.length() == 0)
            phone = UserPreferences.getInstance().getUser().phone;

        // Returning here leaves resendTimer null, which onDestroy checks for.
        if (phone == null || phone.length() != 11) {
            showMessage("当前账号未查到手机号，无法进行验证手机号操作");
            finish();
            return;
        }
        // Masks the middle four digits, e.g. 12345678901 becomes 123****8901; an 11-character
        // value that isn't all digits is shown unmasked.
        tvPhone.setText(String.format("为了确认您的身份,请用%s进行短信验证", phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
        // 180000 ms counted down in 1000 ms steps, about 180 ticks.
        resendTimer = new ResendCodeTimer(180000, 1000);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables submit once six or more characters are entered and disables it again
                // below six.
                btnOk.setEnabled(s.length() >= 6);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_check_user_phone;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCheckUserPhoneComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @OnClick({R.id.btn_code, R.id.btn_ok})
    public void onClickWay(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                mPresenter.sendPhoneCode(phone);
                ErrorMessageUtils.hideKeyboard(this);
                // The countdown starts right after the request is made, whatever its outcome.
                resendTimer.start();
                break;
            case R.id.btn_ok:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showMessage("请填写正确的验证码");
                    return;
                }

                // A phone different from the stored user's, e.g. one passed in by the caller, goes
                // to verifyCodeAndOpenChange; the user's own phone goes to verifyAccount.
                if (phone != null && !phone.equals(UserPreferences.getInstance().getUser().phone)) {
                    mPresenter.verifyCodeAndOpenChange(phone, code);
                } else {
                    mPresenter.verifyAccount(phone, code);
                }
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks so they don't update views after destroy.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }

        super.onDestroy();
    }

    public class ResendCodeTimer extends CountDownTimer {
        public ResendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // btn_code may already be cleared, and then the update is skipped.
            if (btn_code == null) return;
            btn_code.setText("重新获取");
            btn_code.setClickable(true);
            btn_code.setTextColor(Color.parseColor("#ffffff"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (btn_code == null) return;
            btn_code.setTextColor(Color.parseColor("#ffffff"));
            btn_code.setClickable(false);
            // Whole seconds left, rounded down: 179400 ms gives 179(s).
            btn_code.setText(String.format("%s(s)", millisUntilFinished / 1000));
        }
    }
}
