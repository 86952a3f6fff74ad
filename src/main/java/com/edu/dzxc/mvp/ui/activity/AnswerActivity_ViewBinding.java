/*
 * Binds AnswerActivity's layout views into its public fields and sends taps on four of them to the
 * activity's onClick. The two-argument constructor looks up each view by id under a root view and
 * casts it where the field has a specific type. It also keeps each clickable view in a field of
 * its own, and unbind later clears the activity's fields and detaches those listeners. Every
 * lookup is required, so a missing id or a wrong view type throws, with the field description in
 * the message.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value means the binding has already been released.
   */
  public AnswerActivity target;

  /**
   * Kept apart from the activity's field because unbind nulls the activity fields before it
   * removes the listeners.
   */
  public View tvFailView;

  public View tvPagePosView;

  public View ivSpeakView;

  public View llStoreView;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // Searches from the window's decor view, so any view in the activity's hierarchy can be found.
    // It must run after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    target.baseline = Utils.findRequiredView(source, R.id.baseline, "field 'baseline'");
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toolbar_toggle_header, "field 'toggleButton'", MaterialButtonToggleGroup.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager2.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvFail, "field 'tvFail' and method 'onClick'");
    target.tvFail = Utils.castView(view, R.id.tvFail, "field 'tvFail'", ImageView.class);
    tvFailView = view;
    // The debouncing listener drops a tap that arrives before the UI thread has run the task it
    // posted after the previous tap. This holds across all such listeners, so a fast double tap
    // does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_page_pos, "field 'tvPagePos' and method 'onClick'");
    target.tvPagePos = Utils.castView(view, R.id.tv_page_pos, "field 'tvPagePos'", TextView.class);
    tvPagePosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speak, "field 'ivSpeak' and method 'onClick'");
    target.ivSpeak = Utils.castView(view, R.id.iv_speak, "field 'ivSpeak'", ImageView.class);
    ivSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_store only takes taps and has no activity field, so this holder field is the only
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'onClick'");
    llStoreView = view;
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
    AnswerActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseline = null;
    target.toggleButton = null;
    target.container = null;
    target.tvFail = null;
    target.ivStore = null;
    target.tvRight = null;
    target.tvWrong = null;
    target.tvPagePos = null;
    target.ivSpeak = null;

    tvFailView.setOnClickListener(null);
    tvFailView = null;
    tvPagePosView.setOnClickListener(null);
    tvPagePosView = null;
    ivSpeakView.setOnClickListener(null);
    ivSpeakView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
  }
}
