/*
 * Connects the activity's rvList field to the rv_list view. The one-argument constructor searches
 * the window's decor view, and the two-argument one searches any root it is given;
 * findRequiredViewAsType throws if the view is absent or of another type. unbind nulls the field
 * and the stored target, so a second call throws.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class VideoExplanListActivity_ViewBinding implements Unbinder {
  public VideoExplanListActivity target;

  @UiThread
  public VideoExplanListActivity_ViewBinding(VideoExplanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoExplanListActivity_ViewBinding(VideoExplanListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoExplanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
