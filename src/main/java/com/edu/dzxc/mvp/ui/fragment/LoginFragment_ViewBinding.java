/*
 * Binds the login fragment's phone and code inputs and its two buttons. Clicks on both buttons go
 * to the fragment's single onClickWay handler, which tells them apart by id. The button views are
 * also kept in this binding, so unbind can detach their listeners after the fragment's fields are
 * cleared. unbind throws if the binding was already released.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {
  public LoginFragment target;

  /**
   * This reference is held apart from the fragment's field, so the listener can still be removed
   * in unbind after target.btn_code is nulled.
   */
  public View btnCodeView;

  public View btnLoginView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'ed_phone'", EditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'ed_code'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onClickWay'");
    // The view is fetched once untyped and then cast to Button for the field. The same instance
    // receives the listener below.
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
    btnCodeView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a fast
    // double tap reaches onClickWay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClickWay'");
    // btn_login is a plain View field, so no cast is needed.
    target.btn_login = view;
    btnLoginView = view;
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
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_phone = null;
    target.ed_code = null;
    target.btn_code = null;
    target.btn_login = null;

    // Removing the listeners drops the anonymous classes, which capture the fragment.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
