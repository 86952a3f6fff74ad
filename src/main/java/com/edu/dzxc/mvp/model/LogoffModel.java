/*
 * Supports closing an account. It sends a verification code to a phone, submits the phone and code
 * pair, and updates the stored user and the valid flag. Each request wraps a RequestLoginBean with
 * the inherited toRequestBody and returns the unsubscribed Retrofit Observable.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestLoginBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.LogoffContract;
import unnamed.UserPreferences;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;

/**
 * 类包名 com.edu.dzxc.mvp.model <br>
 */
@ComponentScope
public class LogoffModel extends BaseLoginModel implements LogoffContract.CancelAccountModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public LogoffModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    /**
     * Replaces the stored user that the getUser methods of the other models return.
     */
    @Override
    public void setUser(User user) {
        UserPreferences.getInstance().setUser(user);
    }

    /**
     * Writes the same valid flag that GuideModel.isValid reads at start-up.
     */
    @Override
    public void setValid(boolean isValid) {
        UserPreferences.getInstance().setValid(isValid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The argument is the phone number; it goes in the bean's phone field and is posted to
     * sendVerifyCode.
     */
    @Override
    public Observable<BaseResp> sendVerifyCode(String requestVerifyCode) {
        RequestLoginBean requestBean = new RequestLoginBean();
        requestBean.phone = requestVerifyCode;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendVerifyCode(toRequestBody(requestBean));
    }

    /**
     * logoutUser and confirmLogout send the same phone and code pair to appuser/confirmLogout.
     * The caller decides the order of the two steps.
     */
    @Override
    public Observable<BaseResp> logoutUser(String phone, String code) {
        // Phone and code are copied into the bean unchecked; an empty or null value is passed on
        // to the server as given.
        RequestLoginBean requestBean = new RequestLoginBean();
        requestBean.phone = phone;
        requestBean.code = code;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).appConfirmLogout(toRequestBody(requestBean));
    }

    @Override
    public Observable<BaseResp> confirmLogout(String phone, String code) {
        RequestLoginBean requestBean = new RequestLoginBean();
        requestBean.phone = phone;
        requestBean.code = code;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).appConfirmLogout(toRequestBody(requestBean));
    }
}
