/*
 * Looks up the TabLayout and ViewPager of PointsDetailsPageActivity in its layout and assigns them
 * to its fields. unbind sets both fields back to null.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.google.android.material.tabs.TabLayout;


/**
 * Holds the activity until unbind clears this reference.
 */
public class PointsDetailsPageActivity_ViewBinding implements Unbinder {
  public PointsDetailsPageActivity target;

  @UiThread
  public PointsDetailsPageActivity_ViewBinding(PointsDetailsPageActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PointsDetailsPageActivity_ViewBinding(PointsDetailsPageActivity target, View source) {
    this.target = target;

    // Throws if R.id.tl or R.id.vp is missing from the layout or has a different view type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsDetailsPageActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
  }
}
