/*
 * Gives the law-rule list screen one request plus the stored session. queryLawRules is called
 * without a body and its Retrofit Observable is returned as it is. The token and user are read
 * from UserPreferences. Unlike LawModel, nothing here is cached or unwrapped.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultLawRuleBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.LawRuleContract;
import unnamed.UserPreferences;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;

/**
 * 类包名 com.edu.dzxc.mvp.model <br>
 */
@ComponentScope
public class LawRuleModel extends BaseLoginModel implements LawRuleContract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public LawRuleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<List<ResultLawRuleBean>>> queryLawRules() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .queryLawRules();
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    /**
     * The superclass teardown runs first, then the injected fields are cleared; they are not
     * refilled, so the instance is not meant to be used afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
