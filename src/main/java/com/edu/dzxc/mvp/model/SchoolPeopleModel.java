package com.edu.dzxc.mvp.model;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolPeopleBean;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiService;
import unnamed.SchoolPeopleContract;
import unnamed.i1;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

@i1
public class SchoolPeopleModel extends BaseModel implements SchoolPeopleContract.Model {
    @pl0
    public SchoolPeopleModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q11<Resp<ResultSchoolPeopleBean>> fetchSchoolPeople(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.a(ApiService.class).querySchoolMembers(V2(map));
    }

    @Override
    public q11<Resp<String>> fetchSchoolTip(String path) {
        return mRepositoryManager.a(ApiService.class).uploadImage(BaseModel.T2("uploadFile", new File(path)));
    }

    @Override
    public q11<BaseResp> fetchStatus(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.a(ApiService.class).deleteSchoolMember(V2(map));
    }

    @Override
    public q11<BaseResp> submitEvaluation(String userName, String identification, String identityNumber, String idPhoto, String sex, String avatar, String workTime, String photo, String schoolTag, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", userName);
        map.put("post", identification);
        map.put("phone", identityNumber);
        map.put("identityNumber", idPhoto);
        map.put("sex", sex);
        map.put("personPhoto", avatar);
        map.put("teachAge", workTime);
        map.put("teachLicense", photo);
        map.put("schoolId", schoolTag);
        if (type != null) {
            map.put("coachId", type);
        }
        return mRepositoryManager.a(ApiService.class).addSchoolMember(V2(map));
    }
}
