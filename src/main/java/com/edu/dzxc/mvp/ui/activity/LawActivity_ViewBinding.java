/*
 * Binds LawActivity's law list from a view tree and clears it on unbind; the one-argument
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

public class LawActivity_ViewBinding implements Unbinder {
  public LawActivity target;

  @UiThread
  public LawActivity_ViewBinding(LawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawActivity_ViewBinding(LawActivity target, View source) {
    this.target = target;

    // Fails if rvLaw is absent or is not a RecyclerView, naming the field in the message.
    target.rvLaw = Utils.findRequiredViewAsType(source, R.id.rvLaw, "field 'rvLaw'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLaw = null;
  }
}
