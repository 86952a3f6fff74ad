/*
 * ButterKnife binder that fills the fragment's three view fields from the inflated layout and sets
 * them back to null on unbind. The required-view lookups throw if an id is missing from the layout
 * or the view has the wrong type.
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


public class MyBlogReleaseFragment_ViewBinding implements Unbinder {

  public MyBlogReleaseFragment target;

  @UiThread
  public MyBlogReleaseFragment_ViewBinding(MyBlogReleaseFragment target, View source) {
    this.target = target;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
    target.rvMyBlogList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvMyBlogList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlogReleaseFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.smartRefreshLayout = null;
    target.llErrorPage = null;
    target.rvMyBlogList = null;
  }
}
