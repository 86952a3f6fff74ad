/*
 * Sends the chosen position to choosePosition as a one-entry map and returns the login-result
 * Observable without subscribing. The injected references are released in onDestroy.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiService;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Inject;
import io.reactivex.Observable;
import unnamed.SelectUserTypeContract;

@ComponentScope
public class SelectUserTypeModel extends BaseModel
        implements SelectUserTypeContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SelectUserTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<ResultLoginBean>> login(String position) {
        // A plain map is used instead of a bean, so "position" is the only key in the body.
        Map<String, String> map = new HashMap<>();
        map.put("position", position);
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .choosePosition(toRequestBody(map));
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the injected fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
