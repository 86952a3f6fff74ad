package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Price;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.Inject;
import unnamed.Observable;
import unnamed.PriceContract;
import unnamed.RepositoryManager;
import unnamed.UserPreferences;

/**
 * VIP price data, plus the token and current user from UserPreferences.
 */
@ComponentScope
public class VipModel extends BaseModel implements PriceContract.PriceModel {
    @Inject public Gson gson;
    @Inject public Application application;

    @Inject
    public VipModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public Observable<Resp<Price>> fetchPrice(String licenseType,
                                              String moduleType,
                                              String priceType) {
        // The three values go straight to getVipPrice as arguments rather than through a request
        // bean and toRequestBody.
        return repositoryManager
                .obtainService(ApiService.class)
                .getVipPrice(licenseType, moduleType, priceType);
    }
}
