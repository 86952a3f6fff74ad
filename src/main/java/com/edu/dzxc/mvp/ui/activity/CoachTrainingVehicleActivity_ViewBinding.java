/*
 * Binds the coach training vehicle screen's views by looking up the list, side bar, search box and
 * add button in a root view and storing them in the activity's fields; unbind clears them again.
 * Each lookup is required, so a layout missing any of these ids fails when the binding is built
 * rather than later when a field is used.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.widget.ClearEditText;
import com.edu.dzxc.mvp.ui.widget.WaveSideBar;


public class CoachTrainingVehicleActivity_ViewBinding implements Unbinder {
  public CoachTrainingVehicleActivity target;

  @UiThread
  public CoachTrainingVehicleActivity_ViewBinding(CoachTrainingVehicleActivity target) {
    // The one-argument form searches the window's decor view, so it only works once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachTrainingVehicleActivity_ViewBinding(CoachTrainingVehicleActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mClearEditText'", ClearEditText.class);
    target.btnAdd = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachTrainingVehicleActivity target = this.target;
    // Unbinding may happen only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mClearEditText = null;
    target.btnAdd = null;
  }
}
