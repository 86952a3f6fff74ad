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
 * Binds SimulationTestActivity's fields and routes ten clickable views to its onClick; a() clears
 * all of it. Fields and listeners here must stay in step with the annotations on that activity.
 */
public class SimulationTestActivity_ViewBinding implements Unbinder {
  public SimulationTestActivity target;

  public View viewRead;

  public View viewQuestion;

  public View viewAnswerA;

  public View viewAnswerB;

  public View viewAnswerC;

  public View viewAnswerD;

  public View viewBack;

  public View viewPost;

  public View viewNext;

  public View viewLast;

  @UiThread
  public SimulationTestActivity_ViewBinding(SimulationTestActivity target) {
    // The decor view root covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationTestActivity_ViewBinding(final SimulationTestActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserInfo = Utils.findViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvCountTimer = Utils.findViewAsType(source, R.id.tvCountTimer, "field 'tvCountTimer'", TextView.class);
    // A view that is both a field and clickable is found once, cast into the field, and also kept
    // in a separate View field for listener removal. The description names both uses.
    view = Utils.findView(source, R.id.btn_read, "field 'btnRead' and method 'onClick'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", ImageView.class);
    viewRead = view;
    // All ten listeners pass the clicked view to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvQuestion, the tvAnswer fields, tvAnswerCheck and the two question-type labels are plain
    // fields with no listener, so a() only nulls them.
    target.tvQuestion = Utils.findViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view = Utils.findView(source, R.id.iv_question, "field 'ivQuestion' and method 'onClick'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findView(source, R.id.cb_answer_a, "field 'cbAnswerA' and method 'onClick'");
    target.cbAnswerA = Utils.castView(view, R.id.cb_answer_a, "field 'cbAnswerA'", TextView.class);
    viewAnswerA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAnswerA = Utils.findViewAsType(source, R.id.tv_answer_a, "field 'tvAnswerA'", TextView.class);
    view = Utils.findView(source, R.id.cb_answer_b, "field 'cbAnswerB' and method 'onClick'");
    target.cbAnswerB = Utils.castView(view, R.id.cb_answer_b, "field 'cbAnswerB'", TextView.class);
    viewAnswerB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAnswerB = Utils.findViewAsType(source, R.id.tv_answer_b, "field 'tvAnswerB'", TextView.class);
    view = Utils.findView(source, R.id.cb_answer_c, "field 'cbAnswerC' and method 'onClick'");
    target.cbAnswerC = Utils.castView(view, R.id.cb_answer_c, "field 'cbAnswerC'", TextView.class);
    viewAnswerC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAnswerC = Utils.findViewAsType(source, R.id.tv_answer_c, "field 'tvAnswerC'", TextView.class);
    view = Utils.findView(source, R.id.cb_answer_d, "field 'cbAnswerD' and method 'onClick'");
    target.cbAnswerD = Utils.castView(view, R.id.cb_answer_d, "field 'cbAnswerD'", TextView.class);
    viewAnswerD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAnswerD = Utils.findViewAsType(source, R.id.tv_answer_d, "field 'tvAnswerD'", TextView.class);
    target.tvAnswerCheck = Utils.findViewAsType(source, R.id.tv_answer_check, "field 'tvAnswerCheck'", TextView.class);
    target.tvQuestionType = Utils.findViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tvQuestionTypeInfo = Utils.findViewAsType(source, R.id.tv_question_type_info, "field 'tvQuestionTypeInfo'", TextView.class);
    // These four views are clickable only. No activity field holds them; only the View fields here
    // do.
    view = Utils.findView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findView(source, R.id.tvPost, "method 'onClick'");
    viewPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findView(source, R.id.btn_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findView(source, R.id.btn_last, "method 'onClick'");
    viewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    SimulationTestActivity target = this.target;
    // Clearing target before anything else makes a second call fail here, instead of dereferencing
    // View fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor, 17 in all, is nulled here. A field added there must
    // be added here too.
    target.ivAvatar = null;
    target.tvUserInfo = null;
    target.tvCountTimer = null;
    target.btnRead = null;
    target.tvQuestion = null;
    target.ivQuestion = null;
    target.cbAnswerA = null;
    target.tvAnswerA = null;
    target.cbAnswerB = null;
    target.tvAnswerB = null;
    target.cbAnswerC = null;
    target.tvAnswerC = null;
    target.cbAnswerD = null;
    target.tvAnswerD = null;
    target.tvAnswerCheck = null;
    target.tvQuestionType = null;
    target.tvQuestionTypeInfo = null;

    // Listeners are removed from all ten clickable views. Each one captured target, so leaving any
    // attached keeps the activity reachable from that view.
    viewRead.setOnClickListener(null);
    viewRead = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewAnswerA.setOnClickListener(null);
    viewAnswerA = null;
    viewAnswerB.setOnClickListener(null);
    viewAnswerB = null;
    viewAnswerC.setOnClickListener(null);
    viewAnswerC = null;
    viewAnswerD.setOnClickListener(null);
    viewAnswerD = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPost.setOnClickListener(null);
    viewPost = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
  }
}
