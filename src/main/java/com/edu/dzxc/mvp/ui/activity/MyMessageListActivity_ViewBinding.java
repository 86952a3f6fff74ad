/*
 * Binds the message list activity's refresh layout, error view and recycler view by id, and nulls
 * them on unbind. The one-argument constructor searches the window's decor view, and a missing id
 * or wrong view type throws with the field named. unbind can run only once. After it, the
 * activity's onFinish finds smartRefreshLayout null and does nothing.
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


public class MyMessageListActivity_ViewBinding implements Unbinder {
  public MyMessageListActivity target;

  @UiThread
  public MyMessageListActivity_ViewBinding(MyMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageListActivity_ViewBinding(MyMessageListActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
    target.rvMyMessageList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvMyMessageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageListActivity target = this.target;
    // A second unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.llErrorPage = null;
    target.rvMyMessageList = null;
  }
}
