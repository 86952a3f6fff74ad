/*
 * Backs the settings screen. Token reads, logout and user storage go through the UserPreferences
 * singleton, while feedback and version checks are built here and sent through ApiService as
 * unsubscribed Observables. Logout is purely local: it changes stored preferences and sends no
 * request.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestVersionInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVersionInfoBean;
import com.edu.dzxc.mvp.model.entity.request.RequestAddFeedbackBean;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.SettingContract;
import unnamed.UserPreferences;

@ComponentScope
public class SettingModel extends BaseLoginModel
        implements SettingContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public void logout(boolean isValid) {
        // The token is cleared first, then the valid flag is set to the caller's value; the stored
        // user is not touched here.
        UserPreferences.getInstance().setToken(null);
        UserPreferences.getInstance().setValid(isValid);
    }

    @Override
    public Observable<BaseResp> feedback(String content) {
        // The feedback text is the only field set on the bean.
        RequestAddFeedbackBean bean = new RequestAddFeedbackBean();
        bean.content = content;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .addFeedback(toRequestBody(bean));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<Resp<ResultVersionInfoBean>> checkVersion(String appVersionNo) {
        RequestVersionInfoBean bean = new RequestVersionInfoBean();
        // appId is a fixed string and only the version comes from the caller:
        // checkVersion("2.3.1") sends that appId with version "2.3.1".
        bean.appId = "com.edu.dzxc";
        bean.version = appVersionNo;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .checkVersion(toRequestBody(bean));
    }

    @Override
    public void setUser(User user) {
        // Overwrites the stored user with the given one; no request is made.
        UserPreferences.getInstance().setUser(user);
    }
}
