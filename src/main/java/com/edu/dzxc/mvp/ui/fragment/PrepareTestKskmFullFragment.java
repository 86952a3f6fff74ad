/*
 * Shows one subject's home page, chosen by subjectCode: a date line, progress and best-score
 * texts, a scrolling suggestion strip and a blog list whose items can play video. initData wires
 * the views once. Each onResume asks the presenter to loadFirstPage for subjectCode, and the view
 * callbacks showFirstPage and showFirstPageExtra fill in the texts, the blog adapter and the
 * suggestion strip. Taps arrive in onClick, which opens pages, a dialog or presenter modules,
 * putting several behind checkLoggedIn, or shares through ShareSDK. Pull-to-refresh, the notices
 * and the blog buttons cast the host to MainActivity, so the host must be one.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultFirstPageBean;
import com.edu.dzxc.mvp.model.entity.result.ResultFirstPageExBean;
import com.edu.dzxc.mvp.model.entity.result.ResultHistoryBean;
import com.edu.dzxc.mvp.presenter.MainPresenter;
import com.edu.dzxc.mvp.ui.activity.IconPageActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionMainActivity;
import com.edu.dzxc.mvp.ui.widget.AutoPollRecyclerView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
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
import unnamed.CommunityMessageAdapter;
import unnamed.CommunityVideoFragment;
import unnamed.DaggerMainComponent;
import unnamed.HomeContract;
import unnamed.PackageUtils;
import unnamed.SuggestionAdapter;
import unnamed.UserPreferences;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * The members mContext, mPresenter, adapter, layoutManager, videoView, releaseVideo, startPlayback
 * and onOneKeyClick are used without being declared here, so they come from CommunityVideoFragment
 * or a class above it.
 */
