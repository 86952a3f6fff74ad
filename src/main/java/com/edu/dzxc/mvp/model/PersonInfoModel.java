package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.io.File;

import unnamed.ApiService;
import unnamed.PersonInfoContract;
import unnamed.UserPreferences;
import unnamed.i1;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

@i1
public class PersonInfoModel extends BaseLoginModel implements PersonInfoContract.Model {
    @pl0
    public Gson gson;
    @pl0
    public Application application;

    @pl0
    public PersonInfoModel(vi0 repositoryManager) {
        super(repositoryManager);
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
    public void updateSession(boolean isSessionValid) {
        UserPreferences.getInstance().setToken(null);
        UserPreferences.getInstance().setValid(isSessionValid);
    }

    @Override
    public q11<Resp<String>> uploadImage(String path) {
        return mRepositoryManager.a(ApiService.class).uploadImage(BaseModel.T2("uploadFile", new File(path)));
    }

    @Override
    public q11<Resp<User>> updateUserInfo(String imgUrl, String userName, String birthDay) {
        User user = new User();
        if (imgUrl != null) {
            user.avatar = imgUrl;
        }
        if (userName != null) {
            user.userName = userName;
        }
        if (birthDay != null) {
            user.birthDay = birthDay;
        }
        return mRepositoryManager.a(ApiService.class).modifyUser(V2(user));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
