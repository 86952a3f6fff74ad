/*
 * Shows account security options for a logged-in user: changing the phone number and logging off.
 * The presenter is injected through a Dagger component, and the activity acts as its view so the
 * presenter can call openChangePhone back after a school lookup. School accounts go through that
 * lookup before any phone-change screen opens; other accounts open the change screen directly. The
 * stored user in UserPreferences is read fresh on each use, and in onResume its phone is shown
 * masked.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.presenter.RegUserPresenter;

import com.jess.arms.di.component.AppComponent;
import unnamed.DaggerRegUserComponent;
import unnamed.RegCoachView;
import unnamed.UserPreferences;

public class AccountSecurityActivity extends BaseLoginActivity<RegUserPresenter> implements RegCoachView.View2 {

    static {
        //低于Android 5.0 支持矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // injectAccountSecurity fills mPresenter, which the change-phone click relies on.
        DaggerRegUserComponent.builder()
                              .appComponent(appComponent)
                              .view(this)
                              .build()
                              .injectAccountSecurity(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.rlChangePhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user type "school" starts a presenter lookup by the stored schoolId, and the
                // answer arrives later through openChangePhone. Any other type, including null,
                // opens ChangeUserPhoneActivity at once.
                if ("school".equals(UserPreferences.getInstance().getUserType())) {
                    //驾校账号先查询驾校信息
                    mPresenter.loadSchoolUser(UserPreferences.getInstance().getUser().schoolId);
                } else {
                    startActivity(new Intent(AccountSecurityActivity.this, ChangeUserPhoneActivity.class));
                }
            }
        });
        findViewById(R.id.rlLogoff).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountSecurityActivity.this, LogoffActivity.class));
            }
        });

        // With no stored user, or a phone that is null or not 11 characters long, a snackbar asks
        // the user to log in and the screen closes.
        if (UserPreferences.getInstance().getUser() == null ||
                UserPreferences.getInstance().getUser().phone == null ||
                UserPreferences.getInstance().getUser().phone.length() != 11) {
            ArmsUtils.snackbarText("请登录");
            finish();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_security;
    }

    @Override
    public void showMessage(@NonNull String msg) {
        Preconditions.checkNotNull(msg);
        ArmsUtils.snackbarText(msg);
    }

    /**
     * If the phone from the lookup is non-null and differs from the stored user's phone, the menu
     * screen opens with the stored phone and schoolId. Otherwise, including when the phone is
     * null, the auth screen opens with isAuth set to true.
     */
    @Override
    public void openChangePhone(String phone) {
        User user = UserPreferences.getInstance().getUser();
        if (phone != null && user != null && !user.phone.equals(phone)) {
            startActivity(new Intent(this, ChangeUserPhoneMenuActivity.class)
                    .putExtra("phone", UserPreferences.getInstance().getUser().phone)
                    .putExtra("schoolId", UserPreferences.getInstance().getUser().schoolId));
        } else {
            startActivity(new Intent(this, ChangeUserPhoneAuthActivity.class)
                    .putExtra("isAuth", true)
                    .putExtra("schoolId", UserPreferences.getInstance().getUser().schoolId));
        }
    }

    @Override
    public void setLoginEnabled(boolean enabled) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserPreferences.getInstance().getUser() != null &&
                UserPreferences.getInstance().getUser().phone != null &&
                UserPreferences.getInstance().getUser().phone.length() == 11) {
            TextView tvPhone = findViewById(R.id.tvPhone);
            String phone = UserPreferences.getInstance().getUser().phone;
            // Keeps the first three and last four digits, so 13812345678 becomes 138****5678.
            // Because this runs in onResume, the number refreshes after returning from a change
            // screen.
            tvPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
    }

}