public class PrepareTestKskmFullFragment extends CommunityVideoFragment<MainPresenter> implements HomeContract.HomeFragmentView, View.OnClickListener {

    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_total_questions)
    public TextView tvTotalQuestions;
    @BindView(R.id.tv_exam_result)
    public TextView tvExamResult;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_blog_list)
    public RecyclerView rvBlogList;
    @BindView(R.id.ll_top_suggestion)
    public View llTopSuggestion;
    @BindView(R.id.rv_suggestion_main)
    public AutoPollRecyclerView rv_suggestion_main;
    /**
     * Adapter of the horizontal suggestion strip. It is created in initData and refilled by
     * showFirstPageExtra.
     */
    public SuggestionAdapter suggestionAdapter;
    /**
     * The subject sent with every presenter call and MainActivity notice. It stays "F" unless
     * setSubjectCode runs first.
     */
    public String subjectCode = "F";
    /**
     * Created lazily by showAppLaunchDialog and reused after that.
     */
    public AlertDialog dialog;


    /**
     * Asks the host MainActivity to saveToken for the current subject. finishRefresh(3000) is
     * called right after it, so the spinner closes 3000 ms later whatever saveToken does.
     */
    private void onPullRefresh(RefreshLayout refreshLayout) {
        ((MainActivity) mContext).saveToken(subjectCode);
        refreshLayout.finishRefresh(3000);
    }

    public PrepareTestKskmFullFragment() {
    }

    /**
     * Leaves subjectCode at its default. Chain setSubjectCode to pick another subject.
     */
    public static PrepareTestKskmFullFragment newInstance() {
        PrepareTestKskmFullFragment fragment = new PrepareTestKskmFullFragment();
        return fragment;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is returned unattached for the caller to
        // attach.
        return inflater.inflate(R.layout.view_subject_full, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initVideoView();
        // MM and dd become today's two-digit month and day; for example, 5 March gives 03 and 05.
        // The rest of the pattern is literal text.
        tvTime.setText(new SimpleDateFormat("MM月dd日更新到最新题库", Locale.getDefault()).format(new Date(System.currentTimeMillis())));
        smartRefreshLayout.setOnRefreshListener(this::onPullRefresh);
        rvBlogList.setLayoutManager(layoutManager = new LinearLayoutManager(mContext));
        // The list starts empty and showFirstPageExtra later fills it from blogList. adapter and
        // layoutManager are inherited fields assigned here.
        rvBlogList.setAdapter(adapter = new CommunityMessageAdapter(new ArrayList<>(), getActivity()));
        rvBlogList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            // Stop playback when the item holding the player scrolls out of the list
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Only the first child of the detached item's player_container is checked. The
                // shared videoView is released only when it sits there and is not full screen, so
                // going full screen does not end playback.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                View v = playerContainer.getChildAt(0);
                if (v != null && v == videoView && !videoView.isFullScreen()) {
                    releaseVideo();
                }
            }
        });
        adapter.setListener(new CommunityMessageAdapter.CommunityMessageListener() {
            @Override
            public void onPlayClick(PrepareView prepareView, ResultBlogBean.RecordsDTO bean, int position) {
                startPlayback(position);
            }

            @Override
            public void onCommentClick(ResultBlogBean.RecordsDTO bean, int position) {

            }

            @Override
            public void onLikeClick(ResultBlogBean.RecordsDTO bean, int position) {
                // Guests are sent to onOneKeyClick and nothing is reported. Other users send the
                // blog id, the code "0" and the current isZan value to the presenter.
                if (UserPreferences.getInstance().isGuest()) {
                    onOneKeyClick();
                    return;
                } else {
                    mPresenter.reportStatusWithCode(bean.id, "0", bean.isZan);
                }
            }

            @Override
            public void onCollectClick(ResultBlogBean.RecordsDTO bean, int position) {
                // Uses the same guest gate as liking. The collect report carries the blog id and
                // the current isCollected state.
                if (UserPreferences.getInstance().isGuest()) {
                    onOneKeyClick();
                    return;
                } else {
                    mPresenter.reportStatus(bean.id, bean.isCollected);
                }
            }

            @Override
            public void onCommentSend(ResultBlogBean.RecordsDTO bn, String str) {

            }

            @Override
            public void onReportClick(ResultBlogBean.RecordsDTO bn) {

            }
        });
        rv_suggestion_main.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rv_suggestion_main.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Suggestions also start empty; the strip becomes visible only after showFirstPageExtra
        // receives items.
        rv_suggestion_main.setAdapter(suggestionAdapter = new SuggestionAdapter(new ArrayList<>(), mContext));
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the contract view, then injects this
        // fragment's dependencies.
        DaggerMainComponent.builder().appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void showHistoryResult(ResultHistoryBean bean) {

    }

    @Override
    public void showFirstPageExtra(ResultFirstPageExBean feedbackList) {
        // The blog list is replaced on every call. The suggestion strip is shown and auto-scrolled
        // only when feedbackList has at least one entry. Otherwise its container is hidden and the
        // adapter keeps its old items.
        adapter.setItems(feedbackList.blogList);
        if (feedbackList.feedbackList.size() > 0) {
            llTopSuggestion.setVisibility(View.VISIBLE);
            suggestionAdapter.setItems(feedbackList.feedbackList);
            rv_suggestion_main.start();
        } else {
            llTopSuggestion.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @OnClick({R.id.ll_icon, R.id.ll_law, R.id.ll_exam, R.id.ll_sequence_exercise, R.id.ll_simulation_test,
            R.id.ll_12123, R.id.ll_sl_lib, R.id.btn_more_suggestion, R.id.btn_more_blog, R.id.btn_more_blog2,
            R.id.btn_share_qq, R.id.btn_share_qzone, R.id.btn_share_wechat, R.id.btn_share_wechat_moments})
    @Override
    public void onClick(View view) {
        // A single handler serves every id in @OnClick. Module entries and the more-suggestions
        // button first need a logged-in user: when checkLoggedIn() fails, the method returns
        // without opening anything.
        switch (view.getId()) {
            case R.id.ll_12123:
                showAppLaunchDialog();
                break;
            // There is no break here, so btn_more_blog2 sets pendingScrollTop and then also runs
            // the btn_more_blog steps: it sets pendingSortSync and calls showCount(1) on
            // MainActivity.
            case R.id.btn_more_blog2:
                CommunityPageFragment.pendingScrollTop = true;
            case R.id.btn_more_blog:
                CommunityPageFragment.pendingSortSync = true;
                ((MainActivity) getActivity()).showCount(1);
                break;
            case R.id.btn_more_suggestion:
                if (!checkLoggedIn()) {
                    return;
                }
                startActivity(new Intent(getActivity(), SuggestionMainActivity.class));
                break;
            case R.id.ll_law:
                // ll_law and ll_icon both open IconPageActivity; only the isIcon extra differs,
                // false here and true below.
                mContext.startActivity(new Intent(mContext, IconPageActivity.class).putExtra("isIcon", false));
                break;
            case R.id.ll_icon:
                mContext.startActivity(new Intent(mContext, IconPageActivity.class).putExtra("isIcon", true));
                break;
            case R.id.ll_sequence_exercise:
                if (!checkLoggedIn()) {
                    return;
                }
                // Each module code is passed as-is to the presenter together with the current
                // subjectCode.
                mPresenter.openModule("order", subjectCode);
                break;
            case R.id.ll_exam:
                if (!checkLoggedIn()) {
                    return;
                }
                mPresenter.openModule("mockExam", subjectCode);
                break;
            // Each share button maps to one ShareSDK platform name.
            case R.id.btn_share_wechat:
                shareToPlatform(Wechat.NAME);
                break;
            case R.id.btn_share_wechat_moments:
                shareToPlatform(WechatMoments.NAME);
                break;
            case R.id.btn_share_qq:
                shareToPlatform(QQ.NAME);
                break;
            case R.id.btn_share_qzone:
                shareToPlatform(QZone.NAME);
                break;
            case R.id.ll_sl_lib:
                if (!checkLoggedIn()) {
                    return;
                }
                mPresenter.openModule("selectionlib", subjectCode);
                break;
            case R.id.ll_simulation_test:
                if (!checkLoggedIn()) {
                    return;
                }
                mPresenter.openModule("emulateExam", subjectCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // The first page is reloaded on every resume, so the texts are refreshed after returning
        // from another screen.
        super.onResume();
        mPresenter.loadFirstPage(subjectCode);
    }

    @Override
    public void showFirstPage(ResultFirstPageBean data) {
        tvTotalQuestions.setText(data.getProcess());
        tvExamResult.setText(data.getBestString());
        // The literal is on the left of equals, so a null abilityExam also takes the study-plan
        // branch.
        if ("none".equals(data.abilityExam)) {
            ((MainActivity) getActivity()).showScienceTestNotice(subjectCode);
        } else {
            ((MainActivity) getActivity()).showStudyPlanNotice(subjectCode);
        }
    }

    @Override
    public void showTests(List<PrepareTestFragment.SubjectConfig> configList) {

    }

    /**
     * Passes an empty varargs array, so no extras are added.
     */
    public final void openActivity(Class<?> targetClass) {
        openActivityWithSubjectTypes(targetClass);
    }

    /**
     * Extras depend on how many names are given. One name sets subjectType; two set subjectType to
     * the first and userType to the second; zero, or three or more, add none. The activity is
     * started from the host, so the 2457 result goes to the host activity's onActivityResult.
     */
    public final void openActivityWithSubjectTypes(Class<?> aclass, String... subjectNames) {
        Intent i = new Intent(getActivity(), aclass);
        if (subjectNames != null) {
            if (subjectNames.length == 1) {
                i.putExtra("subjectType", subjectNames[0]);
            } else if (subjectNames.length == 2) {
                i.putExtra("userType", subjectNames[1]);
                i.putExtra("subjectType", subjectNames[0]);
            }
        }
        getActivity().startActivityForResult(i, 2457);
    }

    /**
     * A null user from UserPreferences counts as logged out. This differs from the isGuest() check
     * used by the like and collect handlers.
     */
    public boolean checkLoggedIn() {
        if (UserPreferences.getInstance().getUser() == null) {
            onOneKeyClick();
            return false;
        }
        return true;
    }

    /**
     * getLaunchIntentForPackage returns null when the package is absent or has no launcher entry,
     * and in that case nothing happens.
     */
    public final void startApp(String pkgName) {
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent != null) {
            mContext.startActivity(intent);
        }
    }

    /**
     * Ignores its arguments and dismisses the stored dialog.
     */
    private void dismissDialog(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }

    /**
     * Launches the package when PackageUtils reports it as installed; otherwise the same package
     * name goes to AppMarketUtils.openAppDetail. If the check passes but there is no launch
     * intent, startApp does nothing.
     */
    private void openOrInstallTmriApp(DialogInterface dialogInterface, int i) {
        if (PackageUtils.isAppInstalled(mContext, "com.tmri.app.main")) {
            startApp("com.tmri.app.main");
        } else {
            AppMarketUtils.openAppDetail(mContext, "com.tmri.app.main");
        }
    }

    public final void showAppLaunchDialog() {
        // Built once with the mContext current at that time, then shown again on later clicks.
        if (dialog == null) {
            dialog = new MaterialAlertDialogBuilder(mContext).setTitle("温馨提示").setMessage("是否打开”交管12123“APP。")
                    .setPositiveButton("确定", (dialogInterface, i) -> openOrInstallTmriApp(dialogInterface, i))
                    .setNegativeButton("取消", (dialogInterface, i) -> dismissDialog(dialogInterface, i)).create();
        }
        dialog.show();
    }

    /**
     * Returns this so it can be chained after newInstance(). Call it before the fragment resumes,
     * because onResume loads data with the current value.
     */
    public PrepareTestKskmFullFragment setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
        return this;
    }

    /**
     * Shares through OnekeyShare to the one named platform with a fixed image. A null name builds
     * the object but shows nothing. The callback only logs under the shareSdk tag.
     */
    public final void shareToPlatform(String platformName) {
        //1、创建分享对象
        OnekeyShare oks = new OnekeyShare();
        //2、设置分享参数
        oks.setDisappearShareToast(true);
        if (platformName != null) {
            oks.setPlatform(platformName);
            oks.setImageUrl("https://share.example/images/share.png");
            //3、点击事件回调
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Log.e("shareSdk", "onComplete");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Log.e("shareSdk", "onError");
                    throwable.printStackTrace();
                    // String.valueOf turns a null message into "null", so Log.e always gets a
                    // non-null string.
                    Log.e("shareSdk", String.valueOf(throwable.getMessage()));
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Log.e("shareSdk", "onCancel");
                }
            });
            //4、显示分享列表
            oks.show(getActivity());
        }
    }
}
