/*
 * Connects the three views that MyBlogCollectFragment declares to the inflated layout, and clears
 * them again afterwards. The constructor looks up each view by id in the source view and keeps the
 * fragment as the target. Each lookup fails if its view is missing or has the wrong type. unbind
 * nulls the target and the three fields, so a second call throws.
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


public class MyBlogCollectFragment_ViewBinding implements Unbinder {
  public MyBlogCollectFragment target;

  @UiThread
  public MyBlogCollectFragment_ViewBinding(MyBlogCollectFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
    target.rvMyBlogList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvMyBlogList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlogCollectFragment target = this.target;
    // A null target means unbind already ran; this check turns a repeated call into an error
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.llErrorPage = null;
    target.rvMyBlogList = null;
  }
}
