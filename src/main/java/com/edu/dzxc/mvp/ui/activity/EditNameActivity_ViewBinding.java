/*
 * Butter Knife binding for EditNameActivity. The constructor finds each view under the given root
 * and assigns the activity's fields. It also gives the change button a debounced click listener
 * that calls onclickWay. unbind clears those fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditNameActivity_ViewBinding implements Unbinder {
  public EditNameActivity target;

  public View btnChangeView;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    // When no root is given, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.btnClear = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
    // btn_change is only a click target, so it is kept here, not on the activity, so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onclickWay'");
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickWay(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameActivity target = this.target;
    // Clearing target marks the binding as used, which makes repeated unbinding fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.btnClear = null;

    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
