/*
 * Connects ScienceTestMainEmptyActivity to its layout. The constructor finds the required
 * btn_start view and forwards its debounced clicks to target.onClickView. unbind later detaches
 * that listener and drops both references. It can run only once.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class ScienceTestMainEmptyActivity_ViewBinding implements Unbinder {
  public ScienceTestMainEmptyActivity target;

  public View btnStartView;

  @UiThread
  public ScienceTestMainEmptyActivity_ViewBinding(ScienceTestMainEmptyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScienceTestMainEmptyActivity_ViewBinding(final ScienceTestMainEmptyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClickView'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
