package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.presenter.AuthPresenter;
import com.jess.arms.base.BaseActivity;

import unnamed.CertificationContract;
import unnamed.DaggerAuthComponent;

/**
 * Shows the coach certification status. The layout's default content stays until onAuthFailed
 * receives a known status string.
 */
public class AuthCoachResultActivity extends BaseActivity<AuthPresenter> implements CertificationContract.View {


    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.tv_message)
    public TextView tv_message;
    @BindView(R.id.btn_start)
    public TextView btnStart;

    @Override
    public boolean N() {
        return false;
    }

    @Override
    public boolean o() {
        return false;
    }

    @Override
    public int O0(@Nullable Bundle savedInstanceState) {
        return R.layout.act_auth_coach_result;
    }

    @Override
    public void B(@Nullable Bundle savedInstanceState) {
        // Starts the presenter request. The status text is filled in only when a result arrives
        // through onAuthFailed.
        mPresenter.fetchToken();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages are both logged and shown as a toast.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void R0() {
        finish();
    }

    @Override
    public void x0(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void i1(@NonNull AppComponent appComponent) {
        DaggerAuthComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Opens the certification form without finishing this screen, so back returns here.
     */
    @OnClick({R.id.btn_start})
    public void onClickWay(View view) {
        if (view.getId() == R.id.btn_start) {
            startActivity(new Intent(this, AuthCoachActivity.class));
        }
    }

    /**
     * Receives every status string, including the success one. Two failure strings share one
     * display. An unknown string leaves the screen unchanged.
     */
    @Override
    public void onAuthFailed(String reason) {
        switch (reason) {
            case "审核中":
                ivBg.setImageResource(R.drawable.ic_auth_school_review);
                tv_message.setText(new SpanUtils()
                        .append("教练认证")
                        .append("审核中").setForegroundColor(0xFF4292FE)
                        .append("，预计1~2个工作日\n审核结果会短信通知到你的注册手机上").create());
                break;
            case "入驻失败":
            case "需补充资料":
                ivBg.setImageResource(R.drawable.ic_auth_coach_fail);
                tv_message.setText(new SpanUtils().append("教练认证")
                        .append("审核未通过").setForegroundColor(0xFF4292FE)
                        .append("，主要原因如下：\n原因原因原因原因原因原因原因原因原因").create());
                // The button text changes only for failures. The other statuses keep the layout's
                // text.
                btnStart.setText("重新提交教练认证");
                break;
            case "审核成功":
                ivBg.setImageResource(R.drawable.ic_auth_coach_sucess);
                tv_message.setText(new SpanUtils().append("教练认证已经")
                        .append("审核成功").setForegroundColor(0xFF4292FE)
                        .append("，\n如需更改信息，请联系客服处理。").create());
                break;
            default:
                break;
        }
    }

    @Override
    public void T0() {

    }

    @Override
    public void c1() {

    }
}
