/*
 * Runs a timed mock exam screen. The presenter delivers one ResultQuestionBean at a time to
 * showQuestion, which resets the four option rows and renders the question; if getDalog() already
 * holds an answer for that index, it grades the rows against topic.answer. Option taps or btn_ok
 * store the choice in topic.dtda and grade it. Every move to another question goes through
 * jumpToQuestion, which submits the current answer along with the target index and the remaining
 * seconds. A CountDownTimer decrements remainingSeconds each second and requests the score at
 * zero, while the shared examRunning flag lets the timer, lifecycle callbacks and the stop, back
 * and post dialogs pause and resume it.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.edu.dzxc.mvp.presenter.ScienceTestNewPresenter;
import com.edu.dzxc.mvp.ui.widget.DragFloatActionButton;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;
import com.edu.dzxc.mvp.ui.widget.RoundProgressBarWidthProgress;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.king.pay.alipay.AliPay;
import com.king.pay.apppay.AppPay;
import com.king.pay.wxpay.WXPayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

import unnamed.Analytics;
import unnamed.AudioPlayer;
import unnamed.DaggerScienceTestNewComponent;
import unnamed.DensityUtil;
import com.flyco.dialog.widget.NormalDialog;
import unnamed.GlideImageLoader;
import unnamed.LawLinkSpan;
import unnamed.ScienceTestContract;
import unnamed.AnswerSheetAdapter;
import unnamed.SpUtils;
import unnamed.StatusBarUtils;
import unnamed.TwoColorSpan;
import unnamed.UserPreferences;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.Preconditions;
import javax.inject.Inject;
import timber.log.Timber;

/**
 * @Describe 模拟考试
 */
