/*
 * Connects QuestionsCollectionActivity's bound fields and its single onClick handler to views in
 * the activity's layout, and reverses that on unbind. The constructor finds each view by id under
 * the source root and casts it to the field's type. Five of those views also get a click listener,
 * and this class keeps a second reference to each of them. unbind clears the activity's fields,
 * then uses those kept references to remove the listeners. It must be built after the layout is
 * set, and unbind may run only once.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class QuestionsCollectionActivity_ViewBinding implements Unbinder {
  public QuestionsCollectionActivity target;

  /**
   * References to the five clickable views, held here because the activity fields are nulled
   * before the listeners are removed.
   */
  public View viewTvPraWrong;

  public View viewLlJudge;

  public View viewLlSingle;

  public View viewLlMulti;

  public View viewClearMistake;

  @UiThread
  public QuestionsCollectionActivity_ViewBinding(QuestionsCollectionActivity target) {
    // The decor view is used as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionsCollectionActivity_ViewBinding(final QuestionsCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a layout change
    // that drops or retypes one of these views fails at bind time, not later with a null.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPraWrong, "field 'tvPraWrong' and method 'onClick'");
    target.tvPraWrong = Utils.castView(view, R.id.tvPraWrong, "field 'tvPraWrong'", Button.class);
    viewTvPraWrong = view;
    // The debouncing listener drops taps that follow too quickly, and every listener calls the
    // same onClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_judge, "field 'llJudge' and method 'onClick'");
    target.llJudge = Utils.castView(view, R.id.ll_judge, "field 'llJudge'", LinearLayout.class);
    viewLlJudge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The count labels get no listener; only the rows around them are clickable.
    target.tvJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'tvJudge'", TextView.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_single, "field 'llSingle' and method 'onClick'");
    target.llSingle = Utils.castView(view, R.id.ll_single, "field 'llSingle'", LinearLayout.class);
    viewLlSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMulti = Utils.findRequiredViewAsType(source, R.id.tv_multi, "field 'tvMulti'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_multi, "field 'llMulti' and method 'onClick'");
    target.llMulti = Utils.castView(view, R.id.ll_multi, "field 'llMulti'", LinearLayout.class);
    viewLlMulti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ClearMistake, "field 'ClearMistake' and method 'onClick'");
    target.ClearMistake = Utils.castView(view, R.id.ClearMistake, "field 'ClearMistake'", Button.class);
    viewClearMistake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsCollectionActivity target = this.target;
    // Target is cleared before anything else, so a repeated unbind throws instead of working on
    // fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.tvPraWrong = null;
    target.llJudge = null;
    target.tvJudge = null;
    target.tvSingle = null;
    target.llSingle = null;
    target.tvMulti = null;
    target.llMulti = null;
    target.ClearMistake = null;

    // Listener removal goes through the kept references, because the activity fields were already
    // set to null above.
    viewTvPraWrong.setOnClickListener(null);
    viewTvPraWrong = null;
    viewLlJudge.setOnClickListener(null);
    viewLlJudge = null;
    viewLlSingle.setOnClickListener(null);
    viewLlSingle = null;
    viewLlMulti.setOnClickListener(null);
    viewLlMulti = null;
    viewClearMistake.setOnClickListener(null);
    viewClearMistake = null;
  }
}
