/*
 * Handles registration. It asks the server to send a code to a phone number, creates the account
 * from the phone, city, license type and code, and loads the area and license-type lists. It also
 * saves the token, guest flag and user into UserPreferences. The setters only write to the shared
 * singleton, so which of them runs after addUser, and in what order, is left to the caller.
 */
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
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> sendRegisterCode(String phoneNumber) {
        RequestRegisterBean bean = new RequestRegisterBean();
        // Only the phone is set for the code request; addUser reuses the same bean type with more
        // fields filled.
        bean.phone = phoneNumber;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendRegisterCode(toRequestBody(bean));
    }

    @Override
    public Observable<Resp<ResultLoginBean>> addUser(String phoneNumber, String driveCity, String zjcx, String code) {
        RequestRegisterBean bean = new RequestRegisterBean();
        // The code argument is sent together with the account details in one body.
        bean.phone = phoneNumber;
        bean.city = driveCity;
        bean.licenseType = zjcx;
        bean.code = code;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addUser(toRequestBody(bean));
    }

    @Override
    public Observable<Resp<List<Map<String, String>>>> queryAreas() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryAreas();
    }

    @Override
    public Observable<Resp<List<Map<String, String>>>> queryDrivingTypes() {
        // The driving-type list comes from the getDrcLicenses endpoint, and both lists arrive as
        // lists of string maps.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDrcLicenses();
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
