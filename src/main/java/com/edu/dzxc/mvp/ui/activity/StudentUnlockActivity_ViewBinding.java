/*
 * Connects StudentUnlockActivity to its layout: the constructor looks up four view fields and
 * gives five buttons a debouncing listener that forwards clicks to the activity's onClick. The
 * button views are kept in fields so unbind can remove those listeners and clear every reference
 * afterward.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class StudentUnlockActivity_ViewBinding implements Unbinder {
  public StudentUnlockActivity target;

  public View btnScreenView;

  public View btnGetIntegralView;

  public View btnPointsDetailsView;

  public View btnRuleView;

  public View btnUnlockView;

  @UiThread
  public StudentUnlockActivity_ViewBinding(StudentUnlockActivity target) {
    // Uses the activity's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentUnlockActivity_ViewBinding(final StudentUnlockActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type; the description
    // string names the field in that error.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.tvResultMessage = Utils.findRequiredViewAsType(source, R.id.tv_result_message, "field 'tvResultMessage'", TextView.class);
    // btn_unlock is both a field and a click target, so it is found once, cast for the field, and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_unlock, "field 'btnUnlock' and method 'onClick'");
    target.btnUnlock = Utils.castView(view, R.id.btn_unlock, "field 'btnUnlock'", TextView.class);
    btnUnlockView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's reset has
    // run, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rule, "method 'onClick'");
    btnRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_points_details, "method 'onClick'");
    btnPointsDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_integral, "method 'onClick'");
    btnGetIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screen, "method 'onClick'");
    btnScreenView = view;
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
    // The binding is single-use: target is nulled first, so a second unbind throws.
    StudentUnlockActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvIntegral = null;
    target.etPhone = null;
    target.tvResultMessage = null;
    target.btnUnlock = null;

    // Removing the listeners drops the references from the views back to the activity.
    btnUnlockView.setOnClickListener(null);
    btnUnlockView = null;
    btnRuleView.setOnClickListener(null);
    btnRuleView = null;
    btnPointsDetailsView.setOnClickListener(null);
    btnPointsDetailsView = null;
    btnGetIntegralView.setOnClickListener(null);
    btnGetIntegralView = null;
    btnScreenView.setOnClickListener(null);
    btnScreenView = null;
  }
}
