/*
 * Reads the options for a student's demand form and submits the completed form. The two reads call
 * ApiService methods that take no arguments. The submission renames each parameter to the server's
 * key in a map passed to toRequestBody. Every call returns an Observable that has not been
 * subscribed.
 */
package com.edu.dzxc.mvp.model;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Data;
import com.edu.dzxc.mvp.model.entity.Resp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.StudentDemandContract;

@ComponentScope
public class StudentDemandModel extends BaseLoginModel
        implements StudentDemandContract.Model {

    /**
     * Needs only the repository manager; this model injects no Gson or Application and does not
     * override onDestroy.
     */
    @Inject
    public StudentDemandModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<List<Data>>> getDemandList() {
        // Takes no arguments and goes through getStudentPositionList, with no request body.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getStudentPositionList();
    }

    @Override
    public Observable<Resp<List<Data>>> getDemandData() {
        // Also argument-free; calls queryContactTimes and returns its list of Data.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .queryContactTimes();
    }

    @Override
    public Observable<BaseResp> submitDemand(String timePref, String studentDesires,
                                             String wantTrainPlace, String placeId,
                                             String licenseType, String createrMp,
                                             String position) {
        // Each parameter is sent under a server key with a different name: timePref as
        // convenientContactTime, studentDesires as demand, wantTrainPlace as expectPracticePlace,
        // placeId as geohash and createrMp as placeCoordinates; licenseType and position keep
        // their names.
        Map<String,String> map=new HashMap<>();
        map.put("convenientContactTime",timePref);
        map.put("demand",studentDesires);
        map.put("expectPracticePlace",wantTrainPlace);
        map.put("geohash",placeId);
        map.put("licenseType",licenseType);
        map.put("placeCoordinates",createrMp);
        map.put("position",position);
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .submitStudentDemands(toRequestBody(map));
    }
}
