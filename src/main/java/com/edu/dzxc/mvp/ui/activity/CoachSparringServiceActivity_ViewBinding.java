/*
 * Fills the sparring-service activity's view fields by looking up each id under a root view, and
 * sets them back to null on unbind.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class CoachSparringServiceActivity_ViewBinding implements Unbinder {
  public CoachSparringServiceActivity target;

  @UiThread
  public CoachSparringServiceActivity_ViewBinding(CoachSparringServiceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachSparringServiceActivity_ViewBinding(CoachSparringServiceActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is missing. The AsType
    // variant also checks that the view has the expected class.
    target.ll_show = Utils.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.swService = Utils.findRequiredViewAsType(source, R.id.sw_service, "field 'swService'", SwitchCompat.class);
    target.rvTagList = Utils.findRequiredViewAsType(source, R.id.rv_tag_list, "field 'rvTagList'", RecyclerView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", TextView.class);
    target.rb_has = Utils.findRequiredViewAsType(source, R.id.rb_has, "field 'rb_has'", RadioButton.class);
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.etTime, "field 'etTime'", TextView.class);
    target.etZjcx = Utils.findRequiredViewAsType(source, R.id.etZjcx, "field 'etZjcx'", TextView.class);
    target.etPlcx = Utils.findRequiredViewAsType(source, R.id.etPlcx, "field 'etPlcx'", TextView.class);
    target.etMore = Utils.findRequiredViewAsType(source, R.id.et_more, "field 'etMore'", TextView.class);
    target.tv_words = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tv_words'", TextView.class);
    target.btn_ok = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachSparringServiceActivity target = this.target;
    // A second unbind throws, because the first call clears target. Nulling the fields stops the
    // activity from keeping its views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_show = null;
    target.swService = null;
    target.rvTagList = null;
    target.etPrice = null;
    target.rb_has = null;
    target.rb_no = null;
    target.etTime = null;
    target.etZjcx = null;
    target.etPlcx = null;
    target.etMore = null;
    target.tv_words = null;
    target.btn_ok = null;
  }
}
