/*
 * Assigns SuggestionEvaluateListFragment's three @BindView fields from a root view and nulls them
 * again in unbind. Each lookup throws if its id is missing, and the typed lookups also throw on a
 * wrong view class. No listeners are set here, because the fragment adds its own in initData.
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


public class SuggestionEvaluateListFragment_ViewBinding implements Unbinder {
  public SuggestionEvaluateListFragment target;

  @UiThread
  public SuggestionEvaluateListFragment_ViewBinding(SuggestionEvaluateListFragment target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // llErrorPage is a plain View, so only its presence is checked.
    target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
    target.rvMyBlogList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvMyBlogList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionEvaluateListFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.llErrorPage = null;
    target.rvMyBlogList = null;
  }
}