public class ScienceTestNewActivity extends BaseLoginActivity<ScienceTestNewPresenter> implements ScienceTestContract.View,
        View.OnClickListener {
    /**
     * Butter Knife binds these public view fields from the layout id returned by initView, so they
     * stay null until binding has run; several later callbacks null-check tvCountTimer and ivStop
     * before touching them.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_read)
    public View btnRead;
    @BindView(R.id.btn_stop)
    public View btnStop;
    @BindView(R.id.tvCountTimer)
    public TextView tvCountTimer;
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.tv_answer_right)
    public TextView tvAnswerRight;
    @BindView(R.id.tv_answer_error)
    public TextView tvAnswerError;
    @BindView(R.id.tv_answer_position)
    public TextView tvAnswerPosition;
    @BindView(R.id.iv_read)
    public View ivRead;
    @BindView(R.id.iv_stop)
    public View ivStop;
    /**
     * Shows the topic's img URL, or its video URL when there is no img, through Glide; tapping it
     * opens the same URL in a PhotoViewDialog.
     */
    @BindView(R.id.iv_question)
    public ImageView ivQuestion;
    @BindView(R.id.ll_answer_a)
    public View llAnswerA;
    @BindView(R.id.tv_answer_a)
    public TextView tvAnswerA;
    /**
     * The cbAnswer views are TextViews used as check marks: selected means chosen and disabled
     * means already graded. markAnswerResult reaches the option text as child 1 of the cb's
     * parent, and the multi-choice toggle in onClick flips child 0, so each row must keep the cb
     * as child 0 and the text as child 1.
     */
    @BindView(R.id.cb_answer_a)
    public TextView cbAnswerA;
    @BindView(R.id.ll_answer_b)
    public View llAnswerB;
    @BindView(R.id.tv_answer_b)
    public TextView tvAnswerB;
    @BindView(R.id.cb_answer_b)
    public TextView cbAnswerB;
    @BindView(R.id.ll_answer_c)
    public View llAnswerC;
    @BindView(R.id.tv_answer_c)
    public TextView tvAnswerC;
    @BindView(R.id.cb_answer_c)
    public TextView cbAnswerC;
    @BindView(R.id.ll_answer_d)
    public View llAnswerD;
    @BindView(R.id.tv_answer_d)
    public TextView tvAnswerD;
    @BindView(R.id.cb_answer_d)
    public TextView cbAnswerD;
    /**
     * Shown only for 多选题 questions while still ungraded; single-choice and true/false rows grade
     * on the first tap instead.
     */
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.tv_answer_check)
    public TextView tvAnswerCheck;
    @BindView(R.id.tv_skill_title)
    public TextView tvSkillTitle;
    @BindView(R.id.tv_skill)
    public TextView tvSkill;
    @BindView(R.id.tv_analyze_title)
    public TextView tvAnalyzeTitle;
    @BindView(R.id.tv_analyze)
    public TextView tvAnalyze;
    /**
     * Anchor view under which the answer-card popup drops down in showAnswerCardPopup.
     */
    @BindView(R.id.baseline)
    public ImageView baseline;
    /**
     * The injected adapter is reused by every answer-card popup, and its selectedPosition is
     * overwritten on each open with the 0-based current index.
     */
    @Inject
    public AnswerSheetAdapter answerCardAdapter;
    @Inject
    public NormalDialog examDependency;
    /**
     * Assigned only when the VIP pay dialog is first built. startPayment reads it without a null
     * check, while onOrderCreated falls back to getAliPayInfo when it is still null.
     */
    public RadioGroup payChannelGroup;
    /**
     * Read from the subjectType intent extra and passed to every presenter call; in buildExamTitle
     * only "1" selects 科目一, and any other value gives 科目四.
     */
    public String subjectType; //当前科目

    static {
        // Turns on vector drawables from resources for AppCompat once, when the class is loaded,
        // before any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Created in initData and cancelled and nulled in onDestroy; the cancel and start calls
     * elsewhere null-check it or run only after initData.
     */
    public CountDownTimer countDownTimer;
    /**
     * This counter, not the timer's own millisUntilFinished, is the exam clock: onTick decrements
     * it, and jumpToQuestion and loadExamScore send it. The default is 45 * 60 = 2700 seconds,
     * which the timeRemaining extra overwrites.
     */
    public int remainingSeconds = 45 * 60;//倒计时
    /**
     * Keeps the starting value so restart paths (retest in the stop dialog, or an OK activity
     * result) can reset remainingSeconds to the full time.
     */
    public int totalSeconds = 45 * 60;
    /**
     * Gates the clock. onFinish reports the score only while true, onResume restarts the timer and
     * onPause opens the stop dialog only while true, the stop and post dialogs clear it when they
     * open, and their continue buttons set it again.
     */
    public boolean examRunning = true;//考试进行中
    /**
     * Lets the error-threshold branch in showQuestion open the post dialog just once per exam.
     * Only the retest button resets it, and it survives recreation through onSaveInstanceState.
     */
    public boolean firstErrorDialogFlag = true;//第一次提交判断
    public AppPay appPay;
    /**
     * Holds the last bean passed to showQuestion, or the one restored from saved state; most
     * handlers return early or are guarded while it is null.
     */
    public ResultQuestionBean currentQuestion;
    /**
     * Set by the presenter through setReadAllowed; while false, btn_read opens VipNew3Activity
     * instead of toggling read-aloud.
     */
    public boolean readAllowed = false;//是否允许朗读

    /**
     * Persisted under sp_auto_next; when true, a correct answer schedules nextQuestionTask 800 ms
     * later.
     */
    public boolean autoNext = false;//自动下一题
    /**
     * Persisted under sp_show_btn and applied to the parent of btn_next, in initData and whenever
     * the settings switch changes.
     */
    public boolean showNextButton = true;//是否显示下一题按钮
    /**
     * Created during construction on the main thread, so tasks posted to it run on the main looper
     * where the views can be touched.
     */
    public Handler handler = new Handler();
    /**
     * Posted 800 ms after a correct auto-advance answer and removed by btn_last, btn_next, a new
     * auto-advance and onDestroy. jumpToQuestion clamps currentIndex + 1 to total, so on the last
     * question it resubmits the same index.
     */
    public Runnable nextQuestionTask = new Runnable() {
        @Override
        public void run() {
            jumpToQuestion(null, currentQuestion.currentIndex + 1);
        }
    };
    /**
     * Time at which auto-advance was last scheduled. The initial -1 makes the elapsed time huge,
     * so the first manual navigation passes the btn_last and btn_next time window.
     */
    public long lastNavigateTime = -1;

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Flips the enabled flag of the AudioPlayer singleton and mirrors it on ivRead. The state is
     * read back from the singleton on every call instead of being cached, so the settings radios
     * and btn_read see the same state.
     */
    public final void toggleReadAloud() {
        AudioPlayer.getInstance(getApplicationContext()).setEnabled(!AudioPlayer.getInstance(getApplicationContext()).isEnabled());
        ivRead.setSelected(AudioPlayer.getInstance(getApplicationContext()).isEnabled());
        // Turning read-aloud on also needs a loaded question, a visible btnRead and readAllowed
        // before the current topic is played; turning it off only flips the flag.
        if (currentQuestion != null
                && AudioPlayer.getInstance(getApplicationContext()).isEnabled()
                && btnRead.getVisibility() == View.VISIBLE
                && readAllowed
        ) {
            AudioPlayer.getInstance(getApplicationContext()).playAudio(currentQuestion.topic.stxh);
        }
    }

    //设置科目名称
    public final String buildExamTitle(String zjcx) {
        String kmname = "";
        switch (zjcx) {
            case "A1":
            case "A3":
            case "B1":
                kmname = kmname + "客车" + "(A1A3B1)";
                break;
            case "A2":
            case "B2":
                kmname = kmname + "客车" + "(A2B2)";
                break;
            case "D":
            case "E":
            case "F":
                kmname = kmname + "摩托车" + "(DEF)";
                break;
            case "C1":
            case "C2":
            case "C3":
            default:
                kmname = kmname + "小车" + "(C1C2C3)";
                break;
        }
        String km = "1".equals(subjectType) ? "科目一" : "科目四";
        return kmname + km;
    }


    /**
     * @Describe 展示题目
     */
    @Override
    public void showQuestion(ResultQuestionBean resultQuestionBean) {
        // A null bean is ignored and the previous question stays on screen.
        if (resultQuestionBean == null) {
            return;
        }
        tvError.setVisibility(View.GONE);
        // Compares against the old currentQuestion before it is replaced, so audio plays only when
        // the index changes. Redisplaying the same question, as tvPost does, does not replay it.
        if ((currentQuestion == null || currentQuestion.currentIndex != resultQuestionBean.currentIndex) && btnRead.getVisibility() == View.VISIBLE && readAllowed) {
            AudioPlayer.getInstance(this).playAudio(resultQuestionBean.topic.stxh);
        }
        //当前题目数据
        currentQuestion = resultQuestionBean;
        ((DragFloatActionButton) findViewById(R.id.dfab)).pageTag = currentQuestion.topic.stxh;
        // The label is the type with "题" removed, for example "单选题" becomes "单选", drawn with
        // TwoColorSpan and followed by " index.question". When the type is null the previous
        // question text is left in place.
        if (currentQuestion.topic.questionType != null) {
            tvQuestion.setText(new SpanUtils()
                    .append(currentQuestion.topic.questionType.replace("题", ""))
                    .setSpans(new TwoColorSpan(0xFF2D7DFF, 0xFFFFFFFF, this))
                    .append(" " + currentQuestion.currentIndex + "." +
                            currentQuestion.topic.question)
                    .create());
        }
        // The views are reused across questions, and markAnswerResult changes their enabled,
        // selected, drawable, color and background state. Every row is therefore reset here before
        // the new question is drawn.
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
        // Resolves colorOnPrimary from the current theme, so the reset text color follows the
        // default or night theme; recycle releases the TypedArray.
        TypedArray a = getActivity().getTheme().obtainStyledAttributes(new int[]{R.attr.colorOnPrimary});
        int colorOnPrimary = a.getColor(0, 0);
        a.recycle();
        tvAnswerA.setTextColor(colorOnPrimary);
        tvAnswerB.setTextColor(colorOnPrimary);
        tvAnswerC.setTextColor(colorOnPrimary);
        tvAnswerD.setTextColor(colorOnPrimary);
        ((View) cbAnswerA.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);
        ((View) cbAnswerB.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);
        ((View) cbAnswerC.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);
        ((View) cbAnswerD.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);
        // img takes precedence over video, the same order the iv_question click uses. A failed
        // load shows the white color, and an empty or null pair hides the view.
        if (currentQuestion.topic.img != null && currentQuestion.topic.img.length() > 0) {
            Glide.with(this).load(currentQuestion.topic.img).error(R.color.white).into(ivQuestion);
            ivQuestion.setVisibility(View.VISIBLE);
        } else if (currentQuestion.topic.video != null && currentQuestion.topic.video.length() > 0) {
            Glide.with(this).load(currentQuestion.topic.video).error(R.color.white).into(ivQuestion);
            ivQuestion.setVisibility(View.VISIBLE);
        } else {
            ivQuestion.setVisibility(View.GONE);
        }
        //复用按钮
        btnOk.setVisibility(View.GONE);
        // A null type is switched as "", which reaches the default four-option layout instead of
        // throwing.
        switch (currentQuestion.topic.questionType != null ? currentQuestion.topic.questionType : "") {
            // True/false shows only two rows, tagged Y and N. getAnswerCheckBoxes maps those
            // letters to the A and B rows, so grading reuses the same views.
            case "判断题": {
                llAnswerA.setVisibility(View.VISIBLE);
                llAnswerB.setVisibility(View.VISIBLE);
                llAnswerC.setVisibility(View.GONE);
                llAnswerD.setVisibility(View.GONE);
                tvAnswerA.setText("对");
                tvAnswerB.setText("错");
                llAnswerA.setTag("Y");
                llAnswerB.setTag("N");
            }
            break;
            // Shows btnOk, then falls through into default so multi-choice also gets the four
            // lettered rows.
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
                break;
        }
        // Rewrites Y to A and N to B so a true/false answer is shown as its row letter; for
        // example, "Y" shows "正确答案：A". topic.answer must be non-null here.
        tvAnswerCheck.setText("正确答案：" + currentQuestion.topic.answer.replace("Y", "A").replace("N", "B"));
        // topicAnalyze must be non-null. A null skill or analysis becomes an empty string, and the
        // length checks below then keep its section hidden.
        tvSkill.setText(currentQuestion.topicAnalyze.topicSkill != null ? currentQuestion.topicAnalyze.topicSkill : "");
        tvAnalyze.setText(currentQuestion.topicAnalyze.topicAnaly != null ? currentQuestion.topicAnalyze.topicAnaly : "");
        ((View) tvAnalyze.getParent()).setVisibility(View.GONE);
        ((View) tvSkill.getParent()).setVisibility(View.GONE);
        ((View) tvAnswerCheck.getParent()).setVisibility(View.GONE);
        // getDalog() is indexed by currentIndex - 1 because currentIndex starts at 1; the size
        // check guards the get. For example, currentIndex 3 needs size >= 3 and a non-empty entry
        // 2, which marks the question as answered and redraws its graded state.
        if (currentQuestion.getDalog().size() >= currentQuestion.currentIndex
                && currentQuestion.getDalog().get(currentQuestion.currentIndex - 1) != null
                && currentQuestion.getDalog().get(currentQuestion.currentIndex - 1).length() > 0) {
            // The order matters: the recorded picks are first marked wrong, then the correct rows
            // are marked right, so a correct pick ends up in the right color (see
            // markAnswerResult).
            for (TextView cb : getAnswerCheckBoxes(currentQuestion.getDalog().get(currentQuestion.currentIndex - 1))) {
                markAnswerResult(cb, false);
            }
            for (TextView cb : getAnswerCheckBoxes(currentQuestion.topic.answer)) {
                markAnswerResult(cb, true);

            }
            btnOk.setVisibility(View.GONE);
            ((View) tvAnswerCheck.getParent()).setVisibility(View.VISIBLE);
            ((View) tvAnalyze.getParent()).setVisibility(tvAnalyze.length() > 0 ? View.VISIBLE : View.GONE);
            ((View) tvSkill.getParent()).setVisibility(tvSkill.length() > 0 ? View.VISIBLE : View.GONE);
        }


        tvAnswerRight.setText(currentQuestion.correct + "");
        tvAnswerError.setText(currentQuestion.error + "");
        tvAnswerPosition.setText(new SpanUtils()
                .append(currentQuestion.currentIndex + "")
                .append("/" + currentQuestion.total).setForegroundColor(0xFF999999).create());
        // Syncs the collection mark on the main bar, and on the popup's copy once a popup has been
        // opened.
        findViewById(R.id.btn_collection).setSelected(currentQuestion.collect);
        if (popupCollectView != null) {
            popupCollectView.setSelected(currentQuestion.collect);
        }
        // The post dialog has three triggers, and the first match wins: pendingPost set by tvPost,
        // the one-time error threshold, or arriving at the last question with an answer already
        // recorded.
        if (pendingPost) {
            pendingPost = false;
            showPostConfirmDialog();
        } else if (firstErrorDialogFlag && 100 / currentQuestion.total * currentQuestion.error > 10) {
            firstErrorDialogFlag = false;
            showPostConfirmDialog();
        } else if (currentQuestion.getDalog().size() >= currentQuestion.currentIndex
                && currentQuestion.getDalog().get(currentQuestion.currentIndex - 1) != null
                && currentQuestion.getDalog().get(currentQuestion.currentIndex - 1).length() > 0
                && currentQuestion.total == currentQuestion.currentIndex) {
            showPostConfirmDialog();
        }
    }

    @Override
    public void startPayment(final String payInfo) {
        // AppPay is built once and reused. Its AliPay listener routes the result to
        // showPayResultDialog.
        if (appPay == null) {
            appPay = new AppPay(this);
            appPay.setOnAliPayListener(new AliPay.OnPayListener() {
                @Override
                public void onPayResult(boolean success, String errorMsg) {
                    showPayResultDialog(success);
                }
            });
        }
        // The channel comes from the pay dialog's radio group; an id matching neither case sends
        // nothing.
        int checkId = payChannelGroup.getCheckedRadioButtonId();
        switch (checkId) {
            case R.id.rb_alipay:
                appPay.sendAliPayReq(payInfo);
                break;
            case R.id.rb_wx:
                Gson gson = new Gson();
                String resultInfo = payInfo;// 订单信息
                // The regex replace turns every literal id" into Id", so "appid" becomes "appId",
                // "partnerid" becomes "partnerId" and "prepayid" becomes "prepayId". "noncestr"
                // becomes "nonceStr" before Gson maps the JSON onto WXPayReq. A bare "id" key
                // would also become "Id".
                resultInfo = resultInfo.replaceAll("id\"", "Id\"");
                resultInfo = resultInfo.replace("noncestr", "nonceStr");
                WXPayReq wxPayReq = gson.fromJson(resultInfo, WXPayReq.class);
                IWXAPI iwxapi;
                // The API object is created and registered with the payload's appId before appPay
                // sends the request.
                iwxapi = WXAPIFactory.createWXAPI(this, wxPayReq.getAppId());
                iwxapi.registerApp(wxPayReq.getAppId());
                appPay.sendWXPayReq(wxPayReq);

                break;
        }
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
        // Exam mode: the plain title is hidden and the stop button and countdown are shown.
        tvTitle.setVisibility(View.GONE);
        btnStop.setVisibility(View.VISIBLE);
        tvCountTimer.setVisibility(View.VISIBLE);
        subjectType = getIntent().getStringExtra("subjectType");
        // Falls back to 2700 seconds without the extra, and totalSeconds copies the value for
        // later restarts.
        remainingSeconds = getIntent().getIntExtra("timeRemaining", 45 * 60);
        totalSeconds = remainingSeconds;
        Timber.d("getData: %s", subjectType);
        Analytics.trackEvent("模拟考试做题", subjectType);

        // Every text size is derived from tvError's pixel size. tvError is not in applyTextSize's
        // list, so this base never changes when the level does.
        baseTextSize = tvError.getTextSize();
        // Level 1 is the default, matching the "A标准" label in the settings seek bar.
        textSizeLevel = SpUtils.getInt("sp_text_size", 1);
        autoNext = SpUtils.getBoolean("sp_auto_next", false);
        showNextButton = SpUtils.getBoolean("sp_show_btn", true);
        ((View) findViewById(R.id.btn_next).getParent()).setVisibility(showNextButton ? View.VISIBLE : View.GONE);

        findViewById(R.id.tvPost).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_collection).setVisibility(View.VISIBLE);
        applyTextSize();
        // A horizontal fling of more than 20 px calls onClick with btn_next (right to left) or
        // btn_last (left to right), so swipes get the same time window and cancellation as the
        // buttons.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                // Either event can be null, for example when the down event was not delivered to
                // this detector, so the fling is ignored.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float x1 = e1.getX();
                float x2 = e2.getX();
                float y1 = e1.getY();
                float y2 = e2.getY();
                // 竖向滑动不处理
                if (Math.abs(y1 - y2) > Math.abs(x1 - x2)) {
                    return false;
                }
                if (currentQuestion != null) {
                    // 从右向左滑动
                    if (x1 - 20 > x2) {
                        onClick(findViewById(R.id.btn_next));
                    }  // 从左向右滑动
                    else if (x2 - 20 > x1) {
                        onClick(findViewById(R.id.btn_last));
                    }
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
        // Once topic.dtda is set, touches on the option rows are consumed and fed to the gesture
        // detector. Taps no longer reach onClick but swipes still navigate; before an answer,
        // returning false lets the click through.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 已作答时选项区域的触摸交给手势识别处理
                if (currentQuestion != null && (currentQuestion.topic.dtda != null && currentQuestion.topic.dtda.length() > 0)) {
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
                return false;
            }
        };
        llAnswerA.setOnTouchListener(onTouchListener);
        llAnswerB.setOnTouchListener(onTouchListener);
        llAnswerC.setOnTouchListener(onTouchListener);
        llAnswerD.setOnTouchListener(onTouchListener);
        // The scroll view forwards every event to the detector but returns false, so normal
        // scrolling still works.
        findViewById(R.id.scrollView).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        // The timer lasts remainingSeconds + 10 seconds and ticks each second, for example 2710000
        // ms for 2700. The countdown itself comes from decrementing remainingSeconds, and the 10
        // second slack keeps ticks coming until that counter reaches 0. start() after cancel()
        // restarts this full length while the counter continues where it was.
        countDownTimer = new CountDownTimer((remainingSeconds + 10) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Timber.i("%d", remainingSeconds);
                remainingSeconds--;
                // At zero, onFinish is called directly instead of waiting for the timer's own end.
                if (remainingSeconds <= 0) {
                    onFinish();
                }
                // Formats the counter as mm:ss, for example 125 gives "02:05"; Locale.CHINA fixes
                // the digit formatting.
                final String format = String.format(Locale.CHINA, "%02d:%02d",
                        remainingSeconds / 60, remainingSeconds % 60);
                if (tvCountTimer != null)
                    tvCountTimer.setText("倒计时 " + format);
                // The post dialog does not cancel the timer, so open post or stop dialogs get
                // their remaining-time text refreshed on each tick.
                if (postDialog != null && postDialog.isShowing() && postTimeText != null) {
                    postTimeText.setText("剩余时间 " + format);
                }
                if (stopDialog != null && stopDialog.isShowing() && stopTimeText != null) {
                    stopTimeText.setText("剩余时间 " + format);
                }

            }

            @Override
            public void onFinish() {
                // The examRunning guard makes the score request happen once, and not while a
                // dialog has paused the exam; the remaining time is sent as "0".
                if (examRunning) {
                    remainingSeconds = 0;
                    examRunning = false;
                    countDownTimer.cancel();
                    mPresenter.loadExamScore(remainingSeconds + "", subjectType);
                }
            }
        };
        // Read-aloud starts hidden and disabled on every entry to the screen.
        btnRead.setVisibility(View.GONE);
        AudioPlayer.getInstance(this).setEnabled(false);
        // Restored after the timer is built, so the timer's length comes from the intent value
        // while the ticks continue from the saved counter.
        if (savedInstanceState != null) {
            remainingSeconds = savedInstanceState.getInt("countTimes");
            examRunning = savedInstanceState.getBoolean("isStart");
            currentQuestion =
                    (ResultQuestionBean) savedInstanceState.getSerializable("curQuestion");
            firstErrorDialogFlag = savedInstanceState.getBoolean("isFirstShowErrorDialog");
        }
        // A restored question goes back to the presenter through restoreQuestion; otherwise a
        // fresh exam is loaded for subjectType.
        if (currentQuestion != null) {
            mPresenter.restoreQuestion(currentQuestion);
        } else {
            mPresenter.loadQuestion(subjectType);
        }

        // The guide overlay shows until it is tapped once, then the preference is turned off for
        // later visits.
        final View view = findViewById(R.id.ll_guide);
        view.setVisibility(UserPreferences.getInstance().isShowExamGuide() ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> {
            UserPreferences.getInstance().setShowExamGuide(false);
            view.setVisibility(View.GONE);
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Switches the app component's image loader to the Glide strategy.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().setLoadImgStrategy(new GlideImageLoader());
        // Applies the saved theme style id, defaulting to ThemeDefault, before the layout id is
        // returned; StatusBarUtils picks light mode for the default theme and dark mode for any
        // other.
        setTheme(SpUtils.getInt("saveTheme", R.style.ThemeDefault));
        if (R.style.ThemeDefault == SpUtils.getInt("saveTheme", R.style.ThemeDefault)) {
            StatusBarUtils.setLightMode(this);
        } else {
            StatusBarUtils.setDarkMode(this);
        }
        return R.layout.activity_exam_new;
    }

    @Override
    @OnClick({2131296812, 2131297606, 2131297546, 2131296869, 2131296957, 2131296958, 2131296959, 2131296961,
            2131296499, 2131296435, 2131296455, 2131296457, 2131296464, 2131296416, 2131297645, 2131296478})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ll_answer_a:
            case R.id.ll_answer_b:
            case R.id.ll_answer_c:
            case R.id.ll_answer_d:
                // Taps are ignored while no question is loaded or once getDalog() holds an entry
                // for this index. && binds tighter than ||, so the null check runs first.
                if (currentQuestion == null || currentQuestion.getDalog().size() > currentQuestion.currentIndex - 1
                        && currentQuestion.getDalog().get(currentQuestion.currentIndex - 1) != null) {
                    return;
                }
                // For multi-choice, a tap only toggles child 0 of the row, and grading waits for
                // btnOk; taps after dtda is set are ignored.
                if ("多选题".equals(currentQuestion.topic.questionType)) {
                    if (currentQuestion.topic.dtda != null && currentQuestion.topic.dtda.length() != 0) {
                        return;
                    }
                    ViewGroup vg = (ViewGroup) v;
                    vg.getChildAt(0).setSelected(!vg.getChildAt(0).isSelected());
                    return;
                }
                // For single-choice and true/false only the first tap counts. It clears the other
                // rows, selects the tapped one and stores its tag (A–D or Y/N) in dtda, then falls
                // through into btn_ok to grade at once.
                if (currentQuestion.topic.dtda == null || currentQuestion.topic.dtda.length() == 0) {
                    cbAnswerA.setSelected(false);
                    cbAnswerB.setSelected(false);
                    cbAnswerC.setSelected(false);
                    cbAnswerD.setSelected(false);
                    ((ViewGroup) v).getChildAt(0).setSelected(true);
                    currentQuestion.topic.dtda = (String) v.getTag();
                }
                // 单选题与判断题选中后直接判题
            case R.id.btn_ok:
                // Reached directly from btn_ok for multi-choice. It builds dtda from the selected
                // rows in A-to-D order, so A and C selected gives "AC"; fewer than two picks shows
                // a message and leaves the question ungraded.
                if (currentQuestion.topic.dtda == null || currentQuestion.topic.dtda.length() == 0) {
                    String tag = "";
                    if (cbAnswerA.isSelected()) {
                        tag += (String) llAnswerA.getTag();
                    }
                    if (cbAnswerB.isSelected()) {
                        tag += (String) llAnswerB.getTag();
                    }
                    if (cbAnswerC.isSelected()) {
                        tag += (String) llAnswerC.getTag();
                    }
                    if (cbAnswerD.isSelected()) {
                        tag += (String) llAnswerD.getTag();
                    }
                    if ("多选题".equals(currentQuestion.topic.questionType) && tag.length() <= 1) {
                        showMessage("此题为多选题，请至少选择两个答案");
                        return;
                    } else {
                        currentQuestion.topic.dtda = tag;
                    }
                }
                // The same two-pass marking as in showQuestion: picks are marked wrong first, then
                // the correct rows right.
                for (TextView cb : getAnswerCheckBoxes(currentQuestion.topic.dtda)) {
                    markAnswerResult(cb, false);
                }
                for (TextView cb : getAnswerCheckBoxes(currentQuestion.topic.answer)) {
                    markAnswerResult(cb, true);
                }
                ((View) tvAnswerCheck.getParent()).setVisibility(View.VISIBLE);
                ((View) tvAnalyze.getParent()).setVisibility(tvAnalyze.length() > 0 ?
                        View.VISIBLE : View.GONE);
                ((View) tvSkill.getParent()).setVisibility(tvSkill.length() > 0 ?
                        View.VISIBLE : View.GONE);
                btnOk.setVisibility(View.GONE);

                // Auto-advance needs an exact string match, for example answer "AC" and dtda "AC".
                // dtda is always built A to D, so the order matches when the answer is written the
                // same way. Removing first leaves a single pending advance, and lastNavigateTime
                // arms the button time window.
                if (autoNext && currentQuestion.topic.answer.equals(currentQuestion.topic.dtda)) {
                    handler.removeCallbacks(nextQuestionTask);
                    handler.postDelayed(nextQuestionTask, 800);
                    lastNavigateTime = System.currentTimeMillis();
                }
                break;
            case R.id.btn_read:
                // Without read permission the VIP page opens. With permission, no saved voice
                // ("read" is -1) and audio off, the voice popup comes first; otherwise read-aloud
                // toggles directly.
                if (readAllowed) {
                    if (-1 == SpUtils.getInt("read", -1)
                            && !AudioPlayer.getInstance(getApplicationContext()).isEnabled()) {
                        showReadPopup();
                    } else {
                        toggleReadAloud();
                    }
                } else {
                    Intent intent = new Intent(this, VipNew3Activity.class);
                    intent.putExtra("userType", "emulateExam");
                    intent.putExtra("subjectType", subjectType);
                    startActivity(intent);
                }
                break;
            case R.id.btn_stop:
                // Pausing is offered only while the exam is running and the timer exists.
                if (countDownTimer != null && examRunning) {
                    showStopDialog();
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tvPost:
                if (currentQuestion == null) {
                    return;
                }
                // pendingPost plus a jump to the same index submits the current answer without
                // moving. The next showQuestion consumes the flag and opens the post dialog.
                pendingPost = true;
                jumpToQuestion(v, currentQuestion.currentIndex);
                break;
            case R.id.btn_last:
                // Navigation is allowed when more than 1050 ms or less than 750 ms have passed
                // since lastNavigateTime. The blocked 750–1050 ms window brackets the moment
                // nextQuestionTask fires at 800 ms.
                if (currentQuestion != null && System.currentTimeMillis() - lastNavigateTime > 1050
                        || System.currentTimeMillis() - lastNavigateTime < 750) {
                    // Cancels any pending auto-advance so only this manual move is submitted.
                    handler.removeCallbacks(nextQuestionTask);
                    jumpToQuestion(v, currentQuestion.currentIndex - 1);
                }
                break;
            case R.id.btn_next:
                if (currentQuestion != null && System.currentTimeMillis() - lastNavigateTime > 1050
                        || System.currentTimeMillis() - lastNavigateTime < 750) {
                    handler.removeCallbacks(nextQuestionTask);
                    jumpToQuestion(v, currentQuestion.currentIndex + 1);
                }
                break;
            case R.id.btn_collection:
                // Toggling goes through the presenter, and the UI follows in setCollected.
                if (currentQuestion != null) {
                    if (!currentQuestion.collect) {
                        mPresenter.addCollection(currentQuestion.topic.stxh);
                    } else {
                        mPresenter.removeCollection(currentQuestion.topic.stxh);
                    }
                }
                break;
            case R.id.btn_setting:
                showSettingDialog();
                break;
            case R.id.iv_question: {
                // Uses the same img-over-video preference as showQuestion; nothing opens when both
                // are empty.
                String imgUrl = null;
                if (currentQuestion != null && currentQuestion.topic != null) {
                    if (currentQuestion.topic.img != null && currentQuestion.topic.img.length() > 0) {
                        imgUrl = currentQuestion.topic.img;
                    } else if (currentQuestion.topic.video != null && currentQuestion.topic.video.length() > 0) {
                        imgUrl = currentQuestion.topic.video;
                    }

                    if (imgUrl != null) {
                        PhotoViewDialog photoViewDialog =
                                new PhotoViewDialog(this,
                                        new String[]{imgUrl}, 0);
                        photoViewDialog.show();
                    }
                }
                break;
            }
            case R.id.tvFail:
                mPresenter.loadQuestion(subjectType);
                break;

            case R.id.tv_answer_position:
                showAnswerCardPopup();
                break;
            // Reloads only when no question has been loaded yet; the error view is hidden again by
            // the next showQuestion.
            case R.id.tv_error:
                //重新加载试题数据
                if (currentQuestion == null) {
                    mPresenter.loadQuestion(subjectType);
                }
                break;


        }
    }

    /**
     * Maps an answer string to the row check views by letter containment, always in A-to-D order
     * whatever the input order. For example, "Y" gives [A] and "DB" gives [B, D]; null or empty
     * gives an empty list, and other letters are ignored.
     */
    public final List<TextView> getAnswerCheckBoxes(String selected) {
        List<TextView> list = new ArrayList<>();
        if (selected == null || selected.length() <= 0) {
            return list;
        }
        if (selected.contains("Y") || selected.contains("A")) {
            list.add(cbAnswerA);
        }
        if (selected.contains("N") || selected.contains("B")) {
            list.add(cbAnswerB);
        }
        if (selected.contains("C")) {
            list.add(cbAnswerC);
        }
        if (selected.contains("D")) {
            list.add(cbAnswerD);
        }
        return list;
    }

    /**
     * Grades one row. A wrong mark sets the error color, icon and background. A right mark sets
     * the right icon and background, but colors the text only if the row is already disabled and
     * selected, meaning the user picked it. For answer "A" and pick "B", B turns red and A gets
     * the right icon in its normal color.
     */
    public final void markAnswerResult(TextView cb, boolean isRight) {
        TextView tv = (TextView) ((ViewGroup) cb.getParent()).getChildAt(1);
        if (!isRight) {
            tv.setTextColor(getResources().getColor(R.color.color_answer_error));
        } else if (!cb.isEnabled() && cb.isSelected()) {
            tv.setTextColor(getResources().getColor(R.color.color_answer_right));
        }
        Drawable drawable = getResources().getDrawable(isRight ? R.drawable.ic_answer_text_right :
                R.drawable.ic_answer_text_error);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
        ((View) cb.getParent())
                .setBackgroundResource(isRight ? R.drawable.shape_answer_right_bg :
                        R.drawable.shape_answer_error_bg);
        // Every mark disables and selects the row, so later taps cannot toggle it and the right
        // pass can recognise an earlier pick.
        cb.setEnabled(false);
        cb.setSelected(true);
    }

    @Override
    public void killMyself() {
        super.finish();
    }

    @Override
    public void onPayCancelled() {
    }

    @Override
    public void onLoadComplete() {
    }

    public int textSizeLevel;
    public float baseTextSize;

    /**
     * size = base + level * 10 px. With a base of 40 px and level 2, the question, options and
     * label get 60 px, the titles 55 and the skill and analysis bodies 50.
     */
    public final void applyTextSize() {
        float size = baseTextSize + textSizeLevel * 10;
        setTextSizes(size, textSizeLabel, tvQuestion, tvAnswerCheck, btnOk,
                cbAnswerA, tvAnswerA, cbAnswerB, tvAnswerB, cbAnswerC, tvAnswerC, cbAnswerD,
                tvAnswerD);
        setTextSizes(size - 5, tvSkillTitle, tvAnalyzeTitle);
        setTextSizes(size - 10, tvSkill, tvAnalyze);
    }

    /**
     * Null entries are skipped, which matters because textSizeLabel stays null until the settings
     * dialog is built.
     */
    public final void setTextSizes(float size, TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }

    @Override
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void setReadAllowed(boolean allowed) {
        readAllowed = allowed;
    }

    @Override
    public void onAnswerCardItemClick(int position) {
        if (currentQuestion == null) {
            return;
        }
        jumpToQuestion(null, position + 1);
        answerCardPopup.dismiss();
    }

    @Override
    public void showLoadError() {
        tvError.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCollected(boolean collect) {
        currentQuestion.collect = collect;
        findViewById(R.id.btn_collection).setSelected(collect);
    }

    /**
     * The back, stop, post, login, settings and pay dialogs are built once and reused; the
     * answer-card and read popups are rebuilt on every open.
     */
    public PopupWindow answerCardPopup, readPopup;
    public View popupCollectView;
    public AlertDialog backDialog, stopDialog, postDialog;
    public AlertDialog loginDialog;
    /**
     * Set by tvPost and cleared by the next showQuestion, which then opens the post dialog.
     */
    public boolean pendingPost = false;
    /**
     * Time of the last submit, used to drop jumpToQuestion calls that come within 300 ms of the
     * previous one.
     */
    public long lastRequestTime = 0;

    /**
     * A new popup is made on every open and shares the injected adapter. selectedPosition is 0-based,
     * one less than currentIndex.
     */
    public void showAnswerCardPopup() {
        if (currentQuestion == null) {
            return;
        }
        answerCardPopup = new PopupWindow(this);
        View popView = LayoutInflater.from(this).inflate(R.layout.popuview_simulate_new,
                null, false);
        RecyclerView recyclerView = popView.findViewById(R.id.rlSimulate);
        // Shows the answer card as a grid of six cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        popView.findViewById(R.id.v_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerCardPopup.dismiss();
            }
        });

        recyclerView.setAdapter(answerCardAdapter);
        //动画效果
        answerCardPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置PopupWindow的View
        answerCardPopup.setContentView(popView);
        //设置PopupWindow的宽
        answerCardPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow的高
        answerCardPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow是否能获取焦点
        answerCardPopup.setFocusable(true);
        //设置PopupWindow的背景
        answerCardPopup.setBackgroundDrawable(new ColorDrawable(
                0x00FFFFFF));
        // Resets the alpha first; the dismiss listener restores it, and the dim to 0.6 is applied
        // just before showing.
        setWindowAlpha(1f);
        answerCardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        ((TextView) answerCardPopup.getContentView().findViewById(R.id.tv_answer_right))
                .setText(currentQuestion.correct + "");
        ((TextView) answerCardPopup.getContentView().findViewById(R.id.tv_answer_error))
                .setText(currentQuestion.error + "");
        ((TextView) answerCardPopup.getContentView().findViewById(R.id.tv_answer_position))
                .setText(new SpanUtils()
                        .append(currentQuestion.currentIndex + "")
                        .append("/" + currentQuestion.total).setForegroundColor(0xFF999999).create());

        popupCollectView = answerCardPopup.getContentView().findViewById(R.id.btn_collection);
        popupCollectView.setSelected(currentQuestion.collect);

        // This view carries the id btn_collection, so routing it to onClick reaches the collection
        // toggle case.
        popupCollectView.setOnClickListener(this);
        setWindowAlpha(0.6f);
        answerCardPopup.showAsDropDown(baseline);
        // Scrolls to the current question and highlights it using the 0-based index.
        recyclerView.scrollToPosition(currentQuestion.currentIndex - 1);
        ((AnswerSheetAdapter) recyclerView.getAdapter()).selectedPosition = currentQuestion.currentIndex - 1;
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    public void showReadPopup() {
        readPopup = new PopupWindow(this);
        View popView = LayoutInflater.from(this).inflate(R.layout.popupview_read,
                null, false);
        popView.findViewById(R.id.btn_man_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved voice choice (0 or 1) turns off the popup on later btn_read taps,
                // since the popup only opens while "read" is -1.
                SpUtils.putInt("read", 0);
                toggleReadAloud();
                readPopup.dismiss();
            }
        });
        popView.findViewById(R.id.btn_woman_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtils.putInt("read", 1);
                toggleReadAloud();
                readPopup.dismiss();
            }
        });
        //设置PopupWindow的View
        readPopup.setContentView(popView);
        //设置PopupWindow是否能获取焦点
        readPopup.setFocusable(true);
        //设置PopupWindow的背景
        readPopup.setBackgroundDrawable(new ColorDrawable(
                0x00FFFFFF));
        setWindowAlpha(1f);
        readPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        setWindowAlpha(0.6f);

        //设置PopupWindow 显示
        readPopup.getContentView().measure(0, 0);

        int btnTabLowNavWidth = btnRead.getWidth();
        int popWindowWidth = readPopup.getContentView().getMeasuredWidth();
        // Centres the popup under btnRead; for example, a 120 px button and a 300 px popup give 60
        // - 150 = -90, shifting it left.
        int xOffset = btnTabLowNavWidth / 2 - popWindowWidth / 2;
        readPopup.showAsDropDown(btnRead, xOffset, 0);
    }


    @Override
    public void jumpToQuestion(View v, int position) {
        // Clamps the target: 0 becomes 1 and anything past total becomes total, so with total 100
        // a target of 101 gives 100. currentQuestion must be non-null.
        if (position == 0) {
            position = 1;
        }
        if (currentQuestion.total < position) {
            position = currentQuestion.total;
        }
        // An answer recorded in getDalog() wins over topic.dtda, so an already graded question
        // resubmits its stored answer.
        String dtda = currentQuestion.topic.dtda;
        if (currentQuestion.getDalog().size() > currentQuestion.currentIndex - 1
                && currentQuestion.getDalog().get(currentQuestion.currentIndex - 1) != null) {
            dtda = currentQuestion.getDalog().get(currentQuestion.currentIndex - 1);
        }
        // Calls within 300 ms of the last submit are dropped without notice, including
        // auto-advance and tvPost jumps.
        if (System.currentTimeMillis() - lastRequestTime > 300) {
            lastRequestTime = System.currentTimeMillis();
            mPresenter.submitAnswer(currentQuestion.currentIndex + "",
                    currentQuestion.topic.stxh
                    , currentQuestion.topic.answer, dtda,
                    position + "", remainingSeconds + "", subjectType);
        }
    }

    @Override
    public void onExamScoreLoaded(ResultExamScoreBean bean) {
        // Passes the whole score bean and its key fields to the result screen, then finishes, so
        // this screen does not stay in the back stack.
        Intent intent = new Intent(this, ScienceTestResultActivity.class);
        intent.putExtra("subjectType", subjectType);
        intent.putExtra("data", bean);
        intent.putExtra("result", bean.result);
        intent.putExtra("score", bean.score);
        intent.putExtra("errors", bean.errors);
        intent.putExtra("percentOfPass", bean.percentOfPass);
        intent.putExtra("timeRemain", bean.timeRemain);
        startActivityForResult(intent, 0x999);
        finish();
    }

    public final void showPostConfirmDialog() {//提交试卷判断
        // Cleared immediately so the timer's onFinish will not submit while the dialog is up; the
        // timer keeps ticking to update postTimeText, and cancel sets the flag back to true.
        examRunning = false;

        // Built once; counts, score and time are refreshed in onShow each time it is shown.
        if (postDialog == null) {
            View dialogLayout = View.inflate(this, R.layout.dialog_exam_post, null);
            ((ImageView) dialogLayout.findViewById(R.id.iv_ad)).setVisibility(View.GONE);
            ((TextView) dialogLayout.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    examRunning = true;
                    postDialog.dismiss();
                }
            });
            ((TextView) dialogLayout.findViewById(R.id.btn_post_ok)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for the score with the current remaining time; onExamScoreLoaded then
                    // opens the result screen.
                    mPresenter.loadExamScore(remainingSeconds + "", subjectType);
                    postDialog.dismiss();
                }
            });
            TextView tvTitle = dialogLayout.findViewById(R.id.tv_exam_title);
            ImageView tvTag = dialogLayout.findViewById(R.id.iv_tag);
            postTimeText = dialogLayout.findViewById(R.id.tv_time);
            TextView tvMessage = dialogLayout.findViewById(R.id.tv_message);
            TextView tvAnswerNo = dialogLayout.findViewById(R.id.tv_no_answer);
            TextView tvAnswerError = dialogLayout.findViewById(R.id.tv_error_count);
            TextView tvScore = dialogLayout.findViewById(R.id.tv_score);

            postDialog = new AlertDialog.Builder(this)
                    .setView(dialogLayout).setCancelable(false).create();
            postDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    postTimeText.setText("剩余时间 " + String.format(Locale.CHINA, "%02d:%02d",
                            remainingSeconds / 60, remainingSeconds % 60));
                    tvAnswerNo.setText(currentQuestion.notAnswer + "");
                    tvAnswerError.setText(currentQuestion.error + "");
                    // Integer score 100 / total * correct: total 100 with 92 correct gives 92,
                    // which passes at >= 90; total 50 with 45 correct gives 2 * 45 = 90, which
                    // also passes.
                    tvScore.setText(100 / currentQuestion.total * currentQuestion.correct + "");

                    tvMessage.setVisibility(View.GONE);
                    postTimeText.setVisibility(View.VISIBLE);
                    if (100 / currentQuestion.total * currentQuestion.correct >= 90) {
                        tvTag.setImageResource(R.drawable.ic_exam_post_dialog_top_pass);
                        tvTitle.setText("测试合格");
                    } else {
                        tvTag.setImageResource(R.drawable.ic_exam_post_dialog_top_default);
                        tvTitle.setText("测试不合格");
                        // Failing with errors over the same threshold as showQuestion swaps the
                        // time line for the error-count message.
                        if (100 / currentQuestion.total * currentQuestion.error > 10) {
                            postTimeText.setVisibility(View.GONE);
                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText(new SpanUtils()
                                    .append("您已答错 ")
                                    .append(currentQuestion.error + "")
                                    .setForegroundColor(0xFFF1414E)
                                    .append(" 题")
                                    .create());
                        } else {
                            postTimeText.setVisibility(View.VISIBLE);
                            tvMessage.setVisibility(View.GONE);
                        }
                    }
                }
            });
            postDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (currentQuestion != null) {
            postDialog.show();
        }
    }

    public TextView stopTimeText;//暂停弹框中动态变化的剩余时间
    public TextView postTimeText;//交卷弹框中动态变化的剩余时间

    public final void showStopDialog() {
        // Pausing cancels the timer, and the count stays in remainingSeconds.
        examRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (stopDialog == null) {
            View dialogLayout = View.inflate(this, R.layout.dialog_exam_stop, null);
            ((TextView) dialogLayout.findViewById(R.id.tv_title)).setText("当前测试进度");
            ((TextView) dialogLayout.findViewById(R.id.btn_go)).setText("重新测试");
            ((TextView) dialogLayout.findViewById(R.id.btn_answer)).setText("继续测试");
            dialogLayout.findViewById(R.id.btn_answer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    examRunning = true;
                    // start() restarts the CountDownTimer with its original length, while the
                    // counter resumes from remainingSeconds.
                    countDownTimer.start();
                    stopDialog.dismiss();
                }
            });
            dialogLayout.findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retest resets the error flag and the counter to totalSeconds, then reloads
                    // the exam from the presenter.
                    examRunning = true;
                    firstErrorDialogFlag = true;
                    remainingSeconds = totalSeconds;
                    countDownTimer.start();
                    mPresenter.loadQuestion(subjectType);
                    stopDialog.dismiss();
                }
            });

            stopTimeText = dialogLayout.findViewById(R.id.tv_time);
            RoundProgressBarWidthProgress progressWidth = dialogLayout.findViewById(R.id.pb_pass_rate);
            TextView tvPassRate = dialogLayout.findViewById(R.id.tv_completion_rate);

            stopDialog = new AlertDialog.Builder(this)
                    .setView(dialogLayout).setCancelable(false).create();
            stopDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (ivStop != null) ivStop.setSelected(true);
                    // Progress counts answered questions as total - notAnswer; for example, total
                    // 100 and notAnswer 30 gives "70/100题".
                    progressWidth.setMax(currentQuestion.total);
                    progressWidth.setProgress(currentQuestion.total - currentQuestion.notAnswer);
                    tvPassRate.setText(String.format("%d/%d题", currentQuestion.total - currentQuestion.notAnswer, currentQuestion.total));
                    stopTimeText.setText(String.format("剩余时间：%s", String.format(Locale.CHINA, "%02d:%02d",
                            remainingSeconds / 60, remainingSeconds % 60)));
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
        // Closes the post and back dialogs so the stop dialog is the only one showing.
        if (postDialog != null && postDialog.isShowing()) {
            postDialog.dismiss();
        }
        if (backDialog != null && backDialog.isShowing()) {
            backDialog.dismiss();
        }
        // Skipped while no question is loaded or the activity is finishing.
        if (currentQuestion != null && !isFinishing()) {
            stopDialog.show();
        }
    }

    public final void showBackConfirmDialog() {
        // Back cancels the timer but leaves examRunning as it is, so a pause during this dialog
        // still opens the stop dialog, which dismisses this one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (backDialog == null) {
            View dialogLayout = View.inflate(this, R.layout.dialog_science_test_back, null);
            ((TextView) dialogLayout.findViewById(R.id.tv_science_test_hint))
                    .setText(Html.fromHtml(getResources().getString(R.string.science_test_back_hint)));
            dialogLayout.findViewById(R.id.btn_answer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continue restarts the timer with its original length; the counter resumes
                    // from remainingSeconds.
                    examRunning = true;
                    countDownTimer.start();
                    backDialog.dismiss();
                }
            });
            dialogLayout.findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    backDialog.dismiss();
                }
            });
            TextView textView = dialogLayout.findViewById(R.id.tv_message);
            RoundProgressBarWidthProgress progressWidth = dialogLayout.findViewById(R.id.pb_pass_rate);
            TextView tvPassRate = dialogLayout.findViewById(R.id.tv_completion_rate);
            backDialog = new AlertDialog.Builder(this)
                    .setView(dialogLayout).setCancelable(false).create();
            backDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    progressWidth.setMax(currentQuestion.total);
                    progressWidth.setProgress(currentQuestion.total - currentQuestion.notAnswer);
                    tvPassRate.setText(String.format("%d/%d题", currentQuestion.total - currentQuestion.notAnswer, currentQuestion.total));
                    // Builds "还有 N 道题未做" with N in the accent color.
                    textView.setText(new SpanUtils()
                            .append("还有 ")
                            .append(currentQuestion.notAnswer + "").setForegroundColor(0xFF2D7DFF)
                            .append(" 道题未做")
                            .create());
                }
            });
            backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // With no question loaded there is nothing to confirm, so the screen closes at once.
        if (currentQuestion != null) {
            backDialog.show();
        } else {
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        Timber.i("onResume: ");
        // Restarts only while running; after onPause has opened the stop dialog, examRunning is
        // false and the user must tap 继续测试.
        if (countDownTimer != null && examRunning) {

            countDownTimer.start();
        }

    }


    public AlertDialog settingDialog;
    public SeekBar textSizeSeekBar;
    public TextView textSizeLabel;

    public void showSettingDialog() {
        // Built once; the switches, seek bar and radios are wired on first open and persist their
        // values through SpUtils.
        if (settingDialog == null) {
            settingDialog = new AlertDialog.Builder(this,
                    R.style.BottomDialogStyle).create();
            View popView = LayoutInflater.from(this).inflate(R.layout.dialog_text_setting,
                    null);
            ((SwitchCompat) popView.findViewById(R.id.sw_auto_next)).setChecked(autoNext);
            ((SwitchCompat) popView.findViewById(R.id.sw_auto_next)).setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The new value takes effect on the next graded answer and is saved for later
                // visits.
                autoNext = isChecked;
                SpUtils.putBoolean("sp_auto_next", isChecked);
            });
            SwitchCompat swShowNext = popView.findViewById(R.id.sw_show_btn);
            swShowNext.setChecked(showNextButton);
            swShowNext.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Hides or shows the parent of btn_next at once; swipes still navigate either way.
                showNextButton = isChecked;
                ((View) findViewById(R.id.btn_next).getParent()).setVisibility(showNextButton ? View.VISIBLE : View.GONE);
                SpUtils.putBoolean("sp_show_btn", isChecked);
            });
            // Assigned before applyTextSize so the label is sized with the current level.
            textSizeLabel = popView.findViewById(R.id.tv_text_size);
            applyTextSize();
            textSizeSeekBar = popView.findViewById(R.id.sb_text_size);
            textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress 0–5 maps to the label names; the level is saved under sp_text_size
                    // and applied to the screen immediately.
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
                        default:
                            break;
                    }
                    textSizeLevel = progress;
                    SpUtils.putInt("sp_text_size", progress);
                    applyTextSize();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            RadioGroup radioGroup = popView.findViewById(R.id.rg_theme);

            // The initial check comes from the saved theme, where anything other than ThemeDefault
            // shows as night.
            radioGroup.check(SpUtils.getInt("saveTheme", R.style.ThemeDefault) == R.style.ThemeDefault ? R.id.rb_default : R.id.rb_night);
            ((RadioButton) popView.findViewById(R.id.rb_default))
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Acts only when the checked theme differs from the saved one, and
                            // dismisses the dialog before the activity is recreated.
                            if (SpUtils.getInt("saveTheme", R.style.ThemeDefault) != R.style.ThemeDefault && isChecked) {
                                settingDialog.dismiss();
                                switchTheme(R.style.ThemeDefault);
                            }
                        }
                    });
            ((RadioButton) popView.findViewById(R.id.rb_night))
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (SpUtils.getInt("saveTheme", R.style.ThemeDefault) == R.style.ThemeDefault && isChecked) {
                                settingDialog.dismiss();
                                switchTheme(R.style.ThemeNight);
                            }
                        }
                    });
            // The voice group is hidden, but its checked state and listeners are still set up
            // below.
            popView.findViewById(R.id.rg_read).setVisibility(View.GONE);
            // Pre-checks a voice only when one has been saved (0 is the man voice, 1 the woman
            // voice).
            if (SpUtils.getInt("read", -1) >= 0) {
                radioGroup = popView.findViewById(R.id.rg_read);
                radioGroup.check(SpUtils.getInt("read", -1) == 0 ? R.id.rb_read_man : R.id.rb_read_woman);
            }
            ((RadioButton) popView.findViewById(R.id.rb_read_man))
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                // Saves the man voice. If audio is off it is switched on, which
                                // also plays the topic; if audio is already on, the current topic
                                // plays again.
                                SpUtils.putInt("read", 0);
                                if (!AudioPlayer.getInstance(getApplicationContext()).isEnabled()) {
                                    toggleReadAloud();
                                } else if (currentQuestion != null && btnRead.getVisibility() == View.VISIBLE && readAllowed) {
                                    AudioPlayer.getInstance(getApplicationContext()).playAudio(currentQuestion.topic.stxh);
                                }
                            }
                        }
                    });
            ((RadioButton) popView.findViewById(R.id.rb_read_woman))
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                SpUtils.putInt("read", 1);
                                if (!AudioPlayer.getInstance(getApplicationContext()).isEnabled()) {
                                    toggleReadAloud();
                                } else if (currentQuestion != null && btnRead.getVisibility() == View.VISIBLE && readAllowed) {
                                    AudioPlayer.getInstance(getApplicationContext()).playAudio(currentQuestion.topic.stxh);
                                }
                            }
                        }
                    });
            settingDialog.setView(popView);
        }
        // Syncs the seek bar with textSizeLevel on every show.
        textSizeSeekBar.setProgress(textSizeLevel);
        settingDialog.show();
        // The window is sized after show(): pinned to the bottom at full width and content height.
        Window window = settingDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public boolean recreating = false;

    /**
     * Saves the theme and sets recreating so the onPause caused by recreate() does not open the
     * stop dialog; the status bar mode follows the chosen theme.
     */
    public final void switchTheme(int themeRes) {
        SpUtils.putInt("saveTheme", themeRes);
        recreating = true;
        setTheme(themeRes);
        recreate();
        if (R.style.ThemeDefault == themeRes) {
            StatusBarUtils.setLightMode(this);
        } else {
            StatusBarUtils.setDarkMode(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is consumed by the first pause after a theme switch.
        if (recreating) {
            recreating = false;
            return;
        }
        // Any other pause while running opens the stop dialog, which cancels the timer.
        if (countDownTimer != null && examRunning) {
            showStopDialog();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback stops whenever the screen is no longer visible.
        AudioPlayer.getInstance(this).stopPlayback();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer and removes pending callbacks so nothing fires after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        handler.removeCallbacks(nextQuestionTask);
        delayHandler.removeCallbacks(emptyTask);
        delayHandler = null;
    }

    @Override
    public void onBackPressed() {
        // Back never exits directly; it goes through the confirm dialog, which finishes at once
        // when no question is loaded.
        showBackConfirmDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back in initData after the timer has been created.
        outState.putInt("countTimes", remainingSeconds);
        outState.putBoolean("isStart", examRunning);
        outState.putSerializable("curQuestion", currentQuestion);
        outState.putBoolean("isFirstShowErrorDialog", firstErrorDialogFlag);
    }

    public GestureDetector gestureDetector;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component for this view and fills the @Inject fields.
        DaggerScienceTestNewComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Subscriber(tag = "getPayResult")
    public void onEvent(MessageEvent event) {
        // Reports success when "0".endsWith(message) holds, for example for the message "0".
        showPayResultDialog("0".endsWith(event.message));
    }

    /**
     * On success, the confirm button sets RESULT_OK and finishes; on failure it only closes the
     * dialog.
     */
    public final void showPayResultDialog(boolean isPaySuccess) {
        Dialog dialog;
        if (isPaySuccess) {
            dialog = new MaterialAlertDialogBuilder(this)
                    .setTitle("温馨提示")
                    .setMessage("恭喜您升级为vip用户，祝您顺利通过考试")
                    .setPositiveButton("确定", (dialog1, which) -> {
                        setResult(RESULT_OK);
                        finish();
                    }).create();
        } else {
            dialog = new MaterialAlertDialogBuilder(this)
                    .setTitle("温馨提示")
                    .setMessage("支付失败")
                    .setPositiveButton("确定", null).create();
        }
        dialog.show();
    }

    public Handler delayHandler = new Handler();
    public Runnable emptyTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Built once and not cancelable. OK starts login and finishes this screen, while cancel only
     * closes the dialog.
     */
    public final void showLoginRequiredDialog() {
        if (loginDialog == null) {

            View dialogView = View.inflate(this, R.layout.dialog_message, null);
            ((TextView) dialogView.findViewById(R.id.tv_message)).setText("请先登录、当前功能\n仅对摩托车VIP用户开放");
            dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginDialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startLogin(false);
                    finish();
                }
            });
            loginDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                    .setView(dialogView).setCancelable(false).create();
        }
        if (!getActivity().isFinishing())
            loginDialog.show();
    }

    /**
     * Filled by onVipListLoaded; entries 0 and 1 back the two plan buttons.
     */
    public ArrayList<ResultVipBean> vipProducts = new ArrayList<>();
    public androidx.appcompat.app.AlertDialog payDialog;


    @Override
    public void showVipPayDialog() {
        // With no products loaded it requests the list and returns; onVipListLoaded calls back
        // into this method once data arrives.
        if (vipProducts.size() == 0) {
            mPresenter.loadVipList(subjectType);
            return;
        }
        if (payDialog == null) {
            payDialog = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.BottomDialogStyle).create();
            View popView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_info,
                    null);
            payChannelGroup = popView.findViewById(R.id.rg);
            setAgreementText((TextView) popView.findViewById(R.id.tv_agreement));
            TextView payContent = popView.findViewById(R.id.tv_content);
            TextView payFirst = popView.findViewById(R.id.tv_pay1);
            TextView payTwo = popView.findViewById(R.id.tv_pay2);
            payFirst.setVisibility(View.GONE);
            payTwo.setVisibility(View.GONE);
            // Each plan button creates an order for its product id, and onOrderCreated then picks
            // the pay channel.
            popView.findViewById(R.id.tv_pay1).setOnClickListener(this::onPayFirstPlanClick);
            popView.findViewById(R.id.tv_pay2).setOnClickListener(this::onPaySecondPlanClick);
            popView.findViewById(R.id.iv_close).setOnClickListener(this::onPayDialogClose);
            payDialog.setView(popView);
            payDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    payContent.setText(buildExamTitle(UserPreferences.getInstance().getUser().getZjcx()));
                    // Uses switch fall-through: a size of 1 reaches case 1 and shows only the
                    // first plan, a size of 2 or more enters default, shows the second plan and
                    // falls into case 1 to show the first, and a size of 0 leaves both hidden.
                    switch (vipProducts.size()) {
                        case 0:
                            return;
                        default:
                            payTwo.setVisibility(View.VISIBLE);
                            payTwo.setText(new SpanUtils()
                                    .append(vipProducts.get(1).price + "元")
                                    .append("/有效期" + vipProducts.get(1).effective)
                                    .setFontSize(DensityUtil.dp2px(12.0F))
                                    .create());
                        case 1:
                            payFirst.setVisibility(View.VISIBLE);
                            payFirst.setText(new SpanUtils()
                                    .append(vipProducts.get(0).price + "元")
                                    .append("/有效期" + vipProducts.get(0).effective)
                                    .setFontSize(DensityUtil.dp2px(12.0F))
                                    .create());
                    }


                }
            });
        }
        // Shown first, then the window is sized to full width and content height at the bottom.
        payDialog.show();

        Window window = payDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void onPayFirstPlanClick(View view) {
        mPresenter.createOrder(vipProducts.get(0).id);
    }

    private void onPaySecondPlanClick(View view) {
        mPresenter.createOrder(vipProducts.get(1).id);
    }

    private void onPayDialogClose(View view) {
        payDialog.dismiss();
    }

    /**
     * Makes characters 9 to 17 (end exclusive) of vip_contract into a LawLinkSpan; the string must
     * be at least 17 characters long or setSpan throws. LinkMovementMethod makes the span
     * clickable.
     */
    public final void setAgreementText(TextView tvAgreement) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(this.getText(R.string.vip_contract));
        sb.setSpan(new LawLinkSpan(this, "https://www.vip-agreement.example/app/agree/vipServiceAgree.html"), 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(sb);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(sb);
    }

    @Override
    public void gotoVipPage() {
        // Uses request code 0x999, so a cancelled VIP page finishes this screen in
        // onActivityResult.
        Intent intent = new Intent(this, VipNew3Activity.class);
        intent.putExtra("userType", "emulateExam");
        intent.putExtra("subjectType", subjectType);
        startActivityForResult(intent, 0x999);
    }

    @Override
    public void onVipListLoaded(List<ResultVipBean> data) {
        // Null or empty data is ignored, which keeps showVipPayDialog from requesting the list
        // again in a loop.
        if (data == null || data.isEmpty()) return;
        vipProducts.clear();
        vipProducts.addAll(data);
        showVipPayDialog();
    }

    @Override
    public void onOrderCreated(String orderId) {
        // Before the pay dialog is built the group is null, and the order defaults to
        // getAliPayInfo.
        RadioGroup payChannelGroup = this.payChannelGroup;
        if (payChannelGroup == null) {
            mPresenter.getAliPayInfo(orderId);
            return;
        }
        switch (payChannelGroup.getCheckedRadioButtonId()) {
            case R.id.rb_alipay:
                mPresenter.getAliPayInfo(orderId);
                break;
            case R.id.rb_wx:
                mPresenter.getWxPayInfo(orderId);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result for request 0x999 is passed up as RESULT_OK and this screen finishes.
        if (resultCode != RESULT_OK) {
            if (requestCode == 0x999) {
                setResult(RESULT_OK);
                finish();
            }
            return;
        }
        // Request 11 refreshes subjectType from the user's zjcx and reloads the VIP list.
        // payDialog must already exist because it is dismissed here.
        if (requestCode == 11) {
            subjectType = UserPreferences.getInstance().getUser().getZjcx();
            payDialog.dismiss();
            mPresenter.loadVipList(subjectType);
        } else {
            // Any other OK result restarts the exam with the full time; onResume, which follows,
            // restarts the timer because examRunning is true.
            remainingSeconds = totalSeconds;
            mPresenter.loadQuestion(subjectType);
            examRunning = true;
        }

    }
}
