/*
 * Connects VipNew2Activity's annotated views and click handler to its layout, and undoes that
 * connection again. The constructor looks up each view by id, stores it in the activity's fields,
 * and sends clicks on the three plan buttons and the pay button to the activity's onClick. unbind
 * clears those fields and listeners and may be called only once.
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

public class VipNew2Activity_ViewBinding implements Unbinder {
  private VipNew2Activity target;

  private View day1View;

  private View day2View;

  private View day3View;

  private View payButtonView;

  /**
   * Uses the activity window's decor view as the root for every id lookup.
   */
  @UiThread
  public VipNew2Activity_ViewBinding(VipNew2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipNew2Activity_ViewBinding(final VipNew2Activity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_contract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tv_contract'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_day1, "field 'btnStartDay1' and method 'onClick'");
    target.btnStartDay1 = Utils.castView(view, R.id.btn_start_day1, "field 'btnStartDay1'", TextView.class);
    day1View = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_day2, "field 'btnStartDay2' and method 'onClick'");
    target.btnStartDay2 = Utils.castView(view, R.id.btn_start_day2, "field 'btnStartDay2'", TextView.class);
    day2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_day3, "field 'btnStartDay3' and method 'onClick'");
    target.btnStartDay3 = Utils.castView(view, R.id.btn_start_day3, "field 'btnStartDay3'", TextView.class);
    day3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    // The pay button is bound only for its click, not to a field, and is kept so its listener can
    // be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipNew2Activity target = this.target;
    // A second unbind fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tv_contract = null;
    target.btnStartDay1 = null;
    target.btnStartDay2 = null;
    target.btnStartDay3 = null;
    target.tvVipTitle = null;

    // Removing the listeners stops clicks on retained views from reaching the released activity.
    day1View.setOnClickListener(null);
    day1View = null;
    day2View.setOnClickListener(null);
    day2View = null;
    day3View.setOnClickListener(null);
    day3View = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
