/*
 * Connects RegisterFragment's @BindView fields and its onClick handler to views found under a
 * given root, and undoes that in unbind. The constructor throws if an id is missing or a view has
 * the wrong class. Both buttons get debouncing listeners that pass the clicked view to
 * target.onClick. unbind clears the fragment's fields and the listeners, and it can succeed only
 * once per instance.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as cleared.
   */
  public RegisterFragment target;

  /**
   * Kept here so unbind can still remove the listener after the fragment's own btn_code field has
   * been nulled.
   */
  public View btnCodeView;

  public View btnRegView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'ed_phone'", EditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'ed_code'", EditText.class);
    target.actv_type = Utils.findRequiredViewAsType(source, R.id.actv_type, "field 'actv_type'", AutoCompleteTextView.class);
    target.actv_area = Utils.findRequiredViewAsType(source, R.id.actv_area, "field 'actv_area'", AutoCompleteTextView.class);
    // One lookup feeds both the Button field and the listener. castView throws if the view with id
    // btn_code is not a Button.
    View view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onClick'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reg, "field 'btn_reg' and method 'onClick'");
    // btn_reg is typed as View, so no cast is needed.
    target.btn_reg = view;
    btnRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_phone = null;
    target.ed_code = null;
    target.actv_type = null;
    target.actv_area = null;
    target.btn_code = null;
    target.btn_reg = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnRegView.setOnClickListener(null);
    btnRegView = null;
  }
}
