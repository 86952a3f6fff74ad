/*
 * Drives the simulated-exam entry screen. It reads the token and replaces the stored user through
 * the UserPreferences singleton, performs a local logout and fetches exam information from
 * toEmulateExam. The license type for that fetch comes from the stored user, so the user must
 * already be stored before getVipInfo is called.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipInfoBean;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.SimulationTestMainContract;
import unnamed.UserPreferences;

@ComponentScope
public class SimulationTestMainModel extends VipNewModel
        implements SimulationTestMainContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SimulationTestMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public void logout(boolean isValid) {
        // Logout changes preferences only: token set to null, valid flag set to isValid, with no
        // server call.
        UserPreferences.getInstance().setToken(null);
        UserPreferences.getInstance().setValid(isValid);
    }

    @Override
    public Observable<Resp<ResultVipInfoBean>> getVipInfo(String kskm) {
        RequestQuestionBean questionBean = new RequestQuestionBean();
        // getZjcx of the stored user is read at call time and becomes licenseType; the caller
        // supplies only kskm.
        questionBean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        questionBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .toEmulateExam(toRequestBody(questionBean));
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are released.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public void setUser(User user) {
        UserPreferences.getInstance().setUser(user);
    }
}
