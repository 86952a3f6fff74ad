/*
 * Loads and saves a coach's enrollment profile through the Retrofit ApiService obtained from the
 * inherited repository manager. The load takes no arguments and returns the typed profile result.
 * The save gathers six strings into a map and posts them as one request body.
 */
package com.edu.dzxc.mvp.model;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultCoachEnrollmentInformationBean;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import unnamed.ApiService;
import unnamed.CoachEnrollmentInformationContract;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class CoachEnrollmentInformationModel extends BaseModel implements CoachEnrollmentInformationContract.Model {

    @Inject
    public CoachEnrollmentInformationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<ResultCoachEnrollmentInformationBean>> getEnrollmentInformation() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .queryCoachEnrollment();
    }

    @Override
    public Observable<BaseResp> saveEnrollmentInformation(String contact, String introduction, String tags, String teachAge, String sex, String transport) {
        // Each argument goes under a key with the same name as the argument. The map is built
        // fresh on every call, so one save shares no state with another.
        HashMap<String, Object> params = new HashMap<>();
        params.put("contact", contact);
        params.put("introduction", introduction);
        params.put("tags", tags);
        params.put("teachAge", teachAge);
        params.put("sex", sex);
        params.put("transport", transport);
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .saveCoachEnrollment(toRequestBody(params));
    }
}
