/*
 * Pages through training grounds by search key and deletes a set of them by id. It reuses the
 * class-type request beans, so its requests have the same shape as CoachShiftTypeInfoModel's; only
 * the ApiService endpoints differ.
 */
package com.edu.dzxc.mvp.model;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestShiftTypeDelBean;
import com.edu.dzxc.mvp.model.entity.request.RequestShiftTypeInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultTrainingGroundInfoBean;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import unnamed.ApiService;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import unnamed.TrainingGroundContract2;

@ComponentScope
public class CoachTrainingGroundInfoModel extends BaseModel implements TrainingGroundContract2.TrainingGroundModel {

    @Inject
    public CoachTrainingGroundInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<ResultTrainingGroundInfoBean>> queryTrainingGroundPage(String searchKey, int current) {
        RequestShiftTypeInfoBean data = new RequestShiftTypeInfoBean();
        data.current = current;
        // The page size is fixed at 5. The request relies on RequestShiftTypeInfoBean having
        // created its condition object before searchKey is set.
        data.size = 5;
        data.condition.searchKey = searchKey;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryTrainingGroundPage(toRequestBody(data));
    }

    @Override
    public Observable<BaseResp> deleteTrainingGrounds(List<String> trainingGroundIds) {
        RequestShiftTypeDelBean trainingGroundDelBean = new RequestShiftTypeDelBean();
        // The id list must not be null, because addAll rejects a null argument. The ids are
        // appended to whatever the new bean starts with.
        trainingGroundDelBean.ids.addAll(trainingGroundIds);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteTrainingGrounds(toRequestBody(trainingGroundDelBean));
    }
}
