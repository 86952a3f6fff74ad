/*
 * Sends requests through the model and opens the next screen based on each response. openModule,
 * loadStudyPlan and loadQuestion each compose their request with RxUtils.bindToLifecycle on the
 * view and subscribe with errorHandler6. Each then handles a success, a logout (which calls
 * onOneKeyClick on the view) or a failure message. Screens are launched with
 * startActivityWithExtras or a direct Intent, always using request code 2457. The injected fields
 * are set to null in onDestroy, so requests should not be started after it.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;
import com.edu.dzxc.mvp.ui.activity.ExamMainActivity;
import com.edu.dzxc.mvp.ui.activity.MistakesNewActivity;
import com.edu.dzxc.mvp.ui.activity.ScienceTestMainEmptyActivity;
import com.edu.dzxc.mvp.ui.activity.ScienceTestResultActivity;
import com.edu.dzxc.mvp.ui.activity.SimulationTestMainActivity;
import com.edu.dzxc.mvp.ui.activity.SpecificNewActivity;
import com.edu.dzxc.mvp.ui.activity.StudyPlanActivity;
import com.edu.dzxc.mvp.ui.activity.VideoExplanListActivity;
import com.edu.dzxc.mvp.ui.activity.VipNew3Activity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import javax.inject.Inject;
import unnamed.RxUtils;
import unnamed.StudyContract;
import unnamed.UserPreferences;

/**
 * Scoped to the component, so one presenter instance is shared within that scope; the view and
 * callback come through the injected constructor.
 */
@ComponentScope
public class ExamMainPresenter extends BaseLoginPresenter<StudyContract.StudyView, StudyContract.QuestionCallback> {

    /**
     * Passed to every ErrorHandleSubscriber below, so stream errors from all three requests are
     * handled here rather than in onNext.
     */
    @Inject
    public RxErrorHandler errorHandler6;
    @Inject
    public AppManager dataManager;
    @Inject
    public ImageLoaderManager appManager3;
    @Inject
    public Application application30;

    @Inject
    public ExamMainPresenter(StudyContract.StudyView view, StudyContract.QuestionCallback callback) {
        super(view, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and only then are the injected references dropped.
        this.errorHandler6 = null;
        this.dataManager = null;
        this.appManager3 = null;
        this.application30 = null;
    }

    /**
     * Despite its name, parseInt is a module key such as "order" or "wrongCollect", not a number.
     * The user's getZjcx value is sent along with id and the key.
     */
    public void openModule(final String parseInt, final String id) {
        final String type = UserPreferences.getInstance().getUser().getZjcx();
        mModel.submitAnswer(type, id, parseInt)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler6) {
                    @Override
                    public void onNext(BaseResp respData) {
                        if (respData != null) {
                            if (respData.isSuccess()) {
                                // For "selectionlib" and "order", the key is passed as a second
                                // extra, so it arrives as userType with id as subjectType. The
                                // other keys only pass id.
                                switch (parseInt) {
                                    case "selectionlib":
                                        startActivityWithExtras(AnswerNewActivity.class, id, parseInt);
                                        break;
                                    case "target":
                                        startActivityWithExtras(SpecificNewActivity.class, id);
                                        break;
                                    case "mockExam":
                                        startActivityWithExtras(ExamMainActivity.class, id);
                                        break;
                                    case "order":
                                        startActivityWithExtras(AnswerNewActivity.class, id, parseInt);
                                        break;
                                    case "emulateExam":
                                        startActivityWithExtras(SimulationTestMainActivity.class, id);
                                        break;
                                    case "wrongCollect":
                                        startActivityWithExtras(MistakesNewActivity.class, id);
                                        break;
                                    case "videoExplain":
                                        startActivityWithExtras(VideoExplanListActivity.class, id);
                                        break;
                                }
                                // This runs after the switch for every successful response, so an
                                // unknown key closes the current screen without opening a new one.
                                mRootView.getActivity().finish();
                            } else if ("666".equals(respData.getCode())) {
                                startActivityWithExtras(VipNew3Activity.class, id, "mockExam");
                            } else if (respData.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else if (respData.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(respData.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Extras map by position. For example, ("12", "order") sets userType "order" and subjectType
     * "12", while ("12") sets only subjectType. Calling with no extras, or with more than two,
     * adds nothing.
     */
    public final void startActivityWithExtras(Class<?> cls, String... extras) {
        Intent intent = new Intent(mRootView.getActivity(), cls);
        if (extras != null) {
            // two extras also set subjectType by falling through
            switch (extras.length) {
                case 2://两个参数
                    intent.putExtra("userType",extras[1]);
                case 1://一个参数
                    intent.putExtra("subjectType", extras[0]);
                    break;
            }
        }
        // The same request code is used by every launch in this presenter, including the study
        // plan screen, so the caller's result handler cannot tell the screens apart by code.
        mRootView.getActivity().startActivityForResult(intent, 2457);
    }

    public void loadStudyPlan(String subjectType) {
        mModel.queryStudyPlan()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultMyStudyPlanBean>>(errorHandler6) {
                    @Override
                    public void onNext(Resp<ResultMyStudyPlanBean> respData) {
                        if (respData != null) {
                            if (respData.isSuccess()) {
                                // The abilityExam state decides the screen: "none" opens the empty
                                // test screen, "finish" opens the result screen, and any other
                                // value opens the plan.
                                if ("none".equals(respData.getData().abilityExam)) {
                                    startActivityWithExtras(ScienceTestMainEmptyActivity.class, subjectType);
                                } else if ("finish".equals(respData.getData().abilityExam)) {
                                    startActivityWithExtras(ScienceTestResultActivity.class, subjectType);
                                } else {
                                    Intent intent = new Intent(mRootView.getActivity(), StudyPlanActivity.class);
                                    intent.putExtra("subjectType", subjectType);
                                    // Only the plan screen receives the response data itself; the
                                    // other two receive just subjectType.
                                    intent.putExtra("data", respData.getData());
                                    mRootView.getActivity().startActivityForResult(intent, 2457);
                                }
                            } else if (respData.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(respData.getMessage());
                            }
                        }
                    }
                });
    }

    public void loadQuestion(String subjectType) {
        mModel.queryQuestion(subjectType)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultQuestionBean>>(errorHandler6) {
                    @Override
                    public void onNext(Resp<ResultQuestionBean> respData) {
                        if (respData != null) {
                            if (respData.isSuccess()) {
                                // The loaded data goes straight to the view; no screen is launched
                                // for questions.
                                mRootView.onQuestionLoaded(respData.getData());
                            } else if (respData.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(respData.getMessage());
                            }
                        }
                    }
                });
    }
}
