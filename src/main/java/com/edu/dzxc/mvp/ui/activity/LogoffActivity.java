/*
 * Drives an account-deletion screen. A notice must be scrolled to its end before its start button
 * is enabled, and that button hides the notice; the user's masked phone number is then shown.
 * Tapping the code button asks the presenter for a code and starts a 180-second countdown that
 * blocks repeat taps, while tapping OK sends the entered code to the presenter. The presenter can
 * call back showConfirmDialog, whose positive button submits the final logoff with the same phone
 * and code. The timer is cancelled in onDestroy, and its callbacks skip work once the bound button
 * has been cleared.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.LogoffPresenter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import unnamed.DaggerLogoffComponent;
import com.jess.arms.di.component.AppComponent;
import unnamed.ErrorMessageUtils;
import unnamed.LogoffContract;
import unnamed.UserPreferences;

public class LogoffActivity extends BaseLoginActivity<LogoffPresenter> implements LogoffContract.View {


    /**
     * Created in initData and set to null in onDestroy; its ticks update btn_code.
     */
    public CodeCountDownTimer codeTimer;
    @BindView(R.id.et_phone)
    public TextView tvPhone;
    @BindView(R.id.et_code)
    public TextView etCode;
    @BindView(R.id.btn_code)
    public TextView btn_code;
    @BindView(R.id.ll_logoff_message)
    public View llLogoffMessage;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_logoff;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 180000 ms in total with a 1000 ms interval gives a 180-second countdown.
        codeTimer = new CodeCountDownTimer(180000, 1000);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llLogoffMessage.setVisibility(View.GONE);
            }
        });
        ((TextView) findViewById(R.id.tv_logoff_message)).setText(Html.fromHtml(getResources().getString(R.string.logoffMessage)));
        NestedScrollView scrollView = findViewById(R.id.sv_logoff_message);
        // The start button is enabled only once the message has been scrolled to the bottom
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View view = scrollView.getChildAt(0);
                // The bottom counts only when viewport height plus scroll offset exactly equals
                // the content height; e.g. a 600 px view scrolled 400 px over 1000 px of content
                // enables the button.
                if (scrollView.getHeight() + scrollView.getScrollY() == view.getHeight()) {
                    findViewById(R.id.btn_start).setEnabled(true);
                }
            }
        });
        String userPhone = UserPreferences.getInstance().getUser().phone;
        // Only a number of length 11 is accepted; a null or other-length phone shows a message and
        // closes the screen, since no code could be sent.
        if (userPhone != null && userPhone.length() == 11) {
            // The regex keeps the first three and last four digits, e.g. 13812345678 becomes
            // 138****5678.
            String phone = String.format("为了确认您的身份,请用%s进行短信验证", UserPreferences.getInstance().getUser().phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            tvPhone.setText(phone);
        } else {
            showToast("当前账号未查到手机号，无法进行验证手机号操作");
            finish();
        }

    }

    @OnClick({R.id.btn_code, R.id.btn_ok})
    public void onClickWay(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // Requests a code through the presenter and then starts the countdown, which makes
                // this button unclickable until it finishes.
                mPresenter.cancelAccount(UserPreferences.getInstance().getUser().phone);
                ErrorMessageUtils.hideKeyboard(this);
                codeTimer.start();
                break;
            case R.id.btn_ok:
                // Input that is blank after trimming is rejected below, so the presenter receives
                // only non-empty codes.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请填写正确的验证码");
                    return;
                }
                mPresenter.logoffWithCode(UserPreferences.getInstance().getUser().phone, code);
                break;
        }
    }

    @Override
    public void showConfirmDialog(String msg) {
        new MaterialAlertDialogBuilder(this)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> submitLogoff(dialog, which))
                .setNegativeButton("取消", (dialog, which) -> dismissDialog(dialog, which))
                .create()
                .show();
    }

    private void submitLogoff(DialogInterface dialog, int which) {
        // Re-reads the code field at confirmation time, so any edit made after the first check is
        // what gets submitted.
        mPresenter.logoff(UserPreferences.getInstance().getUser().phone, etCode.getText().toString().trim());
        dialog.dismiss();
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    @Override
    public void onDestroy() {
        if (codeTimer != null) {
            // Cancelling stops pending ticks so they no longer fire after the activity is gone.
            codeTimer.cancel();
            codeTimer = null;
        }
        super.onDestroy();
    }

    public void initData() {

    }


    @Override
    public void showToast(@NonNull String message) {
        // Throws on a null message; the text is shown as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    public void initListeners() {

    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this activity as the view, then
        // injects into this activity.
        DaggerLogoffComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    public class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // btn_code becomes null when the view binding is unbound, so a late tick exits here.
            if (btn_code == null) return;
            btn_code.setTextColor(Color.parseColor("#ffffff"));
            btn_code.setClickable(false);
            // Shows whole seconds left, e.g. 179400 ms displays as (179)秒.
            btn_code.setText(String.format("(%s)秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            if (btn_code == null) return;
            btn_code.setText("重新获取");
            // Restores clickability so a new code can be requested.
            btn_code.setClickable(true);
            btn_code.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
