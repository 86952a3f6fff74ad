/*
 * Answers what a start-up guide screen needs: whether a token is stored, which user and code are
 * saved, and whether the session is marked valid. All of these are read from UserPreferences,
 * mostly with debug logging. The only network call fetches the guide advert.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultGuideAdvBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.GuideContract;
import unnamed.UserPreferences;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;
import timber.log.Timber;

/**
 * 类包名 com.edu.dzxc.mvp.model <br>
 */
@ComponentScope
public class GuideModel extends BaseModel implements GuideContract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public GuideModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the stored code that getCode returns.
     */
    @Override
    public void resetCode() {
        UserPreferences.getInstance().resetCode();
    }

    /**
     * Returns the queryGuideAd Observable directly; no request body is built.
     */
    @Override
    public Observable<Resp<ResultGuideAdvBean>> queryGuideAd() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryGuideAd();
    }


    /**
     * Presence is decided by a null check alone, the same test LoginModel.isRememberMe uses.
     */
    @Override
    public boolean hasToken() {
        String token = UserPreferences.getInstance().getToken();
        // only whether a token exists is logged, never its value
        Timber.d("token->%s", token != null);
        return token != null;
    }

    @Override
    public User getUser() {
        User user = UserPreferences.getInstance().getUser();
        Timber.d("user->%s", user);
        return user;
    }

    /**
     * Reads the flag that ExamMainModel.setLoading and LogoffModel.setValid write.
     */
    @Override
    public boolean isValid() {
        boolean isValid = UserPreferences.getInstance().isValid();
        Timber.d("isValid->%s", isValid);
        return isValid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public int getCode() {
        return UserPreferences.getInstance().getCode();
    }
}
