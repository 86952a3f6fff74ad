/*
 * Start page of the aptitude test: it shows the user's vehicle type, name and avatar, and loads
 * the question info for the subject in the "subjectType" extra. questionBean is set only by
 * onQuestionLoaded and shared by the start button and the notice dialog. Until it arrives, start
 * does nothing and asking for the dialog loads again. The test screen gets the subject and the
 * remaining time. A RESULT_OK from a screen it started is passed on to this screen's caller.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.presenter.ScienceTestMainPresenter;

import unnamed.Analytics;
import unnamed.ScienceTestMainContract;
import unnamed.ScienceTestMainComponent;
import unnamed.UserPreferences;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.Preconditions;

public class ScienceTestMainActivity extends BaseLoginActivity<ScienceTestMainPresenter>
    implements ScienceTestMainContract.View {

  @BindView(R.id.tv_type)
  public TextView tv_type;

  @BindView(R.id.btn_more_info)
  public TextView btn_more_info;

  @BindView(R.id.tv_name)
  public TextView tvName;

  @BindView(R.id.iv_user_pic)
  public ImageView ivUserPic;

  /**
   * Chooses the dialog's subject label: "F", "4" and "1" are known. Any other value leaves that
   * label as the layout set it.
   */
  public String subjectType;

  /**
   * These four point into the notice dialog's view. They are set once when the dialog is first
   * built.
   */
  public TextView typeText;
  public TextView kskmText;
  public TextView standardText;
  public TextView scoreRuleText;
  public AlertDialog noticeDialog;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    ScienceTestMainComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.act_science_test_main;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    subjectType = getIntent().getStringExtra("subjectType");
    Analytics.trackEvent("理科应试能力测试", subjectType);
    setTitle("理科应试能力测试");

    tv_type.setText(new SpanUtils().append("测试车型：")
        .append(
            UserPreferences.getInstance().getUser().getZjcxString() + UserPreferences.getInstance()
                .getUser().getZjcx()).setForegroundColor(0xFF666666).create());

    btn_more_info.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showNoticeDialog();
      }
    });
    // The only load at start. questionBean stays null until the presenter calls onQuestionLoaded.
    mPresenter.loadQuestions(subjectType,true);
  }

  @Override
  public void showMessage(@NonNull String message) {
    com.jess.arms.utils.Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @OnClick(value = {R.id.btn_start, R.id.cv_user_pic, R.id.tv_name})
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.btn_start:
        // The start tap is ignored until the question info has arrived.
        if (questionBean==null){
          return;
        }
        Intent intent=new Intent(this,ScienceTestNewActivity.class);
        intent.putExtra("subjectType",subjectType);
        intent.putExtra("timeRemaining",questionBean.timeRemaining);
        // Request code 2457. onActivityResult checks only the result code, not this code.
        startActivityForResult(intent,2457);
        break;
      case R.id.cv_user_pic:
      case R.id.tv_name:
        // The return value is not used. A guest is sent to the login flow; a logged-in user gets
        // no action.
        isLoginRequired();
        break;
    }
  }
  /**
   * Uses the same request code as the start button, but passes no timeRemaining.
   */
  public final void startTestActivity(Class<?> cls){
    Intent intent=new Intent(this,cls);
    intent.putExtra("subjectType",subjectType);
    startActivityForResult(intent,2457);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Guests get no name or avatar. For other users the name falls back to the phone number when
    // userName is null.
    if (!UserPreferences.getInstance().isGuest()) {
      User user = UserPreferences.getInstance().getUser();
      tvName.setText(user.userName != null ? user.userName : user.phone);
      Glide
          .with(this)
          .load(UserPreferences.getInstance().getUser().avatar)
          .error(R.drawable.ic_person)
          .into(ivUserPic);
    }
  }

  // Returns false and starts the login flow when the user is a guest.
  public boolean isLoginRequired() {
    if (UserPreferences.getInstance().isGuest()) {
      onOneKeyClick();
      return false;
    }
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any request code counts, so a success from either start path reaches the caller.
    if (resultCode==RESULT_OK){
      setResult(RESULT_OK);
    }
  }

  public final void showNoticeDialog() {
    // Built once and reused. The texts are filled in onShow, so each showing reads the current
    // user and questionBean.
    if (noticeDialog == null) {
      View view = View.inflate(this, R.layout.dialog_science_test_main_notice, null);
      typeText = view.findViewById(R.id.tv_type);
      kskmText = view.findViewById(R.id.tv_kskm);
      standardText = view.findViewById(R.id.tv_standard);
      scoreRuleText = view.findViewById(R.id.tv_score_rule);
      view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          noticeDialog.dismiss();
        }
      });
      noticeDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
          .setView(view)
          .setCancelable(false)
          .create();
      noticeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
          typeText.setText(UserPreferences.getInstance().getUser().getZjcxString()
              + UserPreferences.getInstance().getUser().getZjcx());
          switch (subjectType) {
            case "F":
              kskmText.setText("满分学习");
              break;
            case "4":
              kskmText.setText("科目四");
              break;
            case "1":
              kskmText.setText("科目一");
              break;
          }
          // The error limit is 10% of the total with integer division: 100 questions gives 10, 95
          // gives 950/100 = 9.
          scoreRuleText.setText(String.format("计分规则:理科应试能力测试不能修改答案，错题累计超过%s题，考试不合格，系统自动提醒交卷。", questionBean.total * 10 / 100));
          // timeRemaining is in seconds: 2700 shows as 45分钟.
          standardText.setText(String.format("%d分钟/%d道题", questionBean.timeRemaining / 60, questionBean.total));
        }
      });
    }
    // A tap before the data arrives loads again. Because the dialog now exists, onQuestionLoaded
    // then shows it.
    if (questionBean==null){
      mPresenter.loadQuestions(subjectType,true);
    }else {
      noticeDialog.show();
    }
  }

  public ResultQuestionBean questionBean;

  /**
   * Once the dialog has been built, every later load also opens it.
   */
  @Override public void onQuestionLoaded(ResultQuestionBean bean) {
    this.questionBean =bean;
    if (noticeDialog!=null){
      noticeDialog.show();
    }
  }
}
