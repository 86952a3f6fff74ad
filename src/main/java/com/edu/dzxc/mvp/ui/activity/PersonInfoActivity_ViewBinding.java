/*
 * Finds the views PersonInfoActivity needs in its layout, assigns the avatar image and name text
 * to its fields, and sends clicks on the avatar, its row, the name row, the account security row
 * and the logout button to onclickWay. Each clickable view is kept in a field so unbind can remove
 * its listener and clear the references.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity until unbind sets this reference to null.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  public PersonInfoActivity target;

  public View avatarView;
  public View llAvatarView;
  public View llPersonNameView;
  public View llAccountSecurityView;
  public View btnLogoutView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity activity) {
    // Uses the window's decor view as the root for all view lookups.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity activity, View source) {
    target = activity;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string is used
    // in that error to name the field and method.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onclickWay'");
    activity.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // rapid taps call onclickWay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onclickWay(p0);
      }
    });
    activity.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvUserName'", TextView.class);
    // This row has no field in the activity; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onclickWay'");
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onclickWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_name, "method 'onclickWay'");
    llPersonNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onclickWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_security, "method 'onclickWay'");
    llAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onclickWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onclickWay'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onclickWay(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tvUserName = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llPersonNameView.setOnClickListener(null);
    llPersonNameView = null;
    llAccountSecurityView.setOnClickListener(null);
    llAccountSecurityView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
