/*
 * Supports completing a user's profile. It reads and writes the token and the user through the
 * shared UserPreferences singleton and sends the completed fields to updateUserInfo. It also
 * builds a GeoInfo list from the bundled data_location.json asset: readAsset reads the text
 * through the injected Application, and parseGeoInfoList converts each array element with Gson.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.GeoInfo;
import com.edu.dzxc.mvp.model.entity.User;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiService;
import unnamed.CompleteInfoContract;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import unnamed.UserPreferences;

@ComponentScope
public class CompleteInfoModel extends BaseModel implements CompleteInfoContract.Model {

    @Inject
    public CompleteInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    @Override
    public void setUser(User user) {
        UserPreferences.getInstance().setUser(user);
    }

    @Override
    public Observable<BaseResp> completeInfo(String token, String appKey, String appSecret, String userName, String phone, String city, String address) {
        // Arguments are passed by position, so their order must match ApiService.updateUserInfo.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateUserInfo(token, appKey, appSecret, userName, phone, city, address);
    }

    @Override
    public List<GeoInfo> getGeoInfoList() {
        // Depends on the injected application field, so it works only after injection and before
        // onDestroy clears that field.
        return parseGeoInfoList(readAsset(application, "data_location.json"));
    }

    /** Parses a JSON array into geo entries; returns null if the JSON is invalid. */
    public final List<GeoInfo> parseGeoInfoList(String json) {
        // Entries are added in array order. An empty array gives an empty list, not null.
        List<GeoInfo> geoInfos = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                // optJSONObject returns null for an element that isn't an object, and the toString
                // on the next line then throws. The catch turns that into a null result for the
                // whole list.
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                GeoInfo geoInfo = gson.fromJson(jsonObject.toString(), GeoInfo.class);
                geoInfos.add(geoInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Null replaces any partly built list, so callers get either every entry or nothing.
            geoInfos = null;
        }
        return geoInfos;
    }

    public String readAsset(Context context, String fileName) {
        StringBuilder assetContent = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Line breaks are dropped as lines are joined; JSON parsing doesn't need them.
                    assetContent.append(line);
                }
            }
        } catch (IOException e) {
            // A read error is only logged. The method then returns whatever was read so far, which
            // may be nothing. parseGeoInfoList returns null for text that isn't a JSON array.
            e.printStackTrace();
        }
        return assetContent.toString();
    }

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    /**
     * Clears the injected fields after the base teardown, so getGeoInfoList must not be called
     * after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
