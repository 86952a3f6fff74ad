package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestMyStudyBean;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.google.gson.Gson;

import unnamed.ApiService;
import unnamed.ScienceTestMainContract;
import unnamed.UserPreferences;
import unnamed.i1;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

@i1
public class ScienceTestMainModel extends BaseLoginModel implements ScienceTestMainContract.Model {
    @pl0
    public Gson gson;
    @pl0
    public Application application;
    @pl0
    public ScienceTestMainModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public q11<Resp<ResultQuestionBean>> startAbilityExam(String type, boolean isPlanQuestion) {
        RequestQuestionBean bean = new RequestQuestionBean();
        if (isPlanQuestion) {
            bean.comeFrom = "alert";
        }
        bean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        bean.kskm=type;
        return mRepositoryManager.a(ApiService.class).startAbilityExam(V2(bean));
    }

    @Override
    public q11<Resp<ResultMyStudyPlanBean>> queryStudyPlan(String type) {
        RequestQuestionBean bean = new RequestQuestionBean();
        bean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        bean.kskm = type;
        return mRepositoryManager.a(ApiService.class).queryStudyPlan(V2(bean));
    }

    @Override
    public q11<Resp<ResultMyStudyPlanBean>> queryMyStudyPlan() {
        RequestMyStudyBean bean = new RequestMyStudyBean();
        bean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        bean.kskm = UserPreferences.getInstance().getUser().kskm;
        return mRepositoryManager.a(ApiService.class).queryMyStudyPlan(V2(bean));
    }

    @Override
    public q11<Resp<ResultMyStudyPlanBean>> queryMyAbilityExam() {
        RequestMyStudyBean bean = new RequestMyStudyBean();
        bean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        bean.kskm = UserPreferences.getInstance().getUser().kskm;
        return mRepositoryManager.a(ApiService.class).queryMyAbilityExam(V2(bean));
    }


    @Override
    public void updateSession(boolean isSessionValid) {
        UserPreferences.getInstance().setToken(null);
        UserPreferences.getInstance().setValid(isSessionValid);
    }

    @Override
    public void setUser(User user) {
        UserPreferences.getInstance().setUser(user);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
