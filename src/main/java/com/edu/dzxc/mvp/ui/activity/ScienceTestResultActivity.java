/*
 * Shows a finished test's outcome for one subject. initData reads the subjectType and hideBtn
 * extras and asks the presenter for the default study plan. The presenter's showPlanResult
 * callback stores the plan and runs showResult, which fills the pass-rate ring, score, remaining
 * time, tvCarType line and error-analysis list. The learning-program button asks the presenter to
 * load a plan by subject, after which openStudyPlan opens StudyPlanActivity and closes this
 * screen. Tapping the name or avatar sends guests to login, and onResume refreshes the name and
 * avatar for logged-in users.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.content.Intent;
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
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;
import com.edu.dzxc.mvp.presenter.ScienceTestMainPresenter;
import com.edu.dzxc.mvp.ui.widget.RoundProgressBarWidthProgress;

import java.text.MessageFormat;
import java.util.Locale;

import unnamed.ScienceTestMainComponent;
import unnamed.DensityUtil;
import unnamed.ErrorAnalysisAdapter;
import unnamed.ScienceTestMainContract;
import unnamed.UserPreferences;
import com.jess.arms.di.component.AppComponent;

/**
 * 考试结果
 */
public class ScienceTestResultActivity extends BaseLoginActivity<ScienceTestMainPresenter> implements ScienceTestMainContract.View, View.OnClickListener {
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
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_car_type)
    public TextView tvCarType;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.ll_error_page)
    public View llErrorPage;
    @BindView(R.id.btn_science_learning_program)
    public View btnScienceLearningProgram;

    /**
     * Read from the intent extra, so it is null when the extra is absent.
     */
    public String subjectType;
    public boolean passed;
    public ErrorAnalysisAdapter errorAdapter;
    /**
     * Null until showPlanResult runs; showResult does nothing while it is null.
     */
    public ResultMyStudyPlanBean planResult;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_science_test_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        subjectType = getIntent().getStringExtra("subjectType");
        // The button is hidden only when hideBtn is true; otherwise the layout's own visibility
        // stays.
        if (getIntent().getBooleanExtra("hideBtn", false)) {
            btnScienceLearningProgram.setVisibility(View.GONE);
        }

        mPresenter.loadDefaultStudyPlan();
    }

    @Override
    public void showPlanResult(ResultMyStudyPlanBean paperBean) {
        planResult = paperBean;
        showResult();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ScienceTestMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectResultActivity(this);
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void openStudyPlan(ResultMyStudyPlanBean planBean) {
        startActivity(new Intent(this, StudyPlanActivity.class)
                .putExtra("data", planBean)
                .putExtra("isFirst", true));
        // finish removes this screen, so going back from the plan does not return to this result.
        finish();
    }

    /**
     * 未登录时打开登录页，返回是否已登录
     */
    public boolean ensureLoggedIn() {
        // Guests are sent to LoginActivity with request code 4096, and false is returned.
        // Logged-in users get true with no navigation.
        if (UserPreferences.getInstance().isGuest()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 4096);
            return false;
        }
        return true;
    }

    /**
     * Maps only "1" and "4"; any other code gives an empty numeral. A null argument throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public final String toSubjectNumeral(String subjectType) {
        switch (subjectType) {
            case "1": return "一";
            case "4": return "四";
            default: return "";
        }
    }

    public final void showResult() {
        if (planResult == null) {
            return;
        }

        // A new layout manager and adapter are created on every call, so a repeated showPlanResult
        // replaces the list rather than adding to it.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        errorAdapter = new ErrorAnalysisAdapter(planResult.getErrorAnaysis(), this);
        rvList.setAdapter(errorAdapter);

        if (errorAdapter.getItemCount() == 0) {//没有错题显示暂无错题界面
            llErrorPage.setVisibility(View.VISIBLE);
        }
        errorAdapter.notifyDataSetChanged();
        passed = "pass".equals(planResult.result);

        // The percent number is bold and the % sign is shrunk to 13sp. For example, 85 renders as
        // a bold 85 followed by a small %.
        tvScore.setText(new SpanUtils()
                .append(planResult.getAbilityExamPassPercent() + "").setBold()
                .append("%").setFontSize(DensityUtil.sp2px(13.0F))
                .create());

        // Splits timeRemain into minutes and seconds, each zero-padded to two digits. For example,
        // 125 becomes 02分05秒, and values of 6000 or more give three-digit minutes.
        String time = String.format(Locale.CHINA, "%02d分%02d秒", (planResult.timeRemain / 60), planResult.timeRemain % 60);
        tvTime.setText(time);

        // Subject "F" gets the 扣满12分 suffix and never reaches toSubjectNumeral. Other subjects get
        // 科目 plus the numeral, so "4" gives 科目四.
        if ("F".equals(subjectType)) {
            tvCarType.setText(MessageFormat.format("{0} (扣满12分)", UserPreferences.getInstance().getUser().getZjcx()));
        } else {
            tvCarType.setText(MessageFormat.format("{0} (科目{1})", UserPreferences.getInstance().getUser().getZjcx(), toSubjectNumeral(subjectType)));
        }

        // With max fixed at 100, the ring's progress equals the pass percent directly.
        pbPassRate.setMax(100);
        pbPassRate.setProgress(planResult.getAbilityExamPassPercent());
        tvPassRate.setText(new SpanUtils()
                .append(planResult.getAbilityExamPassPercent() + "").append("%").setFontSize(DensityUtil.sp2px(11.0F)).setTypeface(Typeface.DEFAULT)
                .create());

    }

    /**
     * cv_user_pic has no field in this class, but the binding still routes its clicks here.
     */
    @OnClick({R.id.btn_science_learning_program, R.id.tv_name, R.id.cv_user_pic})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_science_learning_program:
                mPresenter.loadPlanById(subjectType);
                break;
            case R.id.tv_name:
            case R.id.cv_user_pic:
                ensureLoggedIn();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For logged-in users, shows userName (or phone when userName is null) and the avatar,
        // with ic_person if the image fails to load. Guests keep whatever the layout shows.
        // Running this in onResume refreshes both after returning from LoginActivity.
        if (!UserPreferences.getInstance().isGuest()) {
            User user = UserPreferences.getInstance().getUser();
            tvName.setText(user.userName == null ? user.phone : user.userName);
            Glide.with(this)
                    .load(UserPreferences.getInstance().getUser().avatar)
                    .error(R.drawable.ic_person)
                    .into(ivUserPic);
        }
    }
}
