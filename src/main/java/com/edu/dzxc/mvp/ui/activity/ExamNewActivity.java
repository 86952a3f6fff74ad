/*
 * Runs a timed mock exam: it shows one question at a time from a ResultQuestionBean, marks the
 * chosen options against the correct answer, and hands each answer and the next question number to
 * the presenter through showItem. Results come back through the View2 callbacks such as
 * showQuestions, showScore, showVipList, showError and showMessage3, so most screen changes happen
 * there rather than in the click handlers. One CountDownTimer ticks every second and decrements
 * countTimes, the real clock, while timerRunning decides whether pausing, resuming and expiry act
 * on it. The stop, back and submit dialogs read and reset both of these. Text size, auto-advance,
 * the next-button switch, reading voice and theme are kept in SpUtils preferences, and a bottom
 * pay dialog built from the VIP list leads to an Alipay or WeChat payment request.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.model.entity.result.ResultExamScoreBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.edu.dzxc.mvp.presenter.ExamNewPresenter;
import com.edu.dzxc.mvp.ui.widget.DragFloatActionButton;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;
import com.edu.dzxc.mvp.ui.widget.RoundProgressBarWidthProgress;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.king.pay.alipay.AliPay;
import com.king.pay.apppay.AppPay;
import com.king.pay.wxpay.WXPayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

import unnamed.AnswerSheetAdapter;
import unnamed.Analytics;
import unnamed.AudioPlayer;
import unnamed.DaggerActivityComponent;
import unnamed.DensityUtil;
import com.flyco.dialog.widget.NormalDialog;
import unnamed.ExamResultContract;
import unnamed.GlideImageLoader;
import unnamed.LawLinkSpan;
import com.jess.arms.utils.Preconditions;
import timber.log.Timber;
import unnamed.SpUtils;
import unnamed.StatusBarUtils;
import com.jess.arms.utils.ArmsUtils;
import unnamed.TwoColorSpan;
import unnamed.UserPreferences;
import javax.inject.Inject;
import com.jess.arms.di.component.AppComponent;

public class ExamNewActivity extends BaseLoginActivity<ExamNewPresenter> implements ExamResultContract.View2, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_analyze)
    TextView tvAnalyze;
    @BindView(R.id.tv_analyze_title)
    TextView tvAnalyzeTitle;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_skill_title)
    TextView tvSkillTitle;
    @BindView(R.id.baseline)
    ImageView baseline;

    @BindView(R.id.tvCountTimer)
    TextView tvCountTimer;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_answer_a)
    TextView tvAnswerA;
    @BindView(R.id.cb_answer_a)
    TextView cbAnswerA;
    @BindView(R.id.ll_answer_a)
    View llAnswerA;
    @BindView(R.id.tv_answer_b)
    TextView tvAnswerB;
    @BindView(R.id.cb_answer_b)
    TextView cbAnswerB;
    @BindView(R.id.ll_answer_b)
    View llAnswerB;
    @BindView(R.id.tv_answer_c)
    TextView tvAnswerC;
    @BindView(R.id.cb_answer_c)
    TextView cbAnswerC;
    @BindView(R.id.ll_answer_c)
    View llAnswerC;
    @BindView(R.id.tv_answer_d)
    TextView tvAnswerD;
    @BindView(R.id.cb_answer_d)
    TextView cbAnswerD;
    @BindView(R.id.ll_answer_d)
    View llAnswerD;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.tv_answer_check)
    TextView tvAnswerCheck;
    @BindView(R.id.tv_answer_right)
    TextView tvAnswerRight;
    @BindView(R.id.tv_answer_error)
    TextView tvAnswerError;
    @BindView(R.id.tv_answer_position)
    TextView tvAnswerPosition;
    @BindView(R.id.btn_stop)
    View btnStop;
    @BindView(R.id.iv_stop)
    View ivStop;
    @BindView(R.id.btn_read)
    View btnRead;
    @BindView(R.id.iv_read)
    View ivRead;
    /**
     * The answer-sheet popup is built anew on each showAnswerPopup call; showCount and the close
     * view dismiss it.
     */
    PopupWindow simulatePopup;
    PopupWindow readPopup;
    /**
     * These dialogs are built on first use and then reused; their onShow listeners read
     * currentQuestion again each time they appear, so the figures stay current.
     */
    AlertDialog backDialog;
    AlertDialog stopDialog;
    AlertDialog postDialog;
    AlertDialog messageDialog;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @Inject
    public NormalDialog injectedHelper;
    /**
     * Adapter for the answer-sheet grid; showAnswerPopup sets its selectedPosition to the
     * zero-based index of the current question.
     */
    @Inject
    public AnswerSheetAdapter simulateAdapter;
    /**
     * Seconds left, 2700 at the start; this is the real clock, decremented in onTick, saved across
     * recreation, and sent with each submitted answer and with the score request.
     */
    private int countTimes = 60 * 45;
    /**
     * True while the countdown should advance. The stop and submit dialogs clear it, and onPause,
     * onResume, btn_stop and onFinish all check it before acting on the timer.
     */
    private boolean timerRunning = true;
    private CountDownTimer countDownTimer;
    private ResultQuestionBean currentQuestion;
    private String subjectType;
    /**
     * Lets the too-many-errors submit prompt in showQuestions appear once per attempt; the stop
     * dialog's restart sets it back to true, and it is kept in the saved instance state.
     */
    private boolean firstShowErrorDialog = true;
    /**
     * Set by showVip; without it the read button opens the VIP screen instead of toggling audio,
     * and question audio is not played.
     */
    private boolean canRead = false;

    /* 设置 */
    private boolean autoNext = false;
    /**
     * Mirrors the sp_show_btn preference and decides whether the row holding btn_next is shown.
     */
    private boolean showNextButton = true;
    AlertDialog settingDialog;
    private TextView textSizeLabel;
    private SeekBar textSizeSeekBar;
    private GestureDetector gestureDetector;
    /**
     * Text size in pixels taken from tvError in initData; updateTextSize adds textSizeLevel steps
     * to it.
     */
    private float textBaseSize;
    private int textSizeLevel;
    private Handler handler = new Handler();
    /**
     * Moves on to the next question through showItem, so the current answer is submitted just as
     * on a manual move; it is posted 800 ms after a correct answer when autoNext is on.
     */
    private Runnable autoNextTask = new Runnable() {
        @Override
        public void run() {
            showItem(null, currentQuestion.currentIndex + 1);
        }
    };
    /**
     * Holds -1 until the first auto-advance is scheduled, so the btn_next and btn_last timing test
     * passes from the start, because now minus -1 is far above 1050.
     */
    private long lastNavTime = -1;
    /**
     * Set by changeTheme so the onPause caused by recreate() does not open the stop dialog;
     * onPause clears it again after skipping once.
     */
    private boolean skipPauseTimer = false;

    static {
        // Allows vector drawables to be loaded from resources through AppCompat on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    /**
     * Set by the submit button; the next showQuestions call clears it and opens the submit dialog
     * once the current answer has been sent.
     */
    private boolean postAfterAnswer = false;
    /**
     * Time of the last answer sent from showItem, used to drop a second submission that arrives
     * within 300 ms.
     */
    private long lastSubmitTime = 0;
    private Handler timerHandler = new Handler();
    private Runnable timerTask = () -> {

    };
    private View collectionView;
    private TextView stopTimeView;
    private TextView postTimeView;
    /**
     * VIP offers for the pay dialog; showVipList replaces its contents, and index 0 and 1 back the
     * two pay buttons.
     */
    private ArrayList<ResultVipBean> vipList = new ArrayList<>();
    private androidx.appcompat.app.AlertDialog payDialog;
    private RadioGroup payRadioGroup;
    /**
     * Created on the first payment payload in showError and reused, so the Alipay result listener
     * is attached only once.
     */
    private AppPay appPay;

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Handles every bound view plus the popup's collection button; several branches fall through
     * on purpose, and most of them return early when no question is loaded yet.
     */
    @OnClick({R.id.iv_back, R.id.tv_answer_position, R.id.tvPost, R.id.iv_question, //
            R.id.ll_answer_a, R.id.ll_answer_b, R.id.ll_answer_c, R.id.ll_answer_d, //
            R.id.btn_stop, R.id.btn_last, R.id.btn_next, R.id.btn_ok, R.id.btn_read, //
            R.id.btn_collection, R.id.tv_error, R.id.btn_setting})
    @Override
    public void onClick(View view) {
        ResultQuestionBean result;
        String answer;
        switch (view.getId()) {
            case R.id.iv_question:
                // An image takes priority over a video; either one is opened full-size in
                // PhotoViewDialog, and nothing happens when both are empty.
                String url = null;
                if (currentQuestion != null && currentQuestion.topic != null) {
                    if (currentQuestion.topic.img != null && currentQuestion.topic.img.length() > 0) {
                        url = currentQuestion.topic.img;
                    } else if (currentQuestion.topic.video != null && currentQuestion.topic.video.length() > 0) {
                        url = currentQuestion.topic.video;
                    }
                    if (url != null) {
                        new PhotoViewDialog(this, new String[]{url}, 0).show();
                    }
                }
                break;
            case R.id.tvPost:
                if (currentQuestion == null) {
                    return;
                }
                // Sends the current answer for the current index without moving; showQuestions
                // then sees the flag and opens the submit dialog.
                postAfterAnswer = true;
                showItem(view, currentQuestion.currentIndex);
                break;
            case R.id.ll_answer_a:
            case R.id.ll_answer_b:
            case R.id.ll_answer_c:
            case R.id.ll_answer_d:
                if (currentQuestion == null) {
                    return;
                }
                // getDalog holds recorded answers at index currentIndex - 1, since currentIndex is
                // 1-based; a non-null entry means the question was already answered and taps are
                // ignored.
                if (currentQuestion.getDalog().size() > currentQuestion.currentIndex - 1 && currentQuestion.getDalog().get(currentQuestion.currentIndex - 1) != null) {
                    return;
                }
                // Multiple-choice taps only toggle the option's check view, the first child of the
                // tapped row; nothing is judged until btn_ok, and once dtda is filled the choice
                // is locked.
                if ("多选题".equals(currentQuestion.topic.questionType)) {
                    if (currentQuestion.topic.dtda != null && currentQuestion.topic.dtda.length() > 0)//多选题已答完
                    {
                        return;
                    }
                    ViewGroup v = (ViewGroup) view;
                    v.getChildAt(0).setSelected(!v.getChildAt(0).isSelected());
                    return;
                }
                // Single-choice and true/false questions keep the first tap: all checks are
                // cleared, the tapped one is selected and its tag (A–D, or Y/N) becomes dtda, and
                // control then falls into the btn_ok branch.
                if (currentQuestion.topic.dtda == null || currentQuestion.topic.dtda.length() == 0) {
                    cbAnswerA.setSelected(false);
                    cbAnswerB.setSelected(false);
                    cbAnswerC.setSelected(false);
                    cbAnswerD.setSelected(false);
                    ViewGroup v = (ViewGroup) view;
                    v.getChildAt(0).setSelected(true);
                    currentQuestion.topic.dtda = (String) view.getTag();
                }
                // 单选和判断题选择后直接判定答案
            case R.id.btn_ok:
                // Builds the answer from the checked options in A, B, C, D order; for example,
                // checking D then B gives "BD". A multiple-choice answer of fewer than two letters
                // is rejected and dtda stays empty.
                if (currentQuestion.topic.dtda == null || currentQuestion.topic.dtda.length() == 0) {
                    answer = "";
                    if (cbAnswerA.isSelected()) {
                        answer += llAnswerA.getTag();
                    }
                    if (cbAnswerB.isSelected()) {
                        answer += llAnswerB.getTag();
                    }
                    if (cbAnswerC.isSelected()) {
                        answer += llAnswerC.getTag();
                    }
                    if (cbAnswerD.isSelected()) {
                        answer += llAnswerD.getTag();
                    }
                    if ("多选题".equals(currentQuestion.topic.questionType) && answer.length() <= 1) {
                        showMessage("此题为多选题，请至少选择两个答案");
                        return;
                    } else {
                        currentQuestion.topic.dtda = answer;
                    }
                }
                // The user's options are marked as wrong first, then the correct ones are marked
                // right. markAnswer relies on this order to colour a chosen correct option green;
                // see markAnswer.
                List<TextView> answerViews = getAnswerViews(currentQuestion.topic.dtda);
                for (TextView v : answerViews) {
                    markAnswer(v, false);
                }
                answerViews = getAnswerViews(currentQuestion.topic.answer);
                for (TextView v : answerViews) {
                    markAnswer(v, true);
                }
                ((View) tvAnswerCheck.getParent()).setVisibility(View.VISIBLE);
                ((View) tvAnalyze.getParent()).setVisibility(tvAnalyze.length() > 0 ? View.VISIBLE : View.GONE);
                ((View) tvSkill.getParent()).setVisibility(tvSkill.length() > 0 ? View.VISIBLE : View.GONE);
                btnOk.setVisibility(View.GONE);
                // Auto-advance happens only when dtda equals the answer string exactly, so a wrong
                // answer stays on screen. Removing the earlier callback keeps at most one pending
                // move.
                if (autoNext && currentQuestion.topic.answer.equals(currentQuestion.topic.dtda)) {
                    handler.removeCallbacks(autoNextTask);
                    handler.postDelayed(autoNextTask, 800);
                    lastNavTime = System.currentTimeMillis();
                }
                break;
            case R.id.btn_next:
                // After an auto-advance is scheduled at T, a manual move before T+750 ms cancels
                // it and navigates, one between 750 and 1050 ms is ignored because the task fires
                // at 800 ms, and after 1050 ms it works normally.
                if (currentQuestion != null && (System.currentTimeMillis() - lastNavTime > 1050) || System.currentTimeMillis() - lastNavTime < 750) {
                    handler.removeCallbacks(autoNextTask);
                    showItem(view, currentQuestion.currentIndex + 1);
                }
                break;
            case R.id.btn_last:
                if (currentQuestion != null && (System.currentTimeMillis() - lastNavTime > 1050) || System.currentTimeMillis() - lastNavTime < 750) {
                    handler.removeCallbacks(autoNextTask);
                    showItem(view, currentQuestion.currentIndex - 1);
                }
                break;
            case R.id.btn_collection:
                // Collects or uncollects by the question's stxh; the button state changes later,
                // in setCollected.
                result = currentQuestion;
                if (result != null) {
                    if (!result.collect) {
                        mPresenter.collectQuestion(result.topic.stxh);
                    } else {
                        mPresenter.cancelCollect(result.topic.stxh);
                    }
                }
                break;
            case R.id.tv_answer_position:
                showAnswerPopup();
                break;
            case R.id.tv_error:
                // The error text reloads the exam only when nothing has been loaded yet.
                if (currentQuestion == null) {
                    mPresenter.loadExamQuestion(subjectType);
                }
                break;
            case R.id.tvFail:
                mPresenter.loadExamQuestion(subjectType);
                break;
            case R.id.btn_stop:
                // Pausing is offered only while the countdown runs, so a second tap during the
                // stop or submit dialog does nothing.
                if (countDownTimer != null && timerRunning) {
                    showStopDialog();
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_read:
                if (canRead) {
                    // The first time, with no voice saved ("read" is -1) and the player off, the
                    // voice picker appears; picking a voice there turns reading on through
                    // toggleReadMode.
                    if (-1 == SpUtils.getInt("read", -1) && !AudioPlayer.getInstance(getApplicationContext()).isEnabled()) {
                        showReadPopup();
                        return;
                    }
                    toggleReadMode();
                } else {
                    // Users without VIP are sent to the VIP screen with the mockExam user type and
                    // this subject.
                    startActivity(new Intent(this, VipNew3Activity.class).putExtra("userType", "mockExam").putExtra("subjectType", subjectType));
                }
                break;
            case R.id.btn_setting:
                showSettingDialog();
                break;
        }
    }

    /**
     * Flips the shared AudioPlayer's enabled flag and shows it on ivRead; when reading has just
     * been enabled and is allowed, the current question's audio (by stxh) starts at once.
     */
    private void toggleReadMode() {
        AudioPlayer.getInstance(getApplicationContext()).setEnabled(!AudioPlayer.getInstance(getApplicationContext()).isEnabled());
        ivRead.setSelected(AudioPlayer.getInstance(getApplicationContext()).isEnabled());
        if (currentQuestion != null && AudioPlayer.getInstance(getApplicationContext()).isEnabled() && btnRead.getVisibility() == View.VISIBLE && canRead == true) {
            AudioPlayer.getInstance(getApplicationContext()).playAudio(currentQuestion.topic.stxh);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setVisibility(View.GONE);//隐藏标题控件
        btnStop.setVisibility(View.VISIBLE);
        tvCountTimer.setVisibility(View.VISIBLE);
        // The subject type comes from the launching intent and is passed to every presenter call,
        // to getSubjectName and to the VIP screen.
        subjectType = getIntent().getStringExtra("subjectType");
        Timber.d("getData: %s", subjectType);
        Analytics.trackEvent("模拟考试做题", subjectType);
        // The text-size base is read before updateTextSize changes any view, so each level is
        // measured from the layout's own size.
        textBaseSize = tvError.getTextSize();
        textSizeLevel = SpUtils.getInt("sp_text_size", 1);
        autoNext = SpUtils.getBoolean("sp_auto_next", false);
        showNextButton = SpUtils.getBoolean("sp_show_btn", true);
        ((View) findViewById(R.id.btn_next).getParent()).setVisibility(showNextButton ? View.VISIBLE : View.GONE);
        findViewById(R.id.tvPost).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_collection).setVisibility(View.VISIBLE);
        updateTextSize();
        // Horizontal flings act as the next and previous buttons by calling onClick, so the same
        // timing guard and submission apply.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null ||
                        e2 == null) {
                    return false;
                }
                //当动作结束时x坐标的位置
                float end = e2.getX();
                //开始时坐标
                float start = e1.getX();
                // A fling that travels more vertically than horizontally is left to scrolling; for
                // example, dx 30 and dy 80 does nothing.
                float distance = e1.getY() - e2.getY();
                if (Math.abs(distance) > Math.abs(start - end)) {
                    return false;
                }
                if (currentQuestion != null) {
                    // A move of more than 20 px to the left goes to the next question, more than
                    // 20 px to the right goes to the previous one.
                    if (start - 20 > end) {
                        onClick(findViewById(R.id.btn_next));
                    } else if (end - 20 > start) {
                        onClick(findViewById(R.id.btn_last));
                    }
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
        // Option rows pass touches to the gesture detector and consume them only after the
        // question is answered; before that the touch returns false, so the click that chooses an
        // answer still happens.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (currentQuestion != null && currentQuestion.topic.dtda != null && currentQuestion.topic.dtda.length() > 0) {
                    gestureDetector.onTouchEvent(event);
                    return true;//必须返回ture
                }
                return false;
            }
        };
        llAnswerA.setOnTouchListener(onTouchListener);
        llAnswerB.setOnTouchListener(onTouchListener);
        llAnswerC.setOnTouchListener(onTouchListener);
        llAnswerD.setOnTouchListener(onTouchListener);
        findViewById(R.id.scrollView).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;//必须返回false，要不下面控件无法滚动
            }
        });

        //考试倒计时
        countDownTimer = new CountDownTimer((countTimes + 10) * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // countTimes is decremented by hand on each tick rather than derived from
                // millisUntilFinished, so cancelling and restarting the timer keeps the remaining
                // time; the timer length is only given 10 s of slack beyond it.
                Timber.i("%d", countTimes);
                countTimes--;
                if (countTimes <= 0) {
                    onFinish();
                }
                // Formats minutes and seconds, for example 2699 becomes "44:59", and copies it
                // into any open stop or submit dialog as well as the header.
                String str = String.format(Locale.CHINA, "%02d:%02d", countTimes / 60, countTimes % 60);
                if (tvCountTimer != null) {
                    tvCountTimer.setText("倒计时 " + str);
                }
                if (stopDialog != null && stopDialog.isShowing() && stopTimeView != null) {
                    stopTimeView.setText("剩余时间 " + str);
                }
                if (postDialog != null && postDialog.isShowing() && postTimeView != null) {
                    postTimeView.setText("剩余时间 " + str);
                }
            }

            @Override
            public void onFinish() {
                // Submission happens only while the exam is running or the submit dialog is open.
                // It sends "0" as the remaining time because countTimes is cleared before the request.
                boolean postShowing = postDialog != null && postDialog.isShowing();
                if (timerRunning || postShowing) {
                    if (postShowing) {
                        postDialog.dismiss();
                    }
                    // timerRunning is cleared before cancelling so a later onResume or onFinish
                    // call does nothing more.
                    countTimes = 0;
                    timerRunning = false;
                    countDownTimer.cancel();
                    mPresenter.loadExamScore(countTimes + "", subjectType);
                }
            }
        };

        btnRead.setVisibility(View.VISIBLE);
        // Reading aloud always starts off on this screen, whatever the player held before.
        AudioPlayer.getInstance(this).setEnabled(false);
        // After recreation the saved clock, run state, question and prompt flag replace the
        // defaults; the saved question is redrawn through the presenter instead of reloading the
        // exam.
        if (savedInstanceState != null) {
            countTimes = savedInstanceState.getInt("countTimes");
            timerRunning = savedInstanceState.getBoolean("isStart");
            currentQuestion = (ResultQuestionBean) savedInstanceState.getSerializable("curQuestion");
            firstShowErrorDialog = savedInstanceState.getBoolean("isFirstShowErrorDialog");
        }
        if (currentQuestion != null) {
            mPresenter.initAnswerStates(currentQuestion);
        } else {
            mPresenter.loadExamQuestion(subjectType);
        }

        // The guide overlay appears until it is tapped once; hideGuide then stores that it was
        // seen.
        View guide = findViewById(R.id.ll_guide);
        guide.setVisibility(UserPreferences.getInstance().isShowExamGuide() ? View.VISIBLE : View.GONE);
        guide.setOnClickListener(v -> {
            hideGuide(guide, v);

        });
    }

    /**
     * Turns off the exam guide preference and hides the first view given.
     */
    public static void hideGuide(View v, View view) {
        UserPreferences.getInstance().setShowExamGuide(false);
        v.setVisibility(View.GONE);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The theme is applied before the layout is inflated so the views pick up its attributes;
        // the default theme gets a light status bar and any other theme a dark one.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().setLoadImgStrategy(new GlideImageLoader());
        setTheme(SpUtils.getInt("saveTheme", R.style.ThemeDefault));
        if (R.style.ThemeDefault == SpUtils.getInt("saveTheme", R.style.ThemeDefault)) {
            StatusBarUtils.setLightMode(this);
        } else {
            StatusBarUtils.setDarkMode(this);
        }
        return R.layout.activity_exam_new;
    }

    /**
     * Serves as the entry to the pay dialog: with no VIP offers loaded it asks the presenter for
     * them and returns, and showVipList calls back here once they arrive.
     */
    @Override
    public void showLoading() {
        if (vipList.size() == 0) {
            mPresenter.loadVipList(subjectType);
            return;
        }
        // The pay dialog is built once; both pay buttons start hidden and the show listener
        // reveals one or two of them depending on how many offers there are.
        if (payDialog == null) {
            payDialog = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.BottomDialogStyle)
                    .create();
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_pay_info, null);
            payRadioGroup = v.findViewById(R.id.rg);
            setAgreementText(v.findViewById(R.id.tv_agreement));
            TextView content = v.findViewById(R.id.tv_content);
            TextView pay1 = v.findViewById(R.id.tv_pay1);
            TextView pay2 = v.findViewById(R.id.tv_pay2);
            pay1.setVisibility(View.GONE);
            pay2.setVisibility(View.GONE);
            // Each pay button requests data for its own offer id, index 0 or 1; the result reaches
            // showMessage3.
            v.findViewById(R.id.tv_pay1).setOnClickListener(v1 -> {
                mPresenter.loadQuestionText(vipList.get(0).id);
            });
            v.findViewById(R.id.tv_pay2).setOnClickListener(v1 -> {
                mPresenter.loadQuestionText(vipList.get(1).id);
            });
            v.findViewById(R.id.iv_close).setOnClickListener(v1 -> payDialog.dismiss());
            payDialog.setView(v);
            payDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    content.setText(getSubjectName(UserPreferences.getInstance().getUser().getZjcx()));
                    // Size 0 leaves both buttons hidden, size 1 shows only the first, and two or
                    // more also show the second; only the first two offers are ever offered.
                    switch (vipList.size()) {
                        case 0:
                            return;
                        case 1:
                            break;
                        default:
                            pay2.setVisibility(View.VISIBLE);
                            pay2.setText(new SpanUtils()
                                    .append(vipList.get(1).price + "元")
                                    .append("/有效期" + vipList.get(1).effective)
                                    .setFontSize(DensityUtil.dp2px(12f))
                                    .create());
                    }
                    pay1.setVisibility(View.VISIBLE);
                    pay1.setText(new SpanUtils()
                            .append(vipList.get(0).price + "元")
                            .append("/有效期" + vipList.get(0).effective)
                            .setFontSize(DensityUtil.dp2px(12f))
                            .create());
                }
            });
        }
        payDialog.show();
        // Once shown, the dialog window is pinned to the bottom and stretched to full width with
        // wrap-content height.
        Window window = payDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injection fills this activity's @Inject fields, such as simulateAdapter.
        DaggerActivityComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Dims the activity window: 0.6 while a popup is open, 1.0 when it closes.
     */
    @Override
    public void setRate(float rate) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = rate;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Opens the result screen with request code 2457; onActivityResult starts a new attempt on
     * RESULT_OK and closes this screen otherwise.
     */
    @Override
    public void showScore(ResultExamScoreBean data) {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("subjectType", subjectType);
        intent.putExtra("data", data);
        intent.putExtra("result", data.result);
        intent.putExtra("score", data.score);
        intent.putExtra("errors", data.errors);
        intent.putExtra("percentOfPass", data.percentOfPass);
        intent.putExtra("timeRemain", data.timeRemain);
        startActivityForResult(intent, 2457);
    }

    @Override
    public void showVip(boolean isVip) {
        // The VIP state decides whether reading aloud is allowed.
        canRead = isVip;
    }

    @Override
    public void setCollected(boolean isCollected) {
        // The collected state of the current question and its button.
        currentQuestion.collect = isCollected;
        findViewById(R.id.btn_collection).setSelected(isCollected);
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    /**
     * Makes characters 9 up to 17 of the VIP contract text a LawLinkSpan link; LinkMovementMethod
     * is what makes that span respond to taps.
     */
    public final void setAgreementText(TextView agreementText) {
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        ssBuilder.append(getText(R.string.vip_contract));
        ssBuilder.setSpan(new LawLinkSpan(this,
                "https://www.vendor.example/app/agree/vipServiceAgree.html"), 9
                , 17
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(ssBuilder);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(ssBuilder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK return from the 2457 screens (results or VIP) finishes this screen with
        // RESULT_OK; non-OK results for other codes are ignored.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 2457) {
                setResult(Activity.RESULT_OK);
                finish();
            }
            return;
        }
        // Request 11 with OK refreshes the subject from the logged-in user, closes the pay dialog
        // and reloads the VIP offers.
        if (requestCode == 11) {
            subjectType = UserPreferences.getInstance().getUser().getZjcx();
            payDialog.dismiss();
            mPresenter.loadVipList(subjectType);
            return;
        }

        //重新考试
        countTimes = 45 * 60;
        // Any other OK result starts a new attempt: the clock goes back to 45 minutes, questions
        // are reloaded and the countdown is allowed to run again.
        mPresenter.loadExamQuestion(subjectType);
        timerRunning = true;
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: showBackDialog pauses the countdown and asks first, or
        // finishes at once when no question is loaded.
        showBackDialog();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer and removing the pending auto-advance stops ticks and question
        // changes from reaching a destroyed screen.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        handler.removeCallbacks(autoNextTask);
        timerHandler.removeCallbacks(timerTask);
        timerHandler = null;
    }

    //支付结果回调
    @Subscriber(tag = "getPayResult")
    public void onEvent(MessageEvent messageEvent) {
        // Payment counts as successful when "0" ends with the message, as it does for "0".
        showPayResult("0".endsWith(messageEvent.message));
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause caused by a theme change is skipped once; any other pause while the countdown
        // runs opens the stop dialog, which halts the timer.
        if (skipPauseTimer) {
            skipPauseTimer = false;
            return;
        }
        if (countDownTimer != null && timerRunning) {
            showStopDialog();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume: ");
        // The timer is restarted only if it was running; the stop and submit dialogs clear
        // timerRunning, so the clock stays frozen behind them.
        if (countDownTimer != null && timerRunning) {
            countDownTimer.start();
        }
        mPresenter.checkCollected(subjectType);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match those read in initData.
        outState.putInt("countTimes", countTimes);
        outState.putBoolean("isStart", timerRunning);
        outState.putSerializable("curQuestion", currentQuestion);
        outState.putBoolean("isFirstShowErrorDialog", firstShowErrorDialog);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any question audio when the screen is no longer visible.
        AudioPlayer.getInstance(this).stopPlayback();
    }

    /**
     * Sizes are in pixels; null views are skipped, which covers textSizeLabel before the settings
     * dialog exists.
     */
    private void applyTextSize(float size, TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }

    /**
     * Receives the payment payload and sends it with the method checked in the pay dialog; nothing
     * is sent if neither method is checked.
     */
    @Override
    public void showError(String data) {
        if (appPay == null) {
            appPay = new AppPay(this);
            appPay.setOnAliPayListener(new AliPay.OnPayListener() {
                @Override
                public void onPayResult(boolean b, String s) {
                    showPayResult(b);
                }
            });
        }
        switch (payRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_alipay:
                appPay.sendAliPayReq(data);
                break;
            case R.id.rb_wx:
                // Keys are renamed before parsing, for example "appid" to "appId" and "noncestr"
                // to "nonceStr"; the app is then registered with the WeChat API under that appId
                // before the request is sent.
                WXPayReq wxPayReq = new Gson().fromJson(data.replaceAll("id\"", "Id\"")
                        .replace("noncestr", "nonceStr"), WXPayReq.class);
                WXAPIFactory.createWXAPI(this, wxPayReq.getAppId()).registerApp(wxPayReq.getAppId());

                appPay.sendWXPayReq(wxPayReq);
                break;
        }

    }

    /**
     * On success, confirming closes this screen with RESULT_OK; on failure the dialog just closes.
     */
    private void showPayResult(boolean b) {
        Dialog dialog;
        if (b) {
            dialog = new MaterialAlertDialogBuilder(this)
                    .setTitle("温馨提示")
                    .setMessage("恭喜您升级为vip用户，祝您顺利通过考试")
                    .setPositiveButton("确定", (dialog1, which) -> {
                        setResult(Activity.RESULT_OK);
                        finish();
                    })
                    .create();
        } else {
            dialog = new MaterialAlertDialogBuilder(this)
                    .setTitle("温馨提示")
                    .setMessage("支付失败")
                    .setPositiveButton("确定", null)
                    .create();
        }
        dialog.show();
    }

    /**
     * Maps the licence class to a vehicle group; unknown classes fall to the car group. The exam
     * part uses the field, not the parameter: "1" gives 科目一 and anything else 科目四, so "B2" with
     * subject "1" gives "客车(A2B2)科目一".
     */
    private String getSubjectName(String subjectType) {
        String subjectTypeText = "";
        switch (subjectType) {
            case "C1":
            case "C2":
            case "C3":
            default:
                subjectTypeText += "小车(C1C2C3)";
                break;
            case "A1":
            case "A3":
            case "B1":
                subjectTypeText += "客车(A1A3B1)";
                break;
            case "A2":
            case "B2":
                subjectTypeText += "客车(A2B2)";
                break;

            case "D":
            case "E":
            case "F":
                subjectTypeText += "摩托车(DEF)";
                break;
        }
        subjectTypeText += "1".equals(this.subjectType) ? "科目一" : "科目四";
        return subjectTypeText;

    }

    @Override
    public void showVipList(List<ResultVipBean> vipList) {
        // An empty or null list keeps the previous offers and shows nothing.
        if (vipList == null || vipList.isEmpty()) {
            return;
        }
        this.vipList.clear();
        this.vipList.addAll(vipList);
        showLoading();
    }

    /**
     * Maps answer letters to check views: Y or A to the first option and N or B to the second, so
     * true/false answers share the A and B rows; "AC" gives A and C, and null or empty gives none.
     */
    private List<TextView> getAnswerViews(String answers) {
        List<TextView> views = new ArrayList<>();
        if (answers != null && answers.length() > 0) {
            if (answers.contains("Y") || answers.contains("A")) {
                views.add(cbAnswerA);
            }
            if (answers.contains("N") || answers.contains("B")) {
                views.add(cbAnswerB);
            }
            if (answers.contains("C")) {
                views.add(cbAnswerC);
            }
            if (answers.contains("D")) {
                views.add(cbAnswerD);
            }

        }
        return views;
    }

    /**
     * Draws the given question and updates its counters; a null result is ignored, and after
     * drawing it may open the submit dialog.
     */
    @Override
    public void showQuestions(ResultQuestionBean result) {
        if (result == null) {
            return;
        }
        tvError.setVisibility(View.GONE);
        //播放声音
        if (currentQuestion == null || currentQuestion.currentIndex != result.currentIndex) {
            // Audio plays only when the question index changes, so a redraw of the same question,
            // such as after collecting, stays silent.
            if (btnRead.getVisibility() == View.VISIBLE && canRead == true) {
                AudioPlayer.getInstance(this).playAudio(result.topic.stxh);
            }
        }
        currentQuestion = result;
        DragFloatActionButton floatActionButton = findViewById(R.id.dfab);
        // The draggable button is tagged with the question's stxh.
        floatActionButton.pageTag = currentQuestion.topic.stxh;
        tvQuestion.setText(new SpanUtils()
                .append((currentQuestion.topic.questionType != null ? currentQuestion.topic.questionType : "").replace("题", ""))
                .setSpans(new TwoColorSpan(0xff2d7dff, 0xffffffff, this))
                .append(" " + currentQuestion.currentIndex + "." + currentQuestion.topic.question)
                .create());
        // All four options are reset to enabled and unselected because markAnswer disables and
        // selects them; without this, marks from the last question would remain.
        cbAnswerA.setEnabled(true);
        cbAnswerB.setEnabled(true);
        cbAnswerC.setEnabled(true);
        cbAnswerD.setEnabled(true);
        cbAnswerA.setSelected(false);
        cbAnswerB.setSelected(false);
        cbAnswerC.setSelected(false);
        cbAnswerD.setSelected(false);

        tvAnswerA.setCompoundDrawables(null, null, null, null);
        tvAnswerB.setCompoundDrawables(null, null, null, null);
        tvAnswerC.setCompoundDrawables(null, null, null, null);
        tvAnswerD.setCompoundDrawables(null, null, null, null);
        // Option text colour is reset from the theme's colorOnPrimary so it suits both the default
        // and night themes.
        Resources.Theme theme = getActivity().getTheme();
        TypedArray ta = theme.obtainStyledAttributes(new int[]{R.attr.colorOnPrimary});
        int col = ta.getColor(0, 0);
        ta.recycle();
        tvAnswerA.setTextColor(col);
        tvAnswerB.setTextColor(col);
        tvAnswerC.setTextColor(col);
        tvAnswerD.setTextColor(col);
        ((View) cbAnswerA.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);
        ((View) cbAnswerB.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);
        ((View) cbAnswerC.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);
        ((View) cbAnswerD.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);
        // An image wins over a video, matching the iv_question click; load errors show white.
        String image = currentQuestion.topic.img;
        if (image != null && image.length() > 0) {
            Glide.with(this).load(currentQuestion.topic.img)
                    .error(R.color.white)
                    .into(ivQuestion);
            ivQuestion.setVisibility(View.VISIBLE);
        } else if (currentQuestion.topic.video != null &&
                currentQuestion.topic.video.length() > 0) {
            Glide.with(this).load(currentQuestion.topic.video)
                    .error(R.color.white)
                    .into(ivQuestion);
            ivQuestion.setVisibility(View.VISIBLE);
        } else {
            ivQuestion.setVisibility(View.GONE);
        }
        btnOk.setVisibility(View.GONE);
        // True/false uses only rows A and B with tags Y and N; multiple choice falls into the
        // default case after showing btn_ok, so it gets four rows tagged A–D like single choice.
        switch (currentQuestion.topic.questionType != null ? currentQuestion.topic.questionType : "") {
            case "判断题":
                llAnswerA.setVisibility(View.VISIBLE);
                llAnswerB.setVisibility(View.VISIBLE);
                llAnswerC.setVisibility(View.GONE);
                llAnswerD.setVisibility(View.GONE);
                tvAnswerA.setText("对");
                tvAnswerB.setText("错");
                llAnswerA.setTag("Y");
                llAnswerB.setTag("N");
                break;
            case "多选题":
                btnOk.setVisibility(View.VISIBLE);
            default:
                llAnswerA.setVisibility(View.VISIBLE);
                llAnswerB.setVisibility(View.VISIBLE);
                llAnswerC.setVisibility(View.VISIBLE);
                llAnswerD.setVisibility(View.VISIBLE);
                tvAnswerA.setText(currentQuestion.topic.selectA);
                tvAnswerB.setText(currentQuestion.topic.selectB);
                tvAnswerC.setText(currentQuestion.topic.selectC);
                tvAnswerD.setText(currentQuestion.topic.selectD);
                llAnswerA.setTag("A");
                llAnswerB.setTag("B");
                llAnswerC.setTag("C");
                llAnswerD.setTag("D");
        }
        // Y and N are shown as A and B, so a true/false answer Y reads as "正确答案：A".
        tvAnswerCheck.setText("正确答案：" + currentQuestion.topic.answer.replace("Y", "A").replace("N", "B"));
        tvSkill.setText((currentQuestion.topicAnalyze.topicSkill == null) ? "" : currentQuestion.topicAnalyze.topicSkill);
        tvAnalyze.setText((currentQuestion.topicAnalyze.topicAnaly == null) ? "" : currentQuestion.topicAnalyze.topicAnaly);
        ((View) tvAnalyze.getParent()).setVisibility(View.GONE);
        ((View) tvSkill.getParent()).setVisibility(View.GONE);
        ((View) tvAnswerCheck.getParent()).setVisibility(View.GONE);
        //已做过
        if (currentQuestion.getDalog().size() >= currentQuestion.currentIndex && currentQuestion.getDalog().get(currentQuestion.currentIndex - 1) != null && currentQuestion.getDalog().get(currentQuestion.currentIndex - 1).length() > 0) {
            // For a question already answered, the recorded answer and the correct one are marked
            // in the same order as in onClick, and the analysis and tips rows appear only when
            // they have text.
            List<TextView> answerViews = getAnswerViews(currentQuestion.getDalog().get(currentQuestion.currentIndex - 1));
            for (TextView v : answerViews) {
                markAnswer(v, false);
            }

            answerViews = getAnswerViews(currentQuestion.topic.answer);
            for (TextView v : answerViews) {
                markAnswer(v, true);
            }

            btnOk.setVisibility(View.GONE);
            ((View) tvAnswerCheck.getParent()).setVisibility(View.VISIBLE);
            ((View) tvAnalyze.getParent()).setVisibility(tvAnalyze.length() > 0 ? View.VISIBLE : View.GONE);
            ((View) tvSkill.getParent()).setVisibility(tvSkill.length() > 0 ? View.VISIBLE : View.GONE);
        }

        // The right and wrong counts and the position "index/total" come from the bean for the
        // whole exam.
        tvAnswerRight.setText(currentQuestion.correct + "");
        tvAnswerError.setText(currentQuestion.error + "");
        tvAnswerPosition.setText(new SpanUtils()
                .append(currentQuestion.currentIndex + "")
                .append("/" + currentQuestion.total)
                .setForegroundColor(0xff999999)
                .create());
        findViewById(R.id.btn_collection).setSelected(currentQuestion.collect);
        if (collectionView != null) {
            collectionView.setSelected(currentQuestion.collect);
        }

        // Only one submit prompt opens per call: an explicit submit first, then the error-limit
        // prompt, then finishing the last question.
        if (postAfterAnswer) {
            postAfterAnswer = false;
            showPostDialog();
        } else

            //计算错题比例判断是否考试合格
            if (firstShowErrorDialog && (100 / currentQuestion.total * currentQuestion.error) > 10) {
                // Integer arithmetic: with 100 questions, 100 / 100 * 11 errors = 11 > 10 opens
                // the prompt; with 50 questions it is 2 per error, so 6 errors give 12.
                firstShowErrorDialog = false;
                showPostDialog();
            } else
                //全部做完停止计时弹提交
                if (currentQuestion.getDalog().size() >= currentQuestion.currentIndex && currentQuestion.getDalog().get(currentQuestion.currentIndex - 1) != null && currentQuestion.getDalog().get(currentQuestion.currentIndex - 1).length() > 0 && currentQuestion.total == currentQuestion.currentIndex) {
                    // The last question, once answered, opens the submit prompt every time it is
                    // shown.
                    showPostDialog();
                }
    }

    /**
     * Takes the check view of an option and styles its row: wrong options get the error colour,
     * icon and background; right ones get the right icon and background. Every marked view ends
     * disabled and selected.
     */
    private void markAnswer(TextView textView, boolean isRight) {
        // The second child of the row is the option text that gets the colour and the icon.
        TextView helper = (TextView) ((ViewGroup) textView.getParent()).getChildAt(1);
        if (!isRight) {
            helper.setTextColor(getResources().getColor(R.color.color_answer_error));
        } else {
            // A right option is coloured green only if the wrong pass already disabled and
            // selected it, meaning the user chose it; a right option the user missed keeps its
            // normal colour.
            if (!(textView.isEnabled()) && textView.isSelected()) {
                helper.setTextColor(getResources().getColor(R.color.color_answer_right));
            }
        }
        Drawable drawable = getResources().getDrawable(isRight ? R.drawable.ic_answer_text_right : R.drawable.ic_answer_text_error);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        helper.setCompoundDrawables(null, null, drawable, null);
        ((View) (textView.getParent())).setBackgroundResource(isRight ? R.drawable.shape_answer_right_bg : R.drawable.shape_answer_error_bg);
        textView.setEnabled(false);
        textView.setSelected(true);
    }


    @Override
    public void hideLoading() {
    }

    @Override
    public void onError2() {
    }

    @Override
    public void onComplete2() {
        // super.finish() is called directly, bypassing any finish override.
        super.finish();
    }

    /**
     * Uses request 2457, so returning without RESULT_OK closes the exam too.
     */
    @Override
    public void onVipRequired() {
        Intent intent = new Intent(this, VipNew3Activity.class);

        intent.putExtra("subjectType", subjectType);
        intent.putExtra("userType", "mockExam");

        startActivityForResult(intent, 2457);
    }

    @Override
    public void onLoadError() {
        tvError.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleIntent(@NonNull Intent message) {
        // A null intent or message fails here before anything is started or shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.startActivity(message);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showMessage3(String data) {
        // Before the pay dialog exists the data goes to loadAnswerText; afterwards the checked
        // method chooses loadAnswerText (Alipay) or loadMapData (WeChat), and nothing is sent if
        // neither is checked.
        if (payRadioGroup == null) {
            mPresenter.loadAnswerText(data);
        } else {
            switch (payRadioGroup.getCheckedRadioButtonId()) {
                case R.id.rb_alipay:
                    mPresenter.loadAnswerText(data);
                    break;
                case R.id.rb_wx:
                    mPresenter.loadMapData(data);
                    break;
            }
        }

    }

    /* 以下答题卡相关 */

    //提交当前题目答案并跳转到第p题
    @Override
    public void showItem(View view, int p) {
        // Keeps p within 1..total (0 becomes 1, anything above total becomes total), then submits
        // the current answer with the target number.
        if (p == 0) {
            p = 1;
        }
        if (currentQuestion.total < p) {
            p = currentQuestion.total;
        }
        // The user's answer is dtda, unless getDalog has a recorded entry for this question, which
        // is then used instead.
        String correctAnswer = currentQuestion.topic.dtda;
        if (currentQuestion.getDalog().size() > currentQuestion.currentIndex - 1 && currentQuestion.getDalog().get(currentQuestion.currentIndex - 1) != null) {
            correctAnswer = currentQuestion.getDalog().get(currentQuestion.currentIndex - 1);
        }
        long now = System.currentTimeMillis();
        // A call within 300 ms of the last submission is dropped completely, without a retry.
        if (now - lastSubmitTime > 300) {//间隔300毫秒
            lastSubmitTime = now;
            mPresenter.submitAnswer(currentQuestion.currentIndex + "", currentQuestion.topic.stxh, currentQuestion.topic.answer, //
                    correctAnswer, p + "", countTimes + "", subjectType);
        }


    }

    /**
     * Voice picker under the read button: each choice saves "read" (0 or 1), calls deleteRecord
     * with "1" or "2", turns reading on and closes the popup.
     */
    public void showReadPopup() {

        readPopup = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.popupview_read, null, false);

        view.findViewById(R.id.btn_man_read).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SpUtils.putInt("read", 0);
                mPresenter.deleteRecord("1");
                toggleReadMode();
                readPopup.dismiss();
            }
        });
        view.findViewById(R.id.btn_woman_read).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SpUtils.putInt("read", 1);
                mPresenter.deleteRecord("2");
                toggleReadMode();
                readPopup.dismiss();
            }
        });

        readPopup.setContentView(view);
        readPopup.setFocusable(true);
        final ColorDrawable dw = new ColorDrawable(0x00ffffff);
        readPopup.setBackgroundDrawable(dw);
        setRate(1.0f);
        readPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setRate(1.0f);
            }
        });
        setRate(0.6f);
        readPopup.getContentView().measure(0, 0);
        int btnWidth = btnRead.getWidth();
        int menuWidth = readPopup.getContentView().getMeasuredWidth();
        // Centres the popup under the button: a 120 px button and a 300 px menu give an offset of
        // 60 - 150 = -90.
        int width = (btnWidth / 2 - menuWidth / 2);
        readPopup.showAsDropDown(btnRead, width, 0);

    }

    /**
     * The settings sheet is built once; its switches, seek bar and radio buttons write their
     * preferences straight away.
     */
    private void showSettingDialog() {
        if (settingDialog == null) {
            settingDialog = new AlertDialog.Builder(this,
                    R.style.BottomDialogStyle)
                    .create();
            final View v = LayoutInflater.from(this).inflate(R.layout.dialog_text_setting, null);
            ((SwitchCompat) v.findViewById(R.id.sw_auto_next)).setChecked(autoNext);
            ((SwitchCompat) v.findViewById(R.id.sw_auto_next)).setOnCheckedChangeListener(this::onAutoNextChanged);
            final SwitchCompat swShowBtn = v.findViewById(R.id.sw_show_btn);
            swShowBtn.setChecked(showNextButton);
            swShowBtn.setOnCheckedChangeListener(this::onShowBtnChanged);
            textSizeLabel = v.findViewById(R.id.tv_text_size);
            updateTextSize();
            textSizeSeekBar = v.findViewById(R.id.sb_text_size);
            textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Levels 0–5 map to the six labels; each change saves sp_text_size and resizes
                    // the text at once.
                    switch (progress) {
                        case 0:
                            textSizeLabel.setText("A小号");
                            break;
                        case 1:
                            textSizeLabel.setText("A标准");
                            break;
                        case 2:
                            textSizeLabel.setText("A中号");
                            break;
                        case 3:
                            textSizeLabel.setText("A大号");
                            break;
                        case 4:
                            textSizeLabel.setText("A偏大");
                            break;
                        case 5:
                            textSizeLabel.setText("A特大");
                            break;
                    }
                    textSizeLevel = progress;
                    SpUtils.putInt("sp_text_size", progress);
                    updateTextSize();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            ((RadioGroup) v.findViewById(R.id.rg_theme)).check(SpUtils.getInt("saveTheme", R.style.ThemeDefault) == R.style.ThemeDefault ? R.id.rb_default : R.id.rb_night);
            ((RadioButton) v.findViewById(R.id.rb_default)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Acts only when the choice differs from the saved theme, so selecting the
                    // current theme again does nothing; otherwise the sheet closes and the screen
                    // is recreated.
                    if (SpUtils.getInt("saveTheme", R.style.ThemeDefault) != R.style.ThemeDefault && isChecked) {
                        settingDialog.dismiss();
                        changeTheme(R.style.ThemeDefault);
                    }
                }
            });
            ((RadioButton) v.findViewById(R.id.rb_night)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (SpUtils.getInt("saveTheme", R.style.ThemeDefault) == R.style.ThemeDefault && isChecked) {
                        settingDialog.dismiss();
                        changeTheme(R.style.ThemeNight);
                    }
                }
            });
            v.findViewById(R.id.rg_read).setVisibility(View.VISIBLE);
            // A saved voice is preselected; with none saved (-1) neither voice is checked.
            if (SpUtils.getInt("read", -1) >= 0) {
                ((RadioGroup) v.findViewById(R.id.rg_read)).check(SpUtils.getInt("read", -1) == 0 ? R.id.rb_read_man : R.id.rb_read_woman);
            }
            ((RadioButton) v.findViewById(R.id.rb_read_man)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Picking a voice saves it and turns reading on; if reading is already on, the
                    // current question is replayed when it is allowed.
                    if (isChecked) {
                        SpUtils.putInt("read", 0);
                        mPresenter.deleteRecord("1");
                        if (!AudioPlayer.getInstance(getApplicationContext()).isEnabled()) {
                            toggleReadMode();
                        } else if (currentQuestion != null && btnRead.getVisibility() == View.VISIBLE && canRead == true) {
                            AudioPlayer.getInstance(getApplicationContext()).playAudio(currentQuestion.topic.stxh);
                        }
                    }
                }
            });
            ((RadioButton) v.findViewById(R.id.rb_read_woman)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {

                        SpUtils.putInt("read", 1);
                        mPresenter.deleteRecord("2");
                        if (!AudioPlayer.getInstance(getApplicationContext()).isEnabled()) {
                            toggleReadMode();
                        } else if (currentQuestion != null && btnRead.getVisibility() == View.VISIBLE && canRead == true) {
                            AudioPlayer.getInstance(getApplicationContext()).playAudio(currentQuestion.topic.stxh);
                        }
                    }
                }
            });

            settingDialog.setView(v);
        }
        // The seek bar is synced to textSizeLevel on every show, including the first.
        textSizeSeekBar.setProgress(textSizeLevel);

        settingDialog.show();
        Window dialogWindow = settingDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    private void onPopupCloseClick(View view) {
        simulatePopup.dismiss();
    }

    @Override
    public void showCount(int p) {
        if (currentQuestion == null) {
            return;
        }
        // p is a zero-based sheet position, so it becomes the 1-based question number before the
        // current answer is submitted.
        showItem(null, p + 1);
        simulatePopup.dismiss();
    }

    public void showAnswerPopup() {
        if (currentQuestion == null) {
            return;
        }
        simulatePopup = new PopupWindow(this);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.popuview_simulate_new, null, false);

        RecyclerView rv = view.findViewById(R.id.rlSimulate);
        // The answer sheet is a six-column grid using the injected adapter.
        rv.setLayoutManager(new GridLayoutManager(this, 6));
        view.findViewById(R.id.v_close).setOnClickListener(v -> onPopupCloseClick(v));

        rv.setAdapter(simulateAdapter);
        simulatePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        simulatePopup.setContentView(view);
        simulatePopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        simulatePopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        simulatePopup.setFocusable(true);
        final ColorDrawable dw = new ColorDrawable(0x00ffffff);
        simulatePopup.setBackgroundDrawable(dw);
        setRate(1.0f);
        simulatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setRate(1.0f);
            }
        });
        ((TextView) simulatePopup.getContentView().findViewById(R.id.tv_answer_right)).setText(currentQuestion.correct + "");
        ((TextView) simulatePopup.getContentView().findViewById(R.id.tv_answer_error)).setText(currentQuestion.error + "");
        ((TextView) simulatePopup.getContentView().findViewById(R.id.tv_answer_position)).setText(new SpanUtils()
                .append(currentQuestion.currentIndex + "")
                .append("/" + currentQuestion.total)
                .setForegroundColor(0xff999999)
                .create());
        collectionView = simulatePopup.getContentView().findViewById(R.id.btn_collection);
        collectionView.setSelected(currentQuestion.collect);
        // The popup's collection button routes to onClick's btn_collection case; showQuestions
        // keeps its selected state current through collectionView.
        collectionView.setOnClickListener(this);
        setRate(0.6f);
        simulatePopup.showAsDropDown(baseline);
        // The grid scrolls to and highlights the current question, at zero-based index
        // currentIndex - 1.
        rv.scrollToPosition(currentQuestion.currentIndex - 1);
        ((AnswerSheetAdapter) rv.getAdapter()).selectedPosition = currentQuestion.currentIndex - 1;
        rv.getAdapter().notifyDataSetChanged();
    }

    /* 以下设置相关 */
    private void onAutoNextChanged(CompoundButton buttonView, boolean isChecked) {
        autoNext = isChecked;
        SpUtils.putBoolean("sp_auto_next", isChecked);
    }

    private void onShowBtnChanged(CompoundButton buttonView, boolean isChecked) {
        // Hides or shows the whole row containing btn_next and saves the choice.
        showNextButton = isChecked;
        ((View) findViewById(R.id.btn_next).getParent()).setVisibility(showNextButton ? View.VISIBLE : View.GONE);
        SpUtils.putBoolean("sp_show_btn", showNextButton);
    }

    private void changeTheme(int theme) {
        SpUtils.putInt("saveTheme", theme);
        // Must be set before recreate() so the pause it causes skips the stop dialog.
        skipPauseTimer = true;
        setTheme(theme);
        recreate();
        if (R.style.ThemeDefault == theme) {
            StatusBarUtils.setLightMode(this);
        } else {
            StatusBarUtils.setDarkMode(this);
        }
    }

    private void updateTextSize() {
        // The main text grows by 10 px per level, titles are 5 px smaller and tips 10 px smaller;
        // for example, a 42 px base at level 2 gives 62, 57 and 52.
        float textSize = textBaseSize + textSizeLevel * 10;
        applyTextSize(textSize,
                textSizeLabel
                , tvQuestion
                , tvAnswerCheck
                , btnOk
                , cbAnswerA
                , tvAnswerA
                , cbAnswerB
                , tvAnswerB
                , cbAnswerC
                , tvAnswerC
                , cbAnswerD
                , tvAnswerD);
        applyTextSize(textSize - 5, tvSkillTitle, tvAnalyzeTitle);
        applyTextSize(textSize - 10, tvSkill, tvAnalyze);
    }

    /* 以下弹框相关 */
    private void showBackDialog() {
        // The countdown is cancelled here, but timerRunning stays true, so resuming through the
        // answer button or onResume restarts it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (backDialog == null) {
            View v = View.inflate(this, R.layout.dialog_exam_back, null);
            v.findViewById(R.id.iv_ad).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.navigateByType("emulateExam", subjectType);
                }
            });
            v.findViewById(R.id.btn_answer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continuing restarts the countdown from countTimes; leaving finishes without
                    // submitting.
                    timerRunning = true;
                    countDownTimer.start();
                    backDialog.dismiss();
                }
            });
            v.findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    backDialog.dismiss();
                }
            });
            final TextView tvMessage = v.findViewById(R.id.tv_message);
            final RoundProgressBarWidthProgress passRateBar = v.findViewById(R.id.pb_pass_rate);
            final TextView completionRate = v.findViewById(R.id.tv_completion_rate);
            backDialog = new AlertDialog.Builder(this)
                    .setView(v)
                    .setCancelable(false)
                    .create();
            backDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Answered count is total minus notAnswer; for example, 100 questions with 30
                    // unanswered show 70/100.
                    passRateBar.setMax(currentQuestion.total);
                    passRateBar.setProgress(currentQuestion.total - currentQuestion.notAnswer);
                    completionRate.setText(String.format("%d/%d题",
                            currentQuestion.total - currentQuestion.notAnswer,
                            currentQuestion.total
                    ));
                    tvMessage.setText(new SpanUtils()
                            .append("还有 ")
                            .append(currentQuestion.notAnswer + "")
                            .setForegroundColor(0xff2d7dff)
                            .append(" 道题未做")
                            .create());
                }
            });
            // The window background is made transparent so only the inflated layout is drawn.
            backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The dialog's figures need a loaded question; without one, back closes the screen at
        // once.
        if (currentQuestion != null) {
            backDialog.show();
        } else {
            finish();
        }
    }

    /**
     * Asks the user to log in; confirming starts login and closes this screen.
     */
    private void showLoginPrompt() {
        if (messageDialog == null) {
            View v = View.inflate(this, R.layout.dialog_message, null);
            ((TextView) v.findViewById(R.id.tv_message)).setText("请先登录、当前功能\n仅对摩托车VIP用户开放");
            v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageDialog.dismiss();
                }
            });
            v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLogin(false);
                    finish();
                }
            });
            messageDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                    .setView(v)
                    .setCancelable(false)
                    .create();
        }
        // The dialog is not shown once the activity is finishing.
        if (!getActivity().isFinishing()) {
            messageDialog.show();
        }

    }

    /**
     * Pauses the exam: clears timerRunning and cancels ticks, then shows remaining time and
     * progress, with options to continue or restart.
     */
    private void showStopDialog() {
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (stopDialog == null) {
            View v = View.inflate(this, R.layout.dialog_exam_stop, null);
            v.findViewById(R.id.btn_answer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timerRunning = true;
                    countDownTimer.start();
                    stopDialog.dismiss();
                }
            });
            v.findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restart resets the clock to 2700 s and the error prompt flag, restarts the
                    // countdown and reloads the questions.
                    timerRunning = true;
                    firstShowErrorDialog = true;
                    countTimes = 60 * 45;
                    countDownTimer.start();
                    mPresenter.loadExamQuestion(subjectType);
                    stopDialog.dismiss();
                }
            });
            stopTimeView = v.findViewById(R.id.tv_time);
            final RoundProgressBarWidthProgress passRateBar = v.findViewById(R.id.pb_pass_rate);
            final TextView completionRate = v.findViewById(R.id.tv_completion_rate);
            stopDialog = new AlertDialog.Builder(this)
                    .setView(v)
                    .setCancelable(false)
                    .create();
            stopDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // The stop button shows as selected while this dialog is open and is cleared
                    // on dismiss.
                    if (ivStop != null) {
                        ivStop.setSelected(true);
                    }
                    passRateBar.setMax(currentQuestion.total);
                    passRateBar.setProgress(currentQuestion.total - currentQuestion.notAnswer);
                    completionRate.setText(String.format("%d/%d题",
                            currentQuestion.total - currentQuestion.notAnswer,
                            currentQuestion.total
                    ));
                    stopTimeView.setText(String.format("剩余时间：%s", String.format(Locale.CHINA, "%02d:%02d",
                            countTimes / 60,
                            countTimes % 60)));

                }
            });
            stopDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ivStop.setSelected(false);
                }
            });
            stopDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Any open submit or back dialog is closed first so only the pause dialog is on screen.
        if (postDialog != null && postDialog.isShowing()) {
            postDialog.dismiss();
        }
        if (backDialog != null && backDialog.isShowing()) {
            backDialog.dismiss();
        }
        // Nothing is shown without a question or while finishing; the timer stays paused all the
        // same.
        if (currentQuestion != null && !isFinishing()) {
            stopDialog.show();
        }
    }

    /**
     * Only timerRunning is cleared; the countdown keeps ticking, so onTick keeps postTimeView
     * current and onFinish still submits while this dialog is open.
     */
    private void showPostDialog() {
        timerRunning = false;
        if (postDialog == null) {
            View v = View.inflate(this, R.layout.dialog_exam_post, null);
            final ImageView ivAd = v.findViewById(R.id.iv_ad);
            ivAd.setImageResource("F".equals(subjectType) ? R.drawable.ic_exam_ad_post2 : R.drawable.ic_exam_ad_post);
            ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("F".equals(subjectType)) {
                        mPresenter.navigateByType("order", subjectType);
                    } else {
                        mPresenter.navigateByType("selectionlib", subjectType);
                    }
                }
            });
            ((TextView) v.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel lets the exam continue; submit requests the score with the seconds
                    // left.
                    timerRunning = true;
                    postDialog.dismiss();
                }
            });
            ((TextView) v.findViewById(R.id.btn_post_ok)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.loadExamScore(countTimes + "", subjectType);
                    postDialog.dismiss();
                }
            });
            final TextView tvTitle = v.findViewById(R.id.tv_exam_title);
            final ImageView ivTag = v.findViewById(R.id.iv_tag);
            postTimeView = v.findViewById(R.id.tv_time);
            final TextView tvMessage = v.findViewById(R.id.tv_message);
            final TextView tvNotAnswer = v.findViewById(R.id.tv_no_answer);
            final TextView tvError = v.findViewById(R.id.tv_error_count);
            final TextView tvScore = v.findViewById(R.id.tv_score);
            postDialog = new AlertDialog.Builder(this)
                    .setView(v)
                    .setCancelable(false)
                    .create();
            postDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    postTimeView.setText("剩余时间 " + String.format(Locale.CHINA, "%02d:%02d", countTimes / 60, countTimes % 60));
                    tvNotAnswer.setText(currentQuestion.notAnswer + "");
                    tvError.setText(currentQuestion.error + "");
                    // Integer arithmetic: with 100 questions the score equals the correct count,
                    // and with 50 questions each correct answer is worth 2, so 45 correct gives
                    // 90.
                    tvScore.setText((100 / currentQuestion.total * currentQuestion.correct) + "");
                    tvMessage.setVisibility(View.GONE);
                    postTimeView.setVisibility(View.VISIBLE);
                    // 90 or more counts as a pass; otherwise, more than 10 by the same error
                    // formula replaces the time with the error count.
                    if ((100 / currentQuestion.total * currentQuestion.correct) >= 90) {
                        ivTag.setImageResource(R.drawable.ic_exam_post_dialog_top_pass);
                        tvTitle.setText("考试合格");
                    } else {
                        ivTag.setImageResource(R.drawable.ic_exam_post_dialog_top_default);
                        tvTitle.setText("考试不合格");
                        if ((100 / currentQuestion.total * currentQuestion.error) > 10) {
                            postTimeView.setVisibility(View.GONE);
                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText(new SpanUtils()
                                    .append("您已答错 ")
                                    .append(currentQuestion.error + "")
                                    .setForegroundColor(0xfff1414e)
                                    .append(" 题")
                                    .create());
                        } else {
                            postTimeView.setVisibility(View.VISIBLE);
                            tvMessage.setVisibility(View.GONE);
                        }
                    }
                }
            });
            postDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The figures need a loaded question, so without one nothing is shown, though timerRunning
        // is already cleared.
        if (currentQuestion != null) {
            postDialog.show();
        }
    }
}
