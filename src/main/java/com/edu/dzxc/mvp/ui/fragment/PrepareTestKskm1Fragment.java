/*
 * Drives the start screen for one exam subject: question progress, best score, a wrong-question
 * badge, a blog feed with inline video and an auto-scrolling feedback strip. initData wires the
 * views, the badge and both lists. Each onResume asks mPresenter to loadFirstPage for subjectType,
 * and the HomeFragmentView callbacks showFirstPage and showFirstPageExtra fill those views and
 * tell MainActivity which notice to show. Most clicks go through onClick, which usually gates on
 * checkLoggedIn and then calls mPresenter.openModule with a module key and subjectType. Because
 * subjectType is shared by loading, refreshing and every module call, it must be set with
 * setSubjectType before the fragment resumes.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultFirstPageBean;
import com.edu.dzxc.mvp.model.entity.result.ResultFirstPageExBean;
import com.edu.dzxc.mvp.model.entity.result.ResultHistoryBean;
import com.edu.dzxc.mvp.presenter.MainPresenter;
import com.edu.dzxc.mvp.ui.activity.IconPageActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.MyStudyActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionMainActivity;
import com.edu.dzxc.mvp.ui.widget.AutoPollRecyclerView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.jess.arms.di.component.AppComponent;
import unnamed.AppMarketUtils;
import unnamed.PackageUtils;
import unnamed.CommunityVideoFragment;
import unnamed.CommunityMessageAdapter;
import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;
import unnamed.DaggerMainComponent;
import unnamed.DensityUtil;
import unnamed.HomeContract;
import unnamed.SuggestionAdapter;
import unnamed.UserPreferences;

import xyz.doikki.videocontroller.component.PrepareView;

public class PrepareTestKskm1Fragment extends CommunityVideoFragment<MainPresenter> implements HomeContract.HomeFragmentView, View.OnClickListener {
    @BindView(R.id.iv_study_plan)
    public ImageView iv_study_plan;
    @BindView(R.id.ll_subject_center)
    public ImageView ll_subject_center;
    @BindView(R.id.iv_simulation_test)
    public ImageView iv_simulation_test;
    @BindView(R.id.iv_specified)
    public ImageView iv_specified;
    @BindView(R.id.ll_top_suggestion)
    public View llTopSuggestion;
    @BindView(R.id.iv_wrong_collect)
    public View ivWrongCollect;
    @BindView(R.id.ll_video_explan)
    public View ll_video_explan;
    @BindView(R.id.rv_blog_list)
    public RecyclerView rvBlogList;
    @BindView(R.id.iv_video_first)
    public ImageView iv_video_first;
    @BindView(R.id.iv_video_second)
    public ImageView iv_video_second;
    @BindView(R.id.rv_suggestion_main)
    public AutoPollRecyclerView rv_suggestion_main;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_total_questions)
    public TextView tvTotalQuestions;
    @BindView(R.id.tv_exam_result)
    public TextView tvExamResult;
    /**
     * Built lazily by showTmriDialog and reused on later calls; dismissDialog reads it only from
     * the dialog's own button, so it is non-null by then.
     */
    public AlertDialog dialog;
    /**
     * Badge on the wrong-collect entry. It is created in initData, and showFirstPage writes its
     * number, so initData must have run before any first-page result arrives.
     */
    public Badge tipPopup;
    /**
     * Last seen value of the user's getZjcx. onResume compares it with the current user to decide
     * whether tvTime is shown again.
     */
    public String courseType;

    /**
     * Callers chain setSubjectType on the result, e.g. newInstance().setSubjectType("4"); without
     * that the subject stays "1".
     */
    public static PrepareTestKskm1Fragment newInstance() {
        return new PrepareTestKskm1Fragment();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this fragment as the view, then
        // injects this fragment's fields.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    // 当前科目，默认科目1
    public String subjectType = "1";

    @Override
    public void showFirstPage(ResultFirstPageBean info) {
        // Splits the progress text at its first "题". The part before it is drawn at 17dp and the
        // rest, starting with "题", at normal size; e.g. "35题/1000" gives a large "35" followed by
        // "题/1000". If "题" is absent, split returns the whole text and the substring is empty, so
        // all of it is enlarged.
        tvTotalQuestions.setText(new SpanUtils()
                .append(info.getProcess().split("题")[0]+"")
                .setFontSize(DensityUtil.dp2px(17))
                .append(info.getProcess().substring(info.getProcess().split("题")[0].length()))
                .create()
        );
        // Same split as above, on the first "分" of the best-score text.
        tvExamResult.setText(new SpanUtils()
                .append(info.getBestString().split("分")[0]+"")
                .setFontSize(DensityUtil.dp2px(17))
                .append(info.getBestString().substring(info.getBestString().split("分")[0].length()))
                .create());

        tipPopup.setBadgeNumber(info.getErrorNum());

        // A first video thumbnail switches the tile to video mode: the subject-center entry is
        // hidden and both thumbnails load with Glide.
        if (info.videoExplain_show1 != null){
            ll_subject_center.setVisibility(View.GONE);
            ll_video_explan.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(info.videoExplain_show1)
                    .into(iv_video_first);
            Glide.with(mContext)
                    .load(info.videoExplain_show2)
                    .into(iv_video_second);
        }else {
            // Without video, the course type is re-read from the current user, or null if no user
            // is stored. Storing it here also affects the later onResume comparison.
            this.courseType = UserPreferences.getInstance().getUser() != null
                    ? UserPreferences.getInstance().getUser().getZjcx() : null;
            // This is a substring test on "C1C2C3", so "C1", "C2" and "C3" each show the
            // subject-center entry. A null course type hides it.
            if (courseType != null && "C1C2C3".contains(courseType)) {
                ll_subject_center.setVisibility(View.VISIBLE);
            } else {
                ll_subject_center.setVisibility(View.GONE);
            }
            ll_video_explan.setVisibility(View.GONE);
        }
        // Only the exact value "none" leads to the science-test notice; any other value, including
        // null, leads to the study-plan notice. Either call requires the host activity to be
        // MainActivity.
        if("none".equals(info.abilityExam)){
            (( MainActivity)getActivity()).showScienceTestNotice(subjectType);
        }else{
            (( MainActivity)getActivity()).showStudyPlanNotice(subjectType);
        }
    }

    public SuggestionAdapter suggestionAdapter;
    @Override
    public void showTests(List<PrepareTestFragment.SubjectConfig> data) {
    }

    /**
     * Positive-button handler. It launches the app if the package is installed and otherwise opens
     * that package's detail page in an app market.
     */
    private void openTmriApp(DialogInterface dialogInterface, int which) {
        boolean flag = PackageUtils.isAppInstalled(mContext, "com.tmri.app.main");
        if (flag) launchApp("com.tmri.app.main");
        else AppMarketUtils.openAppDetail(mContext, "com.tmri.app.main");
    }

    private void dismissDialog(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }

    /**
     * Reuses one dialog instance, so its buttons and text are fixed at first creation.
     */
    public final void showTmriDialog() {
        if (dialog == null) {
            dialog = new MaterialAlertDialogBuilder(mContext)
                    .setTitle("温馨提示")
                    .setMessage("是否打开”交管12123“APP。")
                    .setPositiveButton("确定", this::openTmriApp)
                    .setNegativeButton("取消", this::dismissDialog).create();
        }
        dialog.show();
    }

    @Override
    public void showFirstPageExtra(ResultFirstPageExBean info) {
        // The blog list is always replaced. The feedback strip is shown and its auto-scroll
        // started only when there is at least one entry; otherwise the whole strip is hidden.
        adapter.setItems(info.blogList);
        if (info.feedbackList.size() > 0) {
            llTopSuggestion.setVisibility(View.VISIBLE);
            suggestionAdapter.setItems(info.feedbackList);
            rv_suggestion_main.start();
        } else {
            llTopSuggestion.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHistoryResult(ResultHistoryBean banners) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Treats a missing stored user as logged out: it triggers onOneKeyClick and returns false so
     * the caller skips its action. Other handlers here test isGuest instead, which is a separate
     * check.
     */
    public boolean checkLoggedIn() {
        if(UserPreferences.getInstance().getUser()==null){
            onOneKeyClick();
            return false;
        }
        return true;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.view_subject1, container, false);
    }

    /**
     * Stores the user's current course type so the next onResume sees no change, then hides the
     * update notice.
     */
    private void onTimeClick(View view) {
        if (UserPreferences.getInstance().getUser() != null) {
            this.courseType = UserPreferences.getInstance().getUser().getZjcx();
        }
        tvTime.setVisibility(View.GONE);
    }

    /**
     * Returns this so it can be chained after newInstance. onResume, refresh and every module call
     * read the field, so set it before the fragment resumes.
     */
    public PrepareTestKskm1Fragment setSubjectType(String subjectType) {
        this.subjectType = subjectType;
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initVideoView is called first, before the list listeners that start and release
        // videoView are attached.
        initVideoView();
        Glide.with(this).load(getResources().getDrawable(R.drawable.ic_simulation_test)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_simulation_test);
        Glide.with(this).load(getResources().getDrawable(R.drawable.ic_sl_lib)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_specified);
        Glide.with(this).load(getResources().getDrawable(R.drawable.ic_person_study_plan1)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_study_plan);
        // Shows the current month and day, two digits each, followed by the update text. The date
        // is taken once per initData, not per resume.
        tvTime.setText(new SimpleDateFormat("MM月dd日更新到最新题库", Locale.getDefault()).format(new Date(System.currentTimeMillis())));
        tvTime.setOnClickListener(this::onTimeClick);
        ll_subject_center.setOnClickListener(this);
        ll_video_explan.setOnClickListener(this);

        // Pull-to-refresh calls onRefresh, which uses subjectType.
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        // The badge is created only if absent, so an existing badge and its target view are kept.
        if (tipPopup == null) {
            tipPopup= new QBadgeView(getActivity())
                    .bindTarget(ivWrongCollect)
                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                    .setShowShadow(true)
                    .setExactMode(true);
        }
        // Assigns the shared layoutManager and adapter fields while installing them; the detach
        // and play callbacks below depend on this adapter.
        rvBlogList.setLayoutManager(layoutManager = new LinearLayoutManager(mContext));
        rvBlogList.setAdapter(adapter = new CommunityMessageAdapter(new ArrayList<>(),getActivity()));

        rvBlogList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            // When a row holding videoView scrolls out of view and the panel is not full
            // screen, releaseVideo is called.
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Relies on every blog row having a FrameLayout with id player_container. Only its
                // first child is compared with the shared player.
                View playerContainer = view.findViewById(R.id.player_container);
                View child = ((FrameLayout) playerContainer).getChildAt(0);
                if (child != null && child == videoView && !videoView.isFullScreen()) {
                    releaseVideo();
                }
            }
        });

        adapter.setListener(new CommunityMessageAdapter.CommunityMessageListener() {
            @Override
            public void onPlayClick(PrepareView mVideoView, ResultBlogBean.RecordsDTO x, int position) {
                // Play requests pass only the row position; the row data and preview view are not
                // used.
                startPlayback(position);
            }

            @Override
            public void onCommentClick(ResultBlogBean.RecordsDTO blogDTO, int id) {

            }

            @Override
            public void onLikeClick(ResultBlogBean.RecordsDTO data, int id) {
                // Guests are sent to onOneKeyClick. Others report with the item's current isZan,
                // so the presenter receives the state before the toggle.
                if (UserPreferences.getInstance().isGuest())
                    onOneKeyClick();
                else
                    mPresenter.reportStatusWithCode(data.id, "0", data.isZan);
            }

            @Override
            public void onCollectClick(ResultBlogBean.RecordsDTO data, int id) {
                // Same guest gate as the like handler, passing the current isCollected state.
                if (UserPreferences.getInstance().isGuest())
                    onOneKeyClick();
                else
                    mPresenter.reportStatus(data.id, data.isCollected);
            }

            @Override
            public void onReportClick(ResultBlogBean.RecordsDTO dto) {
            }

            @Override
            public void onCommentSend(ResultBlogBean.RecordsDTO blogId, String word) {

            }
        });

        // Horizontal strip for feedback entries; showFirstPageExtra fills suggestionAdapter and
        // starts its polling.
        rv_suggestion_main.setLayoutManager(
                new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rv_suggestion_main.setLayoutManager(
                new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rv_suggestion_main.setAdapter(
                suggestionAdapter = new SuggestionAdapter(new ArrayList<>(), mContext));

    }

    /**
     * Refresh asks MainActivity to saveToken for the current subject; mContext must be a
     * MainActivity.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        ((MainActivity) mContext).saveToken(subjectType);
        // Ends the refresh animation after a 3000 ms delay whatever the outcome, rather than
        // waiting for a result.
        refreshLayout.finishRefresh(3000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the update notice again when the stored user's course type no longer matches
        // courseType. For example, after a switch from "C1" to "A1", tvTime reappears until it is
        // tapped.
        if (tvTime != null && UserPreferences.getInstance().getUser() != null) {
            if (!UserPreferences.getInstance().getUser().getZjcx().equals(this.courseType)) {
                tvTime.setVisibility(View.VISIBLE);
            }
        }
        // Reloads first-page data on every resume, so returning from any module screen refreshes
        // progress, score and the badge.
        mPresenter.loadFirstPage(subjectType);
    }

    /**
     * Records the policy grant with MobSDK, then opens the one-key share screen for the given
     * platform name with a fixed image. A null platform builds the object but shows nothing.
     */
    public final void showShareDialog(String platform) {
        // 启动分享GUI
        MobSDK.submitPolicyGrantResult(true);
        final OnekeyShare oks = new OnekeyShare();//创建Onekeyshare对象
        oks.setDisappearShareToast(true);
        if(platform!=null) {
            oks.setPlatform(platform);
            oks.setImageUrl("https://cdn.example/app/share.png");
            // The callbacks only log; success, failure and cancel do not change the UI.
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform,

                        int i, HashMap<String, Object> hashMap) {//分享成功回调
                    Log.e("shareSdk", "onComplete");
                }

                @Override
                public void onError(Platform platform, int i,//分享回调失败
                        Throwable throwable) {
                    Log.e("shareSdk", "onError");
                    throwable.printStackTrace();
                    Log.e("shareSdk", String.valueOf(throwable.getMessage()));
                }

                @Override
                public void onCancel(Platform platform, int i) {//分享回调取消
                    Log.e("shareSdk", "onCancel");
                }
            });
            oks.show(getActivity());//打开分享编辑页
        }
    }


    /**
     * Starts cls with no extras, since an empty varargs array falls to the default branch below.
     */
    public final void openActivity(Class<?> cls) {
        openActivityWithSubject(cls);
    }

    public final void openActivityWithSubject(Class<?> cls, String... args) {
        Intent intent = new Intent(getActivity(), cls);
        if(args!=null) {
            // One argument sets only subjectType. Two set subjectType from args[0] and userType
            // from args[1]. Zero or more than two add no extras.
            switch (args.length) {
                case 1:
                    intent.putExtra("subjectType", args[0]);
                    break;
                case 2:
                    intent.putExtra("userType", args[1]);
                    intent.putExtra("subjectType", args[0]);
                    break;
                default:
                    // 不传递
            }
        }
        // Started through the host activity, so the result is delivered to the activity's
        // onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 2457);
    }

    /**
     * Starts the package's launcher activity. If the package manager returns no launch intent,
     * nothing happens.
     */
    public final void launchApp(String packageName) {
        PackageManager packageManager_12123 = mContext.getPackageManager();
        Intent intent_12123 = packageManager_12123.getLaunchIntentForPackage(packageName);
        if (intent_12123 != null) {
            mContext.startActivity(intent_12123);
        }
    }

    /**
     * Central click handler for the ButterKnife-bound ids and the two views given this as their
     * listener. Each case either navigates, shares, or gates on login before asking the presenter
     * to open a module.
     */
    @Override
    @OnClick({R.id.btn_more_blog2, R.id.btn_more_blog, R.id.tv_total_questions, R.id.tv_exam_result, R.id.btn_more_suggestion,R.id.ll_my_study_plan,
            R.id.btn_share_wechat, R.id.btn_share_wechat_moments,R.id.ll_simulation_test, R.id.iv_banner, R.id.btn_share_qq, R.id.btn_share_qzone, R.id.ll_sl_lib,R.id.ll_my_study,R.id.ll_specified, R.id.ll_wrong_collect, R.id.ll_law, R.id.ll_12123, R.id.ll_icon, R.id.ll_video_explan, R.id.ll_subject_center})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            // No break here: btn_more_blog2 sets the scroll-top flag and then falls into
            // btn_more_blog, which also sets the sort flag and switches MainActivity via
            // showCount(1).
            case R.id.btn_more_blog2: {
                CommunityPageFragment.pendingScrollTop = true;
            }
            case R.id.btn_more_blog: {
                CommunityPageFragment.pendingSortSync = true;
                ((MainActivity) getActivity()).showCount(1);
            }
            break;
            case R.id.btn_more_suggestion: {
                // Opens the feedback screen only for a stored user.
                if(checkLoggedIn()) {
                    Intent intent1 = new Intent(getActivity(), SuggestionMainActivity.class);
                    startActivity(intent1);
                }
            }
            break;

            case R.id.btn_share_wechat:
                showShareDialog(Wechat.NAME);
                break;

            case R.id.btn_share_wechat_moments: {
                showShareDialog(WechatMoments.NAME);
            }
            break;
            case R.id.btn_share_qzone: {
                showShareDialog(QZone.NAME);
            }
            break;
            case R.id.btn_share_qq: {
                showShareDialog(QQ.NAME);
            }
            break;
            // Uses the user's kskm rather than this fragment's subjectType to choose the plan.
            case R.id.ll_my_study_plan: {
                if (UserPreferences.getInstance().isGuest())
                    onOneKeyClick();
                else
                    mPresenter.loadStudyPlan(UserPreferences.getInstance().getUser().kskm);
            }
            break;
            case R.id.ll_my_study: {
                intent = new Intent(mContext, MyStudyActivity.class);
                // The subject extra is added only when a user is stored; without one the screen
                // opens with no subject.
                if(UserPreferences.getInstance().getUser() != null )
                intent.putExtra("subjectType", UserPreferences.getInstance().getUser().getKskm());//我的学习

                startActivity(intent);
            }
            break;

            case R.id.ll_wrong_collect:{
                if(checkLoggedIn())
                    mPresenter.openModule("wrongCollect", subjectType);//错题收藏
            }
            break;
            case R.id.ll_specified: {
                if(checkLoggedIn())
                mPresenter.openModule("target", subjectType);//专项测试
            }
            break;

            case R.id.ll_sl_lib: {
                if(checkLoggedIn())
                    mPresenter.openModule("selectionlib", subjectType);//选择题库
            }
            break;
            case R.id.ll_video_explan:{
                if(checkLoggedIn())
                    mPresenter.openModule("videoExplain", subjectType);//视频精讲
            }
            break;
            // The banner, the subject-center entry and the simulation-test entry all open the same
            // emulateExam module.
            case R.id.iv_banner:
            case R.id.ll_subject_center:
            case R.id.ll_simulation_test: {
                if (checkLoggedIn())
                    mPresenter.openModule("emulateExam", subjectType);//全真模拟考试
            }
            break;
            case R.id.tv_total_questions:
                if(checkLoggedIn())
                    mPresenter.openModule("order", subjectType);//题目序号
                break;
            case R.id.tv_exam_result:
                if(checkLoggedIn())
                    mPresenter.openModule("mockExam", subjectType);//模拟考试
                break;
            // Icon and law entries open the same activity; the isIcon extra, true or false,
            // selects which content it shows.
            case R.id.ll_icon:{
                mContext.startActivity(new Intent(mContext, IconPageActivity.class).putExtra("isIcon",true));
            }
            break;
            case R.id.ll_law:{
                mContext.startActivity(new Intent(mContext, IconPageActivity.class).putExtra("isIcon",false));
            }
            break;
            // Always goes through the confirmation dialog before launching or installing the
            // external app.
            case R.id.ll_12123:{
                showTmriDialog();
            }
            break;


        }
    }
}
