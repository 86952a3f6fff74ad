/*
 * Binds the six radio groups of the licence-class screen into the activity's fields, looking each
 * one up by id and failing at once if a view is missing or has the wrong type. unbind nulls those
 * fields and may run only once.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.Utils;

public class ChooseCarTypeActivity_ViewBinding implements Unbinder {
  private ChooseCarTypeActivity target;

  @UiThread
  public ChooseCarTypeActivity_ViewBinding(ChooseCarTypeActivity target) {
    // The window's decor view is the root, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCarTypeActivity_ViewBinding(ChooseCarTypeActivity target, View source) {
    this.target = target;

    // No click listeners are bound here; the activity attaches its own change listeners in
    // initData.
    target.rgZjcx = Utils.findRequiredViewAsType(source,R.id.rg_zjcx, "field 'rgZjcx'", RadioGroup.class);
    target.rgZjcxXc = Utils.findRequiredViewAsType(source,R.id.rg_zjcx_xc, "field 'rgZjcxXc'", RadioGroup.class);
    target.rgZjcxKc = Utils.findRequiredViewAsType(source,R.id.rg_zjcx_kc, "field 'rgZjcxKc'", RadioGroup.class);
    target.rgZjcxHc = Utils.findRequiredViewAsType(source,R.id.rg_zjcx_hc, "field 'rgZjcxHc'", RadioGroup.class);
    target.rgZjcxMtc = Utils.findRequiredViewAsType(source,R.id.rg_zjcx_mtc, "field 'rgZjcxMtc'", RadioGroup.class);
    target.rgZjcxQxqygc = Utils.findRequiredViewAsType(source,R.id.rg_zjcx_qxqygc, "field 'rgZjcxQxqygc'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCarTypeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgZjcx = null;
    target.rgZjcxXc = null;
    target.rgZjcxKc = null;
    target.rgZjcxHc = null;
    target.rgZjcxMtc = null;
    target.rgZjcxQxqygc = null;
  }
}
