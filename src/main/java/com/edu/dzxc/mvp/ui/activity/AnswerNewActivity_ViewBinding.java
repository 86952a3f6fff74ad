/*
 * Binds the question-answering screen of AnswerNewActivity. Each id in its layout is looked up
 * under a root view, cast to the field's declared type where one is given, and stored in the
 * activity. Every tappable control gets a debouncing listener that passes the tapped view to the
 * activity's single onClick. Clickable views are also kept in this object's own fields, because
 * unbind clears the activity's fields first and then needs those references to detach the
 * listeners. The binding is used once: it must be built after the layout is in place, and a second
 * unbind throws.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnswerNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is how a second unbind is detected.
   */
  public AnswerNewActivity target;

  /**
   * Holder fields for the 20 views that have click listeners. For controls with an activity field
   * they mirror it; for iv_back, tvPost, btn_stop, btn_next, btn_last and btn_setting they are the
   * only reference kept.
   */
  public View ivVipBackView;

  public View ivAdView;

  public View tvErrorView;

  public View tvAnswerPositionView;

  public View btnReadView;

  public View ivQuestionView;

  public View llAnswerAView;

  public View llAnswerBView;

  public View llAnswerCView;

  public View llAnswerDView;

  public View btnHelpView;

  public View btnOkView;

  public View btnQuestionDelView;

  public View btnCollectionView;

  public View ivBackView;

  public View tvPostView;

  public View btnStopView;

  public View btnNextView;

  public View btnLastView;

  public View btnSettingView;

  @UiThread
  public AnswerNewActivity_ViewBinding(AnswerNewActivity target) {
    // The decor view is the root of the whole window, so a view anywhere in the activity's
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerNewActivity_ViewBinding(final AnswerNewActivity target, View source) {
    this.target = target;

    // The toolbar header is cast to ToggleButton on this screen. If the layout holds another view
    // type under this id, the cast fails and the constructor throws an IllegalStateException that
    // names the field.
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toolbar_toggle_header, "field 'toggleButton'", ToggleButton.class);
    View view;
    // Each clickable field follows the same steps: one required lookup whose description names
    // both the field and the method, a cast to the field type, a copy into the holder field, and
    // then the listener.
    view = Utils.findRequiredView(source, R.id.iv_vip_back, "field 'ivVipBack' and method 'onClick'");
    target.ivVipBack = Utils.castView(view, R.id.iv_vip_back, "field 'ivVipBack'", ImageView.class);
    ivVipBackView = view;
    // Each listener captures target, so the view keeps a reference to the activity until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onClick'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // baseline is typed ImageView here, so the layout must provide an ImageView under this id.
    target.baseline = Utils.findRequiredViewAsType(source, R.id.baseline, "field 'baseline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onClick'");
    // btnRead is stored as a plain View without a cast, so any view type is accepted for this id.
    target.btnRead = view;
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivRead is also kept as a plain View and gets no listener.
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
    // Each answer option from A to D binds three views: the clickable row, kept as a plain View,
    // and two TextViews, cb and tv. Only the row gets a listener, so onClick receives the row view
    // for a tap on an option.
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
    // These three labels are bound for display only and get no listener.
    target.tvAnswerCheck = Utils.findRequiredViewAsType(source, R.id.tv_answer_check, "field 'tvAnswerCheck'", TextView.class);
    target.tvAnswerRight = Utils.findRequiredViewAsType(source, R.id.tv_answer_right, "field 'tvAnswerRight'", TextView.class);
    target.tvAnswerError = Utils.findRequiredViewAsType(source, R.id.tv_answer_error, "field 'tvAnswerError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onClick'");
    target.btnHelp = view;
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The analysis and skill texts and their titles are bound without listeners as well.
    target.tvAnalyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'tvAnalyze'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvAnalyzeTitle = Utils.findRequiredViewAsType(source, R.id.tv_analyze_title, "field 'tvAnalyzeTitle'", TextView.class);
    target.tvSkillTitle = Utils.findRequiredViewAsType(source, R.id.tv_skill_title, "field 'tvSkillTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    // btnOk, btnQuestionDel and btnCollection are cast to TextView, so a Button or any other
    // TextView subclass in the layout is accepted.
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_question_del, "field 'btnQuestionDel' and method 'onClick'");
    target.btnQuestionDel = Utils.castView(view, R.id.btn_question_del, "field 'btnQuestionDel'", TextView.class);
    btnQuestionDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collection, "field 'btnCollection' and method 'onClick'");
    target.btnCollection = Utils.castView(view, R.id.btn_collection, "field 'btnCollection'", TextView.class);
    btnCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are clickable but have no activity field. The description names only
    // the method, and the holder field is the only reference kept.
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
    view = Utils.findRequiredView(source, R.id.btn_stop, "method 'onClick'");
    btnStopView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_last, "method 'onClick'");
    btnLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every one of the 20 listeners forwards to the same onClick. Adding a control therefore means
    // adding a lookup here, a holder field, and a matching release in unbind.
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
    // Copying target before nulling the field keeps the activity reachable for the clearing below.
    // A second call finds null and throws.
    AnswerNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 34 bound activity fields are nulled, so any code that reads them after unbind sees null.
    target.toggleButton = null;
    target.ivVipBack = null;
    target.ivAd = null;
    target.tvError = null;
    target.tvTitle = null;
    target.tvAnswerPosition = null;
    target.baseline = null;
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
    target.btnHelp = null;
    target.tvAnalyze = null;
    target.tvSkill = null;
    target.tvAnalyzeTitle = null;
    target.tvSkillTitle = null;
    target.btnOk = null;
    target.btnQuestionDel = null;
    target.btnCollection = null;

    // Listeners are removed through the holder fields because the activity fields were just
    // cleared. Removing them breaks the link from each view back to the activity that its listener
    // captured.
    ivVipBackView.setOnClickListener(null);
    ivVipBackView = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;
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
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnQuestionDelView.setOnClickListener(null);
    btnQuestionDelView = null;
    btnCollectionView.setOnClickListener(null);
    btnCollectionView = null;
    // The six views that only take taps are released the same way, even though they never had
    // activity fields.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnLastView.setOnClickListener(null);
    btnLastView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
