/*
 * Shows the start screen for a simulated exam of the subject type passed in the intent. It fills
 * in the fixed rule lines and the car type from the stored user, then asks the presenter for
 * question statistics, which arrive in onQuestionLoaded. Buttons either open presenter modules for
 * the subject or start ExamNewActivity for a result. A RESULT_OK from the child is passed on to
 * this screen's caller. onResume refreshes the name and avatar for users who are not guests.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.presenter.ExamMainPresenter;

import unnamed.Analytics;
import com.jess.arms.di.component.AppComponent;
import unnamed.ExamMainComponent;
import com.jess.arms.utils.Preconditions;
import unnamed.StudyContract;
import com.jess.arms.utils.ArmsUtils;
import unnamed.UserPreferences;

public class ExamMainActivity extends BaseLoginActivity<ExamMainPresenter> implements StudyContract.QuestionCallback {
    @BindView(R.id.btn_sl_lib)
    public View btn_sl_lib;
    @BindView(R.id.tv_standard)
    public TextView tv_standard;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_score_rule)
    public TextView tv_score_rule;
    @BindView(R.id.iv_user_pic)
    public ImageView ivUserPic;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_exam_count)
    public TextView tv_exam_count;
    @BindView(R.id.tv_qualified_rate)
    public TextView tv_qualified_rate;
    @BindView(R.id.tv_score_average)
    public TextView tv_score_average;
    public String subjectType;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        findViewById(R.id.dfab_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShareInfoActivity.class));
            }
        });
        // The share icon is loaded through Glide into the same dfab_share view that received the
        // click listener.
        RequestBuilder<Drawable> drawable = Glide.with(this)
                .load(getResources().getDrawable(R.drawable.ic_share_vip)
                ).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        drawable.into(((ImageView)findViewById(R.id.dfab_share)));


        subjectType = getIntent().getStringExtra("subjectType");
        Analytics.trackEvent("模拟考试", subjectType);
        setTitle("模拟考试");
        // The stored user must be non-null. Its car type text and code are joined into one string.
        tv_type.setText(new SpanUtils().append("考试车型：").append(UserPreferences.getInstance().getUser().getZjcxString()+UserPreferences.getInstance().getUser().getZjcx())
                .setForegroundColor(0xFF666666).create());
        tv_time.setText(new SpanUtils().append("考试时间：").append("45分钟").setForegroundColor(0xFF666666).create());
        tv_standard.setText(new SpanUtils().append("合格标准：").append("90分及格（满分100分）").setForegroundColor(0xFF666666).create());
        // Subject type "F" hides the selection library button.
        if ("F".equals(subjectType)) {
            btn_sl_lib.setVisibility(View.GONE);
        }
        mPresenter.loadQuestion(subjectType);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_exam_main;
    }
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {
        // A hideLoading call from the presenter closes this screen.
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ExamMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick({R.id.btn_simulation_test, R.id.btn_sl_lib, R.id.btn_start,R.id.cv_user_pic,R.id.tv_name})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_name:
            // Tapping the name or the avatar is treated the same way: guests are sent to
            // onOneKeyClick.
            case R.id.cv_user_pic:
                checkVisitorAndPrompt();
                break;
            case R.id.btn_sl_lib:
                mPresenter.openModule("selectionlib", subjectType);
                break;
            case R.id.btn_start:
                startExamActivity(ExamNewActivity.class);
                break;
            case R.id.btn_simulation_test:
                mPresenter.openModule("emulateExam", subjectType);
                break;
        }
    }

    /**
     * Returns true for a signed-in user; for a guest it starts the one-key flow first and returns
     * false.
     */
    public boolean checkVisitorAndPrompt(){
        if (UserPreferences.getInstance().isGuest()) {
            onOneKeyClick();
            return false;
        }
        return true;
    }
    public final void startExamActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("subjectType", subjectType);
        // The subject type is passed on, and request code 2457 is used. onActivityResult does not
        // check the code.
        startActivityForResult(intent, 2457);
    }


    @Override
    public void onQuestionLoaded(ResultQuestionBean question) {
        // Integer division sets both numbers. 100 questions give 1 point per error and a limit of
        // 10, and 50 questions give 2 and 5. total must be non-zero.
        tv_score_rule.setText(String.format("计分规则：模拟考试下不能修改答案，每错1题扣%s分，累计错题超过%s道，考试不通过，系统自动提醒交卷。", 100 / question.total, question.total * 10 / 100));
        tv_time.setText(new SpanUtils().append("考试时间：").append("45分钟，" + question.total + "题").setForegroundColor(0xFF666666).create());
        tv_exam_count.setText(question.examCount);
        tv_qualified_rate.setText(question.passPercent);
        tv_score_average.setText(question.scoreAverage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child's RESULT_OK becomes this screen's result, so the caller hears about it after
        // this screen closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Guests keep the layout's default name and picture. Otherwise the name falls back to the
        // phone number when it is null, and a failed avatar load shows ic_person.
        if(!UserPreferences.getInstance().isGuest()) {
            User user = UserPreferences.getInstance().getUser();
            tvName.setText(user.userName == null ? user.phone : user.userName);
            RequestBuilder<Drawable> drawable = Glide.with(this)
                    .load(UserPreferences.getInstance().getUser().avatar
                    ).error(R.drawable.ic_person);

            drawable.into(ivUserPic);
        }
    }
}
