/*
 * Settings screen with four rows: one opens an update dialog, one asks to confirm logout, and two
 * open the privacy and contract pages. The logout confirmation is a single NormalDialog built in
 * initData and shown on demand. Confirming calls the presenter's logout and then closes the
 * dialog; cancelling only closes it. hideLoading finishes the activity, so the screen closes
 * whenever that is called.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.ConfigPresenter;
import com.flyco.dialog.widget.NormalDialog;

import com.jess.arms.di.component.AppComponent;
import unnamed.DaggerConfigComponent;
import unnamed.UpdateDialog2;
import unnamed.UserContract2;

@Deprecated
public class ConfigActivity extends BaseLoginActivity<ConfigPresenter> implements UserContract2.Presenter {
    @BindView(R.id.tvUpgradeDesc)
    public TextView tvUpgradeDesc;
    @BindView(R.id.rlCheckNew)
    public RelativeLayout rlCheckNew;
    public NormalDialog dialog;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_config;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Button order matters: the first label pairs with the first listener in
        // setOnBtnClickL.
        final String texts[] = new String[]{"取消", "确定"};
        dialog = new NormalDialog(this);
        // Touches outside do not dismiss it, so only the two buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog
                .content("您确定退出登录吗?")
                .style(1)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .titleTextColor(Color.parseColor("#222222"))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(Color.parseColor("#249dc7"), Color.parseColor("#249dc7"))
                .dividerColor(Color.parseColor("#aaaaaa"))
                .widthScale(0.85f)
                .btnText(texts)
                .btnPressColor(Color.GRAY);
        dialog.setOnBtnClickL(() -> dismissDialog(), () -> confirmLogout());
    }

    private void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * 显示退出登录对话框
     */
    public final void showLogoutDialog() {
        // The dialog is created in initData, so this may only be called after that has run.
        dialog.show();
    }

    /**
     * 确认退出登录
     */
    private void confirmLogout() {
        // Logout is requested before the dialog closes.
        mPresenter.logout();
        dialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void onError2() {

    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerConfigComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @OnClick({
            R.id.rlCheckNew,
            R.id.rlLogOut,
            R.id.rlPrivacy,
            R.id.rlContract,
    })
    public void onClickWay(View v) {
        switch (v.getId()) {
            case R.id.rlCheckNew:
                // Each tap creates a new update dialog.
                new UpdateDialog2(this).show();
                break;
            case R.id.rlLogOut:
                showLogoutDialog();
                break;
            case R.id.rlPrivacy:
                // The privacy and contract pages are opened with plain intents through
                // startActivity, not through handleIntent.
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.rlContract:
                startActivity(new Intent(this, ContractActivity.class));
                break;
            default:
                break;
        }
    }
}
