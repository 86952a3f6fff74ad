/*
 * Implements a phone-number login with a one-time code. The user enters an 11-character phone
 * number and asks the presenter to send a code, then submits the phone number and code to the
 * presenter. After a send, the code button is locked and shows a countdown from a 60-second timer
 * that initData creates and onDestroy cancels. The presenter reports back through the view
 * callbacks. showLoading passes success to a BaseLoginActivity host, hideLoading finishes the
 * host, and showMessage4 and setData write into the phone field.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.LoginPresenter;

import com.edu.dzxc.mvp.ui.activity.BaseLoginActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import unnamed.DaggerLoginComponent;
import unnamed.ErrorMessageUtils;
import unnamed.LoginContract;

public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginContract.View2 {

    @BindView(R.id.et_phone) public EditText ed_phone;
    @BindView(R.id.et_code) public EditText ed_code;
    @BindView(R.id.btn_code) public Button btn_code;
    @BindView(R.id.btn_login) public View btn_login;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The timer runs 60 000 ms in total and ticks every 1 000 ms. It is created here because
        // the code button handler calls start on it.
        codeTimer = new CodeCountDownTimer(60 * 1000, 1000);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void showMessage4(String data) {
        ed_phone.setText(data);
    }


    @Override
    public void setData(@Nullable Object data) {
        // This is skipped while the phone field is unbound. String concatenation turns a null
        // argument into the text "null" rather than throwing.
        if (ed_phone != null) ed_phone.setText(data + "");
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {
        // This finishes the whole host activity rather than hiding an indicator, so getActivity()
        // must be non-null here.
        getActivity().finish();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // The presenter's success call (the flag is "new user"): the host screen finishes the login.
        if (getActivity() instanceof BaseLoginActivity) {
            ((BaseLoginActivity) getActivity()).onLoginSuccess(pullToRefresh);
        }
    }

    @Override
    public void onError2() {
    }

    @Override
    public void onComplete2() {
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @OnClick({R.id.btn_code, R.id.btn_login})
    public void onClickWay(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                String phoneCode = ed_phone.getText().toString().trim();
                // The trimmed text must be exactly 11 characters. For example, " 13800000000 "
                // trims to 11 characters and passes, while a 10-character entry stops here with a
                // message and sends no request.
                if (TextUtils.isEmpty(phoneCode) || phoneCode.length() != 11) {
                    showMessage("请填写正确的手机号");
                    return;
                }
                mPresenter.sendCode(phoneCode);
                // The keyboard is hidden and the countdown starts right after the request is
                // issued, without waiting for the presenter's result.
                ErrorMessageUtils.hideKeyboard(getActivity());
                codeTimer.start();
                break;
            case R.id.btn_login:
                String phone = ed_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showMessage("请填写正确的手机号");
                    return;
                }
                // For the code, only emptiness is checked, so any non-empty text is sent.
                String code = ed_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showMessage("请填写正确的验证码");
                    return;
                }
                mPresenter.loginWithCredentials(phone, code);
                break;
        }
    }


    public CodeCountDownTimer codeTimer;

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks that would write to btn_code after destruction. The null
        // check covers a timer that was never created.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        super.onDestroy();
    }

    /**
     * This is a non-static inner class so its callbacks can reach btn_code on the enclosing
     * fragment.
     */
    public class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btn_code.setText("重新获取");
            // When the countdown ends, the button becomes clickable again and gets a new label and
            // color, so another code can be requested.
            btn_code.setClickable(true);
            btn_code.setTextColor(Color.parseColor("#4eb84a"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn_code.setTextColor(Color.parseColor("#3478b9"));
            // Each tick re-locks the button, so it stays unclickable until onFinish runs.
            btn_code.setClickable(false);
            // Integer division floors the seconds: with 59 500 ms left, the label shows 59.
            btn_code.setText(String.format("(%s)秒", millisUntilFinished / 1000));

        }
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
