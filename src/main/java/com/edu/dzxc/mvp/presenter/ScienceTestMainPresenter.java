/*
 * Presenter that loads study-plan and question data through the model and hands each result to the
 * view. Each of the four load methods subscribes to one model call, composed with the schedulers
 * from RxUtils for the view, and handles the Resp the same way. A null response is ignored,
 * success passes the data to a view method specific to that load, a logout result calls
 * onOneKeyClick, and any other result shows the response message.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ImageLoaderManager;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import unnamed.ScienceTestMainContract;
import unnamed.RxUtils;
import javax.inject.Inject;

@ComponentScope
public class ScienceTestMainPresenter extends BaseLoginPresenter<ScienceTestMainContract.Model, ScienceTestMainContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below, so stream errors go to this handler rather than
     * to onNext.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager dataManager;
    @Inject
    public AppManager userManager;

    @Inject
    public ScienceTestMainPresenter(ScienceTestMainContract.Model model, ScienceTestMainContract.View rootView) {
        super(model, rootView);
    }
    /**
     * Fetches the user's own plan, and on success hands the data to showMyStudyPlan.
     */
    public void loadMyStudyPlan(){
        mModel.queryMyStudyPlan().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultMyStudyPlanBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultMyStudyPlanBean> resp) {
                        // A null response is dropped silently: the view gets no message and no
                        // data.
                        if (resp == null){
                            return;
                        }

                        if (resp.isSuccess()) {
                            mRootView.showMyStudyPlan(resp.getData());
                        } else if (resp.isLogout()) {
                            mRootView.onOneKeyClick();
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches through queryMyAbilityExam, yet yields the same ResultMyStudyPlanBean type; on
     * success the data goes to showPlanResult instead of showMyStudyPlan.
     */
    public void loadDefaultStudyPlan(){
        mModel.queryMyAbilityExam().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultMyStudyPlanBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultMyStudyPlanBean> resp) {
                        if (resp == null)
                            return;

                        if (resp.isSuccess()) {
                            mRootView.showPlanResult(resp.getData());
                        } else if (resp.isLogout()) {
                            mRootView.onOneKeyClick();
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * planId is forwarded unchanged to queryStudyPlan, and on success the view opens the returned
     * plan.
     */
    public void loadPlanById(String planId){
        mModel.queryStudyPlan(planId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultMyStudyPlanBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultMyStudyPlanBean> resp) {
                        if (resp == null)
                            return;

                        if (resp.isSuccess()) {
                            mRootView.openStudyPlan(resp.getData());
                        } else if (resp.isLogout()) {
                            mRootView.onOneKeyClick();
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Both arguments are forwarded as given to startAbilityExam, and on success the question data
     * goes to onQuestionLoaded.
     */
    public void loadQuestions(String questionId, boolean isQuestion){
        mModel.startAbilityExam(questionId, isQuestion)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultQuestionBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultQuestionBean> resp) {
                        // Same null, success, logout and message branching as the plan loads,
                        // written as nested ifs.
                        if (resp != null){
                            if (resp.isSuccess()){
                                mRootView.onQuestionLoaded(resp.getData());
                            }else if (resp.isLogout()){
                                mRootView.onOneKeyClick();
                            }else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }

                    }
                });
    }

    /**
     * Calls super first, then clears the injected references so this presenter stops holding them
     * once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.userManager = null;
        this.dataManager = null;
        this.application = null;
    }
}
