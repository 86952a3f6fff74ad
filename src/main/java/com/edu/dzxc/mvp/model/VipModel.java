/*
 * Fetches the VIP price and exposes the token and user held by the UserPreferences singleton.
 * fetchPrice builds no request bean; the token, appKey and appSecret it receives are passed
 * straight to getVipPrice. The caller supplies all three values, and getToken is one source it can
 * use for the token.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Price;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.PriceContract;
import unnamed.UserPreferences;

@ComponentScope
public class VipModel extends BaseModel implements PriceContract.PriceModel {
    @Inject public Gson gson;
    @Inject public Application application;

    @Inject
    public VipModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy the injected gson and application are null.
        this.gson = null;
        this.application = null;
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    @Override
    public Observable<Resp<Price>> fetchPrice(String token,
                                              String appKey,
                                              String appSecret) {
        // Unlike the bean-based calls in the other models, the three values go to ApiService as
        // separate arguments rather than through toRequestBody.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getVipPrice(token, appKey, appSecret);
    }
}
