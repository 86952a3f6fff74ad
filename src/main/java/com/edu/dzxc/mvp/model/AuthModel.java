package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestCoachAuthBean;
import com.edu.dzxc.mvp.model.entity.request.RequestSchoolAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCoachAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolAuthBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.HashMap;

import unnamed.ApiService;
import unnamed.CertificationContract;
import unnamed.ComponentScope;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

/**
 * Certification model. It fetches and submits coach and school authentication, checks coach status
 * and uploads proof images.
 */
@ComponentScope
public class AuthModel extends BaseModel implements CertificationContract.Model {
    @pl0
    public Gson gson;
    @pl0
    public Application application;

    @pl0
    public AuthModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q11<Resp<ResultCoachAuthBean>> fetchCoachAuthInfo() {
        return mRepositoryManager.a(ApiService.class).fetchCoachAuthInfo();
    }

    @Override
    public q11<BaseResp> submitCoachAuth(RequestCoachAuthBean info) {
        return mRepositoryManager.a(ApiService.class)
                .addCoachAuthentication(V2(info));
    }

    @Override
    public q11<Resp<String>> fetchAuthStatus() {
        HashMap<String, Object> map = new HashMap<>();
        // The id key is always sent with an empty value, because the method takes no argument to
        // fill it.
        map.put("id", "");
        return mRepositoryManager.a(ApiService.class)
                .checkCoachAuthStatus(V2(map));
    }

    @Override
    public q11<BaseResp> submitSchoolAuth(RequestSchoolAuthBean info) {
        return mRepositoryManager.a(ApiService.class)
                .addSchoolAuthentication(V2(info));
    }

    @Override
    public q11<Resp<String>> uploadAuthImage(String path) {
        // The file at path is sent under the part name "uploadFile", the same name
        // ChangeUserPhoneModel.uploadImage uses.
        return mRepositoryManager.a(ApiService.class)
                .uploadImage(BaseModel.T2("uploadFile", new File(path)));
    }

    @Override
    public q11<Resp<ResultSchoolAuthBean>> fetchSchoolAuthInfo() {
        return mRepositoryManager.a(ApiService.class).querySchoolAuth();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
