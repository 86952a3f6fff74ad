/*
 * Binds SettingActivity's four view fields and attaches a click listener to seven views, each of
 * which calls onclickWay. It holds the target and every clickable view so that unbind can null the
 * fields and detach each listener. Every id must exist in the inflated layout, or construction
 * throws.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what detects a second unbind.
   */
  public SettingActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  public View viewNotificationSwitch;

  public View viewCleanCache;

  public View viewServiceAgree;

  public View viewPrivacyAgree;

  public View viewAccountSecurity;

  public View viewAboutUs;

  public View viewLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root given, the search starts from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing or the view is not a
    // SwitchCompat.
    target.swNotification = Utils.findRequiredViewAsType(source, R.id.sw_notification, "field 'swNotification'", SwitchCompat.class);
    target.swFloat = Utils.findRequiredViewAsType(source, R.id.sw_float, "field 'swFloat'", SwitchCompat.class);
    target.tv_clean_cache = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'tv_clean_cache'", TextView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notification_switch, "method 'onclickWay'");
    viewNotificationSwitch = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not run onclickWay twice; onclickWay chooses the action by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "method 'onclickWay'");
    viewCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_agree, "method 'onclickWay'");
    viewServiceAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_agree, "method 'onclickWay'");
    viewPrivacyAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_security, "method 'onclickWay'");
    viewAccountSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onclickWay'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onclickWay'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickWay(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of failing on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swNotification = null;
    target.swFloat = null;
    target.tv_clean_cache = null;
    target.tvCurrentVersion = null;

    // Removing each listener drops the anonymous class's hold on the activity, and the field is
    // then cleared.
    viewNotificationSwitch.setOnClickListener(null);
    viewNotificationSwitch = null;
    viewCleanCache.setOnClickListener(null);
    viewCleanCache = null;
    viewServiceAgree.setOnClickListener(null);
    viewServiceAgree = null;
    viewPrivacyAgree.setOnClickListener(null);
    viewPrivacyAgree = null;
    viewAccountSecurity.setOnClickListener(null);
    viewAccountSecurity = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
