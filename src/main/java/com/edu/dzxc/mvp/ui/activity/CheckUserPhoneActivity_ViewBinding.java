/*
 * Binds the phone-check screen's views into the activity's fields and routes clicks on both
 * buttons to its onClickWay, then undoes all of it on unbind. The constructor looks up each view
 * by id under a root view and fails at once if one is missing or has the wrong type. unbind nulls
 * the fields and detaches both listeners, and it may run only once per binding.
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

public class CheckUserPhoneActivity_ViewBinding implements Unbinder {
  private CheckUserPhoneActivity target;

  /**
   * Kept here as well as in the activity so unbind can still detach the listener after the
   * activity's field has been nulled.
   */
  private View btnCodeView;

  private View btnOkView;

  @UiThread
  public CheckUserPhoneActivity_ViewBinding(CheckUserPhoneActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckUserPhoneActivity_ViewBinding(final CheckUserPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source,R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source,R.id.et_code, "field 'etCode'", TextView.class);
    view = Utils.findRequiredView(source,R.id.btn_code, "field 'btn_code' and method 'onClickWay'");
    target.btn_code = Utils.castView(view,R.id.btn_code, "field 'btn_code'", TextView.class);
    btnCodeView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled, so onClickWay runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickWay(clicked);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_ok, "field 'btnOk' and method 'onClickWay'");
    target.btnOk = view;
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickWay(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckUserPhoneActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.btn_code = null;
    target.btnOk = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
