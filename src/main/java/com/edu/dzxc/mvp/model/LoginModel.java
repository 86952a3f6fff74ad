/*
 * Handles sign-in: sending a verification code, logging in with phone and code, one-step login
 * with an access token, creating a guest account, and reading the readType user setting. The three
 * login-type requests attach the same device details. These are the push client id from
 * PushManager, address, city and coordinates from MyApplication, a fixed app version string and
 * the platform "android". The caller stores the token with saveAccount and the user with setUser,
 * and isRememberMe then reports the stored token.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.MyApplication;
import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestGuestBean;
import com.edu.dzxc.mvp.model.entity.request.RequestLoginBean;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.edu.dzxc.mvp.model.entity.result.ResultUserConfigBean;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.LoginContract;
import unnamed.UserPreferences;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;
import timber.log.Timber;

/**
 * 类包名 com.edu.dzxc.mvp.model <br>
 */
@ComponentScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    public Gson mGson;
    /**
     * Cast to MyApplication by the request methods, so it must be that subclass. It is null after
     * onDestroy, so those methods must not run once the model is destroyed.
     */
    @Inject
    public Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Any non-null token counts as remembered; the token value plays no part in the result.
     */
    @Override
    public boolean isRememberMe() {
        String token = UserPreferences.getInstance().getToken();
        // only whether a token exists is logged, never its value
        Timber.d("token->%s", token != null);
        return token != null;
    }

    @Override
    public void setGuest(boolean isGuest) {
        UserPreferences.getInstance().setGuest(isGuest);
    }

    /**
     * Sends only paramName1=readType with no value, the same name under which
     * ExamNewModel.saveUserConfig writes its mode.
     */
    @Override
    public Observable<Resp<ResultUserConfigBean>> getUserConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("paramName1", "readType");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserConfig(toRequestBody(map));
    }

    /**
     * Phone and code go in the same bean as the device details, and the result comes from
     * loginOrRegister.
     */
    @Override
    public Observable<Resp<ResultLoginBean>> login(String phone, String code) {
        RequestLoginBean requestBean = new RequestLoginBean();
        requestBean.phone = phone;
        requestBean.code = code;
        // The push client id is read at call time, so the value sent is whatever the push SDK
        // reports when login is called.
        requestBean.cid = PushManager.getInstance().getClientid(mApplication);
        requestBean.address = ((MyApplication) mApplication).address;
        requestBean.city = ((MyApplication) mApplication).city;
        requestBean.appVersion = "2.2.11";
        // Coordinates are joined as longitude, then a comma, then latitude; for example, longitude
        // 113.2 and latitude 23.1 give "113.2,23.1".
        requestBean.coordinates = ((MyApplication) mApplication).longitude + "," + ((MyApplication) mApplication).latitude;
        requestBean.platform = "android";
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .loginOrRegister(toRequestBody(requestBean));
    }

    @Override
    public User getUser() {
        User user = UserPreferences.getInstance().getUser();
        Timber.d("user->%s", user);
        return user;
    }

    /**
     * Returns the stored guest flag that setGuest writes, and logs it at debug level first.
     */
    @Override
    public boolean hasUser() {
        boolean isGuest = UserPreferences.getInstance().isGuest();
        Timber.d("isGuest->%s", isGuest);
        return isGuest;
    }

    /**
     * Carries the same device fields as login but no phone or code, posted to addGuestUser.
     */
    @Override
    public Observable<Resp<ResultLoginBean>> addGuestUser() {
        RequestGuestBean requestBean = new RequestGuestBean();
        requestBean.cid = PushManager.getInstance().getClientid(mApplication);
        requestBean.address = ((MyApplication) mApplication).address;
        requestBean.city = ((MyApplication) mApplication).city;
        requestBean.appVersion = "2.2.11";
        requestBean.coordinates = ((MyApplication) mApplication).longitude + "," + ((MyApplication) mApplication).latitude;
        requestBean.platform = "android";
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .addGuestUser(toRequestBody(requestBean));
    }

    /**
     * Only phone is set; the bean's other fields keep their default values.
     */
    @Override
    public Observable<BaseResp> requestVerifyCode(String phoneNumber) {
        RequestLoginBean requestBean = new RequestLoginBean();
        requestBean.phone = phoneNumber;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendLoginCode(toRequestBody(requestBean));
    }

    /**
     * Stores the token that isRememberMe and the getToken methods of the other models read back.
     */
    @Override
    public void saveAccount(String token) {
        UserPreferences.getInstance().setToken(token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends an access token in place of phone and code, with the same device fields as login, to
     * loginOneStep.
     */
    @Override
    public Observable<Resp<ResultLoginBean>> loginOneStep(String accessToken) {
        RequestLoginBean requestBean = new RequestLoginBean();
        requestBean.accessToken = accessToken;
        requestBean.cid = PushManager.getInstance().getClientid(mApplication);
        requestBean.address = ((MyApplication) mApplication).address;
        requestBean.city = ((MyApplication) mApplication).city;
        requestBean.appVersion = "2.2.11";
        requestBean.coordinates = ((MyApplication) mApplication).longitude + "," + ((MyApplication) mApplication).latitude;
        requestBean.platform = "android";
        return mRepositoryManager.obtainRetrofitService(ApiService.class).loginOneStep(toRequestBody(requestBean));
    }

    @Override
    public void setUser(User user) {
        UserPreferences.getInstance().setUser(user);
    }
}
