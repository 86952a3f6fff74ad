/*
 * Binds ScienceTestResultActivity's result views. The constructor finds each required id in
 * source, casts where needed and assigns the activity's fields. It also gives tv_name,
 * btn_science_learning_program and cv_user_pic debounced listeners that call target.onClick.
 * unbind may run once: it clears those fields, then detaches the three listeners.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.widget.RoundProgressBarWidthProgress;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class ScienceTestResultActivity_ViewBinding implements Unbinder {
  public ScienceTestResultActivity target;

  public View tvNameView;

  public View btnScienceLearningProgramView;

  public View cvUserPicView;

  /**
   * Looks up views under the window's decor view, so the content layout must already be set.
   */
  @UiThread
  public ScienceTestResultActivity_ViewBinding(ScienceTestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScienceTestResultActivity_ViewBinding(final ScienceTestResultActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_name is both a field and a click source: the same found view is cast to TextView and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
    target.pbPassRate = Utils.findRequiredViewAsType(source, R.id.pb_pass_rate, "field 'pbPassRate'", RoundProgressBarWidthProgress.class);
    target.tvPassRate = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate, "field 'tvPassRate'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // llErrorPage and btnScienceLearningProgram are assigned without a cast, as plain Views.
    target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
    view = Utils.findRequiredView(source, R.id.btn_science_learning_program, "field 'btnScienceLearningProgram' and method 'onClick'");
    target.btnScienceLearningProgram = view;
    btnScienceLearningProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cv_user_pic is bound only for its click. cvUserPicView is the only reference kept, and
    // unbind uses it.
    view = Utils.findRequiredView(source, R.id.cv_user_pic, "method 'onClick'");
    cvUserPicView = view;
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
    // The local copy lets this.target be cleared before the fields, so a second unbind throws at
    // the check.
    ScienceTestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivUserPic = null;
    target.pbPassRate = null;
    target.tvPassRate = null;
    target.ivImg = null;
    target.tvScore = null;
    target.tvTime = null;
    target.tvCarType = null;
    target.rvList = null;
    target.llErrorPage = null;
    target.btnScienceLearningProgram = null;

    // Removing the listeners takes the anonymous forwarders, which capture target, off the views.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    btnScienceLearningProgramView.setOnClickListener(null);
    btnScienceLearningProgramView = null;
    cvUserPicView.setOnClickListener(null);
    cvUserPicView = null;
  }
}
