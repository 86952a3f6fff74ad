/*
 * Binds AuthCoachActivity's seven view fields and its confirm button in the same way. Lookups are
 * required and run against the decor view or a given root, and the button's clicks reach
 * onClickWay through a debouncing listener. unbind nulls those fields and removes the listener,
 * and it throws IllegalStateException if called again.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class AuthCoachActivity_ViewBinding implements Unbinder {
  public AuthCoachActivity target;

  /**
   * Held only so unbind can detach the listener; the button is not a field on the activity.
   */
  public View viewOk;

  @UiThread
  public AuthCoachActivity_ViewBinding(AuthCoachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCoachActivity_ViewBinding(final AuthCoachActivity target, View source) {
    this.target = target;

    View view;
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // etSchool and etSchoolAll are bound as TextView, so the type check accepts either a TextView
    // or an EditText in the layout.
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.etSchool, "field 'etSchool'", TextView.class);
    target.etSchoolAll = Utils.findRequiredViewAsType(source, R.id.etSchoolAll, "field 'etSchoolAll'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tv_people_title = Utils.findRequiredViewAsType(source, R.id.tv_people_title, "field 'tv_people_title'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The description names only the method, since btn_ok has no matching field.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickWay'");
    viewOk = view;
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
    AuthCoachActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthStatus = null;
    target.etName = null;
    target.etSchool = null;
    target.etSchoolAll = null;
    target.cbAgreement = null;
    target.tv_people_title = null;
    target.rvList = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
