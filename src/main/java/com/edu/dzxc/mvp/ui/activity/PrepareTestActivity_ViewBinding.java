/*
 * Wires PrepareTestActivity's annotated fields and its click handler to the views of its layout,
 * and undoes that wiring on unbind. The constructor looks up each view by id and casts it into the
 * activity's field. For the two clickable views it also keeps its own reference, so unbind can
 * detach their listeners. It must be built after the layout is set, because a missing required
 * view makes the lookup throw.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class PrepareTestActivity_ViewBinding implements Unbinder {
  public PrepareTestActivity target;

  /**
   * Kept apart from the activity field so unbind can still reach the view after that field is
   * nulled.
   */
  public View viewToolbarTitleSub;

  public View viewTvStartMeasure;

  @UiThread
  public PrepareTestActivity_ViewBinding(PrepareTestActivity target) {
    // Without an explicit root, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepareTestActivity_ViewBinding(final PrepareTestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_title_sub, "field 'toolbarTitleSub' and method 'onClick'");
    target.toolbarTitleSub = Utils.castView(view, R.id.toolbar_title_sub, "field 'toolbarTitleSub'", TextView.class);
    viewToolbarTitleSub = view;
    // Debounced so a rapid second tap is dropped; both listeners forward to the same onClick,
    // which branches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStartMeasure, "field 'tvStartMeasure' and method 'onClick'");
    target.tvStartMeasure = Utils.castView(view, R.id.tvStartMeasure, "field 'tvStartMeasure'", TextView.class);
    viewTvStartMeasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareTestActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleSub = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tvStartMeasure = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewToolbarTitleSub.setOnClickListener(null);
    viewToolbarTitleSub = null;
    viewTvStartMeasure.setOnClickListener(null);
    viewTvStartMeasure = null;
  }
}
