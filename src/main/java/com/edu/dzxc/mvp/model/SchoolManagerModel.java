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
import unnamed.i1;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

@i1
public class SchoolManagerModel extends BaseModel implements SchoolManagerContract.Model {
    @pl0
    public Gson gson;
    @pl0
    public Application application;

    @pl0
    public SchoolManagerModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q11<Resp<ResultSchoolManagerBean>> querySchoolEnrollment() {
        return mRepositoryManager.a(ApiService.class).querySchoolEnrollment();
    }

    @Override
    public q11<BaseResp> saveSchoolEnrollment(String address, String introduce, String schoolTips) {
        Map<String, Object> map = new HashMap<>();
        map.put("contact", address);
        map.put("introduction", introduce);
        map.put("tags", schoolTips);
        return mRepositoryManager.a(ApiService.class).saveSchoolEnrollment(V2(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
