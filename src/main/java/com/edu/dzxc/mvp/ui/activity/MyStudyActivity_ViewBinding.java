/*
 * Connects the views of MyStudyActivity's layout to the activity's fields and sends taps on four
 * buttons to its onClick; unbind undoes all of it. Each constructor looks up every view by id
 * under one root view and stores the result on the target. It also keeps the four clickable views
 * in its own fields so unbind can later detach their listeners. unbind may run only once;
 * afterwards both the target's view fields and this object's references are null.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class MyStudyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  public MyStudyActivity target;

  /**
   * Kept alongside target.btnExamLeft because unbind nulls the target's field first and still
   * needs this reference to clear the click listener; the other three view fields serve the same
   * purpose for their buttons.
   */
  public View btnExamLeftView;

  public View btnExamRightView;

  public View btnLeftView;

  public View btnRightView;

  @UiThread
  public MyStudyActivity_ViewBinding(MyStudyActivity target) {
    // With only the activity given, the search starts at its window's decor view, so any view in
    // the window can be found. The content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudyActivity_ViewBinding(final MyStudyActivity target, View source) {
    this.target = target;

    // Each findRequiredView call throws if source holds no view with that id, naming the field
    // from the description string. The AsType variant also casts and throws if the view is of
    // another class. One missing id aborts binding partway, with the earlier fields already set.
    target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
    target.rvMyStudy = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvMyStudy'", RecyclerView.class);
    target.llExamErrorPage = Utils.findRequiredView(source, R.id.ll_exam_error_page, "field 'llExamErrorPage'");
    target.rlExam = Utils.findRequiredView(source, R.id.rl_exam, "field 'rlExam'");
    target.rlSimulation = Utils.findRequiredView(source, R.id.rl_simulation, "field 'rlSimulation'");
    target.rvMyExamStudy = Utils.findRequiredViewAsType(source, R.id.rv_exam_list, "field 'rvMyExamStudy'", RecyclerView.class);
    target.tv_study_day = Utils.findRequiredViewAsType(source, R.id.tv_study_day, "field 'tv_study_day'", TextView.class);
    target.tv_update_time = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tv_update_time'", TextView.class);
    target.tv_study_kskm = Utils.findRequiredViewAsType(source, R.id.tv_study_kskm, "field 'tv_study_kskm'", TextView.class);
    target.rg_kskm = Utils.findRequiredViewAsType(source, R.id.rg_kskm, "field 'rg_kskm'", RadioGroup.class);
    target.rb_study_kskm1 = Utils.findRequiredViewAsType(source, R.id.rb_study_kskm1, "field 'rb_study_kskm1'", RadioButton.class);
    target.rb_study_kskm4 = Utils.findRequiredViewAsType(source, R.id.rb_study_kskm4, "field 'rb_study_kskm4'", RadioButton.class);
    target.rb_study_kskm_full = Utils.findRequiredViewAsType(source, R.id.rb_study_kskm_full, "field 'rb_study_kskm_full'", RadioButton.class);
    target.tv_my_collect = Utils.findRequiredViewAsType(source, R.id.tv_my_collect, "field 'tv_my_collect'", TextView.class);
    target.tv_my_error = Utils.findRequiredViewAsType(source, R.id.tv_my_error, "field 'tv_my_error'", TextView.class);
    target.tv_my_no_study = Utils.findRequiredViewAsType(source, R.id.tv_my_no_study, "field 'tv_my_no_study'", TextView.class);
    target.tv_my_log = Utils.findRequiredViewAsType(source, R.id.tv_my_log, "field 'tv_my_log'", TextView.class);
    target.tv_pass_rate = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate, "field 'tv_pass_rate'", TextView.class);
    target.tv_my_study_do_not = Utils.findRequiredViewAsType(source, R.id.tv_my_study_do_not, "field 'tv_my_study_do_not'", TextView.class);
    target.pb_my_study_do_not = Utils.findRequiredViewAsType(source, R.id.pb_my_study_do_not, "field 'pb_my_study_do_not'", ProgressBar.class);
    target.tv_my_study_do_not_rate = Utils.findRequiredViewAsType(source, R.id.tv_my_study_do_not_rate, "field 'tv_my_study_do_not_rate'", TextView.class);
    target.tv_my_study_do = Utils.findRequiredViewAsType(source, R.id.tv_my_study_do, "field 'tv_my_study_do'", TextView.class);
    target.pb_my_study_do = Utils.findRequiredViewAsType(source, R.id.pb_my_study_do, "field 'pb_my_study_do'", ProgressBar.class);
    target.tv_my_study_do_rate = Utils.findRequiredViewAsType(source, R.id.tv_my_study_do_rate, "field 'tv_my_study_do_rate'", TextView.class);
    // The same local is reused for each of the four buttons. Each button is stored on the target,
    // kept here for unbind, and given a listener that forwards to the single target.onClick, which
    // must tell the buttons apart by the id of v.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_exam_left, "field 'btnExamLeft' and method 'onClick'");
    target.btnExamLeft = view;
    btnExamLeftView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread re-enables
    // clicking, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exam_right, "field 'btnExamRight' and method 'onClick'");
    target.btnExamRight = view;
    btnExamRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = view;
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = view;
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webViewExam = Utils.findRequiredViewAsType(source, R.id.wv_exam_data, "field 'webViewExam'", WebView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_data, "field 'webView'", WebView.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toolbar_toggle_header, "field 'toggleButton'", ToggleButton.class);
    target.toggleButtonExam = Utils.findRequiredViewAsType(source, R.id.toolbar_toggle_header_exam, "field 'toggleButtonExam'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared so the remaining lines can still reach the
    // activity.
    MyStudyActivity target = this.target;
    // Calling unbind twice fails here instead of running into null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llErrorPage = null;
    target.rvMyStudy = null;
    target.llExamErrorPage = null;
    target.rlExam = null;
    target.rlSimulation = null;
    target.rvMyExamStudy = null;
    target.tv_study_day = null;
    target.tv_update_time = null;
    target.tv_study_kskm = null;
    target.rg_kskm = null;
    target.rb_study_kskm1 = null;
    target.rb_study_kskm4 = null;
    target.rb_study_kskm_full = null;
    target.tv_my_collect = null;
    target.tv_my_error = null;
    target.tv_my_no_study = null;
    target.tv_my_log = null;
    target.tv_pass_rate = null;
    target.tv_my_study_do_not = null;
    target.pb_my_study_do_not = null;
    target.tv_my_study_do_not_rate = null;
    target.tv_my_study_do = null;
    target.pb_my_study_do = null;
    target.tv_my_study_do_rate = null;
    target.btnExamLeft = null;
    target.btnExamRight = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.webViewExam = null;
    target.webView = null;
    target.toggleButton = null;
    target.toggleButtonExam = null;

    // The listeners capture the activity, so clearing them drops the buttons' references back to
    // it; only then are the view fields nulled.
    btnExamLeftView.setOnClickListener(null);
    btnExamLeftView = null;
    btnExamRightView.setOnClickListener(null);
    btnExamRightView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
