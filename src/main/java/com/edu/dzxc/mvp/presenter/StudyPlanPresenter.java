/*
 * Fetches study-plan data for a view and opens the screen that matches a chosen plan module. The
 * three load methods each take an observable from the model, pass it through
 * RxUtils.bindToLifecycle with the view, and route the response the same way: success data goes to
 * showStudyPlan, a logout response goes to onOneKeyClick, and any other failure goes to
 * showMessage. Thrown errors go to the injected RxErrorHandler. openStudyPlanItem first asks the
 * model to check the user against the plan and module. If the check passes, it maps the module
 * type to an activity and opens it through startPlanActivity, which sets up to two string extras
 * and starts the activity with request code 2457.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;
import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;
import com.edu.dzxc.mvp.ui.activity.ExamMainActivity;
import com.edu.dzxc.mvp.ui.activity.MistakesNewActivity;
import com.edu.dzxc.mvp.ui.activity.SimulationTestMainActivity;
import com.edu.dzxc.mvp.ui.activity.SpecificNewActivity;
import com.edu.dzxc.mvp.ui.activity.VideoExplanListActivity;
import com.edu.dzxc.mvp.ui.activity.VipNew3Activity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.RxUtils;
import unnamed.StudyPlanContract;
import unnamed.UserPreferences;

@ComponentScope
public class StudyPlanPresenter extends BaseLoginPresenter<StudyPlanContract.Model, StudyPlanContract.View> {
    /**
     * Every subscriber in this class is built with this handler, so errors thrown by the model
     * streams end up here rather than in the onNext branches.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public AppManager appManager;
    @Inject
    public ImageLoaderManager cache;

    /**
     * The injected model and view go to the base class, which exposes them to the methods below as
     * mModel and mRootView.
     */
    @Inject
    public StudyPlanPresenter(StudyPlanContract.Model model, StudyPlanContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 我的学习计划
     */
    public void loadMyStudyPlan() {
        // The personal plan request; its result goes to the same showStudyPlan view method as the
        // other two loaders.
        mModel.queryMyStudyPlan()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultMyStudyPlanBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultMyStudyPlanBean> respEntityNoStatusResp) {
                        // A null response is dropped without any view callback, so the view gets
                        // neither data nor a message.
                        if (respEntityNoStatusResp != null) {
                            // Success is checked before logout, so a response that reports both is
                            // shown as data; only a response that is neither successful nor a
                            // logout reaches showMessage.
                            if (respEntityNoStatusResp.isSuccess()) {
                                mRootView.showStudyPlan(respEntityNoStatusResp.getData());
                            } else if (respEntityNoStatusResp.isLogout()) {
                                // A logout response triggers onOneKeyClick on the view instead of
                                // showing the server message.
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(respEntityNoStatusResp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 学习计划
     */
    public void loadStudyPlanList() {
        // Works like loadMyStudyPlan but calls queryStudyPlan. Because both feed showStudyPlan,
        // the view cannot tell which request a result came from.
        mModel.queryStudyPlan()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultMyStudyPlanBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultMyStudyPlanBean> respEntityNoStatusResp) {
                        if (respEntityNoStatusResp != null) {
                            if (respEntityNoStatusResp.isSuccess()) {
                                mRootView.showStudyPlan(respEntityNoStatusResp.getData());
                            } else if (respEntityNoStatusResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(respEntityNoStatusResp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 学习计划详情
     */
    public void loadStudyPlanDetail() {
        // The detail result is handed to showStudyPlan, the same view method that
        // loadStudyPlanList uses.
        mModel.queryMyAbilityExam()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultMyStudyPlanBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultMyStudyPlanBean> respEntityNoStatusResp) {
                        if (respEntityNoStatusResp != null) {
                            if (respEntityNoStatusResp.isSuccess()) {
                                mRootView.showStudyPlan(respEntityNoStatusResp.getData());
                            } else if (respEntityNoStatusResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(respEntityNoStatusResp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 学习计划 跳转 - 获取页面资源接口
     */
    public void openStudyPlanItem(String moduleType, String planId) {
        // The model is called with the stored user's getZjcx value, then planId, then moduleType.
        // The user must be present in UserPreferences, or the getUser().getZjcx() chain fails
        // before any request is made.
        mModel.checkExamUser(UserPreferences.getInstance().getUser().getZjcx(), planId, moduleType)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        if (baseResp != null) {
                            if (baseResp.isSuccess()) {
                                // Switching on a String throws NullPointerException when it is
                                // null, so moduleType must be non-null once the check succeeds. A
                                // type that matches no case opens nothing and reports nothing.
                                switch (moduleType) {
                                    // The two practice modes share AnswerNewActivity and differ
                                    // only in the second extra. For example,
                                    // openStudyPlanItem("order", "p1") starts it with subjectType
                                    // "p1" and userType "order".
                                    case "selectionlib":
                                        // 根据类型选抽查练
                                        startPlanActivity(AnswerNewActivity.class, planId, "selectionlib");
                                        break;
                                    case "order":
                                        // 根据类型顺序练
                                        startPlanActivity(AnswerNewActivity.class, planId, "order");
                                        break;
                                    case "target":
                                        // 专项练习
                                        startPlanActivity(SpecificNewActivity.class, planId);
                                        break;
                                    case "mockExam":
                                        // 模拟考试
                                        startPlanActivity(ExamMainActivity.class, planId);
                                        break;
                                    case "wrongCollect":
                                        startPlanActivity(MistakesNewActivity.class, planId);
                                        // 错题本
                                        break;
                                    case "emulateExam":
                                        // 仿真练习
                                        startPlanActivity(SimulationTestMainActivity.class, planId);
                                        break;
                                    case "videoExplain":
                                        // 视频讲解
                                        startPlanActivity(VideoExplanListActivity.class, planId);
                                        break;
                                }
                            } else if ("666".equals(baseResp.getCode())) {
                                // 开通vip
                                startPlanActivity(VipNew3Activity.class, planId, moduleType);
                            } else if (baseResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else if (baseResp.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(baseResp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Maps the varargs to extras by position: params[0] always becomes subjectType and params[1]
     * becomes userType. A null array, an empty array, or more than two values adds no extras at
     * all. The activity is started from the view's activity, not from the application context.
     */
    public final void startPlanActivity(Class<?> cls, String... params) {
        Intent intent = new Intent(mRootView.getActivity(), cls);
        if (params != null)
            switch (params.length) {
                case 1:
                    intent.putExtra("subjectType", params[0]);
                    break;
                case 2:
                    intent.putExtra("userType", params[1]);
                    intent.putExtra("subjectType", params[0]);
                    break;
            }
        // Because startActivityForResult is used with 2457, the view's activity receives that
        // request code in its result callback for every screen opened here.
        mRootView.getActivity().startActivityForResult(intent, 2457);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after the base teardown, so the destroyed presenter
        // no longer holds the handler, cache, app manager or application.
        this.errorHandler = null;
        this.cache = null;
        this.appManager = null;
        this.application = null;
    }
}
