/*
 * ButterKnife binding that finds the activity's list and refresh layout under a root view and
 * stores them in its fields. unbind() sets them back to null once.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


public class SuggestionMainActivity_ViewBinding implements Unbinder {
  public SuggestionMainActivity target;

  @UiThread
  public SuggestionMainActivity_ViewBinding(SuggestionMainActivity target) {
    // With no root given, it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionMainActivity_ViewBinding(SuggestionMainActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong type, and names the field in the error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionMainActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefreshLayout = null;
  }
}
