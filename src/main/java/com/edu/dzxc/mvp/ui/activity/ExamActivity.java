/*
 * Runs a 45-minute timed simulated exam whose questions are pages of a ViewPager2 fed by the
 * injected ExamAdapter. A page change updates the "current/total" subtitle. A CountDownTimer
 * decrements the shared remainSeconds field and shows it as mm:ss. The timer is rebuilt on every
 * resume and cancelled on pause, so time only runs while the screen is in front. The tvPost
 * button, the confirm dialog, the ScoreDialog's onGo and the timer's onFinish all submit through
 * getExamScore, which turns the elapsed seconds into a usage string. finish is overridden to ask
 * for confirmation, so hideLoading closes the screen through super.finish.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.CurrentScore;
import com.edu.dzxc.mvp.model.entity.ExamScore;
import com.edu.dzxc.mvp.model.entity.MyAnswer;
import com.edu.dzxc.mvp.presenter.ExamPresenter;

import java.util.Locale;

import unnamed.AnswerContract;
import unnamed.AnswerResultView;
import com.jess.arms.di.component.AppComponent;
import com.flyco.dialog.widget.NormalDialog;
import unnamed.ExamActivityComponent;
import unnamed.ExamAdapter;
import unnamed.GlideImageLoader;
import timber.log.Timber;
import com.jess.arms.utils.Preconditions;
import unnamed.ScoreDialog;
import com.jess.arms.utils.ArmsUtils;
import javax.inject.Inject;
import javax.inject.Named;

@Deprecated
public class ExamActivity extends BaseLoginActivity<ExamPresenter> implements AnswerContract.View2, AnswerResultView, ScoreDialog.OnGoListener {


    @BindView(R.id.toolbar_title_sub)
    public TextView toolbarSubtitle;

    @BindView(R.id.rv_exam)
    public ViewPager2 rvExam;
    @BindView(R.id.rlParent)
    public RelativeLayout rlParent;

    @Inject
    @Named("popupMenu")
    public PopupWindow menuPopup;
    @Inject
    @Named("popupTip")
    public PopupWindow tipPopup;
    @Inject
    public NormalDialog dialog;
    @BindView(R.id.baseline)
    public ImageView baseline;
    @BindView(R.id.tvCountTimer)
    public TextView tvCountTimer;
    @BindView(R.id.tvFail)
    public ImageView tvFail;

    @Inject
    public ExamAdapter adapter;
    public String userType;

    //45分钟
    private static final int totalSeconds = 45 * 60;
    /**
     * This holds the time that survives timer recreation. Only onTick lowers it, and getExamScore
     * derives the elapsed time from it.
     */
    public int remainSeconds = totalSeconds;
    public CountDownTimer countDownTimer;

    // Allows vector drawables to be used from resources
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userType = getIntent().getStringExtra("userType");
        Timber.d("getData: %s", userType);
        toolbarSubtitle.setText("--/--");
        rvExam.setAdapter(adapter);
        adapter.setCallback(this);
        rvExam.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setTimeLeft(position);
            }
        });
        mPresenter.loadSimulateExam(userType);
        // onResume only restarts the timer when this field is non-null, so without this line the
        // countdown would never run.
        countDownTimer = newCountDownTimer();
    }

    private CountDownTimer newCountDownTimer() {
        // Created with the remaining time at this point: 2700 s gives 2,700,000 ms. The timer is
        // not started here. onResume recreates and starts it and onPause cancels it. The display
        // is driven by remainSeconds, not by millisUntilFinished.
        return new CountDownTimer(remainSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Timber.i("%d", remainSeconds);
                // The count drops before formatting, so 2700 becomes 2699 and shows "44:59".
                remainSeconds--;
                String time = String.format(Locale.CHINA, "%02d:%02d", remainSeconds / 60, remainSeconds % 60);
                tvCountTimer.setText(time);
            }

            @Override
            public void onFinish() {
                // When time runs out, the exam is submitted without asking.
                mPresenter.submitScore(getExamScore());
            }
        };
    }

    @Override
    public void hideLoadingDialog() {
        // Shows the tip popup centred over the layout and sets this window's alpha to 0.5.
        tipPopup.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        setScore(0.5f);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The image loader strategy is set before the layout is returned, so images in the pages
        // load through GlideImageLoader.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().setLoadImgStrategy(new GlideImageLoader());
        return R.layout.activity_exam;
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
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.toolbar_title_sub, R.id.tvFail, R.id.tvPost})
    public void clickWay(View v) {
        switch (v.getId()) {
            case R.id.toolbar_title_sub:
                showMenuPopup();
                break;
            //重新加载试题
            case R.id.tvFail:
                mPresenter.loadSimulateExam(userType);
                break;
            case R.id.tvPost:
                //交卷操作
                int count = adapter.getUnansweredCount();
                showExitConfirm(count);
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ExamActivityComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void setTimeLeft(int position) {
        Timber.d("setPage:%d", position);
        // Positions start at 0, so page index 4 of 50 questions shows "5/50".
        toolbarSubtitle.setText(String.format(Locale.CHINA, "%d/%d", position + 1, adapter.getItemCount()));
    }

    @Override
    public void setCurrentIndex(int position) {
        rvExam.setCurrentItem(position);
        // Jumps to the chosen question and closes the question menu popup.
        menuPopup.dismiss();
    }

    @Override
    public void showEmpty() {
        tvFail.setVisibility(View.GONE);
    }

    @Override
    public void showLoadFailed() {
        tvFail.setVisibility(View.VISIBLE);
    }

    public Handler handler = new Handler();
    public Runnable task = new Runnable() {

        public void run() {
            // Advances exactly one page. moveToNext posts it with a delay.
            rvExam.setCurrentItem(rvExam.getCurrentItem() + 1);
        }
    };

    @Override
    public void moveToNext() {
        int currentItem = rvExam.getCurrentItem();
        int totalItem = rvExam.getAdapter().getItemCount();
        Timber.e("total %d move %d to next", totalItem, currentItem);
        // On the last page nothing happens. Otherwise a score that needs submitting opens a
        // ScoreDialog, whose onGo submits; if not, the pager moves on after 500 ms.
        if ((currentItem + 1) < totalItem) {
            CurrentScore score = adapter.getCurrentScore();
            Timber.e("score->%s", score);
            if (score.isNeedSubmit()) {
                ScoreDialog scoreDialog = new ScoreDialog(this, score);
                scoreDialog.setListener(this);
                scoreDialog.show();
            } else {
                handler.postDelayed(task, 500);
            }
        }
    }

    @Override
    public void onGo() {
        ExamScore score = getExamScore();
        mPresenter.submitScore(score);
    }

    public void showMenuPopup() {
        RecyclerView list = menuPopup.getContentView().findViewById(R.id.rlSimulate);
        // The menu list is refreshed before showing, so it reflects the current answers.
        list.getAdapter().notifyDataSetChanged();
        menuPopup.showAsDropDown(baseline);
    }

    public final void showExitConfirm(int count) {
        String message;
        // Zero or fewer unanswered questions asks whether to hand in. Otherwise the count is
        // named, for example 3 questions left.
        if (count <= 0) {
            message = ("您已完成答题，是否交卷");
        } else {
            message = String.format(Locale.CHINA, "您还有%d道题没有答，确认退出吗?", count);
        }
        // The first listener only closes the dialog; the second closes it and submits the score.
        dialog.setOnBtnClickL(this::dismissExitDialog,
                this::submitAndDismiss);
        dialog.content(message)
                .show();
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public void onError2() {

    }

    @Override
    public void showAnswer(MyAnswer myAnswer) {
        mPresenter.submitAnswers(myAnswer.question.stxh);
    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void hideLoading() {
        // This calls super.finish directly because the overridden finish would show the
        // confirmation again.
        super.finish();
    }

    @Override
    public void finish() {
        // Every call to finish, including the default back handling, opens the hand-in
        // confirmation instead of closing.
        int count = adapter.getUnansweredCount();
        showExitConfirm(count);
    }

    public final ExamScore getExamScore() {
        // Elapsed time is the full 2700 s minus what remains. For example, 2565 s remaining gives
        // 135 s, formatted as 2 minutes and 15 seconds.
        int usedSeconds = totalSeconds - remainSeconds;
        int used_min = usedSeconds / 60;
        int used_sec = usedSeconds % 60;
        String usetime = String.format(Locale.CHINA, "%d分%d秒", used_min, used_sec);
        return adapter.createExamScore(usetime);
    }

    private void dismissExitDialog() {
        dialog.dismiss();
    }

    private void submitAndDismiss() {
        dialog.dismiss();
        ExamScore score = getExamScore();
        mPresenter.submitScore(score);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer and the pending page advance are cancelled, so neither touches views after
        // destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        handler.removeCallbacks(task);
        handler = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled but its reference is kept, so onResume's null check still lets it
        // rebuild.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume: ");
        if (countDownTimer != null) {
            // A CountDownTimer has a fixed length, so a new one is built from the current
            // remainSeconds. For example, 2000 s left gives a 2,000,000 ms timer.
            countDownTimer.cancel();
            countDownTimer = newCountDownTimer();
            countDownTimer.start();
        }
    }

    /**
     * Sets this window's alpha to the given value and adds the dim-behind flag; hideLoadingDialog
     * passes 0.5.
     */
    public void setScore(float score) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = score;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
