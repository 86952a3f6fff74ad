/*
 * Binds MyBlogShieldFragment's refresh layout, error page and list from the root view, then clears
 * them on unbind. A missing id or wrong view type throws while the binding is constructed.
 */
package com.edu.dzxc.mvp.ui.fragment;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


public class MyBlogShieldFragment_ViewBinding implements Unbinder {
  public MyBlogShieldFragment target;

  @UiThread
  public MyBlogShieldFragment_ViewBinding(MyBlogShieldFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
    target.rvMyBlogList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvMyBlogList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlogShieldFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.llErrorPage = null;
    target.rvMyBlogList = null;
  }
}
