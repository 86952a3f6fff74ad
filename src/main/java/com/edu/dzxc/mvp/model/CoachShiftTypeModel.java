/*
 * Creates, edits and loads class records through the Retrofit ApiService. Add and edit put the
 * same fourteen fields into a map and attach an owner id read from the shared UserPreferences
 * singleton; edit also sends classId. Loading sends only classId. onDestroy releases the injected
 * Gson and Application.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultClassBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import unnamed.ApiService;
import unnamed.ClassInfoContract;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import unnamed.UserPreferences;

@ComponentScope
public class CoachShiftTypeModel extends BaseModel implements ClassInfoContract.Model {

    @Inject
    public CoachShiftTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> editClass(String createTime, String licenseType, String inAWord, String vehicleType, String kskm, String price, String priceDetails, String transport, String studentsNum, String trainingTime, String forLicence, String special, String suited, String description, String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("description", description);
        params.put("forLicence", forLicence);
        params.put("inAWord", inAWord);
        params.put("kskm", kskm);
        params.put("licenseType", licenseType);
        // The value passed as createTime goes out under the name key. addClass uses the same
        // mapping.
        params.put("name", createTime);
        params.put("price", price);
        params.put("priceDetails", priceDetails);
        params.put("special", special);
        params.put("studentsNum", studentsNum);
        params.put("suited", suited);
        params.put("trainingTime", trainingTime);
        params.put("transport", transport);
        params.put("vehicleType", vehicleType);
        params.put("classId", id);
        // School accounts save the class under the school's id
        if ("school".equals(UserPreferences.getInstance().getUserType())) {
            // Any other user type, including a null one, goes to the else branch, because the
            // literal is the receiver of equals. The owner id is read again on every call, so it
            // follows whoever is signed in at that moment.
            params.put("userId", UserPreferences.getInstance().getUser().schoolId);
        } else {
            params.put("userId", UserPreferences.getInstance().getUser().id);
        }
        return mRepositoryManager.obtainRetrofitService(ApiService.class).editClass(toRequestBody(params));
    }

    @Override
    public Observable<Resp<ResultClassBean>> queryClass(String classId) {
        // Only classId is sent. The response has the same ResultClassBean type that addClass
        // returns.
        HashMap<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryClass(toRequestBody(params));
    }

    @Override
    public Observable<Resp<ResultClassBean>> addClass(String createTime, String licenseType, String inAWord, String vehicleType, String kskm, String price, String priceDetails, String transport, String studentsNum, String trainingTime, String forLicence, String special, String suited, String description) {
        // Matches editClass field for field, except that it sends no classId. Unlike editClass, it
        // returns a typed ResultClassBean rather than a bare BaseResp.
        HashMap<String, Object> params = new HashMap<>();
        params.put("description", description);
        params.put("forLicence", forLicence);
        params.put("inAWord", inAWord);
        params.put("kskm", kskm);
        params.put("licenseType", licenseType);
        params.put("name", createTime);
        params.put("price", price);
        params.put("priceDetails", priceDetails);
        params.put("special", special);
        params.put("studentsNum", studentsNum);
        params.put("suited", suited);
        params.put("trainingTime", trainingTime);
        params.put("transport", transport);
        params.put("vehicleType", vehicleType);
        // School accounts save the class under the school's id
        if ("school".equals(UserPreferences.getInstance().getUserType())) {
            params.put("userId", UserPreferences.getInstance().getUser().schoolId);
        } else {
            params.put("userId", UserPreferences.getInstance().getUser().id);
        }
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addClass(toRequestBody(params));
    }

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    /**
     * Clears the injected Gson and Application after the base teardown. None of the request
     * methods here read either field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
