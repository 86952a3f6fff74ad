/*
 * Runs a timed simulated exam screen: it asks the presenter for questions by subject type and
 * draws each question it gets back, with its options, the user's details and a grid of question
 * cells. Every move between questions goes through submitAnswer, which sends the current selection
 * along with the target question number and the seconds left. A countdown held in remainingSeconds
 * drives the clock and submits the exam when it reaches zero; it is cancelled on pause and started
 * again on resume. Three dialogs are built once and reused: an error dialog that shows the correct
 * and the entered answer, a submit confirmation, and a result dialog. The submitPending flag ties
 * the submit button to the next showQuestions call, which then opens the confirmation dialog.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.result.ResultExamScoreBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.presenter.SimulationTestPresenter;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Analytics;
import unnamed.AudioPlayer;
import unnamed.ExamResultContract2;
import unnamed.SimulationAdapter;
import unnamed.SimulationTestComponentImpl;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.Preconditions;
import javax.inject.Inject;
import timber.log.Timber;

public class SimulationTestActivity extends BaseLoginActivity<SimulationTestPresenter>
        implements ExamResultContract2.ExamResultView, View.OnClickListener {
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_user_info)
    public TextView tvUserInfo;
    @BindView(R.id.tv_question_type)
    public TextView tvQuestionType;
    @BindView(R.id.iv_question)
    public ImageView ivQuestion;
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.tv_question_type_info)
    public TextView tvQuestionTypeInfo;
    @BindView(R.id.tv_answer_a)
    public TextView tvAnswerA;
    @BindView(R.id.cb_answer_a)
    public TextView cbAnswerA;
    @BindView(R.id.tv_answer_b)
    public TextView tvAnswerB;
    @BindView(R.id.cb_answer_b)
    public TextView cbAnswerB;
    @BindView(R.id.tv_answer_c)
    public TextView tvAnswerC;
    @BindView(R.id.cb_answer_c)
    public TextView cbAnswerC;
    @BindView(R.id.tv_answer_d)
    public TextView tvAnswerD;
    @BindView(R.id.cb_answer_d)
    public TextView cbAnswerD;
    @BindView(R.id.tv_answer_check)
    public TextView tvAnswerCheck;

    /**
     * Set in initData with findViewById rather than by binding, because its layout manager and
     * adapter are set up there.
     */
    public RecyclerView answerList;// 答题项

    public List<String> answerRecords;

    @BindView(R.id.tvCountTimer)
    public TextView tvCountTimer;

    @BindView(R.id.btn_read)
    public ImageView btnRead;

    /**
     * Subject type from the launching intent. It picks the first grid width, "1" giving 11 columns
     * and anything else 6, and is passed to every presenter call.
     */
    public String subjectType;
    @Inject
    public SimulationAdapter answerAdapter;

    /**
     * The last question the presenter delivered. Most actions and every dialog check it for null
     * first, so nothing happens before the first question arrives.
     */
    public ResultQuestionBean currentQuestion;

    public CountDownTimer examTimer;
    /**
     * Seconds left in the exam, starting at 2700 (45 minutes). The timer's ticks decrement it, and
     * its value goes to the presenter with each submitted answer.
     */
    public int remainingSeconds = 60 * 45;


    /**
     * Kept from the last question that carried user data, so the result dialog can show the name
     * after later questions arrive without it.
     */
    public ResultQuestionBean.UserBean user;
    public Dialog postDialog;
    public ResultExamScoreBean examScore;
    public Dialog resultDialog;

    static {
        // Lets vector drawables from resources work on older platform versions for this screen's
        // views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        subjectType = getIntent().getStringExtra("subjectType");

        // Records a "simulated exam question" analytics event tagged with the subject type.
        Analytics.trackEvent("仿真考试做题", subjectType);

        answerList = findViewById(R.id.rv_answer);
        // The grid is never scrolled, so every question cell has to fit on screen. This first span
        // count is replaced in showQuestions once user data arrives.
        answerList.setLayoutManager(new GridLayoutManager(this, "1".equals(subjectType) ? 11 : 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        answerAdapter.setOnItemClickListener(new SimulationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The adapter reports a zero-based cell position and submitAnswer expects a
                // one-based question number, so cell 0 jumps to question 1.
                submitAnswer(null, index + 1);
            }
        });
        answerList.setAdapter(answerAdapter);
        answerList.setNestedScrollingEnabled(false);
        // Posted so it runs after layout, when the list has a real height. Each cell gets one
        // eleventh of it, for example 550 px / 11 = 50 px.
        answerList.post(new Runnable() {
            @Override
            public void run() {
                answerAdapter.setItemHeight(answerList.getHeight() / 11);
            }
        });

        mPresenter.getQuestions(subjectType);

        // Runs for (2700 + 10) s with one-second ticks, so the time comes from remainingSeconds
        // and not from millisUntilFinished. The extra 10 s keeps the timer from finishing before
        // the field reaches zero. Only the timer is built here; onResume starts it.
        examTimer = new CountDownTimer((remainingSeconds + 10) * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                Timber.i("%d", remainingSeconds);
                // After the first tick 2700 becomes 2699 and the clock shows "44:59". When it
                // reaches 0, onFinish is called directly from the tick.
                remainingSeconds--;
                if (remainingSeconds <= 0) {
                    onFinish();
                }
                String time = String.format(Locale.CHINA, "%02d:%02d",
                        remainingSeconds / 60, remainingSeconds % 60);

                // The view may already be unbound after the activity is torn down, so the text is
                // only set while it still exists.
                if (tvCountTimer != null)
                    tvCountTimer.setText(time);
            }

            public void onFinish() {
                // Pinning the field to 0 keeps onResume from restarting the timer once the exam
                // has been submitted.
                remainingSeconds = 0;
                examTimer.cancel();

                mPresenter.submitExam(subjectType);
            }

        };

        // The read button is shown, but audio starts switched off. Reading only begins after the
        // user turns it on with that button.
        btnRead.setVisibility(View.VISIBLE);
        AudioPlayer
                .getInstance(this)
                .setEnabled(false);
    }

    /**
     * Set by the submit button just before it sends the current answer. showQuestions clears it
     * and opens the confirmation dialog, and while it is set hideLoading5 does nothing.
     */
    public boolean submitPending = false;

    public AlertDialog errorDialog;
    /**
     * Snapshot of the question on screen when the error dialog was asked for. The show listener
     * reads this, not currentQuestion, which may change while the dialog is open.
     */
    public ResultQuestionBean errorQuestion;

    /**
     * Shows the error dialog unless a submission is pending. The dialog is inflated once; each
     * show fills it from errorQuestion, starts an eight-second self-close countdown, and it is
     * only shown when a question exists.
     */
    @Override
    public void hideLoading5() {
        if (submitPending)
            return;

        errorQuestion = currentQuestion;

        if (errorDialog == null) {
            View view = View.inflate(this, R.layout.dialog_simulation_test_error, null);
            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pending countdown tick has to be removed, or it would keep posting and
                    // later dismiss a dialog reopened for another question.
                    handler.removeCallbacks(errorCountdownTask);
                    errorDialog.dismiss();
                }
            });

            TextView tvQuestion = view.findViewById(R.id.tv_question);
            TextView tvAnswers = view.findViewById(R.id.tv_question_answer);
            ImageView ivQuestion = view.findViewById(R.id.iv_question);
            TextView tvAnswerCheck = view.findViewById(R.id.tv_answer_check);
            TextView tvAnswerInput = view.findViewById(R.id.tv_answer);

            // Stored in a field so errorCountdownTask can update the text without holding the
            // dialog's view.
            errorTimeText = view.findViewById(R.id.tv_show_time);

            errorDialog = new AlertDialog.Builder(SimulationTestActivity.this)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            errorDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    StringBuffer answers = new StringBuffer();
                    // True/false questions have no lettered options, so for them the options text
                    // stays empty.
                    if (!"判断题".equals(errorQuestion.topic.questionType)) {
                        answers.append("A." + errorQuestion.topic.selectA);
                        answers.append("\nB." + errorQuestion.topic.selectB);
                        answers.append("\nC." + errorQuestion.topic.selectC);
                        answers.append("\nD." + errorQuestion.topic.selectD);
                    }

                    tvQuestion.setText(errorQuestion.currentIndex + "、" + errorQuestion.topic.question);
                    tvAnswers.setText(answers.toString());

                    if (errorQuestion.topic.img != null && errorQuestion.topic.img.length() > 0) {
                        Glide
                                .with(SimulationTestActivity.this)
                                .load(errorQuestion.topic.img)
                                .error(R.color.white)
                                .into(ivQuestion);
                        ivQuestion.setVisibility(View.VISIBLE);
                    } else {
                        ivQuestion.setVisibility(View.GONE);
                    }

                    // Answers are stored as letters, or as Y and N for true/false questions, and
                    // are shown as ✓ and × here. The whole line is coloured with the "right"
                    // colour.
                    tvAnswerCheck.setText(new SpanUtils()
                            .append("正确答案：")
                            .append(errorQuestion.topic.answer
                                    .replace("Y", "✓")
                                    .replace("N", "×")
                            )
                            .setForegroundColor(getResources().getColor(R.color.right))
                            .create()
                    );

                    // The entered answer is read from the adapter item at currentIndex - 1, so
                    // question 5 uses item 4. When its dtda is null, only the label is shown.
                    if (answerAdapter.getItem(errorQuestion.currentIndex - 1).dtda != null) {
                        tvAnswerInput.setText(new SpanUtils()
                                .append("您的答案：")
                                .append(answerAdapter.getItem(errorQuestion.currentIndex - 1).dtda
                                        .replace("Y", "✓")
                                        .replace("N", "×")
                                )
                                .setForegroundColor(getResources().getColor(R.color.wrong))
                                .create()
                        );
                    } else {
                        tvAnswerInput.setText(new SpanUtils()
                                .append("您的答案：")
                                .create()
                        );
                    }

                    // Reset on every show so a reopened dialog counts down from 8 again, not from
                    // where the last one stopped.
                    errorCountdown = 8;
                    errorTimeText.setText("页面将在" + errorCountdown + "秒后自动关闭并返回考试主界面。");
                    handler.postDelayed(errorCountdownTask, 1000);
                }
            });
        }

        if (currentQuestion != null)
            errorDialog.show();
    }

    /**
     * Created while the activity is constructed on the main thread, so both countdown tasks run
     * where they can touch views.
     */
    public Handler handler = new Handler();

    public TextView errorTimeText;

    /**
     * Counts down one step per second with a post-decrement check. Starting from 8, ticks show 7
     * down to 1, and the tick that finds 1 dismisses the dialog, eight seconds after it was shown.
     */
    public Runnable errorCountdownTask = new Runnable() {
        @Override
        public void run() {
            // 逐秒变小
            if (errorCountdown-- > 1) {
                if (errorTimeText != null)
                    errorTimeText.setText("页面将在" + errorCountdown + "秒后自动关闭并返回考试主界面。");

                handler.postDelayed(errorCountdownTask, 1000);
            } else {
                if (errorDialog != null)
                    errorDialog.dismiss();
            }
        }
    };
    public int errorCountdown = 8;

    /**
     * Maps an answer string to the option views that should look selected. Y or A selects the
     * first view, N or B the second, C and D the last two. For example "AC" gives the A and C
     * views and "N" gives the B view; a null or empty string gives an empty list.
     */
    public final List<TextView> getAnswerViews(String answers) {
        List<TextView> list = new ArrayList<>();

        if (answers != null && answers.length() > 0) {
            if (answers.contains("Y") || answers.contains("A")) {
                list.add(cbAnswerA);
            }
            if (answers.contains("N") || answers.contains("B")) {
                list.add(cbAnswerB);
            }
            if (answers.contains("C")) {
                list.add(cbAnswerC);
            }
            if (answers.contains("D")) {
                list.add(cbAnswerD);
            }
        }

        return list;
    }

    /**
     * Builds the submit confirmation once. Each show refreshes the correct, wrong and unanswered
     * counts from currentQuestion, which the presenter has just updated through the pending
     * submission. Confirming submits the exam and cancelling returns to it.
     */
    public final void showPostDialog() {

        if (postDialog == null) {
            View view = View.inflate(this, R.layout.dialog_simulation_test_post, null);
            ((TextView) view.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postDialog.dismiss();
                }
            });
            ((TextView) view.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.submitExam(subjectType);
                    postDialog.dismiss();
                }
            });

            TextView tvMessage = view.findViewById(R.id.tv_message);

            postDialog = new AlertDialog.Builder(SimulationTestActivity.this)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            postDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {

                    tvMessage.setText("你当前考试答对" + currentQuestion.correct + "题，" +
                            "答错" + currentQuestion.error + "题，" +
                            "未答" + currentQuestion.notAnswer + "题。 \n" +
                            "①点击【确认交卷】，将提交考试成绩，考试结束 。 \n" +
                            "②点击【继续考试】，将关闭本窗口，继续考试！"
                    );
                }
            });
        }

        if (currentQuestion != null)
            postDialog.show();

    }

    /**
     * Same post-decrement pattern as the error countdown, starting from 5. On the last tick it
     * dismisses the result dialog and closes the screen, but only if the dialog exists.
     */
    public Runnable resultCountdownTask = new Runnable() {
        @Override
        public void run() {
            // 逐秒变小
            if (resultCountdown-- > 1) {
                if (resultTimeText != null)
                    resultTimeText.setText(resultCountdown + "秒后自动关闭，自动回到页面。");

                handler.postDelayed(resultCountdownTask, 1000);
            } else {
                if (resultDialog != null) {
                    resultDialog.dismiss();
                    finish();
                }
            }
        }
    };
    public int resultCountdown = 5;
    public TextView resultTimeText;

    /**
     * Builds the result dialog once and fills it from examScore and user on each show. It closes
     * the screen either on the button or when the five-second countdown ends, and is only shown
     * when a question exists.
     */
    public final void showResultDialog() {
        if (resultDialog == null) {
            View view = View.inflate(this, R.layout.dialog_simulation_test_result, null);
            ((TextView) view.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tick is removed before finishing so it can't run again once the activity
                    // is closing.
                    handler.removeCallbacks(resultCountdownTask);
                    finish();
                }
            });

            ImageView ivQualified = view.findViewById(R.id.iv_qualified);
            TextView tvMessage = view.findViewById(R.id.tv_message);

            resultTimeText = view.findViewById(R.id.tv_show_time);
            resultDialog = new AlertDialog.Builder(SimulationTestActivity.this)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            resultDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Fallback name used when no question has carried user data yet.
                    String name = "某某";
                    if (user != null) {
                        name = user.name;
                    }
                    // Only the exact result "pass" counts as passing; any other value, including
                    // null, shows the failed image and message.
                    if ("pass".equals(examScore.result)) {
                        ivQualified.setImageResource(R.drawable.ic_simulation_test_qualified);
                        tvMessage.setText(name + "， \n" +
                                "您的本次成绩为" + examScore.score + "分， \n" +
                                "考试通过，祝贺您！");
                    } else {
                        ivQualified.setImageResource(R.drawable.ic_simulation_test_qualified_no);
                        tvMessage.setText(name + "， \n" +
                                "您的本次成绩为" + examScore.score + "分， \n" +
                                "考试不通过，祝下次顺利。");
                    }
                    resultCountdown = 5;
                    resultTimeText.setText(resultCountdown + "秒后自动关闭，自动回到页面。");
                    handler.postDelayed(resultCountdownTask, 1000);
                }
            });
        }

        if (currentQuestion != null)
            resultDialog.show();
    }

    /**
     * Android only accepts requestWindowFeature before content is added, which is why the no-title
     * and fullscreen setup sits in the method that supplies the layout id.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.act_simulation_test;
    }


    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * For this screen, hiding the loading state closes the activity.
     */
    @Override
    public void hideLoading() {
        super.finish();
    }

    @Override
    public void setProgress(float progress) {

    }

    @Override
    public void showQuestionIndex(int currentIndex) {

    }

    /**
     * With no questions available, it opens VipNew3Activity for a result, passing the subject type
     * and marking the caller as the emulated exam.
     */
    @Override
    public void showEmpty() {
        Intent intent = new Intent(SimulationTestActivity.this, VipNew3Activity.class);
        intent.putExtra("subjectType", subjectType);
        intent.putExtra("userType", "emulateExam");
        startActivityForResult(intent, 2457);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Draws a question delivered by the presenter. It plays audio on a change of question,
     * refreshes user details and grid width when given, sets up the options for the question type,
     * restores and locks any stored answer from getDalog(), and opens the confirmation dialog if a
     * submission was pending.
     */
    @Override
    public void showQuestions(ResultQuestionBean questionBean) {
        // Audio is only started when the index differs from the question already shown, so
        // redrawing the same question, as after a submit, doesn't replay it.
        if ((currentQuestion == null || currentQuestion.currentIndex != questionBean.currentIndex)
                && btnRead.getVisibility() == View.VISIBLE) {
            AudioPlayer
                    .getInstance(getApplicationContext())
                    .playAudio(questionBean.topic.stxh);
        }
        currentQuestion = questionBean;
        if (questionBean.user != null) {
            user = questionBean.user;
            Glide
                    .with(this)
                    .load(questionBean.user.avatar)
                    .error(R.drawable.ic_person)
                    .into(ivAvatar);
            tvUserInfo.setText(
                    "姓名：" + questionBean.user.name + "\n" +
                            "性别：" + questionBean.user.sex + "\n" +
                            "类型：" + questionBean.user.type + "\n" +
                            "科目：" + questionBean.user.kskm
            );
            // Ten cells per column; for example a total of 100 gives 11 spans and 50 gives 6,
            // which matches the widths chosen in initData.
            answerList.setLayoutManager(new GridLayoutManager(this, questionBean.total / 10 + 1) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }

        tvQuestion.setText(questionBean.currentIndex + "." + questionBean.topic.question);
        // Selection state carries over between questions on the same views, so it is cleared
        // before the stored answer, if any, is restored.
        cbAnswerA.setSelected(false);
        cbAnswerB.setSelected(false);
        cbAnswerC.setSelected(false);
        cbAnswerD.setSelected(false);

        if (questionBean.topic.img != null && questionBean.topic.img.length() > 0) {
            Glide
                    .with(this)
                    .load(questionBean.topic.img)
                    .error(R.color.white)
                    .into(ivQuestion);
            ivQuestion.setVisibility(View.VISIBLE);
        } else if (questionBean.topic.video != null && questionBean.topic.video.length() > 0) {
            Glide
                    .with(this)
                    .load(questionBean.topic.video)
                    .error(R.color.white)
                    .into(ivQuestion);
            ivQuestion.setVisibility(View.VISIBLE);
        } else {
            ivQuestion.setVisibility(View.GONE);
        }

        // 显示操作提示
        tvQuestionType.setText("操作提示：" + questionBean.topic.questionType);
        tvQuestionTypeInfo.setText(questionBean.topic.getQuestionTypeInfo());
        //设置选项
        switch (questionBean.topic.questionType) {
            // True/false questions reuse the first two option views as ✓ and ×, tagged Y and N, so
            // submitted answers are built from those letters.
            case "判断题":
                tvAnswerA.setVisibility(View.GONE);
                tvAnswerB.setVisibility(View.GONE);
                tvAnswerC.setVisibility(View.GONE);
                tvAnswerD.setVisibility(View.GONE);
                cbAnswerA.setText("✓");
                cbAnswerB.setText("×");
                cbAnswerA.setTag("Y");
                cbAnswerB.setTag("N");
                cbAnswerA.setVisibility(View.VISIBLE);
                cbAnswerB.setVisibility(View.VISIBLE);
                cbAnswerC.setVisibility(View.GONE);
                cbAnswerD.setVisibility(View.GONE);
                break;

            default:
                tvAnswerA.setVisibility(View.VISIBLE);
                tvAnswerB.setVisibility(View.VISIBLE);
                tvAnswerC.setVisibility(View.VISIBLE);
                tvAnswerD.setVisibility(View.VISIBLE);
                tvAnswerA.setText("A." + questionBean.topic.selectA);
                tvAnswerB.setText("B." + questionBean.topic.selectB);
                tvAnswerC.setText("C." + questionBean.topic.selectC);
                tvAnswerD.setText("D." + questionBean.topic.selectD);
                cbAnswerA.setText("A");
                cbAnswerB.setText("B");
                // The tags, not the visible texts, are what gets joined into the answer string, in
                // A to D order.
                cbAnswerA.setTag("A");
                cbAnswerB.setTag("B");
                cbAnswerC.setTag("C");
                cbAnswerD.setTag("D");
                cbAnswerA.setVisibility(View.VISIBLE);
                cbAnswerB.setVisibility(View.VISIBLE);
                cbAnswerC.setVisibility(View.VISIBLE);
                cbAnswerD.setVisibility(View.VISIBLE);
                break;
        }

        cbAnswerA.setEnabled(true);
        cbAnswerB.setEnabled(true);
        cbAnswerC.setEnabled(true);
        cbAnswerD.setEnabled(true);
        // 显示选中的答案
        if (questionBean.getDalog().size() >= questionBean.currentIndex
                && questionBean.getDalog().get(questionBean.currentIndex - 1) != null
                && questionBean.getDalog().get(questionBean.currentIndex - 1).length() > 0) {
            for (TextView tv : getAnswerViews(questionBean.getDalog().get(questionBean.currentIndex - 1))) {
                tv.setSelected(true);
            }
            cbAnswerA.setEnabled(false);
            cbAnswerB.setEnabled(false);
            cbAnswerC.setEnabled(false);
            cbAnswerD.setEnabled(false);
        }

        // 显示答案
        if (questionBean.getDalog().size() >= questionBean.currentIndex
                && questionBean.getDalog().get(questionBean.currentIndex - 1) != null
                && questionBean.getDalog().get(questionBean.currentIndex - 1).length() > 0) {
            // Green only when the stored answer equals the correct answer exactly, so for a
            // multiple-choice question "AB" against "ABC" shows in the wrong colour.
            tvAnswerCheck.setText(new SpanUtils()
                    .append("您选择的答案：")
                    .append(questionBean.getDalog().get(questionBean.currentIndex - 1)
                            .replace("Y", "✓")
                            .replace("N", "×")
                    )
                    .setForegroundColor(questionBean.topic.answer.equals(questionBean.getDalog().get(questionBean.currentIndex - 1)) ?
                            getResources().getColor(R.color.right) : getResources().getColor(R.color.wrong))
                    .create());
        } else {
            tvAnswerCheck.setText("您选择的答案：");
        }

        // Reached after the submit button re-sent the current question, so the confirmation counts
        // come from this updated question.
        if (submitPending) {
            submitPending = false;
            showPostDialog();
        }

        // The adapter uses zero-based positions, so question 1 highlights cell 0.
        answerAdapter.setSelectedPosition(currentQuestion.currentIndex - 1);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SimulationTestComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @OnClick({R.id.btn_last
            , R.id.btn_next
            , R.id.btn_read
            , R.id.cb_answer_a, R.id.cb_answer_b, R.id.cb_answer_c, R.id.cb_answer_d
            , R.id.tvPost, R.id.iv_back
            , R.id.iv_question})
    @Override
    public void onClick(View view) {
        // Option clicks only change the selection. Navigation and submit buttons pass the
        // selection on through submitAnswer, and the other buttons handle leaving, audio and the
        // enlarged image.
        switch (view.getId()) {
            case R.id.cb_answer_a:
            case R.id.cb_answer_b:
            case R.id.cb_answer_c:
            case R.id.cb_answer_d:
                if (currentQuestion == null)
                    break;
                // Any non-null stored entry, even an empty one, blocks changes, so an answered
                // question keeps its answer.
                if (currentQuestion.getDalog().size() >= currentQuestion.currentIndex
                        && currentQuestion.getDalog().get(currentQuestion.currentIndex - 1) != null) {
                    break;
                }

                // Multiple-choice options toggle independently; every other type clears all four
                // and selects only the tapped one.
                if ("多选题".equals(currentQuestion.topic.questionType)) {
                    view.setSelected(!view.isSelected());
                } else {
                    cbAnswerA.setSelected(false);
                    cbAnswerB.setSelected(false);
                    cbAnswerC.setSelected(false);
                    cbAnswerD.setSelected(false);
                    view.setSelected(true);
                }

                // Preview of the current selection in neutral black; it is not checked against the
                // correct answer until the question comes back from the presenter.
                String attempt = "";
                if (cbAnswerA.isSelected()) {
                    attempt += (String) cbAnswerA.getTag();
                }
                if (cbAnswerB.isSelected()) {
                    attempt += (String) cbAnswerB.getTag();
                }
                if (cbAnswerC.isSelected()) {
                    attempt += (String) cbAnswerC.getTag();
                }
                if (cbAnswerD.isSelected()) {
                    attempt += (String) cbAnswerD.getTag();
                }
                tvAnswerCheck.setText(new SpanUtils()
                        .append("您选择的答案：")
                        .append(attempt
                                .replace("Y", "✓")
                                .replace("N", "×")
                        )
                        .setForegroundColor(Color.BLACK)
                        .create());

                break;
            case R.id.btn_next: // 下一题
            {
                if (currentQuestion == null)
                    break;

                String answer = "";
                if (cbAnswerA.isSelected()) {
                    answer += (String) cbAnswerA.getTag();
                }
                if (cbAnswerB.isSelected()) {
                    answer += (String) cbAnswerB.getTag();
                }
                if (cbAnswerC.isSelected()) {
                    answer += (String) cbAnswerC.getTag();
                }
                if (cbAnswerD.isSelected()) {
                    answer += (String) cbAnswerD.getTag();
                }

                // A multiple-choice question needs at least two letters before moving on. With
                // none or one selected, a message is shown and nothing is sent.
                if ("多选题".equals(currentQuestion.topic.questionType)
                        && answer.length() <= 1) {
                    showMessage("此题为多选题，请至少选择两个答案");
                    return;
                }

                // 提交
                submitAnswer(view, currentQuestion.currentIndex + 1);
            }
            break;
            // On question 1 this asks for question 0, which submitAnswer raises to 1.
            case R.id.btn_last: // 上一题
                if (currentQuestion == null)
                    break;
                // 提交
                submitAnswer(view, currentQuestion.currentIndex - 1);
                break;
            case R.id.iv_back:
                // 关闭
                new MaterialAlertDialogBuilder(this)
                        .setTitle("温馨提示")
                        .setMessage("确认退出仿真考试吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
                break;
            case R.id.tvPost:
                if (currentQuestion == null)
                    break;
                // The target is the current question, so the screen stays where it is and
                // showQuestions then opens the confirmation dialog.
                submitPending = true;
                submitAnswer(view, currentQuestion.currentIndex);
                break;
            case R.id.btn_read:
                // Flips the shared player's enabled state and mirrors it in the button's selected
                // state. When reading was just turned on, the current question is read out.
                AudioPlayer
                        .getInstance(getApplicationContext())
                        .setEnabled(!AudioPlayer.getInstance(getApplicationContext()).isEnabled());

                btnRead.setSelected(AudioPlayer.getInstance(getApplicationContext()).isEnabled());

                if (currentQuestion != null && AudioPlayer
                        .getInstance(getApplicationContext())
                        .isEnabled() && btnRead.getVisibility() == View.VISIBLE) {
                    AudioPlayer
                            .getInstance(getApplicationContext())
                            .playAudio(currentQuestion.topic.stxh);
                }
                break;
            case R.id.iv_question:
                if (currentQuestion == null || currentQuestion.topic == null)
                    break;

                // Uses the same image-then-video order as showQuestions, so the enlarged view
                // matches the picture on screen.
                String image = null;
                if (currentQuestion.topic.img != null && currentQuestion.topic.img.length() > 0) {
                    image = currentQuestion.topic.img;
                } else if (currentQuestion.topic.video != null && currentQuestion.topic.video.length() > 0) {
                    image = currentQuestion.topic.video;
                }

                if (image != null) {
                    new PhotoViewDialog(SimulationTestActivity.this, new String[]{image}, 0).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clamps the target to the range 1 to total, then sends the current question's number, stxh,
     * correct answer and the selected letters, with the target number, remaining seconds and
     * subject type. For example, a total of 100 and a target of 101 sends 100.
     */
    public final void submitAnswer(View view, int index) {
        if (currentQuestion == null)
            return;

        if (index == 0) {
            index = 1;
        }
        if (currentQuestion.total < index) {
            index = currentQuestion.total;
        }

        String answer = "";
        if (cbAnswerA.isSelected()) {
            answer += (String) cbAnswerA.getTag();
        }
        if (cbAnswerB.isSelected()) {
            answer += (String) cbAnswerB.getTag();
        }
        if (cbAnswerC.isSelected()) {
            answer += (String) cbAnswerC.getTag();
        }
        if (cbAnswerD.isSelected()) {
            answer += (String) cbAnswerD.getTag();
        }
        // No selection is sent as null rather than an empty string.
        if (answer.length() == 0) {
            answer = null;
        }
        mPresenter.submitAnswer(
                currentQuestion.currentIndex + ""
                , currentQuestion.topic.stxh
                , currentQuestion.topic.answer
                , answer
                , index + ""
                , remainingSeconds + ""
                , subjectType);
    }

    /**
     * Stores the score first so the result dialog's show listener can read it. A null score shows
     * nothing.
     */
    @Override
    public void showExamScore(ResultExamScoreBean examScore) {
        this.examScore = examScore;

        if (examScore == null) return;

        showResultDialog();

    }

    /**
     * Removes both countdown tasks and dismisses open dialogs so nothing posted can touch the
     * destroyed activity. Clearing examTimer keeps onResume from starting it again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(errorCountdownTask);
        handler.removeCallbacks(resultCountdownTask);
        if (errorDialog != null)
            errorDialog.dismiss();
        if (resultDialog != null)
            resultDialog.dismiss();
        if (examTimer != null) {
            examTimer.cancel();
            examTimer = null;
        }
    }

    /**
     * Cancelling stops ticks while the screen is hidden, so exam time does not run down in the
     * background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (examTimer != null)
            examTimer.cancel();
    }

    /**
     * start() restarts the full fixed duration, but the display keeps counting from
     * remainingSeconds. It is skipped once time has run out.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (examTimer != null && remainingSeconds > 0)
            examTimer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any reading when the screen leaves view, while the enabled setting is left
        // unchanged.
        AudioPlayer
                .getInstance(SimulationTestActivity.this)
                .stopPlayback();
    }
}
