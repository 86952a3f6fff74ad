/*
 * Butter Knife binding for ExamActivity. The constructor looks up each view under the given root
 * and assigns the activity's fields. It gives the subtitle, the reload image and the hand-in
 * button debounced click listeners that all call clickWay, which tells them apart by view id.
 * unbind nulls the fields, detaches the three listeners, and throws if called a second time.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExamActivity_ViewBinding implements Unbinder {
  public ExamActivity target;

  public View toolbarTitleSubView;

  public View tvFailView;

  public View tvPostView;

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    // Defaults the search root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    // The subtitle is both a bound field and a click target, so it is found once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.toolbar_title_sub, "field 'toolbarSubtitle' and method 'clickWay'");
    target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_title_sub, "field 'toolbarSubtitle'", TextView.class);
    toolbarTitleSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWay(v);
      }
    });
    // These views are required: a missing id or a wrong type throws during binding, not later when
    // the view is used.
    target.rvExam = Utils.findRequiredViewAsType(source, R.id.rv_exam, "field 'rvExam'", ViewPager2.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
    target.baseline = Utils.findRequiredViewAsType(source, R.id.baseline, "field 'baseline'", ImageView.class);
    target.tvCountTimer = Utils.findRequiredViewAsType(source, R.id.tvCountTimer, "field 'tvCountTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFail, "field 'tvFail' and method 'clickWay'");
    target.tvFail = Utils.castView(view, R.id.tvFail, "field 'tvFail'", ImageView.class);
    tvFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWay(v);
      }
    });
    // tvPost has no field on the activity and is only kept here, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tvPost, "method 'clickWay'");
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWay(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamActivity target = this.target;
    // A cleared target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSubtitle = null;
    target.rvExam = null;
    target.rlParent = null;
    target.baseline = null;
    target.tvCountTimer = null;
    target.tvFail = null;

    // Listeners are detached as well, so the views no longer call into the released activity.
    toolbarTitleSubView.setOnClickListener(null);
    toolbarTitleSubView = null;
    tvFailView.setOnClickListener(null);
    tvFailView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
  }
}
