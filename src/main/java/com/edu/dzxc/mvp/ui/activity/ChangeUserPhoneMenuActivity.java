/*
 * Offers two ways to change the account phone. With the old number, the user verifies by SMS in
 * CheckUserPhoneActivity; without it, the presenter is asked to open the authorization page for
 * the school id. The phone and schoolId extras are read in initData and passed on unchanged. Every
 * launch, including those the presenter requests through launchActivity, goes through
 * checkPhoneLauncher, so a RESULT_OK from any of them is handed to this screen's caller and closes
 * it.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.ChangeUserPhonePresenter;
import com.jess.arms.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import unnamed.DaggerChangeUserPhoneComponent;
import unnamed.ChangeUserPhoneContract;

public class ChangeUserPhoneMenuActivity extends BaseActivity<ChangeUserPhonePresenter> implements ChangeUserPhoneContract.View {

    String phone;
    private String schoolId;

    static {
        // Enables vector drawables from resources for AppCompat once, when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Either extra may be absent and then stays null; CheckUserPhoneActivity falls back to the
        // stored phone when its phone extra is null.
        phone = getIntent().getStringExtra("phone");
        schoolId = getIntent().getStringExtra("schoolId");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_user_phone_menu;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangeUserPhoneComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @OnClick({R.id.ll_have_old_phone, R.id.ll_not_have_old_phone})
    public void onClickWay(View v) {
        switch (v.getId()) {
            case R.id.ll_have_old_phone:
                checkPhoneLauncher.launch(new Intent(this, CheckUserPhoneActivity.class).putExtra("phone", phone));
                break;
            case R.id.ll_not_have_old_phone:
                mPresenter.openAuthPage(schoolId);
                break;
        }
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
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        checkPhoneLauncher.launch(intent);
    }

    /**
     * Held in a field so registration happens before the activity starts; result codes other than
     * RESULT_OK leave this screen open.
     */
    private ActivityResultLauncher<Intent> checkPhoneLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        ChangeUserPhoneMenuActivity.this.setResult(RESULT_OK);
                        finish();
                    }
                }
            });
}
