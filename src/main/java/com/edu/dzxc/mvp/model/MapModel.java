/*
 * Serves the map screen: it looks up nearby students from a coordinate pair and searches coaches
 * with optional filters. It also checks school and coach status, posts the logout call, and stores
 * the user. Network methods return ApiService Observables without subscribing. Only the token and
 * user go through UserPreferences.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestMapBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCheckSchoolAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMapLocationInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMapUserBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.ApiService;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Inject;
import unnamed.MapContract;
import io.reactivex.Observable;
import unnamed.UserPreferences;

@ComponentScope
public class MapModel extends BaseModel implements MapContract.Model {
    /**
     * Injected along with application; both are cleared in onDestroy().
     */
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public MapModel(IRepositoryManager manager) {
        super(manager);
    }

    /**
     * Unlike the other requests here, this map goes to the service as-is rather than through
     * toRequestBody.
     */
    @Override
    public Observable<Resp<ResultMapLocationInfoBean>> getMapLocationInfo(double dlat, double dlong) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", "YOUR_API_TOKEN");
        // %.6f rounds half-up to six decimals, so 31.23041649 becomes "31.230416". It formats with
        // Locale.US, so the decimal separator is always a dot whatever the device's locale setting.
        map.put("latitude", String.format(Locale.US, "%.6f", dlat));
        map.put("longitude", String.format(Locale.US, "%.6f", dlong));
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchNearByStudents(map);
    }

    /**
     * Note the argument order: longitude comes before latitude here, while getMapLocationInfo
     * takes latitude first.
     */
    @Override
    public Observable<Resp<List<ResultMapUserBean>>> getMapUsers(String longitude, String latitude,
                                                                 String sortMode, String gender,
                                                                 String licenseType, String distance,
                                                                 String teachingTime, String teachingTime_,
                                                                 String price, String price_) {
        RequestMapBean bean = new RequestMapBean();
        bean.longitude = longitude;
        bean.latitude = latitude;

        // These four values are copied even when null or empty.
        bean.sortMode = sortMode;
        bean.sex = gender;
        bean.licenseType = licenseType;
        bean.distance = distance;
        // The four range filters are set only when non-null and non-empty. For example, a
        // teachingTime of "" leaves minTeachAge at the bean's default, so that bound is not sent
        // as a blank value.
        if (teachingTime != null && teachingTime.length() > 0) bean.minTeachAge = teachingTime;
        if (teachingTime_ != null && teachingTime_.length() > 0) bean.maxTeachAge = teachingTime_;
        if (price != null && price.length() > 0) bean.minPrice = price;
        if (price_ != null && price_.length() > 0) bean.maxPrice = price_;

        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCoachMap(toRequestBody(bean));
    }

    /**
     * Same one-key map body as MainModel.checkSchoolAuth.
     */
    @Override
    public Observable<Resp<ResultCheckSchoolAuthBean>> checkSchoolAuth(String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkSchoolAuthDetail(toRequestBody(hashMap));

    }

    /**
     * Takes no argument and sends a fixed one-key "id" body to checkCoachAuthStatus;
     * getBlankIdStatus sends the same body to checkCastStatus.
     */
    @Override
    public Observable<Resp<String>> getBlankIdInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", "");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkCoachAuthStatus(toRequestBody(hashMap));
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public Observable<Resp<String>> getBlankIdStatus() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", "");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkCastStatus(toRequestBody(hashMap));
    }

    /**
     * itemId goes to logout as the token field of the body.
     */
    @Override
    public Observable<BaseResp> removeRecord(String itemId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", itemId);
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .logout(toRequestBody(hashMap));
    }

    /**
     * Runs the base cleanup before dropping the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Persists the user to UserPreferences for other screens to read.
     */
    @Override
    public void setUser(User user) {
        UserPreferences.getInstance().setUser(user);
    }

}
