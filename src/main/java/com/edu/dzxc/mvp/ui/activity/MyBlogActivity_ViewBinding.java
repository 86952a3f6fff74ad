/*
 * Binds the blog activity's view fields to views found by id, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup throws an exception
 * naming the field if its id is missing or the view has the wrong type, so the layout must contain
 * all thirteen ids. unbind may run only once: a second call throws, and after the first every
 * bound field on the activity is null.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class MyBlogActivity_ViewBinding implements Unbinder {
  public MyBlogActivity target;

  @UiThread
  public MyBlogActivity_ViewBinding(MyBlogActivity target) {
    // Uses the whole window as the search root, so ids can sit anywhere in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBlogActivity_ViewBinding(MyBlogActivity target, View source) {
    this.target = target;

    target.tvCurUserName = Utils.findRequiredViewAsType(source, R.id.tv_cur_user_name, "field 'tvCurUserName'", TextView.class);
    target.tvCurUserLike = Utils.findRequiredViewAsType(source, R.id.tv_cur_user_like, "field 'tvCurUserLike'", TextView.class);
    target.tvCurUserComment = Utils.findRequiredViewAsType(source, R.id.tv_cur_user_comment, "field 'tvCurUserComment'", TextView.class);
    target.tvCurUserCollect = Utils.findRequiredViewAsType(source, R.id.tv_cur_user_collect, "field 'tvCurUserCollect'", TextView.class);
    target.icPerson = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'icPerson'", ImageView.class);
    // btnUserEdit is needed only as a click target, so it is looked up as a plain View without a
    // cast.
    target.btnUserEdit = Utils.findRequiredView(source, R.id.btn_user_edit, "field 'btnUserEdit'");
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_sort_type, "field 'radioGroup'", RadioGroup.class);
    target.btnSortTypeRelease = Utils.findRequiredViewAsType(source, R.id.btn_sort_type_release, "field 'btnSortTypeRelease'", RadioButton.class);
    target.btnSortTypeCollect = Utils.findRequiredViewAsType(source, R.id.btn_sort_type_collect, "field 'btnSortTypeCollect'", RadioButton.class);
    target.btnSortTypeComment = Utils.findRequiredViewAsType(source, R.id.btn_sort_type_comment, "field 'btnSortTypeComment'", RadioButton.class);
    target.btnSortTypeLike = Utils.findRequiredViewAsType(source, R.id.btn_sort_type_like, "field 'btnSortTypeLike'", RadioButton.class);
    target.btnSortTypeShield = Utils.findRequiredViewAsType(source, R.id.btn_sort_type_shield, "field 'btnSortTypeShield'", RadioButton.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeated unbind fail the check above.
    this.target = null;

    target.tvCurUserName = null;
    target.tvCurUserLike = null;
    target.tvCurUserComment = null;
    target.tvCurUserCollect = null;
    target.icPerson = null;
    target.btnUserEdit = null;
    target.radioGroup = null;
    target.btnSortTypeRelease = null;
    target.btnSortTypeCollect = null;
    target.btnSortTypeComment = null;
    target.btnSortTypeLike = null;
    target.btnSortTypeShield = null;
    target.vp = null;
  }
}
