/*
 * Fills MainActivity's three view fields by looking up each id in a source view, and fails with
 * the field's name when a view is missing or of the wrong type. unbind clears the fields again.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.widget.HackyViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit source, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation_main, "field 'navigation'", BottomNavigationView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp'", HackyViewPager.class);
    target.ivNotRead = Utils.findRequiredViewAsType(source, R.id.iv_not_read, "field 'ivNotRead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws. The target is cleared first, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.vp = null;
    target.ivNotRead = null;
  }
}
