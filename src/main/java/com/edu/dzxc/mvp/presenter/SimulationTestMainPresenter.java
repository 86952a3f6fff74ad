/*
 * Handles the membership and payment requests of the simulation-test main screen: creating a VIP
 * order, fetching Alipay or WeChat Pay data, checking VIP info and loading the VIP list. Each
 * public method sends one model request bound to the view's lifecycle and reacts to the Resp in
 * the same order. On success it passes the data to the view, on a logout response it calls
 * onOneKeyClick(), and on any other failure it shows the server message. A null response is
 * ignored, and transport errors go to the injected RxErrorHandler.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipInfoBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import unnamed.ComponentScope;
import unnamed.RxUtils;
import unnamed.SimulationTestMainContract;
import unnamed.UserPreferences;

@ComponentScope
public class SimulationTestMainPresenter extends BaseLoginPresenter<SimulationTestMainContract.Model, SimulationTestMainContract.View> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoaderRef;
    @Inject
    public AppManager appManagerRef;

    @Inject
    public SimulationTestMainPresenter(SimulationTestMainContract.Model model, SimulationTestMainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Creates a VIP order for userId through addVipOrder. A guest skips the request and goes
     * straight to onOneKeyClick(), the same view call a logout response triggers.
     */
    public void loadTestQuestions(String userId) {
        if (UserPreferences.getInstance().isGuest()) {
            mRootView.onOneKeyClick();
            return;
        }

        mModel.addVipOrder(userId).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                    @Override
                    public void onNext(Resp<String> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // The order string from a successful addVipOrder goes to
                                // requestPayOrder; nothing is kept in the presenter.
                                mRootView.requestPayOrder(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Requests Alipay payment data through payByAlipay and hands the returned string directly to
     * startPay. Unlike loadTestQuestions, this method has no guest check before the request.
     */
    public void loadExamList(String userType) {
        mModel.payByAlipay(userType).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                    @Override
                    public void onNext(Resp<String> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.startPay(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Follows the same flow as loadExamList, but calls payByWechat, whose data arrives as a map of
     * fields rather than as a single string.
     */
    public void loadConfig(String type) {
        mModel.payByWechat(type).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<HashMap<String, String>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<HashMap<String, String>> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // The WeChat Pay fields are turned back into JSON so they go
                                // through the same startPay(String) as the Alipay order string.
                                mRootView.startPay(new Gson().toJson(resp.getData()));
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Calls getVipInfo and, on success, only calls start() on the view; the ResultVipInfoBean
     * payload is not read.
     */
    public void checkVip(String userId) {
        mModel.getVipInfo(userId).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultVipInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultVipInfoBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.start();
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Passes the VIP list to onVipListLoaded unchanged, so an empty list is treated like any other
     * successful result.
     */
    public void loadVipList(String userId) {
        mModel.getVipList(userId).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultVipBean>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<List<ResultVipBean>> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.onVipListLoaded(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped after the base teardown; any request still in flight is
        // expected to be bound to the view lifecycle through RxUtils.
        this.errorHandler = null;
        this.appManagerRef = null;
        this.imageLoaderRef = null;
        this.application = null;
    }
}
