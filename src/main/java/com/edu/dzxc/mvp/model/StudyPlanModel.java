/*
 * Builds request bodies for the exam-eligibility check and three study-plan queries, then passes
 * each through the inherited toRequestBody to an ApiService obtained from the repository manager.
 * The caller receives the resulting Observable and handles subscription. checkExamUser takes every
 * value from its arguments. The three query methods instead read the license type and kskm from
 * the user held by the UserPreferences singleton, so a user must already be stored when they are
 * called.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestKm4CheckBean;
import com.edu.dzxc.mvp.model.entity.request.RequestMyStudyBean;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.StudyPlanContract;
import unnamed.UserPreferences;

@ComponentScope
public class StudyPlanModel extends BaseLoginModel implements StudyPlanContract.Model {
    @Inject public Gson gson;
    @Inject public Application application;

    @Inject
    public StudyPlanModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy the injected gson and application fields are null, so nothing may read
        // them once the model is destroyed.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResp> checkExamUser(String licenseType, String kskm, String moduleType) {
        // Each argument is copied into the bean as given, so a null argument reaches toRequestBody
        // unchanged.
        RequestKm4CheckBean requestBody = new RequestKm4CheckBean();
        requestBody.licenseType = licenseType;
        requestBody.kskm = kskm;
        requestBody.moduleType = moduleType;
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .checkExamUser(toRequestBody(requestBody));
    }

    @Override
    public Observable<Resp<ResultMyStudyPlanBean>> queryStudyPlan() {
        RequestQuestionBean requestBody = new RequestQuestionBean();
        // The license type comes from getZjcx() and kskm from the public kskm field, both on the
        // currently stored user; this method uses a RequestQuestionBean where the next two use
        // RequestMyStudyBean.
        requestBody.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        requestBody.kskm = UserPreferences.getInstance().getUser().kskm;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .queryStudyPlan(toRequestBody(requestBody));
    }

    @Override
    public Observable<Resp<ResultMyStudyPlanBean>> queryMyStudyPlan() {
        RequestMyStudyBean requestBody = new RequestMyStudyBean();
        requestBody.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        requestBody.kskm = UserPreferences.getInstance().getUser().kskm;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .queryMyStudyPlan(toRequestBody(requestBody));
    }

    @Override
    public Observable<Resp<ResultMyStudyPlanBean>> queryMyAbilityExam() {
        // Fills the same RequestMyStudyBean fields as queryMyStudyPlan; only the endpoint,
        // queryMyAbilityExam, differs.
        RequestMyStudyBean requestBody = new RequestMyStudyBean();
        requestBody.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        requestBody.kskm = UserPreferences.getInstance().getUser().kskm;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .queryMyAbilityExam(toRequestBody(requestBody));
    }
}
