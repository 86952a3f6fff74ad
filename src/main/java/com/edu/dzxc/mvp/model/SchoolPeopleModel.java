/*
 * Manages a school's member list. It can fetch or delete one member by id, upload an image, or add
 * a member from a set of string fields. Each member method builds a map, turns it into a body with
 * the inherited toRequestBody, and returns the Observable from the ApiService proxy. uploadImage
 * instead sends a multipart file part.
 */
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
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class SchoolPeopleModel extends BaseModel implements SchoolPeopleContract.Model {
    @Inject
    public SchoolPeopleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<ResultSchoolPeopleBean>> fetchSchoolPeople(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).querySchoolMembers(toRequestBody(map));
    }

    @Override
    public Observable<Resp<String>> uploadImage(String path) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getImageUrlByImage(BaseModel.createFilePart("uploadFile", new File(path)));
    }

    @Override
    public Observable<BaseResp> deleteSchoolMember(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).delSchoolMember(toRequestBody(map));
    }

    @Override
    public Observable<BaseResp> addSchoolMember(String userName, String identification, String identityNumber, String idPhoto, String sex, String avatar, String workTime, String photo, String schoolTag, String type) {
        Map<String, Object> map = new HashMap<>();
        // Several parameters go out under different key names: identification as post,
        // identityNumber as phone, idPhoto as identityNumber, avatar as personPhoto, workTime as
        // teachAge, photo as teachLicense and schoolTag as schoolId.
        map.put("name", userName);
        map.put("post", identification);
        map.put("phone", identityNumber);
        map.put("identityNumber", idPhoto);
        map.put("sex", sex);
        map.put("personPhoto", avatar);
        map.put("teachAge", workTime);
        map.put("teachLicense", photo);
        map.put("schoolId", schoolTag);
        // coachId is added only when type is non-null, so a null type leaves that key out of the
        // map. All the other keys are put even when their values are null.
        if (type != null) {
            map.put("coachId", type);
        }
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addSchoolMember(toRequestBody(map));
    }
}
