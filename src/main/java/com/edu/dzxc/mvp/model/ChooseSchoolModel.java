/*
 * Asks the server for the schools in one city by wrapping the city in a RequestSearchSchoolBean
 * body. The Observable of the result list is returned unsubscribed.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestSearchSchoolBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import unnamed.ApiService;
import unnamed.ChooseSchoolContract;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class ChooseSchoolModel extends BaseModel implements ChooseSchoolContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ChooseSchoolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<List<ResultSchoolBean>>> querySchoolList(String city) {
        RequestSearchSchoolBean requestSearchSchoolBean = new RequestSearchSchoolBean();
        // Only the city field is set. A null city stays null in the bean that toRequestBody
        // serializes.
        requestSearchSchoolBean.city = city;

        return mRepositoryManager.obtainRetrofitService(ApiService.class).querySchoolList(toRequestBody(requestSearchSchoolBean));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are released.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
