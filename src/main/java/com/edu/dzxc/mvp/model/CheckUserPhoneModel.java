/*
 * Sends phone verification-code requests and code checks, each as a RequestLoginBean body through
 * ApiService from the repository manager. Token, validity and the user are read from or written to
 * the UserPreferences singleton.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestLoginBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import unnamed.ApiService;
import unnamed.CheckUserPhoneContract;
import unnamed.ComponentScope;
import unnamed.UserPreferences;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class CheckUserPhoneModel extends BaseModel implements CheckUserPhoneContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CheckUserPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> sendVerifyCode(String phone) {
        // Only the phone is set, since this call just asks for a code to be sent.
        RequestLoginBean authBean = new RequestLoginBean();
        authBean.phone = phone;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendVerifyCode(toRequestBody(authBean));
    }

    @Override
    public Observable<BaseResp> verifyUserPhone(String phone, String code) {
        // verifyUserPhone and checkOldPhoneSmsCode build identical bodies holding the phone and
        // code, and differ only in the endpoint they call.
        RequestLoginBean authBean = new RequestLoginBean();
        authBean.phone = phone;
        authBean.code = code;

        return mRepositoryManager.obtainRetrofitService(ApiService.class).verifyUserPhone(toRequestBody(authBean));
    }
    /*验证旧手机验证码*/
    @Override
    public Observable<BaseResp> checkOldPhoneSmsCode(String phone, String code) {
        RequestLoginBean authBean = new RequestLoginBean();
        authBean.phone = phone;
        authBean.code = code;

        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkOldPhoneSmsCode(toRequestBody(authBean));
    }
    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public void setValid(boolean flag) {
        // The validity flag lives in the singleton, so its value is shared with every other model
        // that reads it.
        UserPreferences.getInstance().setValid(flag);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs before the injected references are cleared.
        this.gson = null;
        this.application = null;
    }

    @Override
    public void setUser(User user) {
        // Stores the user in the singleton, replacing whatever user was held before.
        UserPreferences.getInstance().setUser(user);
    }
}
