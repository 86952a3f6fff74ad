/*
 * Supports coach and school registration. It uploads an image, submits coach or school data tied
 * to a school id, looks up a school agent, checks VIP status for a license type and kskm, and
 * reads or saves the user in UserPreferences. Map-based and bean-based requests are turned into
 * bodies by the inherited toRequestBody, and each returns an Observable from the ApiService proxy.
 */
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
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class RegUserModel extends BaseModel implements RegCoachView.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public RegUserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    @Override
    public boolean isLoggedIn() {
        // Being logged in here means only not being flagged as a guest; the token itself is not
        // checked.
        return !UserPreferences.getInstance().isGuest();
    }

    @Override
    public Observable<Resp<String>> uploadImage(String path) {
        // The file at path goes out as a multipart part named uploadFile, the same as in the other
        // uploadImage methods.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getImageUrlByImage(BaseModel.createFilePart("uploadFile", new File(path)));
    }

    @Override
    public Observable<Resp<ResultLoginBean>> updateCoachData(String schoolId, String teachLicence) {
        // Both keys are always put into the map, null or not. updateSchoolData differs only in
        // using the key businessLicense and a different endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("schoolId", schoolId);
        map.put("teachLicence", teachLicence);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateCoachData(toRequestBody(map));

    }

    @Override
    public Observable<Resp<ResultLoginBean>> updateSchoolData(String schoolId, String businessLicense) {
        Map<String, Object> map = new HashMap<>();
        map.put("schoolId", schoolId);
        map.put("businessLicense", businessLicense);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateSchoolAuthentication(toRequestBody(map));
    }

    @Override
    public Observable<Resp<ResultSchoolUserBean>> querySchoolAgent(String type) {
        Map<String, Object> map = new HashMap<>();
        // The type argument is sent under the key id.
        map.put("id", type);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).querySchoolAgent(toRequestBody(map));
    }

    @Override
    public Observable<Resp<Boolean>> queryUserVip(String zjcx, String kskm) {
        RequestQuestionBean bean = new RequestQuestionBean();
        // zjcx is sent as licenseType and kskm under its own name.
        bean.licenseType = zjcx;
        bean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUserVip(toRequestBody(bean));
    }

    @Override
    public void setUser(User user) {
        // Overwrites the user in the shared UserPreferences singleton.
        UserPreferences.getInstance().setUser(user);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
