/*
 * Intro screen shown before the test. It sets a white status bar and shows a short message. The
 * start button opens ScienceTestMainActivity with the same "subjectType" extra, then this screen
 * closes at once. Because the result is forwarded, the test page's outcome goes straight to
 * whoever opened this screen.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.presenter.ScienceTestMainPresenter;

import unnamed.ScienceTestMainContract;
import unnamed.ScienceTestMainComponent;
import unnamed.StatusBarUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.Preconditions;

public class ScienceTestMainEmptyActivity extends BaseLoginActivity<ScienceTestMainPresenter>
    implements ScienceTestMainContract.View {

  /**
   * Read from the "subjectType" extra and passed on unchanged to the next screen.
   */
  public String subjectType;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    ScienceTestMainComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .injectEmptyActivity(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    // Status bar styling is applied here, before the layout id is returned for inflation.
    StatusBarUtils.setTransparent(this);
    StatusBarUtils.setColor(this, Color.WHITE, 0);
    return R.layout.act_science_test_main_empty;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    subjectType = getIntent().getStringExtra("subjectType");
    TextView textView = findViewById(R.id.tv_message);
    textView.setText(
        new SpanUtils().append("按照定制方案学习，首次").append("考试通过率提高20%").setForegroundColor(0xFF4292FD).create());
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

  public final void startTestActivity(Class<?> cls) {
    Intent intent = new Intent(this, cls);
    intent.putExtra("subjectType", subjectType);
    // This screen finishes at once, so the test screen's result goes straight to this screen's
    // caller.
    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
    // A plain start, not one for result. With the forward flag, the reply belongs to this screen's
    // caller, so Android requires that caller to have started this screen for result.
    startActivity(intent);
  }

  @OnClick(value = R.id.btn_start)
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.btn_start:
        startTestActivity(ScienceTestMainActivity.class);
        // Closing right after the start leaves only the test page on the stack above the caller.
        finish();
        break;
    }
  }

  /**
   * Any request code counts. RESULT_OK is passed on to this screen's caller.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode==RESULT_OK){
      setResult(RESULT_OK);
    }
  }
}
