/*
 * Handles account settings. It stores the user and reads the token through the shared
 * UserPreferences singleton, and it sends a token to the logout endpoint. All user state lives in
 * UserPreferences, not in this model.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.User;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import unnamed.ApiService;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import unnamed.UserContract2;
import unnamed.UserPreferences;

@ComponentScope
public class ConfigModel extends BaseModel implements UserContract2.Model {

    @Inject
    public ConfigModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void setUser(User user) {
        UserPreferences.getInstance().setUser(user);
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public Observable<BaseResp> requestData(String token) {
        HashMap<String, Object> params = new HashMap<>();
        // The token is sent to ApiService.logout, and requestData makes no other call.
        params.put("token", token);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).logout(toRequestBody(params));
    }

    @Override
    public void setLoading(boolean b) {
        // The flag is written through UserPreferences.setValid, so other code that reads
        // UserPreferences sees it.
        UserPreferences.getInstance().setValid(b);
    }

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
