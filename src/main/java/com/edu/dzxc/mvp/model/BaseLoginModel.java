/*
 * Base for login-related models. It requests the user's read-type config and performs one-step or
 * guest sign-in. Both sign-in calls fill their bean from the push client id, the address, city and
 * coordinates held by MyApplication, a fixed app version and the platform "android". Its
 * constructor carries no @Inject, so the shown subclasses reach it through super, while the
 * @Inject field is filled when a subclass is injected.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.MyApplication;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestGuestBean;
import com.edu.dzxc.mvp.model.entity.request.RequestLoginBean;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.edu.dzxc.mvp.model.entity.result.ResultUserConfigBean;
import com.igexin.sdk.PushManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;

public class BaseLoginModel extends BaseModel {
    /**
     * Must be injected before loginOneStep or addGuestUser runs, and must be a MyApplication,
     * because both cast it. Subclasses that declare their own application field hide this one, but
     * these methods still read this field.
     */
    @Inject
    public Application application;


    public BaseLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<Resp<ResultUserConfigBean>> getUserConfig() {
        // Only the parameter name "readType" is sent, with no value, so the server returns the
        // stored setting for it.
        HashMap hashMap = new HashMap();
        hashMap.put("paramName1", "readType");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserConfig(toRequestBody(hashMap));
    }

    public Observable<Resp<ResultLoginBean>> loginOneStep(String mobileToken) {
        final RequestLoginBean requestLoginBean = new RequestLoginBean();
        requestLoginBean.accessToken = mobileToken;
        requestLoginBean.cid = PushManager.getInstance().getClientid(application);
        requestLoginBean.address = ((MyApplication)application).address;
        requestLoginBean.city = ((MyApplication)application).city;
        requestLoginBean.appVersion = "2.2.11";
        // Coordinates are longitude first, then latitude, joined by a comma. For example, 116.4
        // and 39.9 give "116.4,39.9".
        requestLoginBean.coordinates = ((MyApplication)application).longitude + "," + ((MyApplication)application).latitude;
        requestLoginBean.platform = "android";
        return mRepositoryManager.obtainRetrofitService(ApiService.class).loginOneStep(toRequestBody(requestLoginBean));
    }

    public Observable<Resp<ResultLoginBean>> addGuestUser() {
        final RequestGuestBean requestGuestBean = new RequestGuestBean();
        // The guest bean gets the same push id, location, version and platform as loginOneStep,
        // but no access token.
        requestGuestBean.cid = PushManager.getInstance().getClientid(application);
        requestGuestBean.address = ((MyApplication)application).address;
        requestGuestBean.city = ((MyApplication)application).city;
        requestGuestBean.appVersion = "2.2.11";
        requestGuestBean.coordinates = ((MyApplication)application).longitude + "," + ((MyApplication)application).latitude;
        requestGuestBean.platform = "android";

        return mRepositoryManager.obtainRetrofitService(ApiService.class).addGuestUser(toRequestBody(requestGuestBean));
    }
}
