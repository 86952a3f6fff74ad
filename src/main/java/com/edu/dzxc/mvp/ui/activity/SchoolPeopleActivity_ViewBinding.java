/*
 * ButterKnife binding for the staff form: it assigns each @BindView field of the activity from a
 * view hierarchy and clears them again on unbind. The one-argument constructor binds against the
 * window's decor view, so the layout must already be set. unbind nulls every field and drops the
 * activity reference, and it may run only once.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.widget.RequiredTextView;


public class SchoolPeopleActivity_ViewBinding implements Unbinder {
  public SchoolPeopleActivity target;

  @UiThread
  public SchoolPeopleActivity_ViewBinding(SchoolPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolPeopleActivity_ViewBinding(SchoolPeopleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class, so the layout and field types must match.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.etPost, "field 'etPost'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.etIdcard, "field 'etIdcard'", TextView.class);
    target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
    target.rb_woman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
    target.etYear = Utils.findRequiredViewAsType(source, R.id.etYear, "field 'etYear'", TextView.class);
    target.etZjcx = Utils.findRequiredViewAsType(source, R.id.etZjcx, "field 'etZjcx'", TextView.class);
    // btn_ok is bound as a plain View, so any clickable view type works in the layout.
    target.btn_ok = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
    target.etPhoneTitle = Utils.findRequiredViewAsType(source, R.id.etPhoneTitle, "field 'etPhoneTitle'", RequiredTextView.class);
    target.etIdcardTitle = Utils.findRequiredViewAsType(source, R.id.etIdcardTitle, "field 'etIdcardTitle'", RequiredTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolPeopleActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPost = null;
    target.etPhone = null;
    target.etIdcard = null;
    target.rb_man = null;
    target.rb_woman = null;
    target.ivUserPic = null;
    target.etYear = null;
    target.etZjcx = null;
    target.btn_ok = null;
    target.etPhoneTitle = null;
    target.etIdcardTitle = null;
  }
}
