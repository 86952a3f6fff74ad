/*
 * Shows the outcome of a practice round and routes the user onward. The launching intent carries
 * elapsed milliseconds under "time", a subject string under "subjectType" and a serialized
 * ResultQuestionBean under "data". initData reads these once, derives the accuracy percentage, a
 * capped mm:ss duration and two counters, and writes them into the bound views. Clicks on the
 * counters or on the three promo labels first pass through ensureLoggedIn. They then either
 * restart answering in AnswerNewActivity or ask the injected ExamMainPresenter to open a module
 * for the user's kskm value. The return button only reports RESULT_OK to the caller.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.presenter.ExamMainPresenter;
import com.edu.dzxc.mvp.ui.widget.HalfCircleProgressView;

import java.util.Locale;

import com.jess.arms.di.component.AppComponent;
import unnamed.ExamMainComponent;
import unnamed.StatusBarUtils;
import unnamed.StudyContract;
import unnamed.UserPreferences;

public class AnswerResultActivity extends BaseLoginActivity<ExamMainPresenter> implements StudyContract.QuestionCallback, View.OnClickListener {
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.pv_answer_process)
    public HalfCircleProgressView pvAnswerProcess;
    @BindView(R.id.tv_answer_process)
    public TextView tv_answer_process;
    @BindView(R.id.tv_time_limit)
    public TextView tv_time_limit;
    @BindView(R.id.tv_count_have)
    public TextView tv_count_have;
    @BindView(R.id.tv_count_wrong)
    public TextView tv_count_wrong;
    @BindView(R.id.tv_first)
    public TextView tv_first;
    @BindView(R.id.tv_second)
    public TextView tv_second;
    @BindView(R.id.tv_third)
    public TextView tv_third;

    /**
     * Elapsed practice time in whole seconds once initData has run, never above 7200.
     */
    public long time;
    /**
     * Correct and error counts for this round, taken from the intent's "data" extra.
     */
    public ResultQuestionBean questionResult;
    public String subjectType;

    static {
        // Lets AppCompat inflate vector drawables referenced from resources; runs once when the
        // class loads, before any layout here is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ExamMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Runs before the layout id is returned, so the status bar is already transparent when
        // act_answer_result is inflated.
        StatusBarUtils.setTransparent(this);
        return R.layout.act_answer_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Integer division drops the leftover milliseconds: 125999 ms becomes 125 s.
        time = getIntent().getLongExtra("time", 0) / 1000;
        subjectType = getIntent().getStringExtra("subjectType");
        questionResult = (ResultQuestionBean) getIntent().getSerializableExtra("data");
        toolbar_title.setText("顺序练习结果");


        // 设置数字字体为din
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/DIN-1451-Engschrift.ttf");
        tv_answer_process.setTypeface(type);

        // Guards the percentage against division by zero when nothing was answered.
        if (questionResult.correct + questionResult.error > 0) {
            // Integer percentage, truncated: 2 correct out of 3 gives 200 / 3 = 66.
            String progressLeft = (questionResult.correct * 100 / (questionResult.correct + questionResult.error)) + "";
            // Every digit 0 is shown as the letter O, so 70 displays as "7O%"; the percent sign
            // gets font size 17.
            tv_answer_process.setText(new SpanUtils().append(progressLeft.replaceAll("0", "O")).append("%").setFontSize(17, true)
                    .create());
            pvAnswerProcess.setProgress(questionResult.correct * 100 / (questionResult.correct + questionResult.error));
        } else {
            // With no answers the label reads "O%" at font size 20 and the gauge stays empty.
            tv_answer_process.setText(new SpanUtils().append("O").append("%").setFontSize(20, true)
                    .create());
            pvAnswerProcess.setProgress(0);
        }

        // Caps the duration at two hours, 7200 seconds.
        if (time > 2 * 60 * 60) {
            time = 2 * 60 * 60;
        }
        // Minutes are not wrapped into hours: 7200 s prints as "120:00" and 125 s prints as
        // "02:05".
        tv_time_limit.setText(String.format(Locale.CHINA, "%02d:%02d", time / 60, time % 60));
        // Total attempted is correct plus error; onClick later compares this displayed text with
        // "0".
        tv_count_have.setText(questionResult.correct + questionResult.error + "");
        tv_count_wrong.setText(questionResult.error + "");

        // Subject "F" hides the first promo label entirely; any other value, including null, shows
        // it.
        if ("F".equals(subjectType)) {
            tv_first.setVisibility(View.GONE);
        } else {
            tv_first.setText(new SpanUtils().append("精选试题\n").setFontSize(14, true).setForegroundColor(0xFF333333)
                    .append("减少无效练习").create());
        }
        tv_second.setText(new SpanUtils().append("真实考试\n").setFontSize(14, true).setForegroundColor(0xFF333333)
                .append("冲刺必备").create());
        tv_third.setText(new SpanUtils().append("模拟考试\n").setFontSize(14, true).setForegroundColor(0xFF333333)
                .append("考试稳上高分").create());
    }

    /**
     * Returns false and calls the inherited onOneKeyClick when UserPreferences holds no user;
     * callers dereference getUser() only after a true result.
     */
    public boolean ensureLoggedIn() {
        if (UserPreferences.getInstance().getUser() == null) {
            onOneKeyClick();
            return false;
        }
        return true;
    }

    @OnClick({R.id.tv_count_have, R.id.tv_count_wrong, R.id.btn_go_answer, R.id.btn_go_error, R.id.tv_first, R.id.tv_second, R.id.tv_third})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.tv_count_have:
                // The "0" check comes first, so tapping an empty counter is ignored without
                // triggering login. finish() removes this screen so that going back from
                // AnswerNewActivity does not return here.
                if (!"0".equals(tv_count_have.getText().toString()) && ensureLoggedIn()) {
                    finish();
                    startActivity(new Intent(this, AnswerNewActivity.class)
                            .putExtra("userType", "practiceOfWrongTopic")
                            .putExtra("subjectType", UserPreferences.getInstance().getUser().kskm)
                            .putExtra("practiceType", "doneAll"));
                }
                break;
            case R.id.tv_count_wrong:
                // Works the same as the total counter, but requests only the wrongly answered
                // questions through practiceType "doneError".
                if (!"0".equals(tv_count_wrong.getText().toString()) && ensureLoggedIn()) {
                    finish();
                    startActivity(new Intent(this, AnswerNewActivity.class)
                            .putExtra("userType", "practiceOfWrongTopic")
                            .putExtra("subjectType", UserPreferences.getInstance().getUser().kskm)
                            .putExtra("practiceType", "doneError"));
                }
                break;
            case R.id.tv_first:
                // 精选试题
                if (ensureLoggedIn()) {
                    // Module keys passed to the presenter are "selectionlib" here, "emulateExam"
                    // and "mockExam" for the next two labels, and "wrongCollect" for the error
                    // button; each one uses the logged-in user's kskm.
                    mPresenter.openModule("selectionlib", UserPreferences.getInstance().getUser().kskm);
                }
                break;
            case R.id.tv_second:
                // 真实考试
                if (ensureLoggedIn()) {
                    mPresenter.openModule("emulateExam", UserPreferences.getInstance().getUser().kskm);
                }
                break;
            case R.id.tv_third:
                // 模拟考试
                if (ensureLoggedIn()) {
                    mPresenter.openModule("mockExam", UserPreferences.getInstance().getUser().kskm);
                }
                break;
            case R.id.btn_go_answer:
                // The only path that sets a result; every other exit leaves the default result.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.btn_go_error:
                // 错题自测
                if (ensureLoggedIn()) {
                    mPresenter.openModule("wrongCollect", UserPreferences.getInstance().getUser().kskm);
                }
                break;
        }
    }

    @Override
    public FragmentActivity getActivity() {
        // Supplies this activity as the FragmentActivity that the callback interface requires.
        return this;
    }
}
