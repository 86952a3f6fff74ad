/*
 * Binds four views of PrepareTestNewFragment's layout: the tab strip, the ViewPager2 and the city
 * and type labels. Each is looked up as a required view of the expected type and stored in the
 * fragment's fields, and the lookup throws if a view is missing or has the wrong type. unbind
 * nulls those fields and clears its target.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class PrepareTestNewFragment_ViewBinding implements Unbinder {
  public PrepareTestNewFragment target;

  @UiThread
  public PrepareTestNewFragment_ViewBinding(PrepareTestNewFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager2.class);
    target.tvTestCity = Utils.findRequiredViewAsType(source, R.id.tv_test_city, "field 'tvTestCity'", TextView.class);
    target.tvTestType = Utils.findRequiredViewAsType(source, R.id.tv_test_type, "field 'tvTestType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareTestNewFragment target = this.target;
    // target is cleared just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.tvTestCity = null;
    target.tvTestType = null;
  }
}
