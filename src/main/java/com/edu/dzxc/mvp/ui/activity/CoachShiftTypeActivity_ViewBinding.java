/*
 * Binds eighteen views of CoachShiftTypeActivity to its fields by id and nulls them all on unbind.
 * Fifteen are looked up as TextView, and the three buttons are looked up as plain View. unbind
 * clears the target first, so it can run only once.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class CoachShiftTypeActivity_ViewBinding implements Unbinder {
  public CoachShiftTypeActivity target;

  @UiThread
  public CoachShiftTypeActivity_ViewBinding(CoachShiftTypeActivity target) {
    // The activity form uses its window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachShiftTypeActivity_ViewBinding(CoachShiftTypeActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or has the wrong type, instead
    // of leaving a null field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    target.etJzlx = Utils.findRequiredViewAsType(source, R.id.etJzlx, "field 'etJzlx'", TextView.class);
    target.etSchoolExplain = Utils.findRequiredViewAsType(source, R.id.etSchoolExplain, "field 'etSchoolExplain'", TextView.class);
    target.etZjcx = Utils.findRequiredViewAsType(source, R.id.etZjcx, "field 'etZjcx'", TextView.class);
    target.etKskm = Utils.findRequiredViewAsType(source, R.id.etKskm, "field 'etKskm'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", TextView.class);
    target.etChargeDetails = Utils.findRequiredViewAsType(source, R.id.etChargeDetails, "field 'etChargeDetails'", TextView.class);
    target.etTransferMethod = Utils.findRequiredViewAsType(source, R.id.etTransferMethod, "field 'etTransferMethod'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", TextView.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.etTime, "field 'etTime'", TextView.class);
    target.etLongTime = Utils.findRequiredViewAsType(source, R.id.etLongTime, "field 'etLongTime'", TextView.class);
    target.etService = Utils.findRequiredViewAsType(source, R.id.etService, "field 'etService'", TextView.class);
    target.etPeopleType = Utils.findRequiredViewAsType(source, R.id.etPeopleType, "field 'etPeopleType'", TextView.class);
    // The field etMore is bound to the id et_more, which differs from the field's name.
    target.etMore = Utils.findRequiredViewAsType(source, R.id.et_more, "field 'etMore'", TextView.class);
    target.tv_words = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tv_words'", TextView.class);
    // The buttons are used only for click listeners and visibility, so they are not cast beyond
    // View.
    target.btn_ok = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
    target.btn_reset = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset'");
    target.btn_modify = Utils.findRequiredView(source, R.id.btn_modify, "field 'btn_modify'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachShiftTypeActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each of the activity's references to the bound views.
    target.etName = null;
    target.etJzlx = null;
    target.etSchoolExplain = null;
    target.etZjcx = null;
    target.etKskm = null;
    target.etPrice = null;
    target.etChargeDetails = null;
    target.etTransferMethod = null;
    target.etNumber = null;
    target.etTime = null;
    target.etLongTime = null;
    target.etService = null;
    target.etPeopleType = null;
    target.etMore = null;
    target.tv_words = null;
    target.btn_ok = null;
    target.btn_reset = null;
    target.btn_modify = null;
  }
}
