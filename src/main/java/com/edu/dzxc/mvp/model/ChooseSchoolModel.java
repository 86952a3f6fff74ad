package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestSearchSchoolBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import unnamed.ApiService;
import unnamed.ChooseSchoolContract;
import unnamed.ComponentScope;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

/**
 * Lists schools for one city, sent as the only field set on RequestSearchSchoolBean.
 */
@ComponentScope
public class ChooseSchoolModel extends BaseModel implements ChooseSchoolContract.Model {
    @pl0
    public Gson gson;
    @pl0
    public Application application;

    @pl0
    public ChooseSchoolModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q11<Resp<List<ResultSchoolBean>>> querySchoolList(String city) {
        RequestSearchSchoolBean requestSearchSchoolBean = new RequestSearchSchoolBean();
        requestSearchSchoolBean.city = city;

        return mRepositoryManager.a(ApiService.class).querySchoolList(V2(requestSearchSchoolBean));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
