/*
 * Binds GuideActivity's ad image and countdown label from a view tree, and unbind clears them
 * again; the one-argument constructor uses the activity's decor view as that tree.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Fails if an id is absent from the source or its view is not of the given type, naming the
    // field in the message.
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvCountTimer = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvCountTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.tvCountTimer = null;
  }
}
