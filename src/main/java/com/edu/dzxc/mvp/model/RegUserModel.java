package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolUserBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiService;
import unnamed.RegCoachView;
import unnamed.UserPreferences;
import unnamed.i1;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

@i1
public class RegUserModel extends BaseModel implements RegCoachView.Model {
    @pl0
    public Gson gson;
    @pl0
    public Application application;

    @pl0
    public RegUserModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    @Override
    public boolean isGuest() {
        return UserPreferences.getInstance().isGuest();
    }

    @Override
    public q11<Resp<String>> uploadImage(String path) {
        return mRepositoryManager.a(ApiService.class).uploadImage(BaseModel.T2("uploadFile", new File(path)));
    }

    @Override
    public q11<Resp<ResultLoginBean>> updateCoachData(String schoolId, String teachLicence) {
        Map<String, Object> map = new HashMap<>();
        map.put("schoolId", schoolId);
        map.put("teachLicence", teachLicence);
        return mRepositoryManager.a(ApiService.class).updateCoachData(V2(map));

    }

    @Override
    public q11<Resp<ResultLoginBean>> updateSchoolData(String schoolId, String businessLicense) {
        Map<String, Object> map = new HashMap<>();
        map.put("schoolId", schoolId);
        map.put("businessLicense", businessLicense);
        return mRepositoryManager.a(ApiService.class).updateSchoolData(V2(map));
    }

    @Override
    public q11<Resp<ResultSchoolUserBean>> querySchoolAgent(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", type);
        return mRepositoryManager.a(ApiService.class).querySchoolAgent(V2(map));
    }

    @Override
    public q11<Resp<Boolean>> queryUserVip(String zjcx, String kskm) {
        RequestQuestionBean bean = new RequestQuestionBean();
        bean.licenseType = zjcx;
        bean.kskm = kskm;
        return mRepositoryManager.a(ApiService.class).queryUserVip(V2(bean));
    }

    @Override
    public void setUser(User user) {
        UserPreferences.getInstance().setUser(user);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
