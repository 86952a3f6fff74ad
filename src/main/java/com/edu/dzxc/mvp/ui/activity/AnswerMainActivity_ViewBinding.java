/*
 * Binds AnswerMainActivity's name label and avatar image into its fields and sends taps on the
 * start and simulation-test buttons to onClickView through debouncing listeners. unbind can be
 * called once; it clears those fields and removes both listeners. The buttons have no activity
 * fields, so they are held here only so their listeners can be removed.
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

public class AnswerMainActivity_ViewBinding implements Unbinder {
  public AnswerMainActivity target;

  public View btnStartView;

  public View btnSimulationTestView;

  @UiThread
  public AnswerMainActivity_ViewBinding(AnswerMainActivity target) {
    // Searches from the window's decor view, so it must run after the content view is set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerMainActivity_ViewBinding(final AnswerMainActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClickView'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_simulation_test, "method 'onClickView'");
    btnSimulationTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerMainActivity target = this.target;
    // The local copy lets the fields be cleared after the binding is marked as released. A
    // repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivUserPic = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnSimulationTestView.setOnClickListener(null);
    btnSimulationTestView = null;
  }
}
