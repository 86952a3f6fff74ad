package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestPageBean;
import com.edu.dzxc.mvp.model.entity.result.ResultOrderListBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiService;
import unnamed.OrderListContract;
import unnamed.UserPreferences;
import unnamed.i1;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

@i1
public class OrderListModel extends VipNewModel implements OrderListContract.Model {
    @pl0
    public Gson gson;
    @pl0
    public Application application;

    @pl0
    public OrderListModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q11<BaseResp> deleteOrder(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.a(ApiService.class).deleteOrder(V2(map));
    }

    @Override
    public q11<BaseResp> cancelOrder(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.a(ApiService.class).cancelOrder(V2(map));
    }

    @Override
    public q11<Resp<ResultOrderListBean>> queryPayLogs(int page) {
        RequestPageBean bean = new RequestPageBean();
        bean.current = page;
        return mRepositoryManager.a(ApiService.class).queryPayLogs(V2(bean));
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
