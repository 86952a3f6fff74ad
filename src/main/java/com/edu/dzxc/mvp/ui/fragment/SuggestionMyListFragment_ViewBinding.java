/*
 * Fills SuggestionMyListFragment's refresh layout, error page and list fields from a root view,
 * and clears them in unbind. Each lookup fails fast if its id is absent, and the typed lookups
 * also fail on a class mismatch. The fragment attaches its listeners itself.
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


public class SuggestionMyListFragment_ViewBinding implements Unbinder {
  public SuggestionMyListFragment target;

  @UiThread
  public SuggestionMyListFragment_ViewBinding(SuggestionMyListFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Only existence is checked, because the field is a plain View.
    target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
    target.rvMyBlogList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvMyBlogList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionMyListFragment target = this.target;
    // Once bindings are cleared, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.llErrorPage = null;
    target.rvMyBlogList = null;
  }
}
