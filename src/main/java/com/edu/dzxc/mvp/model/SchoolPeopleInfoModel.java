/*
 * Fetches the members of one school, filtered by userType, and returns them as a list of member
 * beans.
 */
package com.edu.dzxc.mvp.model;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolPeopleBean;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiService;
import unnamed.SchoolPeopleInfoContract;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class SchoolPeopleInfoModel extends BaseModel implements SchoolPeopleInfoContract.Model {

    @Inject
    public SchoolPeopleInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<List<ResultSchoolPeopleBean>>> querySchoolMemberPage(String userType, String schoolId) {
        Map<String, String> map = new HashMap<>();
        // userType is sent under the key post alongside schoolId. Both values go into a string map
        // that the inherited toRequestBody turns into the body.
        map.put("post", userType);
        map.put("schoolId", schoolId);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).querySchoolMemberPage(toRequestBody(map));
    }
}
