/*
 * Fetches and submits coach and school certification data and uploads proof images. Each method is
 * a direct pass-through to ApiService from the repository manager. Beans and maps are serialized
 * with toRequestBody, and an image goes as a multipart file part. Each returned Observable comes
 * from the Retrofit interface, so no request starts until the caller subscribes.
 */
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
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class AuthModel extends BaseModel implements CertificationContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public AuthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<ResultCoachAuthBean>> fetchCoachAuthInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCoachAuth();
    }

    @Override
    public Observable<BaseResp> submitCoachAuth(RequestCoachAuthBean info) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .addCoachAuthentication(toRequestBody(info));
    }

    @Override
    public Observable<Resp<String>> fetchAuthStatus() {
        HashMap<String, Object> map = new HashMap<>();
        // The status check sends a body with a single "id" entry set to an empty string.
        map.put("id", "");
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .checkCoachAuthStatus(toRequestBody(map));
    }

    @Override
    public Observable<BaseResp> submitSchoolAuth(RequestSchoolAuthBean info) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .addSchoolAuthentication(toRequestBody(info));
    }

    @Override
    public Observable<Resp<String>> uploadAuthImage(String path) {
        // The file at path is sent as a form part named "uploadFile". The Resp's String data is
        // passed to the caller unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getImageUrlByImage(BaseModel.createFilePart("uploadFile", new File(path)));
    }

    @Override
    public Observable<Resp<ResultSchoolAuthBean>> fetchSchoolAuthInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).querySchoolAuth();
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are released.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
