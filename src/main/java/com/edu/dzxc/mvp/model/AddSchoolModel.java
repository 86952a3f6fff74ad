package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestSchoolBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import unnamed.AddSchoolContract;
import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

/**
 * Builds one RequestSchoolBean from the six school fields and sends it through
 * ApiService.addSchool.
 */
@ComponentScope
public class AddSchoolModel extends BaseModel implements AddSchoolContract.Model {
    @pl0
    public Gson gson;
    @pl0
    public Application application;

    @pl0
    public AddSchoolModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q11<Resp<ResultSchoolBean>> addSchool(String city, String address, String location,
                                                 String coordinates, String shortName, String schoolName) {
        RequestSchoolBean requestSchoolBean = new RequestSchoolBean();
        requestSchoolBean.city = city;
        requestSchoolBean.address = address;
        requestSchoolBean.location = location;
        requestSchoolBean.coordinates = coordinates;
        requestSchoolBean.shortName = shortName;
        requestSchoolBean.schoolName = schoolName;

        return mRepositoryManager.a(ApiService.class).addSchool(V2(requestSchoolBean));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped when the model is destroyed, so it holds neither the
        // Application nor the Gson instance afterwards.
        this.gson = null;
        this.application = null;
    }
}
