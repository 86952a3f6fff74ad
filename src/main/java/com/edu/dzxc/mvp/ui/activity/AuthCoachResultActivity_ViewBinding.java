/*
 * Binds AuthCoachResultActivity's background image, message text and start button, found under the
 * decor view or a given root. Clicks on the button go through a debouncing listener to onClickWay.
 * unbind clears the three fields and the listener, and it throws IllegalStateException on a second
 * call.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class AuthCoachResultActivity_ViewBinding implements Unbinder {
  public AuthCoachResultActivity target;

  public View viewStart;

  @UiThread
  public AuthCoachResultActivity_ViewBinding(AuthCoachResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCoachResultActivity_ViewBinding(final AuthCoachResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    // The start button is found once and serves both as the btnStart field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClickWay'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWay(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCoachResultActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tv_message = null;
    target.btnStart = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
