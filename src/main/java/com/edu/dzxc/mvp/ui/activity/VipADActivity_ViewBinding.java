/*
 * Connects VipADActivity to its layout. It looks up iv_ad, stores it in the activity's ivAd field
 * and routes taps on iv_ad and iv_back to the activity's onClick through debouncing listeners.
 * unbind reverses this and may be called once.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipADActivity_ViewBinding implements Unbinder {
  public VipADActivity target;

  public View ivAdView;

  public View ivBackView;

  @UiThread
  public VipADActivity_ViewBinding(VipADActivity target) {
    // Uses the window's decor view as the root, so both views must be in the activity's content by
    // this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipADActivity_ViewBinding(final VipADActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given description, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onClick'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    ivAdView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been posted
    // through, so a double tap does not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipADActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;

    ivAdView.setOnClickListener(null);
    ivAdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
