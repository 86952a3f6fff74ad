/*
 * Connects BestScoreActivity's annotated fields and its onClick method to views found under a root
 * view, and removes those links again. The one-argument constructor uses the activity's window
 * decor view as the root. unbind clears every field and listener, and a second unbind throws.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class BestScoreActivity_ViewBinding implements Unbinder {
  public BestScoreActivity target;

  public View tvDeleteView;

  public View rlCircleView;

  @UiThread
  public BestScoreActivity_ViewBinding(BestScoreActivity target) {
    // Using the decor view means the activity's content view must already be set, or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BestScoreActivity_ViewBinding(final BestScoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string if the id is missing, so a layout change
    // that drops tvDelete shows up here at bind time.
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseline = Utils.findRequiredView(source, R.id.baseline, "field 'baseline'");
    target.tvMaxScore = Utils.findRequiredViewAsType(source, R.id.tvMaxScore, "field 'tvMaxScore'", TextView.class);
    target.rlHistoryScore = Utils.findRequiredViewAsType(source, R.id.rl_historyScore, "field 'rlHistoryScore'", RecyclerView.class);
    // rlCircle is bound only for clicks and has no field on the activity, so only the listener has
    // to be cleared later.
    view = Utils.findRequiredView(source, R.id.rlCircle, "method 'onClick'");
    rlCircleView = view;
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
    BestScoreActivity target = this.target;
    // target is nulled first, so this check makes a second unbind fail instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelete = null;
    target.baseline = null;
    target.tvMaxScore = null;
    target.rlHistoryScore = null;

    // Detaching the listeners releases their reference to the old activity.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    rlCircleView.setOnClickListener(null);
    rlCircleView = null;
  }
}
