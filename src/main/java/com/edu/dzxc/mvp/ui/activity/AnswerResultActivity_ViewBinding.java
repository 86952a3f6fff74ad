/*
 * Connects AnswerResultActivity's annotated fields and click handler to views in its layout, using
 * Butter Knife's helpers. The constructor looks up each id under the source view and assigns nine
 * fields on the target. It attaches a debouncing listener that forwards to target.onClick on seven
 * clickable views, and keeps its own references to those seven views. unbind reverses this: it
 * clears the target fields, detaches the listeners and drops its references. It may run only once
 * per binding.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.widget.HalfCircleProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnswerResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof of a second call.
   */
  public AnswerResultActivity target;

  /**
   * Clickable views are held here, apart from the target fields, so unbind can remove listeners
   * even from the two buttons that have no field on the activity.
   */
  public View viewCountHave;

  public View viewCountWrong;

  public View viewGoError;

  public View viewGoAnswer;

  public View viewFirst;

  public View viewSecond;

  public View viewThird;

  @UiThread
  public AnswerResultActivity_ViewBinding(AnswerResultActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerResultActivity_ViewBinding(final AnswerResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent or the view is not of the given class.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.pvAnswerProcess = Utils.findRequiredViewAsType(source, R.id.pv_answer_process, "field 'pvAnswerProcess'", HalfCircleProgressView.class);
    target.tv_answer_process = Utils.findRequiredViewAsType(source, R.id.tv_answer_process, "field 'tv_answer_process'", TextView.class);
    target.tv_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tv_time_limit'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_count_have, "field 'tv_count_have' and method 'onClick'");
    target.tv_count_have = Utils.castView(view, R.id.tv_count_have, "field 'tv_count_have'", TextView.class);
    viewCountHave = view;
    // Every listener routes to the single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_wrong, "field 'tv_count_wrong' and method 'onClick'");
    target.tv_count_wrong = Utils.castView(view, R.id.tv_count_wrong, "field 'tv_count_wrong'", TextView.class);
    viewCountWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first, "field 'tv_first' and method 'onClick'");
    target.tv_first = Utils.castView(view, R.id.tv_first, "field 'tv_first'", TextView.class);
    viewFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second, "field 'tv_second' and method 'onClick'");
    target.tv_second = Utils.castView(view, R.id.tv_second, "field 'tv_second'", TextView.class);
    viewSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_third, "field 'tv_third' and method 'onClick'");
    target.tv_third = Utils.castView(view, R.id.tv_third, "field 'tv_third'", TextView.class);
    viewThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_go_error and btn_go_answer are looked up only for their click handlers and are not
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.btn_go_error, "method 'onClick'");
    viewGoError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_answer, "method 'onClick'");
    viewGoAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerResultActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referring to the activity.
    this.target = null;

    target.toolbar_title = null;
    target.pvAnswerProcess = null;
    target.tv_answer_process = null;
    target.tv_time_limit = null;
    target.tv_count_have = null;
    target.tv_count_wrong = null;
    target.tv_first = null;
    target.tv_second = null;
    target.tv_third = null;

    // Removing the listeners drops the references that the anonymous classes hold to the captured
    // activity.
    viewCountHave.setOnClickListener(null);
    viewCountHave = null;
    viewCountWrong.setOnClickListener(null);
    viewCountWrong = null;
    viewFirst.setOnClickListener(null);
    viewFirst = null;
    viewSecond.setOnClickListener(null);
    viewSecond = null;
    viewThird.setOnClickListener(null);
    viewThird = null;
    viewGoError.setOnClickListener(null);
    viewGoError = null;
    viewGoAnswer.setOnClickListener(null);
    viewGoAnswer = null;
  }
}
