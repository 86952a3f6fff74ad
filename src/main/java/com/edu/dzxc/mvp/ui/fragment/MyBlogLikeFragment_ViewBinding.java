/*
 * Assigns the fragment's three bound views, found by id in the inflated layout, and fails with the
 * field's name if a required view is missing. unbind nulls the same fields so the fragment no
 * longer holds those views.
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


public class MyBlogLikeFragment_ViewBinding implements Unbinder {
  public MyBlogLikeFragment target;

  @UiThread
  public MyBlogLikeFragment_ViewBinding(MyBlogLikeFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
    target.rvMyBlogList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvMyBlogList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlogLikeFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.llErrorPage = null;
    target.rvMyBlogList = null;
  }
}
