/*
 * Runs a simulated exam through three calls: getPracticeQuestions starts it, getExamQuestions
 * moves between questions and getExamScore hands it in. No session state is kept here; the caller
 * passes the current index, question and answers on every step. Token and user reads come from the
 * UserPreferences singleton.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultExamScoreBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.ExamResultContract2;
import unnamed.UserPreferences;

/**
 * Simulated-exam model using three endpoints: startMockExam, nextMockExamQuestion and
 * submitMockExam (app/mnks/emulateExam, /next, /handed).
 */
@ComponentScope
public class SimulationTestModel extends BaseLoginModel implements ExamResultContract2.ExamResultModel {
    /**
     * Field-injected by Dagger after construction; not available inside the constructor.
     */
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SimulationTestModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Carries the same fields as ScienceTestNewModel.getNextQuestion but posts them to
     * nextMockExamQuestion. All values pass through unchanged as Strings.
     */
    @Override
    public Observable<Resp<ResultQuestionBean>> getExamQuestions(String currentIndex, String currentStxh,
                                                                 String currentStda, String currentDtda, String next,
                                                                 String timeRemaining, String licenseType, String kskm) {
        // Bean fields are assigned in the order the parameters arrive, so a swapped argument at
        // the call site is sent under the wrong name without any error.
        RequestQuestionBean requestQuestionBean = new RequestQuestionBean();
        requestQuestionBean.currentIndex = currentIndex;
        requestQuestionBean.currentStxh = currentStxh;
        requestQuestionBean.currentStda = currentStda;
        requestQuestionBean.currentDtda = currentDtda;
        requestQuestionBean.next = next;
        requestQuestionBean.timeRemaining = timeRemaining;
        requestQuestionBean.licenseType = licenseType;
        requestQuestionBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .nextMockExamQuestion(toRequestBody(requestQuestionBean));
    }

    /**
     * Opens the simulation with only licenseType and kskm, via startMockExam.
     */
    @Override
    public Observable<Resp<ResultQuestionBean>> getPracticeQuestions(String licenseType, String kskm) {
        // Only these two bean fields are set; the navigation fields stay at their defaults for the
        // opening request.
        RequestQuestionBean questionBean = new RequestQuestionBean();
        questionBean.licenseType = licenseType;
        questionBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .startMockExam(toRequestBody(questionBean));
    }

    @Override
    public String getToken() {
        // Read from UserPreferences on each call, so a token changed elsewhere is seen at once.
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    /**
     * Unlike ScienceTestNewModel.getExamScore, no timeRemaining is sent on submit. Only
     * licenseType and kskm go to submitMockExam.
     */
    @Override
    public Observable<Resp<ResultExamScoreBean>> getExamScore(String licenseType, String kskm) {
        // The score comes back in the Resp from submitMockExam; nothing about the answered
        // questions is sent with it.
        RequestQuestionBean questionBean = new RequestQuestionBean();
        questionBean.licenseType = licenseType;
        questionBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .submitMockExam(toRequestBody(questionBean));
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after the base cleanup.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
