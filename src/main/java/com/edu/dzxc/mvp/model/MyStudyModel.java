/*
 * Fetches the user's mock-exam study records for a given kskm value. It combines that value with
 * the license type from the stored user's getZjcx() and a fixed first page of 30. Token and user
 * are read from UserPreferences, so the records follow whichever user was last stored.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestMyStudyBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyBean;
import com.google.gson.Gson;

import unnamed.ApiService;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Inject;
import unnamed.MyStudyContract;
import io.reactivex.Observable;
import unnamed.UserPreferences;

@ComponentScope
public class MyStudyModel extends BaseLoginModel implements MyStudyContract.Model {
    @Inject
    public Application application;
    @Inject
    public Gson gson;

    @Inject
    public MyStudyModel(IRepositoryManager manager) {
        super(manager);
    }

    /**
     * Apart from kskm, every field is fixed: pageIndex "1", pageSize "30" and moduleType "mock".
     * The license type is read from the stored user on each call.
     */
    @Override
    public Observable<Resp<ResultMyStudyBean>> getStudyRecords(String kskm) {
        RequestMyStudyBean bean = new RequestMyStudyBean();
        bean.pageIndex = "1";
        bean.pageSize = "30";
        bean.moduleType = "mock";
        bean.licenseType = getUser().getZjcx();
        bean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryStudyView(toRequestBody(bean));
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
     * Runs the base cleanup before dropping the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
