/*
 * Hosts the settings screen: it shows cache size and app version, keeps two switches in step with
 * UserPreferences, and sends taps on seven views to one handler. SettingActivity_ViewBinding fills
 * the view fields and wires the clicks, Dagger supplies mPresenter, and initData then loads values
 * and attaches listeners. Logging out goes through a confirmation dialog that is built on first
 * use and reused. Confirming it calls mPresenter.logout().
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.presenter.SettingPresenter;

import org.simple.eventbus.EventBus;

import unnamed.CacheManager;
import unnamed.DaggerSettingComponent;
import com.flyco.dialog.widget.NormalDialog;
import unnamed.SettingContract;
import unnamed.UserPreferences;
import com.jess.arms.di.component.AppComponent;

/**
 * 设置界面
 **/
public class SettingActivity extends BaseLoginActivity<SettingPresenter> implements SettingContract.View {
    static {
        // Runs once when the class loads, so vector drawables in resources can be used by views on
        // this screen before any layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Filled in by SettingActivity_ViewBinding, which throws if the layout lacks one of these ids
     * or the view has the wrong type.
     */
    @BindView(R.id.sw_notification)
    public SwitchCompat swNotification;
    @BindView(R.id.sw_float)
    public SwitchCompat swFloat;
    @BindView(R.id.tv_clean_cache)
    public TextView tv_clean_cache;
    @BindView(R.id.tv_current_version)
    public TextView tvCurrentVersion;

    /**
     * Stays null until the first logout tap and is then reused, so any later change to its
     * settings must go inside the null check in showLogoutDialog.
     */
    public NormalDialog logoutDialog;
    public NormalDialog secondDialog;
    public NormalDialog thirdDialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Cache size and version share one try block, so if reading the cache size throws, the
        // version label is never set; errors are only printed.
        try {
            tv_clean_cache.setText(CacheManager.getCacheSize(this));
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            // A versionName of 2.1.0 is shown as v2.1.0.
            tvCurrentVersion.setText("v" + pi.versionName);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The switch is set from the stored value before its listener is attached, so this first
        // setChecked does not write the value back.
        swNotification.setChecked(UserPreferences.getInstance().isNotificationSwitch());
        swNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserPreferences.getInstance().setNotificationSwitch(isChecked);
            }
        });

        swFloat.setChecked(UserPreferences.getInstance().isFloatSwitch());
        swFloat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserPreferences.getInstance().setFloatSwitch(isChecked);
                // Posts a MessageEvent under the tag changeFloat, so subscribers registered for
                // that tag learn the float setting has changed.
                EventBus.getDefault().post(new MessageEvent(""), "changeFloat");
            }


        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_setting;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view; inject fills mPresenter,
        // which confirmLogout depends on.
        DaggerSettingComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // Throws on a null intent before the start call.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state closes this screen.
        finish();
    }

    /**
     * One handler covers all seven ids and tells them apart by view id; sw_float has no row entry
     * here, so it changes only through its own listener.
     */
    @OnClick({R.id.btn_logout, R.id.ll_about_us, R.id.ll_account_security, R.id.ll_clean_cache, R.id.ll_notification_switch, R.id.ll_privacy_agree, R.id.ll_service_agree})
    public void onclickWay(View v) {
        switch (v.getId()) {
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            case R.id.ll_account_security:
                handleIntent(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.ll_about_us:
                handleIntent(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_clean_cache:
                // The cache is cleared first and the size read again afterwards, so the label
                // shows what remains; the message still appears if the re-read throws.
                CacheManager.clearCache(SettingActivity.this);
                try {
                    tv_clean_cache.setText(CacheManager.getCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showMessage("清理成功");
                break;
            case R.id.ll_notification_switch:
                // Flips the switch from the stored value; setChecked fires the listener set in
                // initData, which saves the new value.
                swNotification.setChecked(!UserPreferences.getInstance().isNotificationSwitch());
                break;
            case R.id.ll_privacy_agree:
                Intent privacyAgree = new Intent(this, LawDetailActivity.class);
                // Opens the same detail screen as the service case, with the page address passed
                // under the law extra.
                privacyAgree.putExtra("law", "https://www.app.example/app/agree/privacyAgree.html");
                startActivity(privacyAgree);
                break;
            case R.id.ll_service_agree:
                Intent serviceAgree = new Intent(this, LawDetailActivity.class);
                serviceAgree.putExtra("law", "https://www.app.example/app/agree/serviceAgree.html");
                startActivity(serviceAgree);
                break;
            default:
                break;
        }
    }

    private void hideLogoutDialog() {
        logoutDialog.dismiss();
    }

    private void confirmLogout() {
        // The presenter call comes before dismiss, so logout begins while the dialog is still on
        // screen.
        mPresenter.logout();
        logoutDialog.dismiss();
    }

    /**
     * The first label in texts pairs with the first callback passed to setOnBtnClickL, so the
     * cancel label hides the dialog and the confirm label logs out.
     */
    public final void showLogoutDialog() {
        if (logoutDialog == null) {
            String[] texts = {"取消", "确定"};
            logoutDialog = new NormalDialog(this);
            logoutDialog.setCanceledOnTouchOutside(false);
            logoutDialog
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
            // Callback order must match the texts array order; swapping either one would make
            // cancel log the user out.
            logoutDialog.setOnBtnClickL(this::hideLogoutDialog, this::confirmLogout);
        }
        logoutDialog.show();
    }
}
