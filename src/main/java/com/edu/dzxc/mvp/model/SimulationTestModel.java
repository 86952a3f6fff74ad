package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultExamScoreBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.google.gson.Gson;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.ExamResultContract2;
import unnamed.IRepositoryManager;
import unnamed.Inject;
import unnamed.Observable;
import unnamed.UserPreferences;

/**
 * Simulated-exam model using three endpoints: startEmulateExam, nextEmulateExamQuestion and
 * submitEmulateExam.
 */
@ComponentScope
public class SimulationTestModel extends BaseLoginModel implements ExamResultContract2.Model {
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
     * nextEmulateExamQuestion. All values pass through unchanged as Strings.
     */
    @Override
    public Observable<Resp<ResultQuestionBean>> getExamQuestions(String currentIndex, String currentStxh,
                                                                 String currentStda, String currentDtda, String next,
                                                                 String timeRemaining, String licenseType, String kskm) {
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
                .nextEmulateExamQuestion(V2(requestQuestionBean));
    }

    /**
     * Opens the simulation with only licenseType and kskm, via startEmulateExam.
     */
    @Override
    public Observable<Resp<ResultQuestionBean>> getPracticeQuestions(String licenseType, String kskm) {
        RequestQuestionBean questionBean = new RequestQuestionBean();
        questionBean.licenseType = licenseType;
        questionBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .startEmulateExam(V2(questionBean));
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    /**
     * Unlike ScienceTestNewModel.getExamScore, no timeRemaining is sent on submit. Only
     * licenseType and kskm go to submitEmulateExam.
     */
    @Override
    public Observable<Resp<ResultExamScoreBean>> getExamScore(String licenseType, String kskm) {
        RequestQuestionBean questionBean = new RequestQuestionBean();
        questionBean.licenseType = licenseType;
        questionBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .submitEmulateExam(V2(questionBean));
    }

    /**
     * Injected references are dropped after super.onDestroy(), so later reads see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
