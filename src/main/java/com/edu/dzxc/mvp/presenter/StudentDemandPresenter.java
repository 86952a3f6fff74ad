/*
 * Backs a student demand screen with three requests to the model. loadDemandList and
 * loadDemandData each fetch a list of Data for the view, and submitDemand sends seven text fields
 * and hands the reply back. Each request is bound to the view's lifecycle and routes request
 * errors to the injected rxErrorHandler, so onNext sees only delivered responses. onDestroy clears
 * the injected references after the base class cleanup.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Data;
import com.edu.dzxc.mvp.model.entity.Resp;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.RxUtils;
import unnamed.StudentDemandContract;

@ComponentScope
public class StudentDemandPresenter extends BaseLoginPresenter<StudentDemandContract.Model, StudentDemandContract.View> {
    @Inject
    public Application application;
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public ImageLoaderManager imageLoader;
    @Inject
    public AppManager appManager;


    @Inject
    public StudentDemandPresenter(StudentDemandContract.Model model, StudentDemandContract.View view) {
        super(model, view);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
    }


    public void loadDemandList() {
        mModel.getDemandList()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<Data>>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<List<Data>> value) {
                        // On success the list goes to showUserTypes, and any other response shows
                        // its message. A null response is dropped without feedback.
                        if (value != null) {
                            if (value.isSuccess()) {
                                mRootView.showUserTypes(value.getData());
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }

    public void submitDemand(String zsx,
                             String zp,
                             String account,
                             String phone,
                             String qQ,
                             String weChat,
                             String address) {

        // Passes the seven fields to the model in the order received; no field is checked here
        // before the call.
        mModel.submitDemand(zsx, zp, account, phone, qQ, weChat, address)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResp value) {
                        // The reply goes to showSubmitResult whether or not it reports success, so
                        // the view decides what to show; only a null reply is dropped.
                        if (value != null) {
                            mRootView.showSubmitResult(value);
                        }
                    }
                });
    }

    /**
     * Handled the same way as loadDemandList, but the data goes to showTimeOptions.
     */
    public void loadDemandData() {
        mModel.getDemandData()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<Data>>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<List<Data>> value) {
                        // A null response is ignored, and a failed one shows its message instead
                        // of updating the time options.
                        if (value != null) {
                            if (value.isSuccess()) {
                                mRootView.showTimeOptions(value.getData());
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }
}
