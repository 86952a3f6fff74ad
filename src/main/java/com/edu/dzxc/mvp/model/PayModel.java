/*
 * Prepares payment calls. It creates orders, requests payment data for an order id through
 * payByWechat or payByAlipay, places a VIP order for the stored user's license type, and chains
 * order creation with a getZfbInfo request. Each call returns an Observable from the ApiService
 * proxy. Request beans are turned into bodies by the inherited toRequestBody, while getZfbInfo and
 * generateOrder pass their strings directly. The token and user come from the UserPreferences
 * singleton.
 */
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
import unnamed.ComponentScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class PayModel extends BaseModel implements PayContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public PayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<String>> getZfbInfo(String time, String sign, String desc, String title) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getZfbInfo(time, sign, desc, title);
    }

    @Override
    public Observable<Resp<HashMap<String, String>>> payByWechat(String orderId) {
        RequestOrderBean bean = new RequestOrderBean();
        bean.orderId = orderId;
        // payByWechat and payByAlipay fill the bean the same way, fixing payType to "APP" and
        // platform to "Android"; only the endpoint differs.
        bean.payType = "APP";
        bean.platform = "Android";
        return mRepositoryManager.obtainRetrofitService(ApiService.class).payByWxpay(toRequestBody(bean));
    }

    @Override
    public Observable<Resp<String>> addVipOrder() {
        RequestOrderBean bean = new RequestOrderBean();
        // Assumes a user is stored, because the result of getUser() is dereferenced without a
        // check.
        bean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addVipOrder(toRequestBody(bean));
    }

    @Override
    public Observable<Resp<String>> generateOrderAndPay(String desc, String title, String sign, String timeStamp) {
        // The order must be created successfully before the payment info is requested
        return mRepositoryManager.obtainRetrofitService(ApiService.class).generateOrder(desc, title, sign, timeStamp).flatMap(new Function<Resp<Order>, ObservableSource<Resp<String>>>() {
            @Override
            public ObservableSource<Resp<String>> apply(@NonNull Resp<Order> orderResp) throws Exception {
                // The second request is subscribed only after generateOrder emits. It runs only
                // when the response reports success and carries an order with a non-null id.
                if (orderResp.isSuccess() && orderResp.getData() != null && orderResp.getData().id != null) {
                    return mRepositoryManager.obtainRetrofitService(ApiService.class).getZfbInfo(desc, title, sign, timeStamp);
                } else {
                    // Throwing inside the flatMap function ends the stream with onError carrying
                    // this exception, so the subscriber gets a failure instead of a payment
                    // response.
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
    public Observable<Resp<Order>> generateOrder(String desc, String title, String sign, String timeStamp) {
        // Returns the raw order response with no success check, so the caller must handle a failed
        // result itself.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).generateOrder(desc, title, sign, timeStamp);
    }

    @Override
    public Observable<Resp<String>> payByAlipay(String orderId) {
        RequestOrderBean bean = new RequestOrderBean();
        bean.orderId = orderId;
        bean.payType = "APP";
        bean.platform = "Android";
        return mRepositoryManager.obtainRetrofitService(ApiService.class).payByAlipay(toRequestBody(bean));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
