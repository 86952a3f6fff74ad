/*
 * Connects the school certification screen's fields to their views and routes a tap on btn_ok to
 * the screen's onClickWay. unbind undoes both and may run only once per binding.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The school certification screen's views and its btn_ok click, as ButterKnife.bind looks them up.
 */
public class AuthSchoolActivity_ViewBinding implements Unbinder {
  public AuthSchoolActivity target;

  public View btnOkView;

  @UiThread
  public AuthSchoolActivity_ViewBinding(AuthSchoolActivity target) {
    // Views are looked up in the whole window, so this works only after the screen has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthSchoolActivity_ViewBinding(final AuthSchoolActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.etSchool, "field 'etSchool'", TextView.class);
    target.etSchoolAll = Utils.findRequiredViewAsType(source, R.id.etSchoolAll, "field 'etSchoolAll'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextView.class);
    target.etTelPhone = Utils.findRequiredViewAsType(source, R.id.etTelPhone, "field 'etTelPhone'", TextView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickWay'");
    btnOkView = view;
    // The debouncing listener drops clicks that follow the first too quickly, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWay(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind meets the check above and throws.
    this.target = null;

    target.cbAgreement = null;
    target.etSchool = null;
    target.etSchoolAll = null;
    target.etPhone = null;
    target.etTelPhone = null;
    target.tvAuthStatus = null;

    // Removing the listener stops the button from holding on to the screen through its click
    // handler, which refers to target.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
