package com.edu.dzxc.mvp.ui.activity;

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

import unnamed.ButterKnifeFinder;

/**
 * Fills the activity's bound fields from a view tree and clears them again in unbind.
 */
public class MyBlogActivity_ViewBinding implements Unbinder {
  public MyBlogActivity target;

  @UiThread
  public MyBlogActivity_ViewBinding(MyBlogActivity target) {
    // Without an explicit source, views are looked up across the whole window, starting from the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBlogActivity_ViewBinding(MyBlogActivity target, View source) {
    this.target = target;

    // Every lookup is required. The description string names the field that receives the view.
    target.tvCurUserName = ButterKnifeFinder.findRequiredViewAsType(source, R.id.tv_cur_user_name, "field 'tvCurUserName'", TextView.class);
    target.tvCurUserLike = ButterKnifeFinder.findRequiredViewAsType(source, R.id.tv_cur_user_like, "field 'tvCurUserLike'", TextView.class);
    target.tvCurUserComment = ButterKnifeFinder.findRequiredViewAsType(source, R.id.tv_cur_user_comment, "field 'tvCurUserComment'", TextView.class);
    target.tvCurUserCollect = ButterKnifeFinder.findRequiredViewAsType(source, R.id.tv_cur_user_collect, "field 'tvCurUserCollect'", TextView.class);
    target.icPerson = ButterKnifeFinder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'icPerson'", ImageView.class);
    // Bound as a plain View, so any view type with this id fits.
    target.btnUserEdit = ButterKnifeFinder.findRequiredView(source, R.id.btn_user_edit, "field 'btnUserEdit'");
    target.radioGroup = ButterKnifeFinder.findRequiredViewAsType(source, R.id.rg_sort_type, "field 'radioGroup'", RadioGroup.class);
    target.btnSortTypeRelease = ButterKnifeFinder.findRequiredViewAsType(source, R.id.btn_sort_type_release, "field 'btnSortTypeRelease'", RadioButton.class);
    target.btnSortTypeCollect = ButterKnifeFinder.findRequiredViewAsType(source, R.id.btn_sort_type_collect, "field 'btnSortTypeCollect'", RadioButton.class);
    target.btnSortTypeComment = ButterKnifeFinder.findRequiredViewAsType(source, R.id.btn_sort_type_comment, "field 'btnSortTypeComment'", RadioButton.class);
    target.btnSortTypeLike = ButterKnifeFinder.findRequiredViewAsType(source, R.id.btn_sort_type_like, "field 'btnSortTypeLike'", RadioButton.class);
    target.btnSortTypeShield = ButterKnifeFinder.findRequiredViewAsType(source, R.id.btn_sort_type_shield, "field 'btnSortTypeShield'", RadioButton.class);
    target.vp = ButterKnifeFinder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlogActivity target = this.target;
    // Unbinding works once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Code that touches them
    // afterwards gets null.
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
