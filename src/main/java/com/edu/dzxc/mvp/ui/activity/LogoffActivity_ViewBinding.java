/*
 * Connects LogoffActivity's fields to views found by id, and routes clicks on the code and OK
 * buttons to onClickWay through debouncing listeners. Both button views are kept so that unbind
 * can detach their listeners. Unbind also clears the activity's bound fields and refuses a second
 * call.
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

public class LogoffActivity_ViewBinding implements Unbinder {
  public LogoffActivity target;

  public View codeButtonView;

  public View okButtonView;

  @UiThread
  public LogoffActivity_ViewBinding(LogoffActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoffActivity_ViewBinding(LogoffActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; a missing view throws, and the
    // description names what needed it.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onClickWay'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", TextView.class);
    codeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWay(p0);
      }
    });
    target.llLogoffMessage = Utils.findRequiredView(source, R.id.ll_logoff_message, "field 'llLogoffMessage'");
    // The OK button gets only a click listener, with no field assigned.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickWay'");
    okButtonView = view;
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
    LogoffActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.btn_code = null;
    target.llLogoffMessage = null;

    // Listeners are removed so that these views stop referring to the activity.
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
