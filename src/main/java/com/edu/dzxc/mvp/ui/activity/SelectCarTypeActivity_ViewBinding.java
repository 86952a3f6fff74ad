/*
 * Fills SelectCarTypeActivity's twelve @BindView fields from the layout and clears them again.
 * Each lookup goes through ButterKnife's Utils, which throws an exception naming the field when a
 * required id is missing or has the wrong type. unbind nulls the same fields and may run only once
 * per binding.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.Utils;

/**
 * 选择驾照类型界面的视图绑定
 */

public class SelectCarTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  public SelectCarTypeActivity target;

  @UiThread
  public SelectCarTypeActivity_ViewBinding(SelectCarTypeActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarTypeActivity_ViewBinding(SelectCarTypeActivity target, View source) {
    this.target = target;

    target.rgKskm = Utils.findRequiredViewAsType(source, R.id.rg_kskm, "field 'rgKskm'", RadioGroup.class);
    target.cvCoach = Utils.findRequiredView(source, R.id.cv_coach, "field 'cvCoach'");
    target.tvTitleZjcx = Utils.findRequiredViewAsType(source, R.id.tv_title_zjcx, "field 'tvTitleZjcx'", TextView.class);
    target.rgCoach = Utils.findRequiredViewAsType(source, R.id.rg_coach, "field 'rgCoach'", RadioGroup.class);
    target.rbNoCoach = Utils.findRequiredViewAsType(source, R.id.rb_no_coach, "field 'rbNoCoach'", RadioButton.class);
    target.rgZjcx = Utils.findRequiredViewAsType(source, R.id.rg_zjcx, "field 'rgZjcx'", RadioGroup.class);
    target.rgZjcxXc = Utils.findRequiredViewAsType(source, R.id.rg_zjcx_xc, "field 'rgZjcxXc'", RadioGroup.class);
    target.rgZjcxKc = Utils.findRequiredViewAsType(source, R.id.rg_zjcx_kc, "field 'rgZjcxKc'", RadioGroup.class);
    target.rgZjcxHc = Utils.findRequiredViewAsType(source, R.id.rg_zjcx_hc, "field 'rgZjcxHc'", RadioGroup.class);
    target.rgZjcxMtc = Utils.findRequiredViewAsType(source, R.id.rg_zjcx_mtc, "field 'rgZjcxMtc'", RadioGroup.class);
    target.rgZjcxQxqygc = Utils.findRequiredViewAsType(source, R.id.rg_zjcx_qxqygc, "field 'rgZjcxQxqygc'", RadioGroup.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarTypeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which the location callback tests through
    // tvPosition.
    target.rgKskm = null;
    target.cvCoach = null;
    target.tvTitleZjcx = null;
    target.rgCoach = null;
    target.rbNoCoach = null;
    target.rgZjcx = null;
    target.rgZjcxXc = null;
    target.rgZjcxKc = null;
    target.rgZjcxHc = null;
    target.rgZjcxMtc = null;
    target.rgZjcxQxqygc = null;
    target.tvPosition = null;
  }
}
