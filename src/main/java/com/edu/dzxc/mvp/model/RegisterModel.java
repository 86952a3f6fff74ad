package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestRegisterBean;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.List;
import java.util.Map;

import unnamed.ApiService;
import unnamed.RegisterContract;
import unnamed.UserPreferences;
import unnamed.i1;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

@i1
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @pl0
    public Gson gson;
    @pl0
    public Application application;

    @pl0
    public RegisterModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q11<BaseResp> sendRegisterCode(String phoneNumber) {
        RequestRegisterBean bean = new RequestRegisterBean();
        bean.phone = phoneNumber;
        return mRepositoryManager.a(ApiService.class).sendRegisterCode(V2(bean));
    }

    @Override
    public q11<Resp<ResultLoginBean>> addUser(String phoneNumber, String driveCity, String zjcx, String code) {
        RequestRegisterBean bean = new RequestRegisterBean();
        bean.phone = phoneNumber;
        bean.city = driveCity;
        bean.licenseType = zjcx;
        bean.code = code;
        return mRepositoryManager.a(ApiService.class).addUser(V2(bean));
    }

    @Override
    public q11<Resp<List<Map<String, String>>>> queryAreas() {
        return mRepositoryManager.a(ApiService.class).queryAreas();
    }

    @Override
    public q11<Resp<List<Map<String, String>>>> queryDrivingTypes() {
        return mRepositoryManager.a(ApiService.class).queryDrivingTypes();
    }

    @Override
    public void setToken(String token) {
        UserPreferences.getInstance().setToken(token);
    }

    @Override
    public void setGuest(boolean isGuest) {
        UserPreferences.getInstance().setGuest(isGuest);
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
