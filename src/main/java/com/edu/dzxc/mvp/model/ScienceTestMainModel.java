/*
 * Starts ability exams and loads study plans for the stored user's license type, and manages the
 * session token and user in UserPreferences. Every request bean takes licenseType from the stored
 * user, so a user must be stored before any network method runs. queryStudyPlan and
 * startAbilityExam take kskm from their argument, while queryMyStudyPlan and queryMyAbilityExam
 * read it from the stored user.
 */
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
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class ScienceTestMainModel extends BaseLoginModel implements ScienceTestMainContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;
    @Inject
    public ScienceTestMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public Observable<Resp<ResultQuestionBean>> startAbilityExam(String type, boolean isPlanQuestion) {
        RequestQuestionBean bean = new RequestQuestionBean();
        // comeFrom is set to "alert" only for plan questions; otherwise it keeps the bean's
        // default.
        if (isPlanQuestion) {
            bean.comeFrom = "alert";
        }
        bean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        bean.kskm=type;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).startAbilityExam(toRequestBody(bean));
    }

    @Override
    public Observable<Resp<ResultMyStudyPlanBean>> queryStudyPlan(String type) {
        RequestQuestionBean bean = new RequestQuestionBean();
        bean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        bean.kskm = type;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryStudyPlan(toRequestBody(bean));
    }

    @Override
    public Observable<Resp<ResultMyStudyPlanBean>> queryMyStudyPlan() {
        RequestMyStudyBean bean = new RequestMyStudyBean();
        bean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        // Both licenseType and kskm come from the stored user, each through its own getUser()
        // call.
        bean.kskm = UserPreferences.getInstance().getUser().kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryMyStudyPlan(toRequestBody(bean));
    }

    @Override
    public Observable<Resp<ResultMyStudyPlanBean>> queryMyAbilityExam() {
        RequestMyStudyBean bean = new RequestMyStudyBean();
        bean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        bean.kskm = UserPreferences.getInstance().getUser().kskm;
        // Builds the same bean as queryMyStudyPlan; only the endpoint differs.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryMyAbilityExam(toRequestBody(bean));
    }


    @Override
    public void updateSession(boolean isSessionValid) {
        // The token is always cleared before the flag is stored, so even a true flag leaves no
        // token behind.
        UserPreferences.getInstance().setToken(null);
        UserPreferences.getInstance().setValid(isSessionValid);
    }

    @Override
    public void setUser(User user) {
        // Replaces the stored user that the request builders above read licenseType and kskm from.
        UserPreferences.getInstance().setUser(user);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
