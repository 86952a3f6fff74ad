/*
 * Adds a vehicle type and lists the stored vehicle types through the Retrofit ApiService. The add
 * sends a one-entry map keyed vehicleType, and the list call takes no arguments. These calls don't
 * use the injected Gson or Application, which onDestroy clears.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultVehicleBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.List;

import unnamed.ApiService;
import unnamed.CoachTrainingVehicleContract;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class CoachTrainingVehicleModel extends BaseModel implements CoachTrainingVehicleContract.Model {

    @Inject
    public CoachTrainingVehicleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> addVehicleType(String vehicleType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vehicleType", vehicleType);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addVehicleType(toRequestBody(params));
    }

    @Override
    public Observable<Resp<List<ResultVehicleBean>>> getVehicleTypes() {
        // Returns the whole list at once; the call takes no paging or filter parameters.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getVehicleTypes();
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
