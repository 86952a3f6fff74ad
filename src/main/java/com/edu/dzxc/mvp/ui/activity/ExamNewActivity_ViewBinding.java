/*
 * Wires ExamNewActivity to the views of a question screen: question and answer texts, four answer
 * rows, analysis and skill texts, a timer text, and navigation and control buttons. The
 * constructor finds each id under a root view and writes most results into the activity's fields.
 * It attaches a debounced listener to sixteen views, all calling the activity's single onClick.
 * Those sixteen views are also held in this object's fields, so unbind can detach them after
 * nulling the activity's fields. Binding needs the layout in place, and unbind may run only once.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExamNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. It is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  public ExamNewActivity target;

  /**
   * There is one field per view given a click listener, so unbind can reach each one. The last six
   * (back, post, last, next, collection, setting) have no matching activity field.
   */
  public View viewTvError;

  public View viewTvAnswerPosition;

  public View viewBtnRead;

  public View viewIvQuestion;

  public View viewLlAnswerA;

  public View viewLlAnswerB;

  public View viewLlAnswerC;

  public View viewLlAnswerD;

  public View viewBtnOk;

  public View viewBtnStop;

  public View viewIvBack;

  public View viewTvPost;

  public View viewBtnLast;

  public View viewBtnNext;

  public View viewBtnCollection;

  public View viewBtnSetting;

  @UiThread
  public ExamNewActivity_ViewBinding(ExamNewActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamNewActivity_ViewBinding(final ExamNewActivity target, View source) {
    // The listeners below capture the final parameter target, not this field. After unbind nulls
    // the field, they still reach the activity until they are removed.
    this.target = target;

    View view;
    // tv_error is looked up once and used three ways: cast to TextView for tvError, kept in
    // viewTvError, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    viewTvError = view;
    // A burst of quick taps reaches onClick once. Every clickable view here goes to the same
    // onClick, which must branch on v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_position, "field 'tvAnswerPosition' and method 'onClick'");
    target.tvAnswerPosition = Utils.castView(view, R.id.tv_answer_position, "field 'tvAnswerPosition'", TextView.class);
    viewTvAnswerPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not an
    // ImageView.
    target.baseline = Utils.findRequiredViewAsType(source, R.id.baseline, "field 'baseline'", ImageView.class);
    target.tvCountTimer = Utils.findRequiredViewAsType(source, R.id.tvCountTimer, "field 'tvCountTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onClick'");
    // btnRead, and ivRead below, are stored uncast, so those activity fields take a plain View.
    target.btnRead = view;
    viewBtnRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivRead = Utils.findRequiredView(source, R.id.iv_read, "field 'ivRead'");
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onClick'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    viewIvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each answer option binds three views. The row ll_answer_x takes the tap, while cb_answer_x
    // and tv_answer_x are bound as TextView with no listener.
    view = Utils.findRequiredView(source, R.id.ll_answer_a, "field 'llAnswerA' and method 'onClick'");
    target.llAnswerA = view;
    viewLlAnswerA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbAnswerA = Utils.findRequiredViewAsType(source, R.id.cb_answer_a, "field 'cbAnswerA'", TextView.class);
    target.tvAnswerA = Utils.findRequiredViewAsType(source, R.id.tv_answer_a, "field 'tvAnswerA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_answer_b, "field 'llAnswerB' and method 'onClick'");
    target.llAnswerB = view;
    viewLlAnswerB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbAnswerB = Utils.findRequiredViewAsType(source, R.id.cb_answer_b, "field 'cbAnswerB'", TextView.class);
    target.tvAnswerB = Utils.findRequiredViewAsType(source, R.id.tv_answer_b, "field 'tvAnswerB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_answer_c, "field 'llAnswerC' and method 'onClick'");
    target.llAnswerC = view;
    viewLlAnswerC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbAnswerC = Utils.findRequiredViewAsType(source, R.id.cb_answer_c, "field 'cbAnswerC'", TextView.class);
    target.tvAnswerC = Utils.findRequiredViewAsType(source, R.id.tv_answer_c, "field 'tvAnswerC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_answer_d, "field 'llAnswerD' and method 'onClick'");
    target.llAnswerD = view;
    viewLlAnswerD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbAnswerD = Utils.findRequiredViewAsType(source, R.id.cb_answer_d, "field 'cbAnswerD'", TextView.class);
    target.tvAnswerD = Utils.findRequiredViewAsType(source, R.id.tv_answer_d, "field 'tvAnswerD'", TextView.class);
    // These seven views get no listener, so unbind only nulls their fields.
    target.tvAnswerCheck = Utils.findRequiredViewAsType(source, R.id.tv_answer_check, "field 'tvAnswerCheck'", TextView.class);
    target.tvAnswerRight = Utils.findRequiredViewAsType(source, R.id.tv_answer_right, "field 'tvAnswerRight'", TextView.class);
    target.tvAnswerError = Utils.findRequiredViewAsType(source, R.id.tv_answer_error, "field 'tvAnswerError'", TextView.class);
    target.tvAnalyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'tvAnalyze'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvAnalyzeTitle = Utils.findRequiredViewAsType(source, R.id.tv_analyze_title, "field 'tvAnalyzeTitle'", TextView.class);
    target.tvSkillTitle = Utils.findRequiredViewAsType(source, R.id.tv_skill_title, "field 'tvSkillTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    // btnOk is cast to TextView, while btnStop below is kept as a plain View.
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onClick'");
    target.btnStop = view;
    viewBtnStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivStop is bound without a cast and without a listener.
    target.ivStop = Utils.findRequiredView(source, R.id.iv_stop, "field 'ivStop'");
    // From here on, views are bound for their click only. No activity field receives them, so
    // viewIvBack through viewBtnSetting are the only references kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPost, "method 'onClick'");
    viewTvPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_last, "method 'onClick'");
    viewBtnLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collection, "method 'onClick'");
    viewBtnCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClick'");
    viewBtnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ExamNewActivity target = this.target;
    // Throws on a second call, since the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that if a later step fails, the binding still counts as cleared
    // and a retry throws.
    this.target = null;

    // Nulls all 31 view fields set in the constructor, so the activity stops holding the views
    // after unbinding.
    target.tvError = null;
    target.tvTitle = null;
    target.tvAnswerPosition = null;
    target.baseline = null;
    target.tvCountTimer = null;
    target.btnRead = null;
    target.ivRead = null;
    target.tvQuestion = null;
    target.ivQuestion = null;
    target.llAnswerA = null;
    target.cbAnswerA = null;
    target.tvAnswerA = null;
    target.llAnswerB = null;
    target.cbAnswerB = null;
    target.tvAnswerB = null;
    target.llAnswerC = null;
    target.cbAnswerC = null;
    target.tvAnswerC = null;
    target.llAnswerD = null;
    target.cbAnswerD = null;
    target.tvAnswerD = null;
    target.tvAnswerCheck = null;
    target.tvAnswerRight = null;
    target.tvAnswerError = null;
    target.tvAnalyze = null;
    target.tvSkill = null;
    target.tvAnalyzeTitle = null;
    target.tvSkillTitle = null;
    target.btnOk = null;
    target.btnStop = null;
    target.ivStop = null;

    // Detaching each listener removes its captured reference to the activity. The field is then
    // nulled so this object drops the view too.
    viewTvError.setOnClickListener(null);
    viewTvError = null;
    viewTvAnswerPosition.setOnClickListener(null);
    viewTvAnswerPosition = null;
    viewBtnRead.setOnClickListener(null);
    viewBtnRead = null;
    viewIvQuestion.setOnClickListener(null);
    viewIvQuestion = null;
    viewLlAnswerA.setOnClickListener(null);
    viewLlAnswerA = null;
    viewLlAnswerB.setOnClickListener(null);
    viewLlAnswerB = null;
    viewLlAnswerC.setOnClickListener(null);
    viewLlAnswerC = null;
    viewLlAnswerD.setOnClickListener(null);
    viewLlAnswerD = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnStop.setOnClickListener(null);
    viewBtnStop = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPost.setOnClickListener(null);
    viewTvPost = null;
    viewBtnLast.setOnClickListener(null);
    viewBtnLast = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnCollection.setOnClickListener(null);
    viewBtnCollection = null;
    // Last of the sixteen. A clickable view added to the constructor needs a matching field and a
    // pair of lines here, or its listener keeps referring to the activity.
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;
  }
}
