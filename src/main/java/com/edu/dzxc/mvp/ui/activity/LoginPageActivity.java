package com.edu.dzxc.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.edu.dzxc.mvp.ui.fragment.LoginFragment;

import unnamed.UserPreferences;

/**
 * The login page of the one-key path. The carrier's one-key login is not part of this build, so
 * the page offers the code login (LoginFragment) and "not now": with no stored session this
 * starts a guest session (appuser/addGuest), otherwise the user stays as they are. Signed in by
 * code or as a guest, the page closes as the code login does.
 */
public class LoginPageActivity extends LoginActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button guest = new Button(this);
        guest.setText("暂不登录");
        guest.setOnClickListener(v -> {
            if (UserPreferences.getInstance().getUser() == null) {
                mPresenter.autoLogin();
            } else {
                finish();
            }
        });
        root.addView(guest, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), LoginFragment.newInstance())
                .commit();
        return 0;
    }
}
