/*
 * Sends order-list requests and reads the session token and user from the shared UserPreferences
 * singleton. It can delete or cancel an order by id, or fetch one page of payment logs. Each
 * network method packs its arguments into a map or request bean. The inherited toRequestBody turns
 * that into a body, and the method returns the Observable from the ApiService proxy that the
 * repository manager supplies.
 */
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
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class OrderListModel extends VipNewModel implements OrderListContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public OrderListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> deleteOrder(String id) {
        // Only the id is sent. A null id still goes into the map, since HashMap accepts null
        // values.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteOrder(toRequestBody(map));
    }

    @Override
    public Observable<BaseResp> cancelOrder(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).cancelOrder(toRequestBody(map));
    }

    @Override
    public Observable<Resp<ResultOrderListBean>> queryPayLogs(int page) {
        RequestPageBean bean = new RequestPageBean();
        // Only the page number is set; any other paging fields keep the bean's defaults.
        bean.current = page;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryPayLogs(toRequestBody(bean));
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
        // The superclass teardown runs first, and then the injected references are dropped so this
        // model no longer holds them.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
