/*
 * Shows the user's best exam score and a history list, and can open a popup with the details of
 * one exam. The Dagger component built in setupActivityComponent supplies the popup window and the
 * history adapter. initData then asks the presenter for the best score and the score list. If the
 * launching intent carries an "ExamScore" parcelable, the detail popup opens below the baseline
 * view once the first layout pass is done. The presenter drives this view through the contract
 * methods: it shows scores, toggles the delete button and dims the window.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.ExamScore;
import com.edu.dzxc.mvp.presenter.BestScorePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.DaggerExamScoreComponent;
import unnamed.ExamScoreContract;
import unnamed.HistoryScoreAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.Preconditions;
import javax.inject.Inject;
import timber.log.Timber;

public class BestScoreActivity extends BaseLoginActivity<BestScorePresenter> implements ExamScoreContract.View2 {
    @BindView(R.id.tvDelete)
    public TextView tvDelete;
    @BindView(R.id.baseline)
    public View baseline;
    @BindView(R.id.tvMaxScore)
    public TextView tvMaxScore;
    @BindView(R.id.rl_historyScore)
    public RecyclerView rlHistoryScore;

    /**
     * Injected popup whose content view must hold the tvScore, tvMeasureTime and other ids read in
     * showExamDetail; it is dismissed in onDestroy if still showing.
     */
    @Inject
    public PopupWindow popupWindow;
    @Inject
    public HistoryScoreAdapter historyAdapter;

    static {
        // Runs once when the class loads and turns on vector drawable loading from resources for
        // the whole process, not only for this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {//返回该activity layout的id
        return R.layout.activity_best_score;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {//初始化该activity的内部view
        // The extra may be absent, in which case no popup is scheduled and only the score lists
        // load.
        final ExamScore extra = getIntent().getParcelableExtra("ExamScore");
        if (null != extra) {
            //实现弹窗定位
            baseline.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    showExamDetail(extra);
                    // Removing the listener right after the first callback keeps later layout
                    // passes from reopening the popup.
                    baseline.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // Both loads are requested before the adapter is attached; the adapter is the injected
        // instance, so the presenter and this list can refer to the same object.
        mPresenter.loadBestScore();
        mPresenter.loadScores();
        rlHistoryScore.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlHistoryScore.setAdapter(historyAdapter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {//构建dagger的component，然后注入(build.inject)当前类
        DaggerExamScoreComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading(boolean clear) {
        // true shows the delete button and false hides it; INVISIBLE keeps its space, so the
        // layout does not shift.
        tvDelete.setVisibility(clear ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // A popup still showing when the activity is destroyed would leak its window, so it is
        // closed before the superclass teardown.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent msg) {
        com.jess.arms.utils.Preconditions.checkNotNull(msg);
        ArmsUtils.startActivity(msg);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.tvDelete, R.id.rlCircle})
    public void onClick(View v) {
        switch (v.getId()) {
            // Only tvDelete has a case here; it asks the presenter to clear the stored scores.
            case R.id.tvDelete:
                mPresenter.clearScores();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setProgress(float progress) {
        // Sets the alpha of the whole window, so 0.5 makes the activity half transparent; the
        // dim-behind flag is added on every call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = progress;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public void showExamScore(ExamScore score) {
        tvMaxScore.setText(score.score);
    }

    public final String getCurrentTime() {
        // Gives a 24-hour timestamp such as year-month-day hour:minute:second, with a new
        // formatter built on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(new Date());
    }

    @Override
    public void showExamDetail(ExamScore score) {
        Timber.e("receive->%s", score);
        View contentView = popupWindow.getContentView();
        TextView tvScore = contentView.findViewById(R.id.tvScore);
        TextView tvMeasureTime = contentView.findViewById(R.id.tvMeasureTime);
        TextView tvSpendTime = contentView.findViewById(R.id.tvSpendTime);
        TextView tvAllNums = contentView.findViewById(R.id.tvAllNums);
        TextView tvRightExma = contentView.findViewById(R.id.tvRightExma);
        TextView tvWrongExam = contentView.findViewById(R.id.tvWrongExam);
        TextView tvRightPrecnet = contentView.findViewById(R.id.tvRightPrecnet);

        // The measure time is the moment the popup opens, not a time taken from the score object.
        tvMeasureTime.setText(getCurrentTime());
        tvSpendTime.setText(score.duration);
        tvAllNums.setText(score.total);
        tvRightExma.setText(score.correctNumber);
        tvWrongExam.setText(score.wrongNumber);
        tvRightPrecnet.setText(score.accuracy);

        // Appends the 分 unit to the score, so a score of "90" shows as "90分".
        tvScore.setText(String.format("%s分", score.score));
        Timber.e("baseline->%s\tpopup->%s", baseline, popupWindow);
        // Must run only after baseline is laid out, which the global layout listener in initData
        // ensures.
        popupWindow.showAsDropDown(baseline);
    }

}
