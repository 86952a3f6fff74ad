/*
 * Connects CoachShiftTypeInfoActivity's annotated view fields to the views in its layout and
 * clears them again. The one-argument constructor uses the activity window's decor view as the
 * search root and delegates to the two-argument one. That constructor assigns each field by id,
 * and the required lookups fail on a missing view or a wrong type instead of leaving a field null.
 * unbind drops the activity reference first and then sets every bound field to null, so it works
 * once and a second call throws.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


public class CoachShiftTypeInfoActivity_ViewBinding implements Unbinder {
  public CoachShiftTypeInfoActivity activity;

  @UiThread
  public CoachShiftTypeInfoActivity_ViewBinding(CoachShiftTypeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachShiftTypeInfoActivity_ViewBinding(CoachShiftTypeInfoActivity target, View source) {
    // Kept so unbind can reach the target; it is null once unbinding has run.
    this.activity = target;

    target.toolbarTitleSub = Utils.findRequiredViewAsType(source, R.id.toolbar_title_sub, "field 'toolbarTitleSub'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // llErrorPage is looked up as a plain View, so only its presence is checked, not its type.
    target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
    target.iv_error_page = Utils.findRequiredViewAsType(source, R.id.iv_error_page, "field 'iv_error_page'", ImageView.class);
    target.tv_error_page = Utils.findRequiredViewAsType(source, R.id.tv_error_page, "field 'tv_error_page'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.tv_sel_all = Utils.findRequiredViewAsType(source, R.id.tv_sel_all, "field 'tv_sel_all'", TextView.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachShiftTypeInfoActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.toolbarTitleSub = null;
    target.tabLayout = null;
    target.smartRefreshLayout = null;
    target.rv_list = null;
    target.llErrorPage = null;
    target.iv_error_page = null;
    target.tv_error_page = null;
    target.btnOk = null;
    target.tv_sel_all = null;
    target.btn_delete = null;
  }
}
