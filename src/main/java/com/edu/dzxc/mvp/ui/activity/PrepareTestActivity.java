/*
 * Shows the pre-exam screen for one exam subject, chosen by the "userType" intent extra. initData
 * stores the extra and asks the presenter to load that subject. The presenter answers through
 * setExamDetail and setStartMeasureVisibility. userType is shared state: the title, the summary
 * text and the intent for ExamActivity all read it, so initData must set it before any of them
 * runs. Clicks open either the exam screen or the best-score screen.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.ExamDetail;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.presenter.PrepareTestPresenter;
import com.jess.arms.base.BaseActivity;

import java.text.MessageFormat;

import unnamed.DaggerPrepareTestComponent;
import unnamed.PrepareTestView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import timber.log.Timber;

@Deprecated
public class PrepareTestActivity extends BaseActivity<PrepareTestPresenter> implements PrepareTestView.View {

    @BindView(R.id.toolbar_title_sub)
    public TextView toolbarTitleSub;

    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.tv4)
    public TextView tv4;

    @BindView(R.id.tvStartMeasure)
    public TextView tvStartMeasure;

    /**
     * Subject code from the launching intent; only "1" and "4" get a numeral in the title and
     * summary.
     */
    public String userType;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userType = getIntent().getStringExtra("userType");
        mPresenter.handleTestSelected(userType);
        // The title ends with the numeral from toChineseNumeral, so userType "4" ends it in 四, and
        // an unlisted code leaves nothing after 科目.
        setTitle(String.format("模拟考试科目%s", toChineseNumeral(userType)));
        toolbarTitleSub.setText("成绩单");
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_prepare_test;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPrepareTestComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * One handler serves both bound views and the view id picks the target screen; only the exam
     * launch forwards userType, while the score screen gets a bare intent.
     */
    @OnClick({R.id.tvStartMeasure, R.id.toolbar_title_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvStartMeasure:
                Intent intent = new Intent(this, ExamActivity.class);
                intent.putExtra("userType", userType);
                launchActivity(intent);
                break;
            case R.id.toolbar_title_sub:
                intent = new Intent(this, BestScoreActivity.class);
                launchActivity(intent);
                break;
        }
    }

    @Override
    public void setExamDetail(User user, ExamDetail examDetail) {
        // dataValue is a "#"-separated record, and indexes 1, 4 and 5 are read below, so it needs
        // at least six parts.
        String[] datas = examDetail.dataValue.split("#");
        Timber.d("---%s", examDetail.dataKey);
        tv1.setText(MessageFormat.format("{0}科目{1}", user.getZjcx(), toChineseNumeral(userType)));
        tv2.setText(user.getZjcx());
        // Count and minutes come from parts 1 and 5, so "x#40#x#x#note#30" gives 40道，30分钟; for
        // licence class "E" the count is fixed at 50 whatever part 1 holds.
        tv3.setText(String.format("%s道，%s分钟", "E".equals(user.getZjcx()) ? 50 : datas[1], datas[5]));
        tv4.setText(datas[4]);
    }

    @Override
    public void setStartMeasureVisibility(int visibility) {
        tvStartMeasure.setVisibility(visibility);
    }

    /**
     * Maps a subject code to its numeral: "1" gives 一, "4" gives 四, and any other code gives an
     * empty string.
     */
    public final String toChineseNumeral(String numeral) {
        switch (numeral) {
            case "1":
                return "一";
            case "4":
                return "四";
            default:
                return "";
        }
    }
}
