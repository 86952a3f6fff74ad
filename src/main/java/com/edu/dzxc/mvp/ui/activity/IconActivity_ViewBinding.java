/*
 * Binds IconActivity's icon list from a view tree and clears it on unbind; the one-argument
 * constructor binds from the activity's decor view.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.Utils;

public class IconActivity_ViewBinding implements Unbinder {
  public IconActivity target;

  @UiThread
  public IconActivity_ViewBinding(IconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IconActivity_ViewBinding(IconActivity target, View source) {
    this.target = target;

    // Fails if rv_icon is absent or is not a RecyclerView, naming the field in the message.
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIcon = null;
  }
}
