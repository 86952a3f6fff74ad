/*
 * Reads and saves a school's enrollment details. querySchoolEnrollment takes no arguments.
 * saveSchoolEnrollment puts its three strings into a map and sends it as the request body.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolManagerBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiService;
import unnamed.SchoolManagerContract;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class SchoolManagerModel extends BaseModel implements SchoolManagerContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SchoolManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<ResultSchoolManagerBean>> querySchoolEnrollment() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).forEnrollmentOfSchool();
    }

    @Override
    public Observable<BaseResp> saveSchoolEnrollment(String address, String introduce, String schoolTips) {
        Map<String, Object> map = new HashMap<>();
        // The parameter names differ from the keys sent: address goes as contact, introduce as
        // introduction and schoolTips as tags.
        map.put("contact", address);
        map.put("introduction", introduce);
        map.put("tags", schoolTips);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveSchoolEnrollment(toRequestBody(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected fields are released after the base teardown.
        this.gson = null;
        this.application = null;
    }

}
