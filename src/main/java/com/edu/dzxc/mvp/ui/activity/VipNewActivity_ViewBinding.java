/*
 * Binds VipNewActivity's price, contract and three day-button fields from a root view and routes
 * clicks on the day buttons and btn_pay to the activity's onClick through debounced listeners.
 * Every lookup happens in the constructor, so each id must be present in the inflated layout. The
 * four clickable views are kept here so unbind can detach their listeners, and unbind nulls the
 * activity's fields once; a second call throws.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipNewActivity_ViewBinding implements Unbinder {
  public VipNewActivity target;

  public View day1View;

  public View day2View;

  public View day3View;

  public View payView;

  @UiThread
  public VipNewActivity_ViewBinding(VipNewActivity target) {
    // Searches from the decor view, which covers the whole content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipNewActivity_ViewBinding(final VipNewActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_contract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tv_contract'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_day1, "field 'btnStartDay1' and method 'onClick'");
    target.btnStartDay1 = Utils.castView(view, R.id.btn_start_day1, "field 'btnStartDay1'", TextView.class);
    day1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_day2, "field 'btnStartDay2' and method 'onClick'");
    target.btnStartDay2 = Utils.castView(view, R.id.btn_start_day2, "field 'btnStartDay2'", TextView.class);
    day2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_day3, "field 'btnStartDay3' and method 'onClick'");
    target.btnStartDay3 = Utils.castView(view, R.id.btn_start_day3, "field 'btnStartDay3'", TextView.class);
    day3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_pay is bound only for its click; the activity keeps no field for it, unlike the day
    // buttons.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipNewActivity target = this.target;
    // target doubles as the released flag: once null, any further unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tv_contract = null;
    target.btnStartDay1 = null;
    target.btnStartDay2 = null;
    target.btnStartDay3 = null;

    // Detaching the listeners drops the anonymous handlers that capture the activity.
    day1View.setOnClickListener(null);
    day1View = null;
    day2View.setOnClickListener(null);
    day2View = null;
    day3View.setOnClickListener(null);
    day3View = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
