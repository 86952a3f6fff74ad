/*
 * Connects the activity's smartRefreshLayout and rvMessageList fields to their layout views,
 * searching the window's decor view unless another root is passed. Each lookup must find a view of
 * the declared type, or the binding fails. unbind clears both fields and drops the target
 * reference, and the null-target check makes a repeated unbind throw instead of running again.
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


public class VideoListNewActivity_ViewBinding implements Unbinder {
  public VideoListNewActivity target;

  @UiThread
  public VideoListNewActivity_ViewBinding(VideoListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListNewActivity_ViewBinding(VideoListNewActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvMessageList = null;
  }
}
