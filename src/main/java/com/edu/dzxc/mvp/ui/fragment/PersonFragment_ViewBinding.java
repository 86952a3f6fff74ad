/*
 * Looks up PersonFragment's views in the root view and stores them in its fields. It gives each
 * clickable view a debouncing listener that forwards to the single handler onclickWay. Every
 * clickable view is also kept in a field of this binding, and unbind uses those fields to detach
 * the listeners after it has nulled the fragment's fields. Some clickable views, from settings
 * down to bind, have no field in the fragment, so this binding holds their only reference. A
 * missing id or a view of the wrong type throws during construction, and the message names the
 * field or method from the description string.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonFragment_ViewBinding implements Unbinder {
  public PersonFragment target;

  /**
   * Each of the 22 view fields below holds one clickable view so that unbind can remove its
   * listener; the fragment may or may not also keep that view.
   */
  public View activityScoreView;

  public View vipInfoView;

  public View studyView;

  public View newsView;

  public View blogView;

  public View shareView;

  public View myOrderView;

  public View enrollmentView;

  public View sparringView;

  public View inviteStudentsView;

  public View schoolManagerView;

  public View inviteCoachesView;

  public View settlementView;

  public View learningReminderView;

  public View settingView;

  public View userInfoView;

  public View studyPlanView;

  public View suggestionView;

  public View carTypeView;

  public View wrongCollectView;

  public View aboutUsView;

  public View bindView;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every lookup that also needs a click listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not an ImageView; the
    // quoted description goes into that error message.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.ivUserVip, "field 'ivUserVip'", ImageView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvBestResult = Utils.findRequiredViewAsType(source, R.id.tv_best_result, "field 'tvBestResult'", TextView.class);
    target.tvQualifiedRate = Utils.findRequiredViewAsType(source, R.id.tv_qualified_rate, "field 'tvQualifiedRate'", TextView.class);
    target.tvAverageTime = Utils.findRequiredViewAsType(source, R.id.tv_average_time, "field 'tvAverageTime'", TextView.class);
    // The description names both the field and the handler, because this one view serves as the
    // fragment's field and as a click source.
    view = Utils.findRequiredView(source, R.id.ll_activity_score, "field 'llActivityScore' and method 'onclickWay'");
    target.llActivityScore = view;
    activityScoreView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances. After a
    // tap, further taps on any of these rows are dropped until the main thread posts the flag
    // back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every listener calls the same onclickWay with the tapped view, so that method has to
        // tell the rows apart, presumably by view id.
        target.onclickWay(view);
      }
    });
    target.tvActivityScore = Utils.findRequiredViewAsType(source, R.id.tv_activity_score, "field 'tvActivityScore'", TextView.class);
    target.tvUserDay = Utils.findRequiredViewAsType(source, R.id.tvUserDay, "field 'tvUserDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_info, "field 'llVipInfo' and method 'onclickWay'");
    // castView types this view as ImageView for the fragment field and throws if the layout has
    // another type; the untyped view is still kept for the listener.
    target.llVipInfo = Utils.castView(view, R.id.ll_vip_info, "field 'llVipInfo'", ImageView.class);
    vipInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_study, "field 'vStudy' and method 'onclickWay'");
    target.vStudy = view;
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_news, "field 'vNews' and method 'onclickWay'");
    target.vNews = view;
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    // Same pattern as above: store the view in the fragment field, keep it for unbinding, then
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_my_blog, "field 'vBlog' and method 'onclickWay'");
    target.vBlog = view;
    blogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'vShare' and method 'onclickWay'");
    target.vShare = view;
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'vMyOrder' and method 'onclickWay'");
    target.vMyOrder = view;
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    // The remaining rows down to the settlement entry repeat the same three steps; only the id and
    // field names change.
    view = Utils.findRequiredView(source, R.id.ll_enrollment_information, "field 'llEnrollmentInformation' and method 'onclickWay'");
    target.llEnrollmentInformation = view;
    enrollmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sparring_mode, "field 'llSparringMode' and method 'onclickWay'");
    target.llSparringMode = view;
    sparringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_students, "field 'llInviteStudents' and method 'onclickWay'");
    target.llInviteStudents = view;
    inviteStudentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school_manager, "field 'llSchoolManager' and method 'onclickWay'");
    target.llSchoolManager = view;
    schoolManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_coaches, "field 'llInviteCoaches' and method 'onclickWay'");
    target.llInviteCoaches = view;
    inviteCoachesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driving_school_settlement, "field 'llDrivingSchoolSettlement' and method 'onclickWay'");
    target.llDrivingSchoolSettlement = view;
    settlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    // The radio group is bound without a listener; any change handling is left to the fragment.
    target.rg_kskm = Utils.findRequiredViewAsType(source, R.id.rg_kskm, "field 'rg_kskm'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_learning_reminder, "field 'tvLearningReminder' and method 'onclickWay'");
    // castView types this view as a TextView for the fragment field while the listener goes on the
    // same view.
    target.tvLearningReminder = Utils.castView(view, R.id.tv_learning_reminder, "field 'tvLearningReminder'", TextView.class);
    learningReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    // Bound as a plain View with no type check beyond existence.
    target.ivMyNewsNotRead = Utils.findRequiredView(source, R.id.iv_my_news_not_read, "field 'ivMyNewsNotRead'");
    target.iv_my_study_plan = Utils.findRequiredViewAsType(source, R.id.iv_my_study_plan, "field 'iv_my_study_plan'", ImageView.class);
    target.llMyPersonMenu = Utils.findRequiredView(source, R.id.ll_my_person_menu, "field 'llMyPersonMenu'");
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    // The description names only the method, because the fragment has no field for this view;
    // settingView is its only stored reference.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onclickWay'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_user_info, "method 'onclickWay'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_study_plan, "method 'onclickWay'");
    studyPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suggestion, "method 'onclickWay'");
    suggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    // Same method-only binding as the settings row, with carTypeView as the sole stored reference.
    view = Utils.findRequiredView(source, R.id.cl_car_type, "method 'onclickWay'");
    carTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrong_collect, "method 'onclickWay'");
    wrongCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onclickWay'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
    // Last click binding; its listener is removed in unbind like the other 21.
    view = Utils.findRequiredView(source, R.id.ll_bind, "method 'onclickWay'");
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickWay(view);
      }
    });
  }

  /**
   * Runs in two phases: first the fragment's 29 view fields are nulled, then the 22 listeners are
   * detached through the views stored here.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tvUserName = null;
    target.ivUserVip = null;
    target.tvCarType = null;
    target.tvBestResult = null;
    target.tvQualifiedRate = null;
    target.tvAverageTime = null;
    target.llActivityScore = null;
    target.tvActivityScore = null;
    target.tvUserDay = null;
    target.llVipInfo = null;
    target.tvAuthStatus = null;
    target.vStudy = null;
    target.vNews = null;
    target.vBlog = null;
    target.vShare = null;
    target.vMyOrder = null;
    target.llEnrollmentInformation = null;
    target.llSparringMode = null;
    target.llInviteStudents = null;
    target.llSchoolManager = null;
    target.llInviteCoaches = null;
    target.llDrivingSchoolSettlement = null;
    target.rg_kskm = null;
    target.tvLearningReminder = null;
    target.ivMyNewsNotRead = null;
    target.iv_my_study_plan = null;
    target.llMyPersonMenu = null;
    target.tvSchool = null;

    // Each listener is cleared before its field is nulled, so the views no longer point back to
    // the fragment through the forwarding listeners.
    activityScoreView.setOnClickListener(null);
    activityScoreView = null;
    vipInfoView.setOnClickListener(null);
    vipInfoView = null;
    studyView.setOnClickListener(null);
    studyView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    blogView.setOnClickListener(null);
    blogView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    enrollmentView.setOnClickListener(null);
    enrollmentView = null;
    sparringView.setOnClickListener(null);
    sparringView = null;
    inviteStudentsView.setOnClickListener(null);
    inviteStudentsView = null;
    // The views stored in these fields are cleared the same way even where the fragment kept no
    // reference of its own.
    schoolManagerView.setOnClickListener(null);
    schoolManagerView = null;
    inviteCoachesView.setOnClickListener(null);
    inviteCoachesView = null;
    settlementView.setOnClickListener(null);
    settlementView = null;
    learningReminderView.setOnClickListener(null);
    learningReminderView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    studyPlanView.setOnClickListener(null);
    studyPlanView = null;
    suggestionView.setOnClickListener(null);
    suggestionView = null;
    carTypeView.setOnClickListener(null);
    carTypeView = null;
    wrongCollectView.setOnClickListener(null);
    wrongCollectView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    // Clearing the last stored view leaves this binding holding no views and no target.
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
