package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultExamScoreBean;
import com.edu.dzxc.mvp.presenter.ExamMainPresenter;
import com.edu.dzxc.mvp.ui.widget.RoundProgressBarWidthProgress;

import java.text.MessageFormat;
import java.util.Locale;

import unnamed.DensityUtil;
import unnamed.ErrorAnalysisAdapter;
import unnamed.ExamMainComponent;
import unnamed.StudyContract;
import unnamed.UserPreferences;
import com.jess.arms.di.component.AppComponent;

/**
 * 考试成绩结局页面
 */
public class ResultActivity extends BaseLoginActivity<ExamMainPresenter> implements StudyContract.QuestionCallback, View.OnClickListener {

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_user_pic)
    public ImageView ivUserPic;
    @BindView(R.id.pb_pass_rate)
    public RoundProgressBarWidthProgress pbPassRate;
    @BindView(R.id.tv_pass_rate)
    public TextView tvPassRate;
    @BindView(R.id.iv_img)
    public ImageView ivImg;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_score_text)
    public TextView tvScoreText;
    @BindView(R.id.tv_flag)
    public TextView tvFlag;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_car_type)
    public TextView tvCarType;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.ll_error_page)
    public View llErrorPage;

    public ErrorAnalysisAdapter adapter;//错题解析列表
    public ResultExamScoreBean examScore;
    public boolean passed;
    public String subjectType;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_result;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ExamMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both extras come from the launching intent. "data" must be present, because examScore is
        // dereferenced right below.
        subjectType = getIntent().getStringExtra("subjectType");
        examScore = (ResultExamScoreBean) getIntent().getSerializableExtra("data");

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter = new ErrorAnalysisAdapter(examScore.getErrorAnaysis(), this));
        // The empty-list placeholder is only ever shown here and never hidden again in this class.
        if (adapter.getItemCount() == 0){
            llErrorPage.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

        // Only the exact string "pass" counts as passed. Any other value, including null, shows
        // the failed styling.
        passed = "pass".equals(examScore.result);
        ivImg.setImageResource(passed ? R.drawable.ic_result_qualified : R.drawable.ic_result_qualified_no);
        tvScore.setTextColor(getResources().getColor(passed ? R.color.color_qualified : R.color.color_qualified_no));
        tvScore.setText(new SpanUtils().append(examScore.score).append("分").setFontSize(DensityUtil.dp2px(11.0F)).setForegroundColor(0xff999999).create());
        tvScoreText.setText(passed ? "~再接再厉~" : "~继续加油~");
        tvFlag.setText(passed ? "考试合格！" : "考试不合格");
        // Elapsed time is 2700 seconds minus the seconds left. For example, timeRemain 900 gives
        // 1800 s, shown as "30分00秒".
        tvTime.setText(String.format(Locale.CHINA, "%02d分%02d秒", (2700 - examScore.timeRemain) / 60, (2700 - examScore.timeRemain) % 60 ));

        // Subject "F" shows the 12-point text instead of a subject numeral.
        if ("F".equals(subjectType)) {
            tvCarType.setText(MessageFormat.format("{0} (扣满12分)", UserPreferences.getInstance().getUser().getZjcx()));
        } else {
            tvCarType.setText(MessageFormat.format("{0} (科目{1})", UserPreferences.getInstance().getUser().getZjcx(), toChineseSubject(subjectType)));
        }

        // percentOfPass is read as a percentage, so the bar's maximum is fixed at 100.
        pbPassRate.setMax(100);
        pbPassRate.setProgress(examScore.percentOfPass);
        tvPassRate.setText(new SpanUtils().append(examScore.percentOfPass + "").append("%").setFontSize(DensityUtil.dp2px(11.0F)).setTypeface(Typeface.DEFAULT).create());
    }

    /**
     * Maps the subject code to its Chinese numeral. Only "1" and "4" are mapped, and any other
     * value yields an empty string.
     */
    public final String toChineseSubject(String subjectType) {
        switch (subjectType) {
            case "1":
                return "一";
            case "4":
                return "四";
        }
        return "";
    }

    /**
     * Every tappable view on this page is routed through this one handler.
     */
    @OnClick({R.id.btn_reset, R.id.btn_simulation_test, R.id.tv_name, R.id.cv_user_pic, R.id.ll_message})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                // Tells the caller to reset before this page closes.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.btn_simulation_test:
                // Guests are sent to login instead of starting the exam.
                if (checkLogin()) {
                    mPresenter.startExam("emulateExam", subjectType);
                }
                break;
            case R.id.tv_name:
            case R.id.cv_user_pic:
                // For a logged-in user this tap does nothing, and for a guest it opens login.
                checkLogin();
                break;
            case R.id.ll_message:
                // Guests take the one-key path instead of opening messages.
                if (UserPreferences.getInstance().isGuest()) {
                    onOneKeyClick();
                } else {
                    mPresenter.openMessages(UserPreferences.getInstance().getUser().kskm);
                }
                break;
        }
    }

    /**
     * Returns true for a logged-in user. For a guest it opens login and returns false.
     */
    public boolean checkLogin() {
        if (UserPreferences.getInstance().isGuest()) {
            startLogin(false);
            return false;
        }
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the name and avatar pick up a login finished on another
        // screen. Guests keep the layout's defaults.
        if (!UserPreferences.getInstance().isGuest()) {
            User user = UserPreferences.getInstance().getUser();
            // Falls back to the phone number when no user name is set.
            tvName.setText(user.userName == null ? user.phone : user.userName);
            Glide.with(this).load(UserPreferences.getInstance().getUser().avatar).error(R.drawable.ic_person).into(ivUserPic);
        }
    }
}
