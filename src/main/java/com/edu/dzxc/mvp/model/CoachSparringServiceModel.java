/*
 * Opens a coach's sparring service, switches its status and reads it back. The open call packs
 * eight strings into a keyed map. The status call sends one status string, and the read takes no
 * arguments.
 */
package com.edu.dzxc.mvp.model;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSparringServiceBean;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.CoachSparringServiceContract;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class CoachSparringServiceModel extends BaseModel implements CoachSparringServiceContract.Model {

    @Inject
    public CoachSparringServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> openSparringService(String sparringCoach, String timeOfStudy, String notCoachTimes, String transportAllowance, String trainingPrice, String sparringFee, String datePicker, String vehicleType) {
        HashMap<String, Object> params = new HashMap<>();
        // Keys follow argument position, not argument names. The arguments go out in order as
        // status, type, price, vehicleSupport, timeLength, licenseType, trainingVehicle and
        // remark, so callers must pass values in that order.
        params.put("status", sparringCoach);
        params.put("type", timeOfStudy);
        params.put("price", notCoachTimes);
        params.put("vehicleSupport", transportAllowance);
        params.put("timeLength", trainingPrice);
        params.put("licenseType", sparringFee);
        params.put("trainingVehicle", datePicker);
        params.put("remark", vehicleType);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).openPartnerTrainingService(toRequestBody(params));
    }

    @Override
    public Observable<BaseResp> updateSparringServiceStatus(String status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        // The request goes to the closePartnerTrainingService endpoint whatever status value is
        // passed.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).closePartnerTrainingService(toRequestBody(params));
    }

    @Override
    public Observable<Resp<ResultSparringServiceBean>> getSparringService() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryPartnerTrainingService();
    }
}
