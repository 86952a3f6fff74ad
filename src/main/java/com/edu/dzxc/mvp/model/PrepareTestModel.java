/*
 * Gives read access to the session token and the stored user from the UserPreferences singleton,
 * and makes no network calls.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.User;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import unnamed.PrepareTestView;
import unnamed.UserPreferences;
import unnamed.ComponentScope;
import javax.inject.Inject;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class PrepareTestModel extends BaseModel implements PrepareTestView.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public PrepareTestModel(IRepositoryManager repositoryManager) {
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
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and then the injected Gson and Application references are
        // dropped.
        this.gson = null;
        this.application = null;
    }

}
