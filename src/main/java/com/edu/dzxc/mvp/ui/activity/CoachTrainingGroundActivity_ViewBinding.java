/*
 * Sets the training-ground activity's subject, name, address, image grid and save-button fields
 * from their ids under a root view, and clears them again on unbind.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class CoachTrainingGroundActivity_ViewBinding implements Unbinder {
  public CoachTrainingGroundActivity target;

  @UiThread
  public CoachTrainingGroundActivity_ViewBinding(CoachTrainingGroundActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachTrainingGroundActivity_ViewBinding(CoachTrainingGroundActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing; the AsType lookups also check the view's class.
    target.etKskm = Utils.findRequiredViewAsType(source, R.id.etKskm, "field 'etKskm'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
    target.rvTrainingGroundList = Utils.findRequiredViewAsType(source, R.id.rv_training_ground_list, "field 'rvTrainingGroundList'", RecyclerView.class);
    target.btnOk = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachTrainingGroundActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKskm = null;
    target.etName = null;
    target.etAddress = null;
    target.rvTrainingGroundList = null;
    target.btnOk = null;
  }
}
