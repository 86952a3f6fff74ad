/*
 * Fills SelectUserTypeActivity's four @BindView fields, requiring each id to exist in the given
 * view, and nulls them again on unbind, which may run only once.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.Utils;

/**
 * 选择用户类型界面的视图绑定
 */

public class SelectUserTypeActivity_ViewBinding implements Unbinder {
  public SelectUserTypeActivity target;

  @UiThread
  public SelectUserTypeActivity_ViewBinding(SelectUserTypeActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectUserTypeActivity_ViewBinding(SelectUserTypeActivity target, View source) {
    this.target = target;

    target.llUserTypeStudent = Utils.findRequiredView(source, R.id.ll_user_type_student, "field 'llUserTypeStudent'");
    target.llUserTypeCoach = Utils.findRequiredView(source, R.id.ll_user_type_coach, "field 'llUserTypeCoach'");
    target.ivUserTypeStudent = Utils.findRequiredView(source, R.id.iv_user_type_student, "field 'ivUserTypeStudent'");
    target.ivUserTypeCoach = Utils.findRequiredView(source, R.id.iv_user_type_coach, "field 'ivUserTypeCoach'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUserTypeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUserTypeStudent = null;
    target.llUserTypeCoach = null;
    target.ivUserTypeStudent = null;
    target.ivUserTypeCoach = null;
  }
}
