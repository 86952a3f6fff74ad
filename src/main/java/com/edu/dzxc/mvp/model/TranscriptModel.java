/*
 * Fetches a score view for a module type, license type and kskm, all supplied by the caller, and
 * sends the request through the inherited toRequestBody. It also hands the caller the token and
 * user held by the UserPreferences singleton. Both are read fresh on each call rather than cached
 * in this model.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultScoreBean;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.ScoreContract;
import unnamed.UserPreferences;

@ComponentScope
public class TranscriptModel extends BaseModel implements ScoreContract.Model {
    @Inject public Gson gson;
    @Inject public Application application;

    @Inject
    public TranscriptModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy the injected fields are null.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<Resp<ResultScoreBean>> fetchScores(
            String moduleType,
            String licenseType,
            String kskm) {
        RequestQuestionBean requestBody = new RequestQuestionBean();
        // The paging values are strings in this bean: one page of up to 10000 entries is
        // requested, so the caller gets the list without paging as long as it does not exceed that
        // size.
        requestBody.pageIndex = "1";
        requestBody.pageSize = "10000";
        requestBody.moduleType = moduleType;
        requestBody.licenseType = licenseType;
        requestBody.kskm = kskm;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .queryScoreView(toRequestBody(requestBody));
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }
}
