/*
 * Binds IconPageActivity's radio group, its two radio buttons and the pager from a view tree, and
 * clears all four on unbind. The one-argument constructor binds from the activity's decor view.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.Utils;

public class IconPageActivity_ViewBinding implements Unbinder {
  public IconPageActivity target;

  @UiThread
  public IconPageActivity_ViewBinding(IconPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IconPageActivity_ViewBinding(IconPageActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent or the view is not of the given type, and the message
    // names the field.
    target.rgIconLaw = Utils.findRequiredViewAsType(source, R.id.rg_icon_law, "field 'rgIconLaw'", RadioGroup.class);
    target.rbIcon = Utils.findRequiredViewAsType(source, R.id.rb_icon, "field 'rbIcon'", RadioButton.class);
    target.rbLaw = Utils.findRequiredViewAsType(source, R.id.rb_law, "field 'rbLaw'", RadioButton.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconPageActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgIconLaw = null;
    target.rbIcon = null;
    target.rbLaw = null;
    target.vp = null;
  }
}
