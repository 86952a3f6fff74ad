/*
 * Runs a driving-test question practice screen. The presenter loads or restores a
 * ResultQuestionBean, and showQuestion renders its stem, options, image and analysis. Option taps
 * or the confirm button grade the answer on screen by restyling the option views. Next and
 * previous buttons, swipes, the answer-sheet popup and the delayed autoNextRunnable all go through
 * loadQuestion, which submits the current answer and the target position to the presenter.
 * currentQuestion is the state almost every handler reads. Text size, theme, auto-next,
 * next-button visibility and reading voice are stored in SpUtils, and a VIP purchase path shows
 * plans in a bottom dialog and pays through Alipay or WeChat, depending on the checked radio
 * button.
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
import android.media.MediaPlayer;
import android.os.Bundle;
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
import android.widget.ToggleButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.edu.dzxc.mvp.presenter.AnswerNewPresenter;
import com.edu.dzxc.mvp.ui.widget.DragFloatActionButton;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.king.pay.alipay.AliPay;
import com.king.pay.apppay.AppPay;
import com.king.pay.wxpay.WXPayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import unnamed.AnswerSheetAdapter;
import unnamed.AnswerNewContract;
import unnamed.Analytics;
import com.jess.arms.di.component.AppComponent;
import unnamed.AudioPlayer;
import unnamed.ComponentBuilder;
import unnamed.DensityUtil;
import com.flyco.dialog.widget.NormalDialog;
import unnamed.GlideImageLoader;
import javax.inject.Inject;
import unnamed.LawLinkSpan;
import com.jess.arms.utils.Preconditions;
import timber.log.Timber;
import unnamed.SpUtils;
import unnamed.StatusBarUtils;
import com.jess.arms.utils.ArmsUtils;
import unnamed.TwoColorSpan;
import unnamed.UserPreferences;

public class AnswerNewActivity extends BaseLoginActivity<AnswerNewPresenter>
    implements AnswerNewContract.ApiConfig, View.OnClickListener, MediaPlayer.OnCompletionListener {

  static {
    // Lets AppCompat inflate vector drawables from resources on older platforms. It is set
    // process-wide when the class loads, so it is in place before any layout of this screen is
    // inflated.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  /**
   * Created lazily by startPay on the first payment and reused after that, so the Alipay result
   * listener is attached only once.
   */
  public AppPay appPay;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  /**
   * Built once, on the first call to showSelectionNotice that passes its one-time flag.
   */
  public AlertDialog selectionNoticeDialog;
  @BindView(R.id.btn_collection)
  public TextView btnCollection;
  @BindView(R.id.btn_question_del)
  public TextView btnQuestionDel;
  /**
   * Read from the "subjectType" intent extra and passed to every presenter call. getSubjectLabel
   * treats "1" as one subject and any other value as the other. After a successful result for
   * request code 11 it is replaced with the user's profile value.
   */
  public String subjectType;
  @BindView(R.id.iv_read)
  public View ivRead;
  /**
   * Read from the "userType" extra. Its first segment before any "|" chooses which of the delete
   * and collect buttons are shown, and the whole value picks the title. Only "order" sends the
   * back key to the result screen.
   */
  public String userType;
  @BindView(R.id.tv_error)
  public TextView tvError;
  /**
   * Saved and restored with the instance state, together with countTimes.
   */
  public boolean isStart = true;
  @BindView(R.id.ll_answer_a)
  public View llAnswerA;
  @BindView(R.id.ll_answer_b)
  public View llAnswerB;
  @BindView(R.id.ll_answer_c)
  public View llAnswerC;
  @BindView(R.id.ll_answer_d)
  public View llAnswerD;
  @BindView(R.id.cb_answer_a)
  public TextView cbAnswerA;
  @BindView(R.id.cb_answer_b)
  public TextView cbAnswerB;
  @BindView(R.id.cb_answer_c)
  public TextView cbAnswerC;
  @BindView(R.id.cb_answer_d)
  public TextView cbAnswerD;
  @BindView(R.id.tv_answer_a)
  public TextView tvAnswerA;
  @BindView(R.id.tv_answer_b)
  public TextView tvAnswerB;
  @BindView(R.id.tv_answer_c)
  public TextView tvAnswerC;
  @BindView(R.id.tv_answer_d)
  public TextView tvAnswerD;
  @BindView(R.id.tv_answer_right)
  public TextView tvAnswerRight;
  @BindView(R.id.tv_answer_error)
  public TextView tvAnswerError;
  @BindView(R.id.tv_answer_position)
  public TextView tvAnswerPosition;
  @BindView(R.id.iv_question)
  public ImageView ivQuestion;
  @BindView(R.id.btn_ok)
  public TextView btnOk;
  @BindView(R.id.tv_skill)
  public TextView tvSkill;
  @BindView(R.id.tv_skill_title)
  public TextView tvSkillTitle;
  @BindView(R.id.tv_analyze_title)
  public TextView tvAnalyzeTitle;
  @BindView(R.id.tv_analyze)
  public TextView tvAnalyze;
  /**
   * The question on screen: topic, a 1-based currentIndex (the answer sheet uses currentIndex -
   * 1), total, correct and error counts, and the collect flag. It is serialized in
   * onSaveInstanceState, so a recreated screen shows it again instead of loading a new one.
   */
  public ResultQuestionBean currentQuestion;
  /**
   * A new popup is built on every call to showSimulatePopup. onSimulateItemClick dismisses it, so
   * it must already have been shown before an item click arrives.
   */
  public PopupWindow simulatePopup;
  @Inject
  public AnswerSheetAdapter simulateAdapter;
  public PopupWindow readPopup;
  @BindView(R.id.btn_help)
  public View btnHelp;
  @BindView(R.id.btn_read)
  public View btnRead;
  /**
   * Sent as a string with every submitAnswer and kept across instance state. Apart from the
   * restore, nothing in this class changes it.
   */
  public int countTimes = 2700;
  @BindView(R.id.iv_ad)
  public ImageView ivAd;
  @BindView(R.id.baseline)
  public ImageView baseline;
  @BindView(R.id.tv_question)
  public TextView tvQuestion;
  @BindView(R.id.tv_answer_check)
  public TextView tvAnswerCheck;
  @BindView(R.id.iv_vip_back)
  public ImageView ivVipBack;
  /**
   * When checked, the screen is in memorize mode: correct answers are marked up front, option taps
   * are ignored, the help button is hidden, and finishing the audio can move on automatically. The
   * button is visible only in selection mode.
   */
  @BindView(R.id.toolbar_toggle_header)
  public ToggleButton toggleButton;
  @Inject
  public NormalDialog injectedLoader;
  public String practiceType;
  public SeekBar textSizeSeekBar;
  public TextView textSizeLabel;
  /**
   * Text size level 0 to 5, matching the six labels in the settings dialog. Each step adds 10 px
   * to baseTextSize. It is stored under "sp_text_size" and defaults to 1.
   */
  public int textSizeLevel;
  public boolean isVip = false;
  /**
   * tvError's pixel text size, captured in initData. It is the base that applyTextSizes scales
   * from.
   */
  public float baseTextSize;
  public AlertDialog textSettingDialog;
  /**
   * When on, a correct answer (or, in memorize mode, the end of the question audio) schedules
   * autoNextRunnable after 800 ms. It is stored under "sp_auto_next".
   */
  public boolean autoNext = false;
  public boolean showNextButton = true;

  /**
   * Whether analysis is currently shown. refreshAnswerState recomputes it, and playQuestionAudio
   * uses it to pick the "_a" clip instead of the plain one.
   */
  public boolean showAnswerHelp = false;
  /**
   * Set only by getTitleForType, for "selectionlib" and "order". initData reads it right after
   * choosing the title, so it stays false when the intent carries an explicit "title" extra.
   */
  public boolean isSelectionMode = false;

  /**
   * Created on the thread that builds the activity, so posted runnables run on the UI thread.
   * Callers remove any pending autoNextRunnable before posting a new one, so at most one is
   * queued.
   */
  public Handler handler = new Handler();
  /**
   * Advances to the next question by going through loadQuestion, so the current answer is
   * submitted with the usual clamping and throttling.
   */
  public Runnable autoNextRunnable = new Runnable() {
    @Override
    public void run() {
      loadQuestion(null, currentQuestion.currentIndex + 1);
    }
  };

  /**
   * The time auto-next was last scheduled after a correct answer. The next and previous buttons
   * compare against it so a manual jump does not race the pending automatic one. The initial -1
   * makes the elapsed time very large.
   */
  public long lastNavTime = -1;
  public GestureDetector gestureDetector;
  public long startTime = 0;
  /**
   * 结果页返回值不是RESULT_OK时直接finish()
   */
  public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
    new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
      @Override
      public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) {
          finish();
        }
      }
    });
  /**
   * The time of the last submitted jump. loadQuestion drops any request that comes within 300 ms
   * of it.
   */
  public long lastJumpTime = 0;

  /**
   * VIP plans filled by onVipListLoaded. Only the first two entries feed the two pay buttons and
   * their click handlers.
   */
  public ArrayList<ResultVipBean> vipList = new ArrayList<>();

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    // Makes Glide the image loading strategy of the shared image loader before any image is
    // requested.
    ArmsUtils.obtainAppComponentFromContext(this).imageLoader().setLoadImgStrategy(new GlideImageLoader());
    // The theme must be applied before the layout id is returned and inflated. applyTheme stores
    // the new style and recreates, and this line picks it up on the new instance.
    int theme = SpUtils.getInt("saveTheme", R.style.ThemeDefault);
    setTheme(theme);
    // The default theme gets dark status-bar icons (light mode); any other stored theme gets the
    // dark variant.
    if (R.style.ThemeDefault == SpUtils.getInt("saveTheme", R.style.ThemeDefault)) {
      StatusBarUtils.setLightMode(this);
    } else {
      StatusBarUtils.setDarkMode(this);
    }

    return R.layout.activity_exercises;
  }

  @Override
  @OnClick({
    R.id.iv_back,
    R.id.btn_help,
    R.id.btn_setting,
    R.id.tv_answer_position,
    R.id.btn_collection,
    R.id.btn_next,
    R.id.btn_last,
    R.id.btn_ok,
    R.id.iv_ad,
    R.id.iv_question,
    R.id.btn_question_del,
    R.id.iv_vip_back,
    R.id.btn_read,
    2131296499,
    R.id.tv_error,
    R.id.tvFail,
    R.id.ll_answer_a,
    R.id.ll_answer_b,
    R.id.ll_answer_c,
    R.id.ll_answer_d
  })
  public void onClick(View v) {
    // Handles every bound click. The fling handler also calls it with the btn_next and btn_last
    // views, and the collect button in the answer-sheet popup routes here through
    // setOnClickListener(this), because it shares the btn_collection id.
    switch (v.getId()) {
      case R.id.ll_answer_a:
      case R.id.ll_answer_b:
      case R.id.ll_answer_c:
      case R.id.ll_answer_d:
        // Option taps count only while the question has no recorded answer (hasData false) and
        // memorize mode is off; otherwise the tap is ignored.
        if (currentQuestion != null && currentQuestion.topic != null && (!currentQuestion.topic.hasData()) && (!toggleButton.isChecked())) {
          // For multiple choice, a tap flips the check view (child 0 of the row) and nothing is
          // graded until the confirm button is pressed.
          if ("多选题".equals(currentQuestion.topic.questionType)) {
            ViewGroup group = (ViewGroup)v;
            group.getChildAt(0).setSelected(!group.getChildAt(0).isSelected());
            return;
          }
          // For single choice and true/false, the tapped option becomes the only one selected, and
          // control falls through into the btn_ok case with no break, so the answer is graded at
          // once.
          cbAnswerA.setSelected(false);
          cbAnswerB.setSelected(false);
          cbAnswerC.setSelected(false);
          cbAnswerD.setSelected(false);
          ((ViewGroup)v).getChildAt(0).setSelected(true);
          // 单选题选中后直接判题
        } else {
          return;
        }
      case R.id.btn_ok:
        if (currentQuestion != null) {
          // The answer is built by joining the tags of the selected options in A to D order. For
          // example, A and C selected gives "AC", and a true/false "对" gives "Y". If the question
          // was already answered, the stored dtda is graded as it is.
          String answer = "";
          if (!currentQuestion.topic.hasData()) {
            if (cbAnswerA.isSelected()) {
              answer += (String)llAnswerA.getTag();
            }
            if (cbAnswerB.isSelected()) {
              answer += (String)llAnswerB.getTag();
            }
            if (cbAnswerC.isSelected()) {
              answer += (String)llAnswerC.getTag();
            }
            if (cbAnswerD.isSelected()) {
              answer += (String)llAnswerD.getTag();
            }
            // A multiple-choice answer needs at least two letters. With zero or one selected, a
            // message is shown and dtda is left as it was.
            if ("多选题".equals(currentQuestion.topic.questionType) && answer.length() <= 1) {
              showMessage("此题为多选题，请至少选择两个答案");
              return;
            }
            currentQuestion.topic.dtda = answer;
          }

          // The user's picks are marked wrong first, then the correct options are marked right, so
          // the second pass overwrites an option that is both. For example, with dtda "AB" and
          // answer "AC": A is marked wrong then right and gets green text, because it is now
          // disabled and selected; B stays wrong; C gets the right icon and background but keeps
          // its text color.
          for (TextView cb : findAnswerViews(currentQuestion.topic.dtda)) {
            markAnswerOption(cb, false);
          }
          for (TextView cb : findAnswerViews(currentQuestion.topic.answer)) {
            markAnswerOption(cb, true);
          }
          ((View)tvAnswerCheck.getParent()).setVisibility(View.VISIBLE);
          ((View)tvAnalyze.getParent()).setVisibility(tvAnalyze.length() > 0 ? View.VISIBLE : View.GONE);
          ((View)tvSkill.getParent()).setVisibility(tvSkill.length() > 0 ? View.VISIBLE : View.GONE);
          // The confirm button is hidden once the answer is graded, so a multiple-choice answer
          // cannot be submitted twice.
          btnOk.setVisibility(View.GONE);
          if (autoNext) {
            // Auto-advance happens only on an exact string match between answer and dtda.
            // lastNavTime marks the start of the 800 ms wait so the manual buttons can tell a jump
            // is pending.
            if (currentQuestion.topic.answer.equals(currentQuestion.topic.dtda)) {
              handler.removeCallbacks(autoNextRunnable);
              handler.postDelayed(autoNextRunnable, 800);
              lastNavTime = System.currentTimeMillis();
            }
          }
        }
        break;
      case R.id.iv_question:
        // Opens the viewer on the image URL, or on the video URL if there is no image. If both are
        // empty nothing happens.
        String img = null;
        if (currentQuestion != null && currentQuestion.topic != null) {
          if (currentQuestion.topic.img != null && currentQuestion.topic.img.length() > 0) {
            img = currentQuestion.topic.img;
          } else if (currentQuestion.topic.video != null && currentQuestion.topic.video.length() > 0) {
            img = currentQuestion.topic.video;
          }
        } else {
          return;
        }
        if (img == null) {
          return;
        }
        new PhotoViewDialog(this, new String[]{img}, 0).show();
        break;
      case R.id.btn_next:
        // 自动下一题等待期间（750~1050毫秒）不允许手动翻页
        if (currentQuestion != null && (System.currentTimeMillis() - lastNavTime) > 1050
          || (System.currentTimeMillis() - lastNavTime) < 750) {
          // Any pending automatic advance is cancelled before the manual jump so the question does
          // not move twice.
          handler.removeCallbacks(autoNextRunnable);
          loadQuestion(v, currentQuestion.currentIndex + 1);
        }
        break;
      case R.id.btn_last:
        if (currentQuestion != null && (System.currentTimeMillis() - lastNavTime) > 1050 || (System.currentTimeMillis() - lastNavTime) < 750) {
          handler.removeCallbacks(autoNextRunnable);
          // Going back from the first question asks for position 0, which loadQuestion turns into
          // 1.
          loadQuestion(v, currentQuestion.currentIndex - 1);
        }
        break;
      case R.id.btn_help:
        // Toggles the analysis. The analysis clip plays only when reading is enabled and the
        // analysis has just been turned on.
        refreshAnswerState(!showAnswerHelp);
        if (currentQuestion != null && AudioPlayer.getInstance(getApplicationContext()).isEnabled() && showAnswerHelp) {
          playAnalysisAudio();
        }
        break;
      case R.id.btn_setting:
        showTextSettingDialog();
        break;
      case R.id.tv_answer_position:
        showSimulatePopup();
        break;
      case R.id.btn_collection:
        // The favorite request is keyed by the question id stxh. The button state changes only
        // when the presenter reports back through onCollectStateChanged.
        if (currentQuestion != null) {
          if (!currentQuestion.collect) {
            ((AnswerNewPresenter)mPresenter).addFavorite(currentQuestion.topic.stxh);
          } else {
            ((AnswerNewPresenter)mPresenter).removeFavorite(currentQuestion.topic.stxh);
          }
        }
        break;
      case R.id.btn_question_del:
        ((AnswerNewPresenter)mPresenter).loadNextQuestion(currentQuestion.currentIndex + "", currentQuestion.topic.stxh, userType, subjectType);
        break;
      case R.id.iv_ad:
        showVipDialog();
        break;
      case R.id.iv_vip_back:
        finish();
        break;
      case R.id.btn_read:
        // Non-VIP users are sent to the VIP page. A VIP user who has never picked a voice ("read"
        // still -1) while reading is off gets the voice popup; otherwise reading is toggled.
        if (isVip) {
          if (-1 == SpUtils.getInt("read", -1) && (!AudioPlayer.getInstance(getApplicationContext()).isEnabled())) {
            showReadPopup();
          } else {
            toggleReadMode();
          }
        } else {
          startActivity(new Intent(this, VipNew3Activity.class).putExtra("userType", userType).putExtra("subjectType", subjectType));
        }
        break;
      case R.id.tv_error:
        // The error label retries only when nothing has loaded yet; tvFail below always retries.
        if (currentQuestion == null) {
          mPresenter.loadQuestion(userType, subjectType, practiceType);
        }
        break;
      case R.id.tvFail:
        mPresenter.loadQuestion(userType, subjectType, practiceType);
        break;
      case R.id.iv_back:
        onBackPressed();
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // In "order" mode, back does not leave directly. The correct and error counts are rebuilt from
    // the presenter's answerStates ("c" counts as correct, "e" as error, anything else is
    // skipped), and the result screen opens with the elapsed time since initData.
    if (currentQuestion != null && ("order".equals(userType))) {
      currentQuestion.correct = 0;
      currentQuestion.error = 0;
      for (String answerState : ((AnswerNewPresenter)mPresenter).answerStates) {
        if ("c".equals(answerState)) {
          currentQuestion.correct++;
        } else if ("e".equals(answerState)) {
          currentQuestion.error++;
        }
      }
      Intent data = new Intent(this, AnswerResultActivity.class);

      data.putExtra("time", System.currentTimeMillis() - startTime);
      data.putExtra("subjectType", subjectType);
      data.putExtra("data", currentQuestion);
      resultLauncher.launch(data);
    } else {
      // Any other mode, or no loaded question, uses the default back behaviour.
      super.onBackPressed();
    }
  }

  public void showTextSettingDialog() {
    // The dialog and its listeners are built once and reused. Every switch and slider writes its
    // preference as soon as it changes, so there is no save step.
    if (textSettingDialog == null) {
      textSettingDialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle).create();
      View v = LayoutInflater.from(this).inflate(R.layout.dialog_text_setting, null);
      ((SwitchCompat)v.findViewById(R.id.sw_auto_next)).setChecked(autoNext);
      ((SwitchCompat)v.findViewById(R.id.sw_auto_next)).setOnCheckedChangeListener((buttonView, isChecked) -> {
        autoNext = isChecked;
        SpUtils.putBoolean("sp_auto_next", autoNext);
      });
      SwitchCompat sw_show_btn = v.findViewById(R.id.sw_show_btn);
      sw_show_btn.setChecked(showNextButton);
      sw_show_btn.setOnCheckedChangeListener((buttonView, isChecked) -> {
        showNextButton = isChecked;
        ((View)(findViewById(R.id.btn_next).getParent())).setVisibility(showNextButton ? View.VISIBLE : View.GONE);
        SpUtils.putBoolean("sp_show_btn", showNextButton);
      });

      textSizeLabel = v.findViewById(R.id.tv_text_size);
      // textSizeLabel exists only from here on, so this first applyTextSizes is what sizes the
      // label itself.
      applyTextSizes();
      textSizeSeekBar = v.findViewById(R.id.sb_text_size);
      textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // Maps the six slider positions to their labels. A value outside 0 to 5 leaves the label
          // unchanged but is still stored and applied.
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
          applyTextSizes();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
      });

      RadioGroup rgtheme = v.findViewById(R.id.rg_theme);
      // The saved theme is checked before any listener is attached, so this initial check cannot
      // trigger a theme change.
      rgtheme.check(SpUtils.getInt("saveTheme", R.style.ThemeDefault) == R.style.ThemeDefault ? R.id.rb_default : R.id.rb_night);
      ((RadioButton)v.findViewById(R.id.rb_default)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // Acts only when the choice differs from the stored theme. The dialog is dismissed first
          // because applyTheme recreates the activity.
          if (SpUtils.getInt("saveTheme", R.style.ThemeDefault) != R.style.ThemeDefault && isChecked) {
            textSettingDialog.dismiss();
            applyTheme(R.style.ThemeDefault);
          }
        }
      });
      ((RadioButton)v.findViewById(R.id.rb_night)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          if (SpUtils.getInt("saveTheme", R.style.ThemeDefault) == R.style.ThemeDefault && isChecked) {
            textSettingDialog.dismiss();
            applyTheme(R.style.ThemeNight);
          }
        }
      });

      v.findViewById(R.id.rg_read).setVisibility(View.VISIBLE);
      // A stored voice of 0 checks rb_read_man and any other non-negative value checks
      // rb_read_woman. -1 leaves both unchecked.
      if (SpUtils.getInt("read", -1) >= 0) {
        ((RadioGroup)v.findViewById(R.id.rg_read)).check(SpUtils.getInt("read", -1) == 0 ? R.id.rb_read_man : R.id.rb_read_woman);
      }
      ((RadioButton)v.findViewById(R.id.rb_read_man)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          if (isChecked) {
            // Stores voice 0 and reports "1" through the presenter. It then turns reading on,
            // which plays the question, or, if reading is already on, replays the current question
            // with the new voice.
            SpUtils.putInt("read", 0);
            ((AnswerNewPresenter)mPresenter).reportError("1");
            if (!AudioPlayer.getInstance(getApplicationContext()).isEnabled()) {
              toggleReadMode();
            } else {
              if (currentQuestion != null) {
                playQuestionAudio();
              }
            }
          }
        }
      });
      ((RadioButton)v.findViewById(R.id.rb_read_woman)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          if (isChecked) {
            // The same steps as the rb_read_man branch, with voice 1 and report code "2".
            SpUtils.putInt("read", 1);
            ((AnswerNewPresenter)mPresenter).reportError("2");
            if (!AudioPlayer.getInstance(getApplicationContext()).isEnabled()) {
              toggleReadMode();
            } else {
              if (currentQuestion != null) {
                playQuestionAudio();
              }
            }
          }
        }
      });

      // The auto-next caption is chosen each time the dialog is shown, because its meaning depends
      // on whether memorize mode is on.
      textSettingDialog.setOnShowListener(new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
          ((TextView)(textSettingDialog.findViewById(R.id.tv_auto_next))).setText(toggleButton.isChecked() ? "背题模式读完题目自动下一题" : "答对自动跳下一题");
        }
      });
      textSettingDialog.setView(v);
    }
    // Brings the slider in line with the current level on every show. If the value changes,
    // onProgressChanged fires and stores it again.
    textSizeSeekBar.setProgress(textSizeLevel);
    textSettingDialog.show();
    // Window attributes are set after show(), once the dialog window exists, so the dialog sits at
    // the bottom at full width with its content height.
    Window dialogWindow = textSettingDialog.getWindow();
    dialogWindow.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialogWindow.setAttributes(lp);
  }

  public final void applyTextSizes() {
    // The main text uses base plus 10 px per level, titles 5 px less, and analysis text 10 px
    // less. For example, with a 40 px base at level 1: 50, 45 and 40 px.
    float baseSize = baseTextSize + textSizeLevel * 10;
    applyTextSize(baseSize, textSizeLabel, tvQuestion, tvAnswerCheck, btnOk,
      cbAnswerA, tvAnswerA, cbAnswerB, tvAnswerB, cbAnswerC, tvAnswerC, cbAnswerD, tvAnswerD);
    applyTextSize(baseSize - 5, tvSkillTitle, tvAnalyzeTitle);
    applyTextSize(baseSize - 10, tvSkill, tvAnalyze);
  }

  public final void applyTextSize(float textSize, TextView... views) {
    for (TextView view : views) {
      // Null views are skipped because textSizeLabel stays null until the settings dialog is first
      // built.
      if (view != null) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      }
    }
  }

  public final void applyTheme(int style) {
    // The style is stored before recreate so that initView on the new instance reads and applies
    // it.
    SpUtils.putInt("saveTheme", style);
    setTheme(style);
    recreate();
    if (R.style.ThemeDefault == style) {
      StatusBarUtils.setLightMode(this);
    } else {
      StatusBarUtils.setDarkMode(this);
    }
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Without a logged-in user the screen opens the login page and finishes before anything reads
    // the user profile.
    if (UserPreferences.getInstance().getUser() == null) {
      startLogin(false);
      finish();
      return;
    }

    startTime = System.currentTimeMillis();
    findViewById(R.id.tvPost).setVisibility(View.GONE);
    practiceType = getIntent().getStringExtra("practiceType");
    subjectType = getIntent().getStringExtra("subjectType");
    Timber.d("getData: %s", subjectType);
    if (getIntent().hasExtra("userType")) {
      userType = getIntent().getStringExtra("userType");
    }
    // An explicit "title" extra wins. Otherwise getTitleForType supplies the title and, as a side
    // effect, may turn on selection mode and show the selection notice.
    String title = getIntent().getStringExtra("title");
    if (title != null) {
      tvTitle.setText(title);
    } else if (tvTitle != null && userType != null) {
      tvTitle.setText(getTitleForType(userType));
    }

    toggleButton.setVisibility(isSelectionMode ? View.VISIBLE : View.GONE);
    Analytics.trackEvent(tvTitle.getText().toString() + "做题", subjectType, userType);
    // Uses tvError's layout text size as the unscaled base for every text size on the screen.
    baseTextSize = tvError.getTextSize();
    textSizeLevel = SpUtils.getInt("sp_text_size", 1);
    autoNext = SpUtils.getBoolean("sp_auto_next", false);
    showNextButton = SpUtils.getBoolean("sp_show_btn", true);
    ((View)(findViewById(R.id.btn_next).getParent())).setVisibility(showNextButton ? View.VISIBLE : View.GONE);
    applyTextSizes();
    btnCollection.setVisibility(View.VISIBLE);

    // Only the segment before the first "|" is compared. "collect" shows delete and hides collect;
    // "wrong" shows delete next to collect.
    if ("collect".equals(userType.split("\\|")[0])) {
      btnQuestionDel.setVisibility(View.VISIBLE);
      btnCollection.setVisibility(View.GONE);
    } else if ("wrong".equals(userType.split("\\|")[0])) {
      btnQuestionDel.setVisibility(View.VISIBLE);
    }

    btnRead.setVisibility(View.VISIBLE);

    // Reading always starts off when the screen opens, whatever was left enabled earlier.
    AudioPlayer.getInstance(this).setEnabled(false);
    gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 != null && e2 != null) {
          float xMove = e1.getX() - e2.getX();
          float yMove = e1.getY() - e2.getY();

          // A mostly vertical fling is left to the scroll view.
          if (Math.abs(yMove) > Math.abs(xMove)) {
            // 竖向滑动
            return false;
          }

          if (currentQuestion != null) {
            // A fling of more than 20 px to the left goes to the next question, one to the right
            // goes to the previous one. Both go through onClick so the same timing guards apply.
            if (e1.getX() - 20 > e2.getX()) {
              onClick(findViewById(R.id.btn_next));
            } else if (e2.getX() - 20 > e1.getX()) {
              onClick(findViewById(R.id.btn_last));
            }
          }
        } else {
          return false;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
      }
    });
    View.OnTouchListener listener = new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Once the question has an answer, touches on the option rows go only to the gesture
        // detector and are consumed, so taps there no longer reach the click handler.
        if (currentQuestion != null && currentQuestion.topic.dtda != null && currentQuestion.topic.dtda.length() > 0) {
          gestureDetector.onTouchEvent(event);
          return true;
        }
        return false;
      }
    };
    llAnswerA.setOnTouchListener(listener);
    llAnswerB.setOnTouchListener(listener);
    llAnswerC.setOnTouchListener(listener);
    llAnswerD.setOnTouchListener(listener);

    findViewById(R.id.scrollView).setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The scroll view passes events to the detector but returns false so normal scrolling
        // still works.
        gestureDetector.onTouchEvent(event);
        return false;
      }
    });

    // A recreated screen restores its timer value, start flag and question. The saved question is
    // then shown again instead of loading a new one.
    if (savedInstanceState != null) {
      countTimes = savedInstanceState.getInt("countTimes");
      isStart = savedInstanceState.getBoolean("isStart");
      currentQuestion = (ResultQuestionBean)savedInstanceState.getSerializable("curQuestion");
    }
    if (currentQuestion != null) {
      ((AnswerNewPresenter)mPresenter).showQuestion(currentQuestion);
    } else {
      ((AnswerNewPresenter)mPresenter).loadQuestion(userType, subjectType, practiceType);
    }

    final View guideView = findViewById(R.id.ll_guide);
    // The guide overlay appears until the user dismisses it once; dismissGuide stores that.
    guideView.setVisibility(UserPreferences.getInstance().isShowExamGuide() ? View.VISIBLE : View.GONE);
    guideView.setOnClickListener(v -> dismissGuide(guideView, v));

    // Both labels show the title and "背题模式". The coloring highlights whichever mode is active.
    toggleButton.setTextOff(Html.fromHtml("<font color='#FFFFFF'>" + tvTitle.getText().toString() + "</font>　<font color='#2D7DFF'>背题模式</font>"));
    toggleButton.setTextOn(Html.fromHtml("<font color='#2D7DFF'>" + tvTitle.getText().toString() + "</font>　<font color='#FFFFFF'>背题模式</font>"));

    toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Timber.d("OnCheckedChangeListener:%s", isChecked);
        // Memorize mode hides the help button and reapplies the option marks through
        // refreshAnswerState.
        btnHelp.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        refreshAnswerState(isChecked);
      }
    });
    // Set after the listener is attached. If the button is already unchecked, the listener does
    // not fire.
    toggleButton.setChecked(false);
  }

  private void onPayOption1Click(View v) {
    ((AnswerNewPresenter)mPresenter).loadAnswer(vipList.get(0).id);
  }

  private void onPayOption2Click(View v) {
    ((AnswerNewPresenter)mPresenter).loadAnswer(vipList.get(1).id);
  }

  private void onPayDialogClose(View v) {
    payDialog.dismiss();
  }

  private void onPaySuccessConfirm(DialogInterface dialogInterface, int i) {
    // A successful payment returns RESULT_OK to the caller and closes this screen.
    setResult(Activity.RESULT_OK);
    finish();
  }

  private void onSimulateClose(View view) {
    simulatePopup.dismiss();
  }

  @Override
  public void onVipListLoaded(List<ResultVipBean> data) {
    // A null or empty plan list is ignored. Otherwise the stored plans are replaced and the dialog
    // is shown, which ends the request that showVipDialog starts when it has no plans.
    if (data == null || data.isEmpty()) {
      return;
    }
    vipList.clear();
    vipList.addAll(data);
    showVipDialog();
  }

  /**
   * 提示标记开启时显示精选题库说明，只显示一次
   */
  public void showSelectionNotice() {
    // The flag is cleared before showing, so the notice appears once even if this runs again. The
    // dialog cannot be cancelled; a tap on its content view dismisses it.
    if (UserPreferences.getInstance().isFirstShowJinXuan()) {
      UserPreferences.getInstance().setFirstShowJinXuan(false);
      if (selectionNoticeDialog == null) {
        View view = View.inflate(this, R.layout.dialog_jinxun_notice, null);
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            selectionNoticeDialog.dismiss();
          }
        });
        selectionNoticeDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle).setView(view).setCancelable(false).create();
      }
      selectionNoticeDialog.show();
    }
  }

  @Override
  public void showMessage(@NonNull String msg) {
    Preconditions.checkNotNull(msg);
    ArmsUtils.snackbarText(msg);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    ComponentBuilder.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  @Override
  public void dismissDialog() {
    // Closes the screen by calling finish() from the base class.
    super.finish();
  }

  public final void setupAgreementText(TextView tv) {
    SpannableStringBuilder style = new SpannableStringBuilder();
    style.append(getText(R.string.vip_contract));
    LawLinkSpan researchLink = new LawLinkSpan(this, "https://www.vendor.example/app/agree/vipServiceAgree.html");
    // Makes characters 9 to 16 of the vip_contract text (the end at 17 is exclusive) a link to the
    // agreement page. The offsets must match that string.
    style.setSpan(researchLink, 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    tv.setText(style);
    // LinkMovementMethod makes the span respond to taps.
    tv.setMovementMethod(LinkMovementMethod.getInstance());
    tv.setText(style);
  }

  public AlertDialog payDialog;
  public RadioGroup payTypeGroup;

  @Override
  public void showVipDialog() {
    // With no plans loaded, it asks the presenter for them and waits for onVipListLoaded instead
    // of showing an empty dialog.
    if (vipList.size() == 0) {
      ((AnswerNewPresenter)mPresenter).loadVipInfo(subjectType);
    } else {
      if (payDialog == null) {
        payDialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle).create();
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_pay_info, null);
        payTypeGroup = v.findViewById(R.id.rg);

        TextView tvAgreement = v.findViewById(R.id.tv_agreement);
        setupAgreementText(tvAgreement);
        TextView tvContent = v.findViewById(R.id.tv_content);
        TextView tvPay1 = v.findViewById(R.id.tv_pay1);
        TextView tvPay2 = v.findViewById(R.id.tv_pay2);

        // Both plan buttons start hidden, and the show listener reveals them according to the plan
        // count at show time.
        tvPay1.setVisibility(View.GONE);
        tvPay2.setVisibility(View.GONE);

        v.findViewById(R.id.tv_pay1).setOnClickListener(v1 -> onPayOption1Click(v1));
        v.findViewById(R.id.tv_pay2).setOnClickListener(v12 -> onPayOption2Click(v12));
        v.findViewById(R.id.iv_close).setOnClickListener(v13 -> onPayDialogClose(v13));
        payDialog.setView(v);
        payDialog.setOnShowListener(new DialogInterface.OnShowListener() {
          @Override
          public void onShow(DialogInterface dialog) {
            // The heading combines the user's license class with the subject, through
            // getSubjectLabel.
            tvContent.setText(getSubjectLabel(UserPreferences.getInstance().getUser().getZjcx()));
            // No plans shows neither button, one plan shows only the first, and two or more fill
            // both from the first two entries.
            switch (vipList.size()) {
              case 0:
                break;
              case 1:
                tvPay1.setVisibility(View.VISIBLE);
                tvPay1.setText(new SpanUtils().append(vipList.get(0).price + "元").append("/有效期" + vipList.get(0).effective).setFontSize(DensityUtil.dp2px(12.0F)).create());
                break;
              case 2:
              default:
                tvPay2.setVisibility(View.VISIBLE);
                tvPay2.setText(new SpanUtils().append(vipList.get(1).price + "元").append("/有效期" + vipList.get(1).effective).setFontSize(DensityUtil.dp2px(12.0F)).create());
                tvPay1.setVisibility(View.VISIBLE);
                tvPay1.setText(new SpanUtils().append(vipList.get(0).price + "元").append("/有效期" + vipList.get(0).effective).setFontSize(DensityUtil.dp2px(12.0F)).create());
                break;
            }
          }
        });
      }
      payDialog.show();
      // Bottom placement and full width are applied after show(), once the dialog window exists.
      Window w = payDialog.getWindow();
      w.setGravity(Gravity.BOTTOM);
      WindowManager.LayoutParams lp = w.getAttributes();
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      w.setAttributes(lp);
    }
  }

  public final String getSubjectLabel(String str) {
    String r = "";
    // Maps a license class to its vehicle group. Unknown codes fall into the default, the C group.
    // For example, "B2" with subjectType "4" gives "客车(A2B2)科目四".
    switch (str) {
      case "C1":
      case "C2":
      case "C3":
      default:
        r += "小车(C1C2C3)";
        break;
      case "A3":
      case "B1":
      case "A1":
        r += "客车(A1A3B1)";
        break;
      case "B2":
      case "A2":
        r += "客车(A2B2)";
        break;
      case "D":
      case "E":
      case "F":
        r += "摩托车(DEF)";
        break;
    }
    r += "1".equals(subjectType) ? "科目一" : "科目四";
    return r;
  }

  @Override
  public void requestPayOrder(String json) {
    // With no pay dialog, or with Alipay checked, the order goes to loadNote; WeChat goes to
    // loadStatistics. With neither checked, nothing is sent.
    if (payTypeGroup == null) {
      ((AnswerNewPresenter)mPresenter).loadNote(json);
    } else {
      switch (payTypeGroup.getCheckedRadioButtonId()) {
        case R.id.rb_alipay:
          ((AnswerNewPresenter)mPresenter).loadNote(json);
          break;
        case R.id.rb_wx:
          mPresenter.loadStatistics(json);
          break;
      }
    }
  }

  @Override
  public void startPay(String payInfo) {
    if (appPay == null) {
      appPay = new AppPay(this);
      // The listener reports Alipay results only. A WeChat result comes back through the
      // "getPayResult" event handled in onEvent.
      appPay.setOnAliPayListener(new AliPay.OnPayListener() {
        @Override
        public void onPayResult(boolean success, String msg) {
          showPayResultDialog(success);
        }
      });
    }
    switch (payTypeGroup.getCheckedRadioButtonId()) {
      case R.id.rb_alipay:
        appPay.sendAliPayReq(payInfo);
        break;
      case R.id.rb_wx:
        // Rewrites keys ending in id" to Id" and noncestr to nonceStr so that Gson can fill
        // WXPayReq. For example, "appid" becomes "appId" and "prepayid" becomes "prepayId".
        WXPayReq payInfos = new Gson().fromJson(payInfo.replaceAll("id\"", "Id\"").replace("noncestr", "nonceStr"), WXPayReq.class);

        // The app id is registered with the WeChat API before the pay request is sent.
        WXAPIFactory.createWXAPI(this, payInfos.getAppId()).registerApp(payInfos.getAppId());
        appPay.sendWXPayReq(payInfos);
        break;
    }
  }

  public final void showPayResultDialog(boolean success) {
    Dialog dialog;
    if (success) {
      // Confirming the success dialog sets RESULT_OK and finishes the screen; the failure dialog
      // only closes.
      dialog = new MaterialAlertDialogBuilder(this).setTitle("温馨提示").setMessage("恭喜您升级为vip用户，祝您顺利通过考试").setPositiveButton("确定", (dialogInterface, i) -> onPaySuccessConfirm(dialogInterface, i)).create();
    } else {
      dialog = new MaterialAlertDialogBuilder(this).setTitle("温馨提示").setMessage("支付失败").setPositiveButton("确定", null).create();
    }
    dialog.show();
  }

  @Subscriber(tag = "getPayResult")
  public void onEvent(MessageEvent event) {
    // The message carried by the pay result event decides which result dialog is shown.
    showPayResultDialog("0".endsWith(event.message));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results are handled. Request code 11 refreshes subjectType from the user
    // profile, closes the pay dialog and reloads the plans for that subject.
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case 11:
        subjectType = UserPreferences.getInstance().getUser().getZjcx();
        payDialog.dismiss();
        ((AnswerNewPresenter)mPresenter).loadVipInfo(subjectType);
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    ((AnswerNewPresenter)mPresenter).checkCollected(subjectType);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("countTimes", countTimes);
    outState.putBoolean("isStart", isStart);
    outState.putSerializable("curQuestion", currentQuestion);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Any question or analysis audio stops once the screen is no longer visible.
    AudioPlayer.getInstance(this).stopPlayback();
  }

  @Override
  public void setWindowAlpha(float value) {
    // Dims the whole activity window. Both popups set 0.6 when shown and 1 when dismissed.
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = value;
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getWindow().setAttributes(lp);
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  public View popupCollectButton;

  public void showSimulatePopup() {
    if (currentQuestion == null) {
      return;
    }
    simulatePopup = new PopupWindow(this);
    View v = LayoutInflater.from(this).inflate(R.layout.popuview_simulate_new, null, false);
    RecyclerView rv = v.findViewById(R.id.rlSimulate);
    // The answer sheet is a grid with six columns, one cell per question.
    rv.setLayoutManager(new GridLayoutManager(this, 6));

    v.findViewById(R.id.v_close).setOnClickListener(v1 -> onSimulateClose(v1));
    rv.setAdapter(simulateAdapter);
    simulatePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
    simulatePopup.setContentView(v);
    simulatePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    simulatePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    simulatePopup.setFocusable(true);
    // The background is fully transparent (alpha 0) but not null, which lets the popup close on an
    // outside touch.
    ColorDrawable drawable = new ColorDrawable(0xffffff);
    simulatePopup.setBackgroundDrawable(drawable);
    setWindowAlpha(1);
    simulatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        setWindowAlpha(1);
      }
    });
    ((TextView)simulatePopup.getContentView().findViewById(R.id.tv_answer_right)).setText(currentQuestion.correct + "");
    ((TextView)simulatePopup.getContentView().findViewById(R.id.tv_answer_error)).setText(currentQuestion.error + "");
    ((TextView)simulatePopup.getContentView().findViewById(R.id.tv_answer_position)).setText(new SpanUtils().append(currentQuestion.currentIndex + "").append("/" + currentQuestion.total).setForegroundColor(0xff999999).create());
    // This reference lets showQuestion keep the popup's collect button in step with the current
    // question.
    popupCollectButton = simulatePopup.getContentView().findViewById(R.id.btn_collection);
    popupCollectButton.setSelected(currentQuestion.collect);
    popupCollectButton.setOnClickListener(this);

    setWindowAlpha(0.6f);
    simulatePopup.showAsDropDown(baseline);
    ((AnswerSheetAdapter)rv.getAdapter()).selectedPosition = currentQuestion.currentIndex - 1;
    rv.getAdapter().notifyDataSetChanged();
    rv.scrollToPosition(currentQuestion.currentIndex - 1);
  }

  @Override
  public void onSimulateItemClick(int position) {
    if (currentQuestion == null) {
      return;
    }
    // Converts the zero-based sheet position to a 1-based question position before jumping.
    loadQuestion(null, position + 1);
    simulatePopup.dismiss();
  }

  @Override
  public void showError() {
    tvError.setVisibility(View.VISIBLE);
  }

  @Override
  public void showQuestion(final ResultQuestionBean question) {
    if (question != null && question.topic != null) {
      tvError.setVisibility(View.GONE);
      // The same index means the same question was shown again, for example after a submit or a
      // restore, so the audio is not replayed. Only a new index starts the question audio.
      if (currentQuestion != null && currentQuestion.currentIndex == question.currentIndex) {
        currentQuestion = question;
      } else {
        currentQuestion = question;
        if (btnRead.getVisibility() == View.VISIBLE && isVip) {
          playQuestionAudio();
        }
      }
      ((DragFloatActionButton)findViewById(R.id.dfab)).pageTag = currentQuestion.topic.stxh;
      // The stem starts with the type label without "题", for example "单选题" becomes "单选", drawn
      // with TwoColorSpan, followed by the question text.
      tvQuestion.setText(new SpanUtils().append((question.topic.questionType != null ? question.topic.questionType : "").replace("题", "")).setSpans(new TwoColorSpan(0xff2d7dff, 0xffffffff, this)).append(" " + question.topic.question).create());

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
      // Reads colorOnPrimary from the current theme so option text follows the day or night theme.
      TypedArray colorArray = getActivity().getTheme().obtainStyledAttributes(new int[]{R.attr.colorOnPrimary});
      int color = colorArray.getColor(0, 0);
      colorArray.recycle();
      tvAnswerA.setTextColor(color);
      tvAnswerB.setTextColor(color);
      tvAnswerC.setTextColor(color);
      tvAnswerD.setTextColor(color);
      ((View)cbAnswerA.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);
      ((View)cbAnswerB.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);
      ((View)cbAnswerC.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);
      ((View)cbAnswerD.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);

      if (question.topic.img != null && question.topic.img.length() > 0) {
        Glide.with(this).load(question.topic.img).error(R.color.white).into(ivQuestion);
        ivQuestion.setVisibility(View.VISIBLE);
      } else if (question.topic.video != null && question.topic.video.length() > 0) {
        Glide.with(this).load(question.topic.video).error(R.color.white).into(ivQuestion);
        ivQuestion.setVisibility(View.VISIBLE);
      } else {
        ivQuestion.setVisibility(View.GONE);
      }
      btnOk.setVisibility(View.GONE);
      // True/false uses rows A and B with tags "Y" and "N". Multiple choice shows the confirm
      // button and then falls through to the four-option layout. Any other or missing type is laid
      // out as single choice.
      switch (question.topic.questionType != null ? question.topic.questionType : "") {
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
        case "单选题":
        default:
          llAnswerA.setVisibility(View.VISIBLE);
          llAnswerB.setVisibility(View.VISIBLE);
          llAnswerC.setVisibility(View.VISIBLE);
          llAnswerD.setVisibility(View.VISIBLE);
          tvAnswerA.setText(question.topic.selectA);
          tvAnswerB.setText(question.topic.selectB);
          tvAnswerC.setText(question.topic.selectC);
          tvAnswerD.setText(question.topic.selectD);
          llAnswerA.setTag("A");
          llAnswerB.setTag("B");
          llAnswerC.setTag("C");
          llAnswerD.setTag("D");
          break;
      }
      // Shows true/false answers as letters, so "N" appears as "正确答案：B".
      tvAnswerCheck.setText("正确答案：" + question.topic.answer.replace("Y", "A").replace("N", "B"));
      tvSkill.setText(question.topicAnalyze.topicSkill == null ? "" : question.topicAnalyze.topicSkill);
      tvAnalyze.setText(question.topicAnalyze.topicAnaly == null ? "" : question.topicAnalyze.topicAnaly);

      ((View)tvAnalyze.getParent()).setVisibility(View.GONE);
      ((View)tvSkill.getParent()).setVisibility(View.GONE);
      ((View)tvAnswerCheck.getParent()).setVisibility(View.GONE);
      // The help button shows only in selection mode with memorize mode off.
      btnHelp.setVisibility(isSelectionMode && !toggleButton.isChecked() ? View.VISIBLE : View.GONE);
      // Applies the answered or memorize marks after the reset above.
      refreshAnswerState(toggleButton.isChecked());
      tvAnswerRight.setText(question.correct + "");
      tvAnswerError.setText(question.error + "");
      tvAnswerPosition.setText(new SpanUtils().append(currentQuestion.currentIndex + "").append("/" + currentQuestion.total).setForegroundColor(0xff999999).create());
      findViewById(R.id.btn_collection).setSelected(question.collect);
      if (popupCollectButton != null) {
        popupCollectButton.setSelected(question.collect);
      }
    }
  }

  @Override
  public void loadQuestion(View v, int position) {
    if (mPresenter != null && currentQuestion != null) {
      // -1 means the current question, 0 becomes 1, and anything past total is clamped with a
      // message. For example, at 100 of 100, next asks for 101, shows the message and resubmits
      // for 100.
      if (position == -1) {
        position = currentQuestion.currentIndex;
      }
      if (position == 0) {
        position = 1;
      }
      if (currentQuestion.total < position) {
        showMessage("当前已是最后一题");
        position = currentQuestion.total;
      }
      // Within 300 ms of the previous jump the request is dropped. Otherwise the current answer,
      // which may still be empty, is submitted together with the target position.
      if (System.currentTimeMillis() - lastJumpTime > 300) {
        lastJumpTime = System.currentTimeMillis();
        ((AnswerNewPresenter)mPresenter).submitAnswer(userType, currentQuestion.currentIndex + "", currentQuestion.topic.stxh, currentQuestion.topic.answer, currentQuestion.topic.dtda, position + "", countTimes + "", subjectType, practiceType);
      }
    }
  }

  @Override
  public void onCollectStateChanged(boolean collect) {
    // Updates the main collect button only. The popup copy is refreshed by showQuestion.
    currentQuestion.collect = collect;
    findViewById(R.id.btn_collection).setSelected(collect);
  }

  @Override
  public void setVipStatus(boolean status) {
    isVip = status;
  }

  /**
   * 切换语音朗读开关
   */
  public final void toggleReadMode() {
    // Flips the shared player's enabled flag and the read icon together, and plays the current
    // question when reading is turned on.
    boolean isEnable = !AudioPlayer.getInstance(getApplicationContext()).isEnabled();
    AudioPlayer.getInstance(getApplicationContext()).setEnabled(isEnable);
    ivRead.setSelected(isEnable);
    if (currentQuestion != null && isEnable) {
      playQuestionAudio();
    }
  }

  public final void playQuestionAudio() {
    if (btnRead.getVisibility() == View.VISIBLE && isVip) {
      if (currentQuestion.topic != null) {
        // Plays the question clip keyed by stxh, or stxh plus "_a" when analysis is shown. This
        // activity is the completion listener, so the end of the clip reaches onCompletion.
        AudioPlayer.getInstance(getApplicationContext()).playAudioWithListener(showAnswerHelp ? currentQuestion.topic.stxh + "_a" : currentQuestion.topic.stxh, this);
      }
    }
  }

  public final void playAnalysisAudio() {
    if (btnRead.getVisibility() == View.VISIBLE && isVip) {
      if (currentQuestion.topic != null) {
        // Plays the analysis clip, stxh plus "_jx", under the same VIP and visible-button
        // conditions.
        AudioPlayer.getInstance(getApplicationContext()).playAudioWithListener(currentQuestion.topic.stxh + "_jx", this);
      }
    }
  }

  private void dismissGuide(View llGuide, View tvGotit) {
    // Stores the dismissal so the guide stays hidden on later visits.
    UserPreferences.getInstance().setShowExamGuide(false);
    llGuide.setVisibility(View.GONE);
  }

  public void showReadPopup() {
    readPopup = new PopupWindow(this);
    final View v = LayoutInflater.from(this).inflate(R.layout.popupview_read, null, false);
    // Stores voice 0, reports "1", then turns reading on, which plays the current question.
    v.findViewById(R.id.btn_man_read).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SpUtils.putInt("read", 0);
        ((AnswerNewPresenter)mPresenter).reportError("1");
        toggleReadMode();
        readPopup.dismiss();
      }
    });
    v.findViewById(R.id.btn_woman_read).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Stores voice 1, reports "2", then turns reading on.
        SpUtils.putInt("read", 1);
        ((AnswerNewPresenter)mPresenter).reportError("2");
        toggleReadMode();
        readPopup.dismiss();
      }
    });

    readPopup.setContentView(v);
    readPopup.setFocusable(true);
    ColorDrawable drawable = new ColorDrawable(0xffffff);
    readPopup.setBackgroundDrawable(drawable);
    setWindowAlpha(1);
    readPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        setWindowAlpha(1);
      }
    });

    setWindowAlpha(0.6f);
    // The popup is measured before it is shown so that its width is known for centering.
    v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    // Centers the popup under the read button. For example, a 100 px button and a 300 px popup
    // give an offset of 50 - 150 = -100.
    int xOffset = btnRead.getWidth() / 2 - v.getMeasuredWidth() / 2;

    readPopup.showAsDropDown(btnRead, xOffset, 0);
  }

  @Override
  public void openVipPage() {
    Intent vipIntent = new Intent(this, VipNew3Activity.class);
    vipIntent.putExtra("subjectType", subjectType);
    vipIntent.putExtra("userType", userType);
    // Opens the VIP page with request code 2457, passing the subject and user type.
    startActivityForResult(vipIntent, 2457);
  }

  /**
   * 设置答案正误和样式
   */
  public final void markAnswerOption(TextView cb, boolean isCorrect) {
    // Child 1 of the option row is the answer text and cb is child 0.
    TextView answerText = (TextView)((ViewGroup)cb.getParent()).getChildAt(1);
    if (!isCorrect) {
      answerText.setTextColor(getResources().getColor(R.color.color_answer_error));
    } else {
      // A correct option gets green text only when it is already disabled and selected, which
      // means an earlier wrong pass marked it as the user's pick. A correct option the user did
      // not pick keeps its text color.
      if (!cb.isEnabled() && cb.isSelected()) {
        answerText.setTextColor(getResources().getColor(R.color.color_answer_right));
      }
    }
    Drawable drawable = getResources().getDrawable(isCorrect ? R.drawable.ic_answer_text_right : R.drawable.ic_answer_text_error);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    answerText.setCompoundDrawables(null, null, drawable, null);
    ((View)cb.getParent()).setBackgroundResource(isCorrect ? R.drawable.shape_answer_right_bg : R.drawable.shape_answer_error_bg);
    // Disabled plus selected is the state that a later call for the same option checks.
    cb.setEnabled(false);
    cb.setSelected(true);
  }

  /**
   * 根据答案字母找出对应的选项
   */
  public final List<TextView> findAnswerViews(String answer) {
    List<TextView> views = new ArrayList<>();
    // Letters are found with contains, not by position. "Y" or "A" gives option A and "N" or "B"
    // gives option B. The result is always in A to D order, so "DA" gives [A, D]. Null or empty
    // gives an empty list.
    if (answer != null && answer.length() > 0) {
      if (answer.contains("Y") || answer.contains("A")) {
        views.add(cbAnswerA);
      }
      if (answer.contains("N") || answer.contains("B")) {
        views.add(cbAnswerB);
      }
      if (answer.contains("C")) {
        views.add(cbAnswerC);
      }
      if (answer.contains("D")) {
        views.add(cbAnswerD);
      }
    }
    return views;
  }

  /**
   * 加载是否显示解析
   */
  public final void refreshAnswerState(boolean toCheck) {
    if (currentQuestion == null) {
      return;
    }
    // The analysis counts as shown when it was asked for or when memorize mode is on.
    showAnswerHelp = toCheck || toggleButton.isChecked();
    TypedArray colorArray = getActivity().getTheme().obtainStyledAttributes(new int[]{R.attr.colorOnPrimary});
    int colorOnPrimary = colorArray.getColor(0, 0);
    colorArray.recycle();

    // Clears every mark first, so the passes below start from an unmarked screen.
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

    tvAnswerA.setTextColor(colorOnPrimary);
    tvAnswerB.setTextColor(colorOnPrimary);
    tvAnswerC.setTextColor(colorOnPrimary);
    tvAnswerD.setTextColor(colorOnPrimary);

    ((View)cbAnswerA.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);
    ((View)cbAnswerB.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);
    ((View)cbAnswerC.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);
    ((View)cbAnswerD.getParent()).setBackgroundResource(R.drawable.sl_answer_bg);

    ((View)tvAnswerCheck.getParent()).setVisibility(View.GONE);

    // Memorize mode marks the correct options and shows the answer row. Unanswered multiple choice
    // outside memorize mode needs the confirm button.
    if (toggleButton.isChecked()) {
      for (TextView cb : findAnswerViews(currentQuestion.topic.answer)) {
        markAnswerOption(cb, true);
      }
      ((View)tvAnswerCheck.getParent()).setVisibility(View.VISIBLE);
      btnOk.setVisibility(View.GONE);
    } else if ("多选题".equals(currentQuestion.topic.questionType)) {
      btnOk.setVisibility(View.VISIBLE);
    }

    // For an answered question the picks are marked wrong, then the answer is marked right, and
    // the analysis and tip show if they have text. In memorize mode the correct options were
    // already disabled and selected above, so all of them get green text.
    if (currentQuestion.topic.hasData()) {
      for (TextView cb : findAnswerViews(currentQuestion.topic.dtda)) {
        markAnswerOption(cb, false);
      }
      for (TextView cb : findAnswerViews(currentQuestion.topic.answer)) {
        markAnswerOption(cb, true);
      }

      ((View)tvAnalyze.getParent()).setVisibility(tvAnalyze.length() > 0 ? View.VISIBLE : View.GONE);
      ((View)tvSkill.getParent()).setVisibility(tvSkill.length() > 0 ? View.VISIBLE : View.GONE);
      ((View)tvAnswerCheck.getParent()).setVisibility(View.VISIBLE);
      btnOk.setVisibility(View.GONE);
    } else {
      ((View)tvAnalyze.getParent()).setVisibility((toCheck && (tvAnalyze.length() > 0)) ? View.VISIBLE : View.GONE);
      ((View)tvSkill.getParent()).setVisibility((toCheck && (tvSkill.length() > 0)) ? View.VISIBLE : View.GONE);
    }
  }

  public final String getTitleForType(String type) {
    String sTitleText = "";
    // Returns the title for the practice type and, for "selectionlib" and "order", turns on
    // selection mode. "selectionlib" also shows the one-time notice. Unknown types get an empty
    // title.
    switch (type) {
      case "random":
        sTitleText = "随机练习";
        break;
      case "wronglib":
        sTitleText = "易错试题";
        break;
      case "collect":
        sTitleText = "我的收藏";
        break;
      case "practiceOfWrongTopic":
        sTitleText = "  练习  ";
        break;
      case "wrong":
        sTitleText = "我的错题";
        break;
      case "selectionlib":
        this.isSelectionMode = true;
        showSelectionNotice();
        sTitleText = "精选试题";
        break;
      case "order":
        this.isSelectionMode = true;
        sTitleText = "顺序练习";
        break;
      case "hplib":
        sTitleText = "常考试题";
        break;
    }
    return sTitleText;
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    // Rejects a null intent and starts it through ArmsUtils.
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    // When a clip finishes in memorize mode with auto-next on, the next question follows after 800
    // ms. Any pending advance is removed first so only one jump is queued.
    if (toggleButton != null && toggleButton.isChecked()) {
      if (autoNext) {
        handler.removeCallbacks(autoNextRunnable);
        handler.postDelayed(autoNextRunnable, 800);
      }
    }
  }

}
