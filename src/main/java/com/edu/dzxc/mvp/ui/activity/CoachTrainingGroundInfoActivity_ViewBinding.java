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


/**
 * Binds each view of the activity by id. Every lookup is required, and the string argument names
 * the field for error messages.
 */
public class CoachTrainingGroundInfoActivity_ViewBinding implements Unbinder {
  public CoachTrainingGroundInfoActivity target;

  @UiThread
  public CoachTrainingGroundInfoActivity_ViewBinding(CoachTrainingGroundInfoActivity target) {
    // Binds from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachTrainingGroundInfoActivity_ViewBinding(CoachTrainingGroundInfoActivity target,
      View source) {
    this.target = target;

    target.toolbarTitleSub = Utils.findRequiredViewAsType(source, R.id.toolbar_title_sub, "field 'toolbarTitleSub'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
    target.iv_error_page = Utils.findRequiredViewAsType(source, R.id.iv_error_page, "field 'iv_error_page'", ImageView.class);
    target.tv_error_page = Utils.findRequiredViewAsType(source, R.id.tv_error_page, "field 'tv_error_page'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.tv_sel_all = Utils.findRequiredViewAsType(source, R.id.tv_sel_all, "field 'tv_sel_all'", TextView.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void a() {
    CoachTrainingGroundInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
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
