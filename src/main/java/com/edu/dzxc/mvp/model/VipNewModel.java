/*
 * Handles VIP purchase requests: listing products and tags, creating an order, and starting WeChat
 * or Alipay payment. Each request fills a bean and passes it through the inherited toRequestBody
 * to ApiService. When licenseType is null, getVipProducts and getTags fall back to the stored
 * user's getZjcx(). addVipOrder sends a product id, and the two pay methods send an order id with
 * fixed payType and platform values.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestOrderBean;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.UserPreferences;
import unnamed.VipContract;

@ComponentScope
public class VipNewModel extends BaseLoginModel implements VipContract.Model {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public VipNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<List<ResultVipBean>>> getVipProducts(String moduleType,
                                                                String licenseType) {
        RequestQuestionBean requestBody = new RequestQuestionBean();
        // A null licenseType falls back to the stored user's getZjcx(); the moduleType argument is
        // what is sent as kskm.
        requestBody.licenseType = licenseType != null ? licenseType : getUser().getZjcx();
        requestBody.kskm = moduleType;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .queryPayPrivilege(toRequestBody(requestBody));
    }

    @Override
    public Observable<Resp<List<ResultVipBean>>> getVipList(String kskm) {
        // Delegates with a null license type, so the stored user's license is used; for example,
        // getVipList("k") sends kskm "k" with the user's getZjcx() value.
        return getVipProducts(kskm, null);
    }

    @Override
    public Observable<Resp<List<String>>> getTags(String kskm, String licenseType) {
        RequestQuestionBean requestBody = new RequestQuestionBean();
        // Same null fallback as getVipProducts, but the request goes to queryPayUsers and the
        // response is a list of strings.
        requestBody.licenseType = licenseType != null ? licenseType : getUser().getZjcx();
        requestBody.kskm = kskm;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .queryPayUsers(toRequestBody(requestBody));
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    @Override
    public Observable<Resp<String>> addVipOrder(String id) {
        RequestOrderBean requestBody = new RequestOrderBean();
        // Only id is set; orderId, payType and platform stay unset for order creation.
        requestBody.id = id;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .addVipOrder(toRequestBody(requestBody));
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public Observable<Resp<HashMap<String, String>>> payByWechat(String orderId) {
        // payByWechat and payByAlipay build identical bodies with payType "APP" and platform
        // "Android". This one goes to payByWxpay.
        RequestOrderBean requestBody = new RequestOrderBean();
        requestBody.orderId = orderId;
        requestBody.payType = "APP";
        requestBody.platform = "Android";

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .payByWxpay(toRequestBody(requestBody));
    }

    @Override
    public Observable<Resp<String>> payByAlipay(String orderCode) {
        RequestOrderBean requestBody = new RequestOrderBean();
        requestBody.orderId = orderCode;
        requestBody.payType = "APP";
        requestBody.platform = "Android";

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .payByAlipay(toRequestBody(requestBody));
    }

    @Override
    public Observable<BaseResp> submitFeedback(String json) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // gson and application are null after onDestroy.
        this.gson = null;
        this.application = null;
    }
}
