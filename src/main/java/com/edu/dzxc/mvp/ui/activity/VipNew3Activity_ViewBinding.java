/*
 * Binds VipNew3Activity's widget fields to views found under a root view and hooks five of them
 * (three day buttons and two pay buttons) to the activity's onClick through debounced listeners.
 * The constructor does every lookup at once, so each referenced id must exist in the layout or the
 * required-view lookup throws. The five clickable views are kept in fields so that unbind can
 * detach their listeners later. unbind then nulls the activity's fields and may run only once per
 * binding.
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

public class VipNew3Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public VipNew3Activity target;

  /**
   * Held only so unbind can remove the listener; the same view is also stored in the activity as
   * btnStartDay1.
   */
  public View day1View;

  public View day2View;

  public View day3View;

  public View pay1View;

  public View payView;

  @UiThread
  public VipNew3Activity_ViewBinding(VipNew3Activity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipNew3Activity_ViewBinding(final VipNew3Activity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPriceTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_price_title1, "field 'tvPriceTitle1'", TextView.class);
    target.tv_contract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tv_contract'", TextView.class);
    // The lookup and the cast are separate because the same view is needed both as the typed field
    // and as the listener target.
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
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivBg1 = Utils.findRequiredViewAsType(source, R.id.iv_bg1, "field 'ivBg1'", ImageView.class);
    target.llDay = Utils.findRequiredView(source, R.id.ll_day, "field 'llDay'");
    target.llPay = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
    // btn_pay1 is kept as a plain View, so no cast is done here.
    view = Utils.findRequiredView(source, R.id.btn_pay1, "field 'btn_pay1' and method 'onClick'");
    target.btn_pay1 = view;
    pay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_pay has no field in the activity; it is bound only for the click handler.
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
    VipNew3Activity target = this.target;
    // A second unbind call fails here instead of touching view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvPrice1 = null;
    target.tvPriceTitle1 = null;
    target.tv_contract = null;
    target.btnStartDay1 = null;
    target.btnStartDay2 = null;
    target.btnStartDay3 = null;
    target.tvVipTitle = null;
    target.ivBg = null;
    target.ivBg1 = null;
    target.llDay = null;
    target.llPay = null;
    target.btn_pay1 = null;

    // Listeners are removed before the fields are dropped, so the views no longer hold the
    // anonymous handlers that capture the activity.
    day1View.setOnClickListener(null);
    day1View = null;
    day2View.setOnClickListener(null);
    day2View = null;
    day3View.setOnClickListener(null);
    day3View = null;
    pay1View.setOnClickListener(null);
    pay1View = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
