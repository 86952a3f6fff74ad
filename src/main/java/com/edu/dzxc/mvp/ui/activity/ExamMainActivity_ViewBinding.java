/*
 * Connects ExamMainActivity's view fields to the views of its layout and routes taps on five views
 * to the activity's onClickView. The constructor looks up each id under a root view and stores the
 * result in the activity. For each clickable view it also keeps its own reference and installs a
 * listener. unbind later reverses both steps and may run only once.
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

public class ExamMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  public ExamMainActivity target;

  /**
   * Views that get a click listener are kept so unbind can detach them. btn_start,
   * btn_simulation_test and cv_user_pic have no activity field, so these are the only references
   * to them.
   */
  public View viewTvName;

  public View viewBtnSlLib;

  public View viewBtnStart;

  public View viewBtnSimulationTest;

  public View viewCvUserPic;

  @UiThread
  public ExamMainActivity_ViewBinding(ExamMainActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamMainActivity_ViewBinding(final ExamMainActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing under source or
    // the view is not a TextView.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_standard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tv_standard'", TextView.class);
    target.tv_score_rule = Utils.findRequiredViewAsType(source, R.id.tv_score_rule, "field 'tv_score_rule'", TextView.class);
    View view;
    // tv_name is found once, then cast for tvName, kept in viewTvName, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClickView'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    // The debouncing listener drops taps that follow in quick succession. All five clickable views
    // share onClickView, which must tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sl_lib, "field 'btn_sl_lib' and method 'onClickView'");
    // Stored uncast, so the activity's btn_sl_lib field takes a plain View.
    target.btn_sl_lib = view;
    viewBtnSlLib = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tv_exam_count = Utils.findRequiredViewAsType(source, R.id.tv_exam_count, "field 'tv_exam_count'", TextView.class);
    target.tv_qualified_rate = Utils.findRequiredViewAsType(source, R.id.tv_qualified_rate, "field 'tv_qualified_rate'", TextView.class);
    target.tv_score_average = Utils.findRequiredViewAsType(source, R.id.tv_score_average, "field 'tv_score_average'", TextView.class);
    // Bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClickView'");
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_simulation_test, "method 'onClickView'");
    viewBtnSimulationTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_user_pic, "method 'onClickView'");
    viewCvUserPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ExamMainActivity target = this.target;
    // A second unbind hits this check and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even while the activity object
    // lives on.
    target.tv_type = null;
    target.tv_time = null;
    target.tv_standard = null;
    target.tv_score_rule = null;
    target.tvName = null;
    target.ivUserPic = null;
    target.btn_sl_lib = null;
    target.tv_exam_count = null;
    target.tv_qualified_rate = null;
    target.tv_score_average = null;

    // Each listener holds the activity captured at construction, so removing it drops that
    // reference.
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewBtnSlLib.setOnClickListener(null);
    viewBtnSlLib = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewBtnSimulationTest.setOnClickListener(null);
    viewBtnSimulationTest = null;
    viewCvUserPic.setOnClickListener(null);
    viewCvUserPic = null;
  }
}
