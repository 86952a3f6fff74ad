package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.MyApplication;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestGuestBean;
import com.edu.dzxc.mvp.model.entity.request.RequestLoginBean;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.edu.dzxc.mvp.model.entity.result.ResultUserConfigBean;
import com.igexin.sdk.PushManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import unnamed.ApiService;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

/**
 * Base for login-related models. It holds login, guest registration and user-config requests,
 * built from device and location data kept on the application.
 */
public class BaseLoginModel extends BaseModel {
    @pl0
    public Application application;


    /**
     * application is not set by this constructor. It must be filled with a MyApplication before
     * loginOneStep or addGuestUser run, since both cast it.
     */
    public BaseLoginModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    public q11<Resp<ResultUserConfigBean>> getUserConfig() {
        HashMap hashMap = new HashMap();
        hashMap.put("paramName1", "readType");
        return mRepositoryManager.a(ApiService.class).getUserConfig(V2(hashMap));
    }

    public q11<Resp<ResultLoginBean>> loginOneStep(String mobileToken) {
        final RequestLoginBean requestLoginBean = new RequestLoginBean();
        requestLoginBean.accessToken = mobileToken;
        requestLoginBean.cid = PushManager.getInstance().getClientid(application);
        requestLoginBean.address = ((MyApplication)application).address;
        requestLoginBean.city = ((MyApplication)application).city;
        // The version string is written here and again in addGuestUser, so both places must change
        // together.
        requestLoginBean.appVersion = "2.2.11";
        // Longitude comes first. For example, longitude 116.4 and latitude 39.9 give "116.4,39.9".
        requestLoginBean.coordinates = ((MyApplication)application).longitude + "," + ((MyApplication)application).latitude;
        requestLoginBean.platform = "android";
        return mRepositoryManager.a(ApiService.class).loginOneStep(V2(requestLoginBean));
    }

    public q11<Resp<ResultLoginBean>> addGuestUser() {
        final RequestGuestBean requestGuestBean = new RequestGuestBean();
        requestGuestBean.cid = PushManager.getInstance().getClientid(application);
        requestGuestBean.address = ((MyApplication)application).address;
        requestGuestBean.city = ((MyApplication)application).city;
        requestGuestBean.appVersion = "2.2.11";
        requestGuestBean.coordinates = ((MyApplication)application).longitude + "," + ((MyApplication)application).latitude;
        requestGuestBean.platform = "android";

        return mRepositoryManager.a(ApiService.class).addGuestUser(V2(requestGuestBean));
    }
}
