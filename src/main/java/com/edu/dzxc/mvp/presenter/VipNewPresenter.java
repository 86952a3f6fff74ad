/*
 * Creates membership orders, loads membership products and tags, and fetches payment data for
 * Alipay and WeChat Pay, sending each result to the view. Every request is bound to the view's
 * lifecycle and subscribed with errorHandler, and each response follows one branch order: success
 * hands data to the view, logout calls onOneKeyClick, anything else shows the server message, and
 * null is ignored. Only createOrder checks for a guest user before asking the model. Both payment
 * methods give the view a single String through showError, so the view receives the same type from
 * either path.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.RxUtils;
import unnamed.UserPreferences;
import unnamed.VipContract;

@ComponentScope
public class VipNewPresenter extends BaseLoginPresenter<VipContract.Model, VipContract.View2> {
    /**
     * Used by every subscriber below and set to null in onDestroy, so requests have to be made
     * while the presenter is alive.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager imageLoaderManager;
    @Inject
    public AppManager appManager;

    @Inject
    public VipNewPresenter(VipContract.Model model, VipContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are released.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoaderManager = null;
        this.application = null;
    }

    /**
     * priceString goes through mModel.addVipOrder. On success, the returned string is passed to
     * showMessage3.
     */
    public void createOrder(final String priceString) {
        // guests have to log in first
        if (UserPreferences.getInstance().isGuest()) {
            // A guest gets the same view callback as a logout response, and the return keeps
            // addVipOrder from being called at all.
            mRootView.onOneKeyClick();
            return;
        }
        mModel.addVipOrder(priceString)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {

                    @Override
                    public void onNext(Resp<String> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // showMessage3 receives the data string of a successful order
                                // response, not a server message.
                                mRootView.showMessage3(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }


    public void loadVipList(String kskm) {
        // The one-argument form passes a null channel to getVipProducts.
        loadVipList(kskm, null);
    }

    public void loadVipList(String kskm, String channel) {

        // kskm and channel are passed on unchanged; on success the product list goes to
        // showVipList.
        mModel.getVipProducts(kskm, channel)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultVipBean>>>(errorHandler) {

                    @Override
                    public void onNext(Resp<List<ResultVipBean>> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.showVipList(resp.getData());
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
     * The argument order is kskm then licenseType, and both are passed to getTags unchanged.
     */
    public void loadVipStrings(String kskm, String licenseType) {
        mModel.getTags(kskm, licenseType)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<String>>>(errorHandler) {

                    @Override
                    public void onNext(Resp<List<String>> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // The string list from getTags is shown through showVipUsers.
                                mRootView.showVipUsers(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });

    }

    public void requestAliPayInfo(String orderId) {
        // The order id is passed unchanged; the result is already a plain String, so unlike
        // requestWxPayInfo it needs no conversion before reaching the view.
        mModel.payByAlipay(orderId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {

                    @Override
                    public void onNext(Resp<String> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // On success the Alipay order string is handed to showError,
                                // which starts paying, while failures use showMessage.
                                mRootView.showError(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    public void requestWxPayInfo(String orderId) {
        // The model returns a map of strings here instead of a single String, which is why the
        // success branch below serializes it.
        mModel.payByWechat(orderId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<HashMap<String, String>>>(errorHandler) {

                    @Override
                    public void onNext(Resp<HashMap<String, String>> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // The WeChat Pay fields are turned into JSON with Gson before they
                                // reach the view. Null data serializes as the string "null".
                                mRootView.showError(new Gson().toJson(resp.getData()));
                            } else if (resp.isLogout()) {
                                // Logout and other failures are handled as in the Alipay request.
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

}
