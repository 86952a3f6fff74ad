package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Order;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestOrderBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import unnamed.ApiService;
import unnamed.PayContract;
import unnamed.UserPreferences;
import unnamed.e01;
import unnamed.g41;
import unnamed.i1;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;
import unnamed.zc0;

@i1
public class PayModel extends BaseModel implements PayContract.Model {
    @pl0
    public Gson gson;
    @pl0
    public Application application;

    @pl0
    public PayModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q11<Resp<String>> getZfbInfo(String time, String sign, String desc, String title) {
        return mRepositoryManager.a(ApiService.class).getZfbInfo(time, sign, desc, title);
    }

    @Override
    public q11<Resp<HashMap<String, String>>> payByWechat(String orderId) {
        RequestOrderBean bean = new RequestOrderBean();
        bean.orderId = orderId;
        bean.payType = "APP";
        bean.platform = "Android";
        return mRepositoryManager.a(ApiService.class).payByWechat(V2(bean));
    }

    @Override
    public q11<Resp<String>> addVipOrder() {
        RequestOrderBean bean = new RequestOrderBean();
        bean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        return mRepositoryManager.a(ApiService.class).addVipOrder(V2(bean));
    }

    @Override
    public q11<Resp<String>> generateOrderAndPay(String desc, String title, String sign, String timeStamp) {
        // The order must be created successfully before the payment info is requested
        return mRepositoryManager.a(ApiService.class).generateOrder(desc, title, sign, timeStamp).k2(new zc0<Resp<Order>, g41<Resp<String>>>() {
            @Override
            public g41<Resp<String>> apply(@e01 Resp<Order> orderResp) throws Exception {
                if (orderResp.isSuccess() && orderResp.getData() != null && orderResp.getData().id != null) {
                    return mRepositoryManager.a(ApiService.class).getZfbInfo(desc, title, sign, timeStamp);
                } else {
                    throw new RuntimeException("获取订单失败");
                }
            }
        });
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
    public q11<Resp<Order>> generateOrder(String desc, String title, String sign, String timeStamp) {
        return mRepositoryManager.a(ApiService.class).generateOrder(desc, title, sign, timeStamp);
    }

    @Override
    public q11<Resp<String>> payByAlipay(String orderId) {
        RequestOrderBean bean = new RequestOrderBean();
        bean.orderId = orderId;
        bean.payType = "APP";
        bean.platform = "Android";
        return mRepositoryManager.a(ApiService.class).payByAlipay(V2(bean));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
