package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import butterknife.internal.Utils;


public class StudyPlanActivity_ViewBinding implements Unbinder {
  public StudyPlanActivity target;

  @UiThread
  public StudyPlanActivity_ViewBinding(StudyPlanActivity target) {
    // Given only the activity, views are looked up from its window's decor view, so call this
    // after the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyPlanActivity_ViewBinding(StudyPlanActivity target, View source) {
    this.target = target;

    target.clStudyPlanLoading = Utils.findView(source, R.id.cl_study_plan_loading, "field 'clStudyPlanLoading'");
    target.pbProgress = Utils.findViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tvProgress = Utils.findViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvQualifiedRate = Utils.findViewAsType(source, R.id.tv_qualified_rate, "field 'tvQualifiedRate'", TextView.class);
    target.tvExamNumber = Utils.findViewAsType(source, R.id.tv_exam_number, "field 'tvExamNumber'", TextView.class);
    target.tvBestResult = Utils.findViewAsType(source, R.id.tv_best_result, "field 'tvBestResult'", TextView.class);
    target.tvStudyPlanMessage = Utils.findViewAsType(source, R.id.tv_study_plan_message, "field 'tvStudyPlanMessage'", TextView.class);
    target.rvList = Utils.findViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvPassPercent = Utils.findViewAsType(source, R.id.tv_pass_percent, "field 'tvPassPercent'", TextView.class);
    target.btnResult = Utils.findView(source, R.id.btn_result, "field 'btnResult'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPlanActivity target = this.target;
    // unbind may run only once. A second call throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views. Any later access to them
    // throws NullPointerException.
    target.clStudyPlanLoading = null;
    target.pbProgress = null;
    target.tvProgress = null;
    target.tvQualifiedRate = null;
    target.tvExamNumber = null;
    target.tvBestResult = null;
    target.tvStudyPlanMessage = null;
    target.rvList = null;
    target.tvPassPercent = null;
    target.btnResult = null;
  }
}
