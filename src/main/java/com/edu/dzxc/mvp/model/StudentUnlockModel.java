/*
 * Sends a phone number to one of two endpoints, unlockStudent or searchStudent, through
 * ApiService. Both wrap the phone in the same one-entry map and return an Observable that has not
 * been subscribed. They differ only in the endpoint called and the result type.
 */
package com.edu.dzxc.mvp.model;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;

import java.util.HashMap;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.StudentUnlockContract;

@ComponentScope
public class StudentUnlockModel extends BaseLoginModel
        implements StudentUnlockContract.Model {

    @Inject
    public StudentUnlockModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<Resp<ResultLoginBean>> getLoginByPhone(String phone) {
        // The body is {"phone": phone}; the reply is a login result from unlockStudent.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .unlockStudent(toRequestBody(map));
    }

    @Override
    public Observable<Resp<User>> getUserByPhone(String phone) {
        // Same single-key body, sent to searchStudent; the reply carries a User instead of a login
        // result.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .searchStudent(toRequestBody(map));
    }
}
