/*
 * Shows a learner's study plan from a ResultMyStudyPlanBean passed in the launching intent: the
 * predicted pass rate, mock exam stats, a suggestion and a list of practice entries. initView
 * picks one of two layouts by the ability exam score. initData then wires the list and the result
 * button and calls showStudyPlan, which rebuilds menuItems and refreshes the adapter. On a first
 * visit a loading overlay covers the screen while a CountDownTimer animates a progress bar, and
 * the overlay is hidden once the count has run out and items exist. onStop cancels that timer and
 * onResume restarts it if the overlay is still showing.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.MyApplication;
import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;
import com.edu.dzxc.mvp.model.entity.result.ResultStudyPlanMenuBean;
import com.edu.dzxc.mvp.presenter.StudyPlanPresenter;

import java.util.ArrayList;

import unnamed.StatusBarUtils;
import unnamed.StudyPlanComponent;
import unnamed.StudyPlanContract;
import unnamed.StudyPlanMenuAdapter;
import unnamed.UserPreferences;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.Preconditions;

public class StudyPlanActivity extends BaseLoginActivity<StudyPlanPresenter> implements StudyPlanContract.View {

    @BindView(R.id.cl_study_plan_loading)
    public View clStudyPlanLoading;

    @BindView(R.id.pb_progress)
    public ProgressBar pbProgress;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.tv_qualified_rate)
    public TextView tvQualifiedRate;
    @BindView(R.id.tv_exam_number)
    public TextView tvExamNumber;
    @BindView(R.id.tv_best_result)
    public TextView tvBestResult;
    @BindView(R.id.tv_study_plan_message)
    public TextView tvStudyPlanMessage;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.tv_pass_percent)
    public TextView tvPassPercent;

    @BindView(R.id.btn_result)
    public View btnResult;

    /**
     * Created lazily by startProgressTimer and reused afterwards; it stays null when this is not a
     * first visit, so onStop and onResume then leave it alone.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set by onStop only when a timer exists, and read by onResume to decide whether to resume the
     * animation.
     */
    private boolean progressTimerStopped = false;

    /**
     * Remaining ticks of the loading animation, starting at 30 and also used as the progress bar
     * maximum; showStudyPlan treats zero as the animation being done.
     */
    public int totalSecond = 30;
    public boolean isFirst = false;
    public StudyPlanMenuAdapter menuAdapter;
    public ArrayList<ResultStudyPlanMenuBean> menuItems = new ArrayList<>();
    public ResultMyStudyPlanBean bean;
    public int timeOut = 3;
    /**
     * Threshold shared by initView and showStudyPlan: below 70 the alternate layout is used and
     * the sequential practice entry is added.
     */
    public int abilityPassScore = 70;

    static {
        // Lets compat widgets of this class use vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The caller must put a serializable ResultMyStudyPlanBean under "data", because its score
        // is read below without a null check.
        bean = (ResultMyStudyPlanBean) getIntent().getSerializableExtra("data");
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setColor(this, 0, 0);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Example: abilityExamScore 65 is below 70, so act_study_plan2 is inflated; a score of 70
        // or more gives act_study_plan.
        if (bean.abilityExamScore < abilityPassScore) {
            return R.layout.act_study_plan2;
        }
        return R.layout.act_study_plan;
    }

    @Override
    public void initData(@Nullable Bundle savedState) {
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        pbProgress.setMax(totalSecond);
        pbProgress.setProgress(0);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new StudyPlanMenuAdapter(menuItems, getActivity());
        rvList.setAdapter(menuAdapter);
        // Clicks are routed by title text, so these labels must match the titles built in
        // showStudyPlan exactly, and any other title is ignored.
        menuAdapter.setOnItemClickListener(index -> {
            String km = UserPreferences.getInstance().getUser().kskm;
            switch (menuItems.get(index).title) {
                case "顺序刷题":
                    mPresenter.openStudyPlanItem("order", km);
                    break;
                case "精选试题":
                    mPresenter.openStudyPlanItem("selectionlib", km);
                    break;
                case "学习管理":
                    mPresenter.openStudyPlanItem("wrongCollect", km);
                    break;
                case "仿真考试":
                    mPresenter.openStudyPlanItem("emulateExam", km);
                    break;
                default:
                    break;
            }
        });

        // Opens the result screen for the user's kskm with hideBtn set to true.
        btnResult.setOnClickListener(v -> {
            Intent intent = new Intent(StudyPlanActivity.this, ScienceTestResultActivity.class);
            intent.putExtra("subjectType", UserPreferences.getInstance().getUser().kskm);
            intent.putExtra("hideBtn", true);
            startActivity(intent);
        });

        // Only a first visit plays the loading animation; otherwise the overlay is removed at
        // once.
        if (isFirst) {
            startProgressTimer();
        } else {
            clStudyPlanLoading.setVisibility(View.GONE);
        }
        showStudyPlan(bean);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // The application's SDKs are initialised before the given intent is started, and a null
        // intent throws in checkNotNull.
        MyApplication application = (MyApplication) getApplication();
        application.initSdks();
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only after onStop cancelled a timer, and only while the overlay is visible. The
        // same timer is reused and totalSecond keeps its count, so the bar continues from where it
        // stopped.
        if (progressTimerStopped) {
            progressTimerStopped = false;
            if (clStudyPlanLoading.getVisibility() != View.GONE)
                startProgressTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After cancel, CountDownTimer does not call onFinish. onResume starts it again while the
        // overlay is still shown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            progressTimerStopped = true;
        }
    }

    public void resetStats() {
        tvQualifiedRate.setText("0%");
        tvExamNumber.setText("0");
        tvBestResult.setText("0");
        // A null suggestion makes showSuggestion show the default centred warning.
        showSuggestion(null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects members
        // such as mPresenter, which the item click listener uses.
        StudyPlanComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showStudyPlan(ResultMyStudyPlanBean bean) {
        // The predicted percentage is appended as its own coloured span after the subject label.
        tvPassPercent.setText(new SpanUtils()
                .append("当前" + UserPreferences.getInstance().getUser().getKskmString() + "预测通过率：").append(bean.getAbilityExamPassPercent() + "%").setForegroundColor(0xFFF8C463).create());
        tvQualifiedRate.setText(bean.passPercent + "%");
        // These show the uncapped exam count; the cap to 10 further down affects only the menu
        // entry.
        tvExamNumber.setText(bean.emulateExamCount + "");
        tvBestResult.setText(bean.emulateExamMaxScore + "");
        showSuggestion(bean.suggestion);
        // The list is rebuilt on each call, so repeated calls do not duplicate entries.
        menuItems.clear();

        if (bean.abilityExamScore < abilityPassScore) {
            if (bean.processOfOrder != null) {
                // The progress string is split at "/" into done and total: for "120/1500" the
                // entry gets total 1500 and done 120. A string without a slash adds no entry, and
                // non-numeric parts make Integer.parseInt throw NumberFormatException.
                String[] processOfOrder = bean.processOfOrder.split("/");
                if (processOfOrder.length > 1)
                    menuItems.add(new ResultStudyPlanMenuBean(
                            "顺序刷题", "全面练习 归纳知识",
                            "做题进度", Integer.parseInt(processOfOrder[1]),
                            Integer.parseInt(processOfOrder[0]), R.drawable.ic_study_plan_menu1));
            }
        }

        if (bean.processOfSelectionlib != null) {
            String[] processSelection = bean.processOfSelectionlib.split("/");
            if (processSelection.length > 1)
                menuItems.add(new ResultStudyPlanMenuBean(
                        "精选试题", "高频考点、难点 巩固练习",
                        "做题进度", Integer.parseInt(processSelection[1]),
                        Integer.parseInt(processSelection[0]), R.drawable.ic_study_plan_menu2));
        }

        // The learning management and mock exam entries are added unconditionally, so menuItems is
        // never empty after this method.
        menuItems.add(new ResultStudyPlanMenuBean(
                "学习管理", "概括总结 及时温习错题 收藏题",
                bean.errorNum, R.drawable.ic_study_plan_menu3));
        // Caps the count so the mock exam entry never exceeds its total of 10; for 14 exams it
        // shows 10 of 10. This writes into the bean itself.
        if (bean.emulateExamCount > 10) bean.emulateExamCount = 10;
        menuItems.add(new ResultStudyPlanMenuBean(
                "仿真考试", "还原真实考试场景  秒懂考试技巧",
                "完成次数", 10, bean.emulateExamCount, R.drawable.ic_study_plan_menu4));
        menuAdapter.notifyDataSetChanged();

        // When the animation has already counted totalSecond down to zero, the overlay is hidden
        // here as well as in onFinish.
        if (totalSecond == 0)
            clStudyPlanLoading.setVisibility(View.GONE);
    }

    public void startProgressTimer() {
        if (countDownTimer == null) {
            // Runs for totalSecond × 100 ms with a 100 ms interval, so 30 gives 3000 ms; later
            // calls reuse this instance.
            countDownTimer = new CountDownTimer(totalSecond * 100, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The post-decrement below runs even when the comparison fails and turns 0
                    // into -1, so the counter is clamped back before each check.
                    if (totalSecond < 0)
                        totalSecond = 0;
                    // the check uses the value before the decrement
                    if (totalSecond-- > 0) {
                        // Progress is the number of ticks used: after the first tick totalSecond
                        // is 29, which gives progress 1 and the text 1*100/30 = 3%. At 15 it shows
                        // 50%, and at 0 it shows 100%.
                        pbProgress.setProgress(30 - totalSecond);
                        tvProgress.setText(((30 - totalSecond) * 100 / 30) + "%");
                    }
                }

                @Override
                public void onFinish() {
                    // The overlay is lifted only once at least one menu item exists.
                    if (menuItems.size() > 0)
                        clStudyPlanLoading.setVisibility(View.GONE);
                }
            };
        }
        if (timeOut > 0) {
            // Cancelling before start restarts a full run even if one is still in progress.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    public void showSuggestion(String content) {
        // Null or empty content shows a centred default warning, while real content is
        // left-aligned.
        if (content == null || content.isEmpty()) {
            tvStudyPlanMessage.setGravity(Gravity.CENTER);
            tvStudyPlanMessage.setText("考试通过可能性较低，不建议参加真实考试");
        } else {
            tvStudyPlanMessage.setGravity(Gravity.LEFT);
            tvStudyPlanMessage.setText(content);
        }
    }

}
