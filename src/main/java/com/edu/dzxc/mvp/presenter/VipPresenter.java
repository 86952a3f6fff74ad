/*
 * Fetches a price from the model and shows it, following the usual success, logout and message
 * branches; as in VideoListPresenter, a logout calls startLogin(false) rather than onOneKeyClick.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Price;
import com.edu.dzxc.mvp.model.entity.Resp;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.PriceContract;
import unnamed.RxUtils;

@ComponentScope
public class VipPresenter extends BaseLoginPresenter<PriceContract.PriceModel, PriceContract.PriceView> {
    /**
     * Passed to the price subscriber and cleared in onDestroy after the base teardown.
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
    public VipPresenter(PriceContract.PriceModel model, PriceContract.PriceView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoaderManager = null;
        this.application = null;
    }

    public void loadPrice() {
        // The token comes from the model itself at call time, and the other two arguments are
        // fixed strings sent with every price request.
        mModel.fetchPrice(mModel.getToken(), "android_mnks", "YOUR_APP_SECRET")
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<Price>>(errorHandler) {

                    @Override
                    public void onNext(Resp<Price> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // Only a successful response with its Price reaches showPrice; a
                                // null response leaves the view unchanged.
                                mRootView.showPrice(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

}
