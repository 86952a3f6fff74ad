/*
 * Connects a PrepareTestKskm1Fragment to its inflated layout. The constructor looks up each view
 * by resource id in source, casts it where a type is expected and stores it in the fragment's
 * fields. Views that react to taps get a debounced listener that forwards to the fragment's single
 * onClick(View), and those raw views are also kept in this object's own fields. unbind() undoes
 * all of this and may run only once: it clears the stored target, nulls the fragment's view
 * fields, then removes each listener and drops the kept views.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class PrepareTestKskm1Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this object filled. unbind() sets it to null, which is how a second
   * unbind() call is detected and rejected.
   */
  public PrepareTestKskm1Fragment target;

  /**
   * This field and the ones below hold the raw views that got a click listener, including views
   * with no fragment field, so unbind() can detach each listener later. They are nulled once that
   * is done.
   */
  public View tvTotalQuestionsView;

  public View tvExamResultView;

  public View llSubjectCenterView;

  public View llVideoExplanView;

  public View llIconView;

  public View llLawView;

  public View llSpecifiedView;

  public View llWrongCollectView;

  public View llSlLibView;

  public View llSimulationTestView;

  public View llMyStudyPlanView;

  public View llMyStudyView;

  public View ivBannerView;

  public View ll12123View;

  public View btnMoreSuggestionView;

  public View btnMoreBlogView;

  public View btnMoreBlog2View;

  public View btnShareQqView;

  public View btnShareQzoneView;

  public View btnShareWechatView;

  public View btnShareWechatMomentsView;

  /**
   * Must run on the UI thread. Every lookup is required: if source has no view with an id, the
   * library throws with the quoted description in its message, so the layout must contain every id
   * used below.
   */
  @UiThread
  public PrepareTestKskm1Fragment_ViewBinding(PrepareTestKskm1Fragment target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Reused for each view that also gets a listener. It holds the raw view found by id, which is
    // then cast for the fragment field, stored in the matching ...View field and given the
    // listener.
    View view;
    // Finds the view once, assigns it to view inside the call, then casts it to TextView for the
    // fragment field. A view of another type makes the cast fail, and the error names the field.
    target.tvTotalQuestions = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_total_questions, "field 'tvTotalQuestions' and method 'onClick'"), R.id.tv_total_questions, "field 'tvTotalQuestions'", TextView.class);
    tvTotalQuestionsView = view;
    // The debounced wrapper calls the fragment's shared onClick(View), which can tell the sources
    // apart only by v.getId(). The anonymous class captures target, so the view keeps a reference
    // to the fragment until unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvExamResult = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_exam_result, "field 'tvExamResult' and method 'onClick'"), R.id.tv_exam_result, "field 'tvExamResult'", TextView.class);
    tvExamResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The value is cast to ImageView, so the view with id ll_subject_center must be an ImageView
    // or one of its subclasses.
    target.ll_subject_center = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_subject_center, "field 'll_subject_center' and method 'onClick'"), R.id.ll_subject_center, "field 'll_subject_center'", ImageView.class);
    llSubjectCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No cast here: the fragment field takes the plain View, so a view of any type is accepted.
    target.ll_video_explan = view = Utils.findRequiredView(source, R.id.ll_video_explan, "field 'll_video_explan' and method 'onClick'");
    llVideoExplanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_video_first = Utils.findRequiredViewAsType(source, R.id.iv_video_first, "field 'iv_video_first'", ImageView.class);
    target.iv_video_second = Utils.findRequiredViewAsType(source, R.id.iv_video_second, "field 'iv_video_second'", ImageView.class);
    // ivWrongCollect and, further down, llTopSuggestion are bound as plain View with no type
    // check.
    target.ivWrongCollect = Utils.findRequiredView(source, R.id.iv_wrong_collect, "field 'ivWrongCollect'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvBlogList = Utils.findRequiredViewAsType(source, R.id.rv_blog_list, "field 'rvBlogList'", RecyclerView.class);
    target.llTopSuggestion = Utils.findRequiredView(source, R.id.ll_top_suggestion, "field 'llTopSuggestion'");
    // The fragment field expects the app's AutoPollRecyclerView, so the layout must use that
    // widget for this id and not a plain RecyclerView.
    target.rv_suggestion_main = Utils.findRequiredViewAsType(source, R.id.rv_suggestion_main, "field 'rv_suggestion_main'", AutoPollRecyclerView.class);
    target.iv_simulation_test = Utils.findRequiredViewAsType(source, R.id.iv_simulation_test, "field 'iv_simulation_test'", ImageView.class);
    target.iv_specified = Utils.findRequiredViewAsType(source, R.id.iv_specified, "field 'iv_specified'", ImageView.class);
    target.iv_study_plan = Utils.findRequiredViewAsType(source, R.id.iv_study_plan, "field 'iv_study_plan'", ImageView.class);
    // From here on the views only get click handling. The fragment has no field for them, so they
    // can be reached only through the ...View fields kept for unbind().
    view = Utils.findRequiredView(source, R.id.ll_icon, "method 'onClick'");
    llIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_law, "method 'onClick'");
    llLawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_specified, "method 'onClick'");
    llSpecifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wrong_collect, "method 'onClick'");
    llWrongCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sl_lib, "method 'onClick'");
    llSlLibView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_simulation_test, "method 'onClick'");
    llSimulationTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_study_plan, "method 'onClick'");
    llMyStudyPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_study, "method 'onClick'");
    llMyStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_banner, "method 'onClick'");
    ivBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_12123, "method 'onClick'");
    ll12123View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_suggestion, "method 'onClick'");
    btnMoreSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_blog, "method 'onClick'");
    btnMoreBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_blog2, "method 'onClick'");
    btnMoreBlog2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four share views differ only in their id. All of them call the same onClick, so the
    // platform can be told apart only from v.getId().
    view = Utils.findRequiredView(source, R.id.btn_share_qq, "method 'onClick'");
    btnShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_qzone, "method 'onClick'");
    btnShareQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_wechat, "method 'onClick'");
    btnShareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_wechat_moments, "method 'onClick'");
    btnShareWechatMomentsView = view;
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
    PrepareTestKskm1Fragment target = this.target;
    // this.target is cleared before anything else, so a repeated call throws IllegalStateException
    // instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views. The order of these assignments does not
    // matter.
    target.tvTime = null;
    target.tvTotalQuestions = null;
    target.tvExamResult = null;
    target.ll_subject_center = null;
    target.ll_video_explan = null;
    target.iv_video_first = null;
    target.iv_video_second = null;
    target.ivWrongCollect = null;
    target.smartRefreshLayout = null;
    target.rvBlogList = null;
    target.llTopSuggestion = null;
    target.rv_suggestion_main = null;
    target.iv_simulation_test = null;
    target.iv_specified = null;
    target.iv_study_plan = null;

    // Removing each listener breaks the view-to-fragment reference held by the anonymous listener.
    // Every ...View field must be non-null here, which holds once the constructor has completed.
    tvTotalQuestionsView.setOnClickListener(null);
    tvTotalQuestionsView = null;
    tvExamResultView.setOnClickListener(null);
    tvExamResultView = null;
    llSubjectCenterView.setOnClickListener(null);
    llSubjectCenterView = null;
    llVideoExplanView.setOnClickListener(null);
    llVideoExplanView = null;
    llIconView.setOnClickListener(null);
    llIconView = null;
    llLawView.setOnClickListener(null);
    llLawView = null;
    llSpecifiedView.setOnClickListener(null);
    llSpecifiedView = null;
    llWrongCollectView.setOnClickListener(null);
    llWrongCollectView = null;
    llSlLibView.setOnClickListener(null);
    llSlLibView = null;
    llSimulationTestView.setOnClickListener(null);
    llSimulationTestView = null;
    llMyStudyPlanView.setOnClickListener(null);
    llMyStudyPlanView = null;
    llMyStudyView.setOnClickListener(null);
    llMyStudyView = null;
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    ll12123View.setOnClickListener(null);
    ll12123View = null;
    btnMoreSuggestionView.setOnClickListener(null);
    btnMoreSuggestionView = null;
    btnMoreBlogView.setOnClickListener(null);
    btnMoreBlogView = null;
    btnMoreBlog2View.setOnClickListener(null);
    btnMoreBlog2View = null;
    btnShareQqView.setOnClickListener(null);
    btnShareQqView = null;
    btnShareQzoneView.setOnClickListener(null);
    btnShareQzoneView = null;
    btnShareWechatView.setOnClickListener(null);
    btnShareWechatView = null;
    btnShareWechatMomentsView.setOnClickListener(null);
    btnShareWechatMomentsView = null;
  }
}
