/*
 * Supplies the network requests and stored-session access that an exam entry screen needs. Each
 * request method fills a request bean and turns it into a body with the inherited toRequestBody.
 * It then returns the Retrofit Observable without subscribing, so nothing is sent until a caller
 * subscribes. The license type for queryQuestion and queryStudyPlan is read from the user held in
 * UserPreferences, so setUser changes what later requests send.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestKm4CheckBean;
import com.edu.dzxc.mvp.model.entity.request.RequestMyStudyBean;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.StudyContract;
import unnamed.UserPreferences;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;

/**
 * 类包名 com.edu.dzxc.mvp.model <br>
 */
@ComponentScope
public class ExamMainModel extends BaseLoginModel implements StudyContract.StudyView {
    /**
     * Filled by field injection after the constructor has run; onDestroy sets it back to null.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public ExamMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    /**
     * The loading flag is stored through setValid, so it writes the same preference that
     * GuideModel.isValid reads and LogoffModel.setValid writes.
     */
    @Override
    public void setLoading(boolean isLoading) {
        UserPreferences.getInstance().setValid(isLoading);
    }

    /**
     * Copies all three arguments into a RequestKm4CheckBean and posts it to checkExamUser;
     * ExamNewModel.submitAnswer builds the identical request.
     */
    @Override
    public Observable<BaseResp> submitAnswer(String licenseType, String kskm, String moduleType) {
        RequestKm4CheckBean requestBean = new RequestKm4CheckBean();
        requestBean.licenseType = licenseType;
        requestBean.kskm = kskm;
        requestBean.moduleType = moduleType;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkExamUser(toRequestBody(requestBean));
    }

    /**
     * Only kskm comes from the caller; the license type is read from the stored user with getZjcx
     * at call time.
     */
    @Override
    public Observable<Resp<ResultQuestionBean>> queryQuestion(String kskm) {
        RequestQuestionBean requestBean = new RequestQuestionBean();
        requestBean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        requestBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).startMockExamPaper(toRequestBody(requestBean));
    }

    /**
     * Takes no arguments: both license type and kskm are read from the stored user, so a user must
     * have been saved before this is called.
     */
    @Override
    public Observable<Resp<ResultMyStudyPlanBean>> queryStudyPlan() {
        RequestMyStudyBean requestBean = new RequestMyStudyBean();
        requestBean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        requestBean.kskm = UserPreferences.getInstance().getUser().kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryMyStudyPlan(toRequestBody(requestBean));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Replaces the stored user, which changes the license type and kskm that the two query methods
     * send next.
     */
    @Override
    public void setUser(User user) {
        UserPreferences.getInstance().setUser(user);
    }
}
