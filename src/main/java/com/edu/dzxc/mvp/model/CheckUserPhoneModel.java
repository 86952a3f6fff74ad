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
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

/**
 * Phone-verification model. Each code request reuses RequestLoginBean with only phone, and code
 * where needed, filled in.
 */
@ComponentScope
public class CheckUserPhoneModel extends BaseModel implements CheckUserPhoneContract.Model {
    @pl0
    public Gson gson;
    @pl0
    public Application application;

    @pl0
    public CheckUserPhoneModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q11<BaseResp> sendVerifyCode(String phone) {
        RequestLoginBean authBean = new RequestLoginBean();
        authBean.phone = phone;
        return mRepositoryManager.a(ApiService.class).sendVerifyCode(V2(authBean));
    }

    @Override
    public q11<BaseResp> verifyUserPhone(String phone, String code) {
        RequestLoginBean authBean = new RequestLoginBean();
        authBean.phone = phone;
        authBean.code = code;

        return mRepositoryManager.a(ApiService.class).verifyUserPhone(V2(authBean));
    }
    /*验证旧手机验证码*/
    @Override
    public q11<BaseResp> checkOldPhoneSmsCode(String phone, String code) {
        RequestLoginBean authBean = new RequestLoginBean();
        authBean.phone = phone;
        authBean.code = code;

        return mRepositoryManager.a(ApiService.class).checkOldPhoneSmsCode(V2(authBean));
    }
    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public void setValid(boolean flag) {
        UserPreferences.getInstance().setValid(flag);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public void setUser(User user) {
        UserPreferences.getInstance().setUser(user);
    }
}
