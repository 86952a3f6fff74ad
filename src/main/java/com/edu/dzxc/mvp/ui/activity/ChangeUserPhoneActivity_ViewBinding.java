/*
 * Connects ChangeUserPhoneActivity's four annotated fields and its onClickWay handler to views
 * found under a root view, and removes those links again. Both buttons send clicks to the same
 * handler, which tells them apart by id. unbind nulls the fields and detaches the listeners, and a
 * second unbind throws.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeUserPhoneActivity_ViewBinding implements Unbinder {
  public ChangeUserPhoneActivity target;

  public View btnCodeView;

  public View btnOkView;

  @UiThread
  public ChangeUserPhoneActivity_ViewBinding(ChangeUserPhoneActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserPhoneActivity_ViewBinding(final ChangeUserPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Both inputs are bound as TextView, so the activity reads their text without needing an
    // EditText type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextView.class);
    // btn_code is needed both as a field, for the countdown text, and as a click source, so the
    // same view is stored twice.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onClickWay'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWay(p0);
      }
    });
    // btnOk is kept as a plain View because the activity only toggles its enabled state.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClickWay'");
    target.btnOk = view;
    btnOkView = view;
    // Debouncing drops rapid repeat taps, so one quick double tap sends a single submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWay(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserPhoneActivity target = this.target;
    // Clearing target first means a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btn_code = null;
    target.btnOk = null;

    // Removing the listeners drops their hold on the old activity.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
