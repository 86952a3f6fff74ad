/*
 * Lets the user pick one of two exam subjects, shows its time, pass mark and scoring rules, and
 * starts an exam or opens the best-score screen. The presenter loads subject settings as
 * '#'-separated strings parsed into `SubjectConfig`, and `showTests` passes them to the inner
 * `SubjectPanel`. That panel owns the two-slot subject list and the chosen exam type. Taps reach
 * `onClickView` through the view binding, and a pull-to-refresh schedules `refreshTask` on a
 * Handler, which `onDestroy` removes.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultHistoryBean;
import com.edu.dzxc.mvp.presenter.MainPresenter;
import com.edu.dzxc.mvp.ui.activity.BestScoreActivity;
import com.edu.dzxc.mvp.ui.activity.ExamActivity;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import unnamed.DaggerMainComponent;
import unnamed.HomeContract;
import timber.log.Timber;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;

/**
 * 模拟考试界面
 */
@Deprecated
public class PrepareTestFragment extends BaseFragment<MainPresenter> implements HomeContract.HomeFragmentView
        , SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Holds one subject's settings parsed from a '#'-separated string in a fixed order of type,
     * question count, deduction per error, full score, pass score and duration.
     */
    public static class SubjectConfig {

        public String type;
        public String questionCount;
        public String deductPerError;
        public String fullScore;
        public String passScore;
        public String duration;

        public SubjectConfig(String content) {
            // `split` drops trailing empty parts, so "A#100###" gives only two entries and the
            // other fields stay null.
            String[] split = content.split("#");
            try {
                this.type = split[0];
                this.questionCount = split[1];
                this.deductPerError = split[2];
                this.fullScore = split[3];
                this.passScore = split[4];
                this.duration = split[5];
            } catch (IndexOutOfBoundsException ignored) {
                Timber.e(ignored);
            }
        }
    }

    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refresh_layout;
    @BindView(R.id.tv_subject1)
    public TextView tv_subject1;
    @BindView(R.id.tv_subject4)
    public TextView tv_subject4;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_standard)
    public TextView tv_standard;
    @BindView(R.id.tv_score_rule)
    public TextView tv_score_rule;

    public SubjectPanel subjectPanel;

    public static PrepareTestFragment newInstance() {
        return new PrepareTestFragment();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The panel is built here rather than at field declaration because its colour field calls
        // `getResources()`, which needs the fragment to be attached.
        subjectPanel = new SubjectPanel();
        mPresenter.onRefresh();
        refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public boolean isTimerVisible() {
        return false;
    }

    @Override
    public void showHistoryResult(ResultHistoryBean benefits) {
    }

    @Override
    public void onError2() {
    }

    @Override
    public void onComplete2() {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prepare_test, container, false);
    }

    @OnClick({ R.id.ll_subject1, R.id.ll_subject4, R.id.btn_start, R.id.btn_score_past })
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_subject1:
                subjectPanel.selectSubject1();
                break;
            case R.id.ll_subject4:
                subjectPanel.selectSubject4();
                break;
            case R.id.btn_score_past:
                // `handleIntent` starts the activity through ArmsUtils after the null check.
                handleIntent(new Intent(requireActivity(), BestScoreActivity.class));
                break;
            case R.id.btn_start:
                String examType = subjectPanel.getExamType();
                // `examType` stays null until a subject with data has been applied, so starting
                // before the configs arrive only shows a prompt.
                if (examType == null) {
                    showMessage("无法获取考试信息，请下拉刷新数据");
                    return;
                }

                Intent intent = new Intent(requireActivity(), ExamActivity.class);
                // The chosen subject's `type` string travels to ExamActivity under the "userType"
                // key.
                intent.putExtra("userType", examType);
                handleIntent(intent);
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The pending task is removed so a refresh posted less than 500 ms before destruction does
        // not run on a destroyed fragment.
        handler.removeCallbacks(refreshTask);
        refreshTask = null;
        handler = null;
    }

    public Handler handler = new Handler();
    public Runnable refreshTask = () -> {
        // It runs on the Handler created with the fragment, so it runs on that Handler's thread.
        finishRefresh();
    };

    private void finishRefresh() {
        mPresenter.onRefresh();
        refresh_layout.setRefreshing(false);
    }

    /**
     * Waits 500 ms, then reloads and hides the spinner right after asking the mPresenter, not when
     * the data arrives.
     */
    @Override
    public void onRefresh() {
        handler.postDelayed(refreshTask, 500);
    }

    @Override
    public void showTests(List<SubjectConfig> configs) {
        // The configs are copied into the panel's slots, and then subject 1 is shown.
        subjectPanel.bindSubjects(configs);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    public class SubjectPanel {

        /**
         * The selected subject label takes `activeColor`, and the other label takes
         * `inactiveColor`.
         */
        public int activeColor = Color.parseColor("#4091FD");
        public int inactiveColor = getResources().getColor(android.R.color.secondary_text_light);

        public List<SubjectConfig> subjects;
        public String examType;

        public SubjectPanel() {
            // The list starts with two null slots so that `set(0)`, `set(1)`, `get(0)` and
            // `get(1)` work before any data arrives; slot 0 is subject 1 and slot 1 is subject 4.
            subjects = new ArrayList<>(2);
            subjects.add(null);
            subjects.add(null);
        }

        public String getExamType() {
            return examType;
        }

        public final void applySubject(SubjectConfig subject, int c1, int c4) {
            // The labels are recoloured before the null check, so the selection highlight moves
            // even when that subject has no data yet.
            tv_subject1.setTextColor(c1);
            tv_subject4.setTextColor(c4);

            // 本Fragment的 bindSubjects()尚未执行时，通过点击调用此方法，需要注意空指针
            if (subject != null) {
                examType = subject.type;
                tv_time.setText(String.format("考试时间：%s分钟，%s题", subject.duration, subject.questionCount));
                tv_standard.setText(String.format("合格标准：%s分及格（满分%s分）", subject.passScore, subject.fullScore));
                tv_score_rule.setText(String.format(
                        "计分规则：模拟考试下不能修改答案，每错1题扣%s分，累计错题超过%s道，考试不通过，系统自动提醒交卷。",
                        subject.deductPerError, maxWrongAllowed(subject)));
            }
        }

        public final String maxWrongAllowed(SubjectConfig subject) {
            try {
                // The allowed wrong answers are 10 divided by the deduction, using integer
                // division: "2" gives "5" and "3" gives "3". A non-numeric or null value gives
                // "-".
                return String.valueOf(10 / Integer.parseInt(subject.deductPerError));
            } catch (NumberFormatException ignored) {
                return "-";
            }
        }

        public void bindSubjects(List<SubjectConfig> configs) {
            // Only indexes 0 and 1 exist, so `configs` must hold at most two entries.
            for (int i = 0; i < configs.size(); i++) {
                subjects.set(i, configs.get(i));
            }

            tv_type.setText(String.format("考试类型：%s", mPresenter.getLicenseClass()));

            // After every bind, subject 1 is selected, whichever subject was shown before.
            selectSubject1();
        }

        public void selectSubject1() {
            applySubject(subjects.get(0), activeColor, inactiveColor);
        }

        public void selectSubject4() {
            applySubject(subjects.get(1), inactiveColor, activeColor);
        }
    }
}
