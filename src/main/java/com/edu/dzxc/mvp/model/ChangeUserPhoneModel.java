/*
 * Builds each step's request body from a HashMap or a RequestLoginBean and sends it through
 * ApiService from the repository manager. Images go up as multipart parts. Validity and user state
 * are written to the UserPreferences singleton, so other models reading it see the change.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestLoginBean;
import com.google.gson.Gson;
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
 * agent phone change and the final phone update; BaseLoginModel's guest session and user config
 * serve the sign-in that follows a change.
 */
@ComponentScope
public class ChangeUserPhoneModel extends BaseLoginModel implements ChangeUserPhoneContract.Model {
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
        // businessCertificate and commitmentLetter are put only when non-null, so those keys are
        // missing from the map rather than holding null. Every other key is always put with
        // whatever value was passed.
        HashMap map = new HashMap();
        map.put("authUserAvatar", authUserAvatar);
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
        // Sends the file at path as the "uploadFile" part and returns the Resp's String data to
        // the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getImageUrlByImage(BaseModel.createFilePart("uploadFile", new File(path)));
    }


    @Override
    public Observable<BaseResp> sendChangeInfoCode(String phone) {
        // Only the phone is set here. The code field stays empty until modifyPhone sends one.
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
        // The caller's id is sent as the only body field.
        HashMap map = new HashMap();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkSchoolAuth(toRequestBody(map));
    }

    @Override
    public Observable<BaseResp> changeAgentPhone(String oldPhone, String code) {
        HashMap hashMap = new HashMap();
        // newPhone is read from the stored user's phone field rather than from an argument, so a
        // stored user must exist. oldPhone and code come from the caller.
        hashMap.put("newPhone", UserPreferences.getInstance().getUser().phone);
        hashMap.put("oldPhone", oldPhone);
        hashMap.put("code", code);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).changeAgentPhone(toRequestBody(hashMap));
    }

    @Override
    public Observable<BaseResp> modifyPhone(String phone, String code) {
        // The body carries the phone and the verification code together in one RequestLoginBean.
        RequestLoginBean authBean = new RequestLoginBean();
        authBean.phone = phone;
        authBean.code = code;

        return mRepositoryManager.obtainRetrofitService(ApiService.class).modifyPhone(toRequestBody(authBean));
    }

    @Override
    public void setUser(User user) {
        // The user is written to the singleton, so token and user reads made later in any model
        // see this user.
        UserPreferences.getInstance().setUser(user);
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first, then this class's own fields are cleared. The application
        // field in BaseLoginModel is left as it was.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
