/*
 * Connects CoachShiftTypeInfoMoreActivity's annotated view fields to its layout's views and
 * releases them. The single-argument constructor searches from the window's decor view. The
 * two-argument constructor assigns each field by id, and the required lookups fail on a missing
 * view or a mismatched type. unbind clears the activity reference and all five fields, and it
 * throws if called a second time.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class CoachShiftTypeInfoMoreActivity_ViewBinding implements Unbinder {
  public CoachShiftTypeInfoMoreActivity activity;

  @UiThread
  public CoachShiftTypeInfoMoreActivity_ViewBinding(CoachShiftTypeInfoMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachShiftTypeInfoMoreActivity_ViewBinding(CoachShiftTypeInfoMoreActivity target,
      View source) {
    this.activity = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.rv_tag_list = Utils.findRequiredViewAsType(source, R.id.rv_tag_list, "field 'rv_tag_list'", RecyclerView.class);
    // btnModify is bound as a plain View, so only its presence is checked.
    target.btnModify = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachShiftTypeInfoMoreActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tv_name = null;
    target.tv_money = null;
    target.tv_tag = null;
    target.rv_tag_list = null;
    target.btnModify = null;
  }
}
