/*
 * Builds a school-creation request from six caller-supplied strings and sends it through the
 * ApiService obtained from the repository manager. The returned Observable is handed back
 * unsubscribed, and the injected Gson and Application references are dropped in onDestroy.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestSchoolBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import unnamed.AddSchoolContract;
import unnamed.ApiService;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class AddSchoolModel extends BaseModel implements AddSchoolContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public AddSchoolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<ResultSchoolBean>> addSchool(String city, String address, String location,
                                                 String coordinates, String shortName, String schoolName) {
        // Each argument is copied into the bean field of the same name, and the bean is then
        // turned into the request body by toRequestBody. A null argument simply leaves its field
        // null.
        RequestSchoolBean requestSchoolBean = new RequestSchoolBean();
        requestSchoolBean.city = city;
        requestSchoolBean.address = address;
        requestSchoolBean.location = location;
        requestSchoolBean.coordinates = coordinates;
        requestSchoolBean.shortName = shortName;
        requestSchoolBean.schoolName = schoolName;

        return mRepositoryManager.obtainRetrofitService(ApiService.class).addSchool(toRequestBody(requestSchoolBean));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and only then are this model's own injected references
        // cleared, so it no longer holds them once its scope ends.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
