/*
 * Wires ScienceTestNewActivity's question screen to its views. The constructor looks up each
 * required id in source and casts it where the activity field needs a narrower type. It then
 * stores the view on the activity and, for sixteen views, installs a debounced listener that
 * forwards clicks to target.onClick. The *View fields keep those sixteen views so unbind can
 * detach them. unbind must follow construction and may run once: it nulls every activity field it
 * set, then removes each listener.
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


/**
 * Implements Unbinder, so the owner can release every binding through a single unbind call.
 */
public class ScienceTestNewActivity_ViewBinding implements Unbinder {
  public ScienceTestNewActivity target;

  /**
   * Each *View field below holds a view that received a click listener, so unbind can reach it
   * later. This includes views with no matching activity field, such as iv_back.
   */
  public View tvErrorView;

  public View tvAnswerPositionView;

  public View btnReadView;

  public View ivQuestionView;

  public View llAnswerAView;

  public View llAnswerBView;

  public View llAnswerCView;

  public View llAnswerDView;

  public View btnOkView;

  public View btnStopView;

  public View ivBackView;

  public View tvPostView;

  public View btnLastView;

  public View btnNextView;

  public View btnCollectionView;

  public View btnSettingView;

  /**
   * Uses the window's decor view as the lookup root, so every id must already be in the activity's
   * content hierarchy when this runs.
   */
  @UiThread
  public ScienceTestNewActivity_ViewBinding(ScienceTestNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root for every lookup. A missing id or a wrong type throws before the remaining
   * bindings run, which leaves the later fields unset.
   */
  @UiThread
  public ScienceTestNewActivity_ViewBinding(final ScienceTestNewActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so one reference can be cast, stored and given a
    // listener.
    View view;
    // The quoted description is used only in the exception message thrown when tv_error is not
    // found under source.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    // castView checks that the found view is a TextView and throws with the same description if it
    // is not.
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // DebouncingOnClickListener suppresses a click that arrives before its re-enable runs, so
    // rapid taps reach onClick once. Every listener here calls the same target.onClick, which
    // receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_position, "field 'tvAnswerPosition' and method 'onClick'");
    target.tvAnswerPosition = Utils.castView(view, R.id.tv_answer_position, "field 'tvAnswerPosition'", TextView.class);
    tvAnswerPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.baseline = Utils.findRequiredViewAsType(source, R.id.baseline, "field 'baseline'", ImageView.class);
    target.tvCountTimer = Utils.findRequiredViewAsType(source, R.id.tvCountTimer, "field 'tvCountTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onClick'");
    // The activity field is assigned an uncast View, so it must be declared as View or a
    // supertype.
    target.btnRead = view;
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivRead is bound only as a field; it gets no listener and no *View slot.
    target.ivRead = Utils.findRequiredView(source, R.id.iv_read, "field 'ivRead'");
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onClick'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four answer rows A to D follow one pattern. The row container takes the click, while its
    // cb and tv children are bound as TextViews without listeners.
    view = Utils.findRequiredView(source, R.id.ll_answer_a, "field 'llAnswerA' and method 'onClick'");
    target.llAnswerA = view;
    llAnswerAView = view;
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
    llAnswerBView = view;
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
    llAnswerCView = view;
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
    llAnswerDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbAnswerD = Utils.findRequiredViewAsType(source, R.id.cb_answer_d, "field 'cbAnswerD'", TextView.class);
    target.tvAnswerD = Utils.findRequiredViewAsType(source, R.id.tv_answer_d, "field 'tvAnswerD'", TextView.class);
    // These seven TextViews are display-only bindings with no listeners.
    target.tvAnswerCheck = Utils.findRequiredViewAsType(source, R.id.tv_answer_check, "field 'tvAnswerCheck'", TextView.class);
    target.tvAnswerRight = Utils.findRequiredViewAsType(source, R.id.tv_answer_right, "field 'tvAnswerRight'", TextView.class);
    target.tvAnswerError = Utils.findRequiredViewAsType(source, R.id.tv_answer_error, "field 'tvAnswerError'", TextView.class);
    target.tvAnalyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'tvAnalyze'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvAnalyzeTitle = Utils.findRequiredViewAsType(source, R.id.tv_analyze_title, "field 'tvAnalyzeTitle'", TextView.class);
    target.tvSkillTitle = Utils.findRequiredViewAsType(source, R.id.tv_skill_title, "field 'tvSkillTitle'", TextView.class);
    // btn_ok is cast to TextView for the activity field, while btnOkView keeps the same object for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onClick'");
    target.btnStop = view;
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivStop = Utils.findRequiredView(source, R.id.iv_stop, "field 'ivStop'");
    // iv_back, tvPost, btn_last, btn_next, btn_collection and btn_setting have no activity field.
    // They are found only to attach the click forwarder, and their *View fields are the only
    // references kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPost, "method 'onClick'");
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_last, "method 'onClick'");
    btnLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collection, "method 'onClick'");
    btnCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClick'");
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the field can be cleared first. A repeated call then throws at
    // the check below, while this call still reaches the activity.
    ScienceTestNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, so later use of these fields fails with
    // NullPointerException instead of touching detached views.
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

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners, which capture target.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    tvAnswerPositionView.setOnClickListener(null);
    tvAnswerPositionView = null;
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    llAnswerAView.setOnClickListener(null);
    llAnswerAView = null;
    llAnswerBView.setOnClickListener(null);
    llAnswerBView = null;
    llAnswerCView.setOnClickListener(null);
    llAnswerCView = null;
    llAnswerDView.setOnClickListener(null);
    llAnswerDView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    btnLastView.setOnClickListener(null);
    btnLastView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCollectionView.setOnClickListener(null);
    btnCollectionView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
