/*
 * Entry screen for a practice session. It reads subjectType and userType from the launching
 * intent, logs an event and sets the title according to whether userType is "random", and shows
 * the user's name and avatar. Its two buttons pass the same two extras on to either the new
 * answering screen or, for logged-in users only, the simulation test screen. Any child screen that
 * finishes with RESULT_OK makes this screen report RESULT_OK to its own caller.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.User;
import com.jess.arms.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import unnamed.Analytics;
import unnamed.UserPreferences;

@Deprecated
public class AnswerMainActivity extends BaseActivity {
  @BindView(R.id.tv_name) public TextView tvName;
  @BindView(R.id.iv_user_pic) public ImageView ivUserPic;
  public String userType;
  public String subjectType;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.act_answer_main;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    subjectType = getIntent().getStringExtra("subjectType");
    userType = getIntent().getStringExtra("userType");
    // The same label is used as the event name here and as the title on the next line. Any value
    // other than "random", including a missing extra, selects the second label.
    Analytics.trackEvent("random".equals(userType) ? "随机练习" : "顺序练习", subjectType, userType);
    setTitle("random".equals(userType) ? "随机练习" : "顺序练习");
    if (!UserPreferences.getInstance().isGuest()) {
      User _UserOld = UserPreferences.getInstance().getUser();
      // Falls back to the phone number when the user has no user name.
      tvName.setText(_UserOld.userName == null ? _UserOld.phone : _UserOld.userName);
    }
    Glide.with(this).load(UserPreferences.getInstance().getUser().avatar).error(R.drawable.ic_person).into(ivUserPic);
  }

  @OnClick({R.id.btn_start, R.id.btn_simulation_test})
  public void onClickView(View view){
    switch (view.getId()){
      case R.id.btn_start:
        startPractice(AnswerNewActivity.class);
        break;
      case R.id.btn_simulation_test:
        if(checkLogin())
          startPractice(SimulationTestMainActivity.class);
        break;
    }
  }

  public final void startPractice(Class<?> cls){
    Intent intent = new Intent(this, cls);
    intent.putExtra("subjectType", subjectType);
    intent.putExtra("userType", userType);
    startActivityForResult(intent, 2457);
  }

  // Guests are sent to the login screen first
  public boolean checkLogin() {
    if (UserPreferences.getInstance().isGuest()){
      Intent intent = new Intent(this, LoginActivity.class);
      startActivityForResult(intent, 0x1000);
      // Returning false keeps the caller from opening the test. After logging in, the user has to
      // tap again, because onActivityResult only forwards the result.
      return false;
    }
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // requestCode is not checked, so a RESULT_OK from the practice screens or from the login
    // screen is passed on.
    if (resultCode == RESULT_OK) {
      setResult(RESULT_OK);
    }
  }
}
