package com.edu.dzxc.mvp.model;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolPeopleBean;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiService;
import unnamed.SchoolPeopleInfoContract;
import unnamed.i1;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

@i1
public class SchoolPeopleInfoModel extends BaseModel implements SchoolPeopleInfoContract.Model {

    @pl0
    public SchoolPeopleInfoModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q11<Resp<List<ResultSchoolPeopleBean>>> querySchoolMemberPage(String userType, String schoolId) {
        Map<String, String> map = new HashMap<>();
        map.put("post", userType);
        map.put("schoolId", schoolId);
        return mRepositoryManager.a(ApiService.class).querySchoolMemberPage(V2(map));
    }
}
