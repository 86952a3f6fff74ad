/*
 * Runs the payment requests for a screen. Each public method asks the model for an observable,
 * ties it to the view's lifecycle, and sends the Resp reply to the view in one of three ways: a
 * result on success, a login prompt when the reply reports logout, or the server message
 * otherwise. The user and token are read from the model once, in the constructor, and
 * checkPayResult reuses them. Transport errors go to the injected RxErrorHandler through
 * ErrorHandleSubscriber, and a null reply is ignored.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.google.gson.Gson;

import java.util.HashMap;

import javax.inject.Inject;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.PayContract;
import unnamed.RxUtils;

@ComponentScope
public class PayPresenter extends BaseLoginPresenter<PayContract.Model,PayContract.View> {
    @Inject
    public PayPresenter(PayContract.Model model,PayContract.View rootView){
        super(model,rootView);
        // Both values are captured when the presenter is built. checkPayResult later sends this
        // stored token and reads user.id, so user must be non-null by then.
        user=mModel.getUser();
        token=mModel.getToken();
    }
    public User user;
    public String token;
    @Inject
    public RxErrorHandler errorHandler;//用于框架内部使用的统一的错误处理类
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager appManager;
    @Inject
    public AppManager cacheHelper;
    public void submitPayment(String payInfo){
        // Sends payInfo through the model's Alipay call. On success the returned string goes to
        // showResult unchanged, a logout reply calls startLogin(false), and any other failure
        // shows the server message.
        mModel.payByAlipay(payInfo)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                    @Override
                    public void onNext(Resp<String> resp) {
                        // A null reply produces no view callback at all, and the same holds in
                        // every handler below.
                        if (resp!=null){
                            if (resp.isSuccess()){
                                mRootView.showResult(resp.getData());
                            }else if (resp.isLogout()){
                                mRootView.startLogin(false);
                            }else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 加载支付参数
     */
    public void loadPayParams(String orderId){
        // Asks the model's WeChat call for the payment parameters of orderId.
        mModel.payByWechat(orderId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<HashMap<String,String>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<HashMap<String,String>> resp) {
                        if (resp!=null){
                            if (resp.isSuccess()){
                                // The parameter map is serialized with Gson, so the view gets a
                                // String through the same showResult used by the other calls. For
                                // example, a map with two keys arrives as one JSON object with two
                                // fields.
                                mRootView.showResult(new Gson().toJson(resp.getData()));
                            }else if (resp.isLogout()){
                                mRootView.startLogin(false);
                            }else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 检查支付结果
     */
    public void checkPayResult(){
        // Sends the token and user id captured in the constructor together with the app id and
        // secret literals. A null user at construction makes this throw before any request is
        // sent.
        mModel.getZfbInfo(token,user.id,"YOUR_APP_ID","YOUR_APP_SECRET")
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                    @Override
                    public void onNext(Resp<String> resp) {
                        if (resp!=null){
                            if (resp.isSuccess()){
                                mRootView.showResult(resp.getData());
                            }else if (resp.isLogout()){
                                mRootView.startLogin(false);
                            }else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the injected helpers are cleared here. user and token stay set until the object is
        // released.
        this.errorHandler = null;
        this.cacheHelper = null;
        this.appManager = null;
        this.application = null;
    }

    public void loadPayInfo() {
        // Creates a VIP order through the model. Unlike the other calls, success hands the
        // returned string to showPayInfo rather than showResult.
        mModel.addVipOrder()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                    @Override
                    public void onNext(Resp<String> resp) {
                        if (resp!=null){
                            if (resp.isSuccess()){
                                mRootView.showPayInfo(resp.getData());
                            }else if (resp.isLogout()){
                                mRootView.startLogin(false);
                            }else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }
}
