/*
 * Supports choosing a vehicle type. It reads and writes the stored user through the
 * UserPreferences singleton and sends two requests, a VIP query and a user update, each returned
 * as an Observable that has not been subscribed. Logged-in state is derived from the guest flag.
 * Nothing from a network result is saved here, so a caller that wants the returned user kept must
 * pass it to setUser.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.edu.dzxc.mvp.model.entity.request.RequestUpdateUserBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import unnamed.ApiService;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Inject;
import io.reactivex.Observable;
import unnamed.UserContract;
import unnamed.UserPreferences;

@ComponentScope
public class SelectCarTypeModel extends BaseModel
        implements UserContract.UserPresenterContract {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SelectCarTypeModel(IRepositoryManager repositoryManager) {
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
    public boolean isLoggedIn() {
        // Logged in means only "not a guest"; the token is not consulted.
        return !UserPreferences.getInstance().isGuest();
    }


    @Override
    public Observable<Resp<Boolean>> checkPhone(String licenseType, String kskm) {
        // Only licenseType and kskm are sent, to queryUserVip, the same request
        // ScienceTestNewModel.checkPurchase builds; no phone value is part of it.
        RequestQuestionBean questionBean = new RequestQuestionBean();
        questionBean.licenseType = licenseType;
        questionBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .queryUserVip(toRequestBody(questionBean));
    }

    @Override
    public Observable<Resp<User>> login(String city, String licenseType, String kskm, boolean needRecommendCoach,
                                        String seekCoach) {
        // needRecommendCoach is stored under hasCoach, and the other arguments keep their names;
        // the bean goes to modifyUser and the reply carries a User.
        RequestUpdateUserBean bean = new RequestUpdateUserBean();
        bean.licenseType = licenseType;
        bean.kskm = kskm;
        bean.city = city;
        bean.hasCoach = needRecommendCoach;
        bean.seekCoach = seekCoach;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .modifyUser(toRequestBody(bean));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
