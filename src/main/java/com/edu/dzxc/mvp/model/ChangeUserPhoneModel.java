package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestLoginBean;
import com.edu.dzxc.mvp.model.entity.request.RequestGuestBean;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.edu.dzxc.mvp.model.entity.result.ResultUserConfigBean;
import com.edu.dzxc.MyApplication;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.HashMap;

import unnamed.ApiService;
import unnamed.ChangeUserPhoneContract;
import unnamed.ComponentScope;
import unnamed.UserPreferences;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Phone-change model. It covers school-auth proof upload and submission, verification codes, the
 * agent phone change and the final phone update.
 */
@ComponentScope
public class ChangeUserPhoneModel extends BaseModel implements ChangeUserPhoneContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ChangeUserPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> addChangePhoneSchoolAuth(String authUserAvatar, String businessCertificate, String businessLicense, String commitmentLetter, String drivingSchoolId, String identityCardA, String identityCardB,String phone) {
        HashMap map = new HashMap();
        map.put("authUserAvatar", authUserAvatar);
        // businessCertificate and commitmentLetter are left out when null. Every other key is
        // always put, even with a null value.
        if (businessCertificate != null) {
            map.put("businessCertificate", businessCertificate);
        }
        map.put("businessLicense", businessLicense);
        if (commitmentLetter != null) {
            map.put("commitmentLetter", commitmentLetter);
        }
        map.put("drivingSchoolId", drivingSchoolId);
        map.put("identityCardA", identityCardA);
        map.put("identityCardB", identityCardB);
        map.put("phone", phone);

        return mRepositoryManager.obtainRetrofitService(ApiService.class).addChangePhoneSchoolAuth(toRequestBody(map));
    }

    @Override
    public Observable<Resp<String>> uploadImage(String path) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getImageUrlByImage(BaseModel.createFilePart("uploadFile", new File(path)));
    }


    @Override
    public Observable<BaseResp> sendChangeInfoCode(String phone) {
        RequestLoginBean authBean = new RequestLoginBean();
        authBean.phone = phone;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendChangeInfoCode(toRequestBody(authBean));
    }


    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public void setValid(boolean flag) {
        UserPreferences.getInstance().setValid(flag);
    }


    @Override
    public Observable<Resp<Boolean>> checkSchoolAuth(String id) {
        HashMap map = new HashMap();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkSchoolAuth(toRequestBody(map));
    }

    @Override
    public Observable<BaseResp> changeAgentPhone(String oldPhone, String code) {
        HashMap hashMap = new HashMap();
        // newPhone is read from the stored user, not passed in. The stored user must therefore
        // already hold the new number when this runs.
        hashMap.put("newPhone", UserPreferences.getInstance().getUser().phone);
        hashMap.put("oldPhone", oldPhone);
        hashMap.put("code", code);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).changeAgentPhone(toRequestBody(hashMap));
    }

    @Override
    public Observable<BaseResp> modifyPhone(String phone, String code) {
        RequestLoginBean authBean = new RequestLoginBean();
        authBean.phone = phone;
        authBean.code = code;

        return mRepositoryManager.obtainRetrofitService(ApiService.class).modifyPhone(toRequestBody(authBean));
    }

    /** The guest session BaseLoginActivity.startLogin opens while the user signs in again (as BaseLoginModel's). */
    @Override
    public Observable<Resp<ResultLoginBean>> addGuestUser() {
        RequestGuestBean guest = new RequestGuestBean();
        guest.cid = PushManager.getInstance().getClientid(application);
        guest.address = ((MyApplication) application).address;
        guest.city = ((MyApplication) application).city;
        guest.appVersion = "2.2.11";
        guest.coordinates = ((MyApplication) application).longitude + "," + ((MyApplication) application).latitude;
        guest.platform = "android";
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addGuestUser(toRequestBody(guest));
    }

    /** The readType setting BaseLoginPresenter loads once that guest session is stored. */
    @Override
    public Observable<Resp<ResultUserConfigBean>> getUserConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("paramName1", "readType");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserConfig(toRequestBody(map));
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
