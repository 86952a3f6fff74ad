/*
 * Supports editing the user's personal info. It uploads an image file, sends a partial user
 * update, and reads or writes the user and session state held in the UserPreferences singleton.
 */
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
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class PersonInfoModel extends BaseLoginModel implements PersonInfoContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public PersonInfoModel(IRepositoryManager repositoryManager) {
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
        // The stored token is cleared whatever the flag is, and then the validity flag is saved.
        UserPreferences.getInstance().setToken(null);
        UserPreferences.getInstance().setValid(isSessionValid);
    }

    @Override
    public Observable<Resp<String>> uploadImage(String path) {
        // The file at path is sent as a multipart part named uploadFile, and the response carries
        // a string result.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getImageUrlByImage(BaseModel.createFilePart("uploadFile", new File(path)));
    }

    @Override
    public Observable<Resp<User>> updateUserInfo(String imgUrl, String userName, String birthDay) {
        // A fresh User is filled only from the non-null arguments. For example, a call with just
        // imgUrl sends an avatar and leaves userName and birthDay at the User defaults.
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
        return mRepositoryManager.obtainRetrofitService(ApiService.class).modifyUser(toRequestBody(user));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
