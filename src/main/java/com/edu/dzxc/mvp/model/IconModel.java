/*
 * Serves a traffic-sign study screen with three requests: the full grouped sign list, the signs of
 * one group, and marking a sign as read. Requests with parameters go through a RequestIconBean
 * converted by the inherited toRequestBody. findNoDataException helps error handlers unwrap a
 * CompositeException and find a NoDataException inside it.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.app.utils.NoDataException;
import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Icon;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestIconBean;
import com.edu.dzxc.mvp.model.entity.result.ResultIconGroupBean;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.IconContract;
import unnamed.UserPreferences;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;

/**
 * 类包名 com.edu.dzxc.mvp.model <br>
 */
@ComponentScope
public class IconModel extends BaseLoginModel implements IconContract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public IconModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The id argument is sent in the signTypeName field, not in id; markTrafficSignRead is the
     * method that fills the id field.
     */
    @Override
    public Observable<Resp<ArrayList<Icon>>> queryTrafficSignsByGroup(String id) {
        RequestIconBean requestBean = new RequestIconBean();
        requestBean.signTypeName = id;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryTrafficSignsByGroup(toRequestBody(requestBean));
    }

    /**
     * Returns the first NoDataException among a CompositeException's inner exceptions. Any other
     * throwable gives null, including a bare NoDataException, because only CompositeException is
     * unwrapped. A composite with no NoDataException inside also gives null.
     */
    public final NoDataException findNoDataException(Throwable e) {
        List<Throwable> list;
        if (e instanceof CompositeException) {
            CompositeException compositeException = (CompositeException) e;
            list = compositeException.getExceptions();
        } else {
            return null;
        }
        for (Throwable caused : list) {
            if (caused instanceof NoDataException) {
                NoDataException noData = ((NoDataException) caused);
                return noData;
            }
        }
        return null;
    }

    /**
     * Takes no body and returns the grouped list straight from queryTrafficSigns.
     */
    @Override
    public Observable<Resp<List<ResultIconGroupBean>>> queryTrafficSigns() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryTrafficSigns();
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    /**
     * Marks one sign as read by its id, sent in the bean's id field to markTrafficSignRead.
     */
    @Override
    public Observable<BaseResp> markTrafficSignRead(String id) {
        RequestIconBean requestBean = new RequestIconBean();
        requestBean.id = id;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).markTrafficSignRead(toRequestBody(requestBean));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
