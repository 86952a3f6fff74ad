/*
 * Wires the views of a PrepareTestKskmFullFragment's layout to that fragment: seven views are
 * looked up and stored in the fragment's own fields, and fourteen clickable views get a debounced
 * listener that forwards to the fragment's single onClick. The constructor does every lookup and
 * listener setup at once, on the UI thread. It keeps its own references to the fourteen clickable
 * views because the fragment has no fields for them. unbind is the only teardown step: it clears
 * the fragment's fields, detaches each listener and may run just once per instance.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.widget.AutoPollRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrepareTestKskmFullFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  public PrepareTestKskmFullFragment target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners; each field
   * from here to btnShareWechatMoments pairs with one listener set in the constructor.
   */
  public View llIcon;

  public View llLaw;

  public View llExam;

  public View llSequenceExercise;

  public View llSimulationTest;

  public View ll12123;

  public View llSlLib;

  public View btnMoreSuggestion;

  public View btnMoreBlog;

  public View btnMoreBlog2;

  public View btnShareQq;

  public View btnShareQzone;

  public View btnShareWechat;

  public View btnShareWechatMoments;

  /**
   * Every lookup is required: if source lacks any of these ids, Butter Knife's Utils throws and
   * binding stops partway, and the quoted string names the field or method in the error message.
   */
  @UiThread
  public PrepareTestKskmFullFragment_ViewBinding(final PrepareTestKskmFullFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn; each listener calls target rather than this
    // variable, so reassigning it does not change earlier listeners.
    View view;
    // The AsType variant also casts the found view, and fails if the view with this id is not a
    // TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotalQuestions = Utils.findRequiredViewAsType(source, R.id.tv_total_questions, "field 'tvTotalQuestions'", TextView.class);
    target.tvExamResult = Utils.findRequiredViewAsType(source, R.id.tv_exam_result, "field 'tvExamResult'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvBlogList = Utils.findRequiredViewAsType(source, R.id.rv_blog_list, "field 'rvBlogList'", RecyclerView.class);
    // Bound as a plain View, so a view of any type with this id is accepted.
    target.llTopSuggestion = Utils.findRequiredView(source, R.id.ll_top_suggestion, "field 'llTopSuggestion'");
    // The view with this id must be an AutoPollRecyclerView, not just any RecyclerView.
    target.rv_suggestion_main = Utils.findRequiredViewAsType(source, R.id.rv_suggestion_main, "field 'rv_suggestion_main'", AutoPollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_icon, "method 'onClick'");
    llIcon = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances, so
    // after a click on any of these views, further clicks are ignored until the main thread runs
    // the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All fourteen views call the same onClick, so the fragment must tell them apart by the
        // view passed in, for example by its id.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_law, "method 'onClick'");
    llLaw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exam, "method 'onClick'");
    llExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sequence_exercise, "method 'onClick'");
    llSequenceExercise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_simulation_test, "method 'onClick'");
    llSimulationTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_12123, "method 'onClick'");
    ll12123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sl_lib, "method 'onClick'");
    llSlLib = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_suggestion, "method 'onClick'");
    btnMoreSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_blog, "method 'onClick'");
    btnMoreBlog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_blog2, "method 'onClick'");
    btnMoreBlog2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_qq, "method 'onClick'");
    btnShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_qzone, "method 'onClick'");
    btnShareQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_wechat, "method 'onClick'");
    btnShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_wechat_moments, "method 'onClick'");
    btnShareWechatMoments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * May run at most once per instance, and every stored view is dereferenced, so these views must
   * still be non-null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrepareTestKskmFullFragment target = this.target;
    // A second call ends here because the first call cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these seven fragment fields are nulled, so the fragment must not use them after unbind.
    target.tvTime = null;
    target.tvTotalQuestions = null;
    target.tvExamResult = null;
    target.smartRefreshLayout = null;
    target.rvBlogList = null;
    target.llTopSuggestion = null;
    target.rv_suggestion_main = null;

    // Removing each listener drops the anonymous class's reference to target, so a view that
    // outlives the binding no longer holds the fragment.
    llIcon.setOnClickListener(null);
    llIcon = null;
    llLaw.setOnClickListener(null);
    llLaw = null;
    llExam.setOnClickListener(null);
    llExam = null;
    llSequenceExercise.setOnClickListener(null);
    llSequenceExercise = null;
    llSimulationTest.setOnClickListener(null);
    llSimulationTest = null;
    ll12123.setOnClickListener(null);
    ll12123 = null;
    llSlLib.setOnClickListener(null);
    llSlLib = null;
    btnMoreSuggestion.setOnClickListener(null);
    btnMoreSuggestion = null;
    btnMoreBlog.setOnClickListener(null);
    btnMoreBlog = null;
    btnMoreBlog2.setOnClickListener(null);
    btnMoreBlog2 = null;
    btnShareQq.setOnClickListener(null);
    btnShareQq = null;
    btnShareQzone.setOnClickListener(null);
    btnShareQzone = null;
    btnShareWechat.setOnClickListener(null);
    btnShareWechat = null;
    btnShareWechatMoments.setOnClickListener(null);
    btnShareWechatMoments = null;
  }
}
