/*
 * Binds IconInfoActivity's guide overlay and pager from a view tree and clears both on unbind; the
 * one-argument constructor binds from the activity's decor view.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.Utils;

public class IconInfoActivity_ViewBinding implements Unbinder {
  public IconInfoActivity target;

  @UiThread
  public IconInfoActivity_ViewBinding(IconInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IconInfoActivity_ViewBinding(IconInfoActivity target, View source) {
    this.target = target;

    // llGuide is bound as a plain View with no type check, while vp must be a ViewPager2.
    target.llGuide = Utils.findRequiredView(source, R.id.ll_guide, "field 'llGuide'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws.
    this.target = null;

    target.llGuide = null;
    target.vp = null;
  }
}
