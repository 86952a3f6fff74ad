package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.User;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import unnamed.PrepareTestView;
import unnamed.UserPreferences;
import unnamed.i1;
import unnamed.pl0;
import unnamed.vi0;

@i1
public class PrepareTestModel extends BaseModel implements PrepareTestView.Model {
    @pl0
    public Gson gson;
    @pl0
    public Application application;

    @pl0
    public PrepareTestModel(vi0 repositoryManager) {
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
        this.gson = null;
        this.application = null;
    }

}
