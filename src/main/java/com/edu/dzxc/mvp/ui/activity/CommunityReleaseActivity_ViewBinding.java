/*
 * Binds the community post-release screen: it looks up the required views, stores most of them in
 * the activity's fields, and sends clicks from six views to the activity's single onClick.
 * References to the clickable views are kept here so unbind can remove their listeners after
 * clearing the activity's fields. Every lookup is required, so a missing id fails when the binding
 * is built.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;


import xyz.doikki.videocontroller.component.PrepareView;

public class CommunityReleaseActivity_ViewBinding implements Unbinder {
  public CommunityReleaseActivity target;

  /**
   * These six views have click listeners; they are kept here so unbind can detach them, including
   * the three that never reach an activity field.
   */
  public View btnReleaseView;
  public View btnLocationDelView;
  public View btnAddIconView;
  public View btnLocationView;
  public View ivVideoRemoveView;
  public View llJiqiaoView;

  @UiThread
  public CommunityReleaseActivity_ViewBinding(CommunityReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityReleaseActivity_ViewBinding(final CommunityReleaseActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onClick'");
    target.btnRelease = view;
    btnReleaseView = view;
    // ButterKnife's debouncing listener drops a second click that arrives right after one has been
    // handled, which blocks double submits from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target.onClick, so the activity has to tell the views
        // apart from the View it receives.
        target.onClick(v);
      }
    });
    target.rvTagList = Utils.findRequiredViewAsType(source, R.id.rv_tag_list, "field 'rvTagList'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_location_del, "field 'btnLocationDel' and method 'onClick'");
    target.btnLocationDel = view;
    btnLocationDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clVideo = Utils.findRequiredView(source, R.id.cl_video, "field 'clVideo'");
    target.prepare_view = Utils.findRequiredViewAsType(source, R.id.prepare_view, "field 'prepare_view'", PrepareView.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'mPlayerContainer'", FrameLayout.class);
    // This view and the next three are bound only for clicks, so the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_add_icon, "method 'onClick'");
    btnAddIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onClick'");
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_remove, "method 'onClick'");
    ivVideoRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiqiao, "method 'onClick'");
    llJiqiaoView = view;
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
    // A second call throws because target has already been cleared.
    CommunityReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRelease = null;
    target.rvTagList = null;
    target.etContent = null;
    target.rvList = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.btnLocationDel = null;
    target.clVideo = null;
    target.prepare_view = null;
    target.mPlayerContainer = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the view references.
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    btnLocationDelView.setOnClickListener(null);
    btnLocationDelView = null;
    btnAddIconView.setOnClickListener(null);
    btnAddIconView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    ivVideoRemoveView.setOnClickListener(null);
    ivVideoRemoveView = null;
    llJiqiaoView.setOnClickListener(null);
    llJiqiaoView = null;
  }
}
