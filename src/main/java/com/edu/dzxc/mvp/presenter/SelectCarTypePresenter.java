/*
 * Handles choosing a car type during sign-in. checkCarType verifies a phone number and code only
 * while the user is not logged in and passes the outcome to the view. saveCarTypeAndEnter logs in
 * with the chosen car type and, on success, hands the view an intent for MainActivity. Both
 * requests are bound to the view's lifecycle, and any failed response shows its message.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import javax.inject.Inject;
import unnamed.RxUtils;
import unnamed.UserContract;

@ComponentScope
public class SelectCarTypePresenter extends BasePresenter<UserContract.UserPresenterContract, UserContract.UserView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SelectCarTypePresenter(UserContract.UserPresenterContract model, UserContract.UserView rootView) {
        super(model, rootView);
    }

    public User getUser() {
        return mModel.getUser();
    }

    public boolean isLogin() {
        return mModel.isLoggedIn();
    }

    public void checkCarType(String phone, String rawCode) {
        // When the user is already logged in the method returns without a request, so the view
        // gets no callback at all.
        if (!isLogin()) {
            mModel.checkPhone(phone, rawCode)
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Resp<Boolean>>(errorHandler) {
                        @Override
                        public void onNext(Resp<Boolean> result) {
                            if (result != null) {
                                if (result.isSuccess()) {
                                    // The Boolean from the phone check is passed to onLoginResult
                                    // unchanged.
                                    mRootView.onLoginResult(result.getData());
                                } else {
                                    mRootView.showMessage(result.getMessage());

                                }
                            }
                        }
                    });
        }
    }

    public void saveCarTypeAndEnter(String phone, String rawCode, String carType, boolean isRemember, String imgCode) {
        mModel.login(phone, rawCode, carType, isRemember, imgCode)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<User>>(errorHandler) {
                    @Override
                    public void onNext(Resp<User> result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                // The intent is built with the application context, and the view
                                // decides how to start it; the returned user is not read here.
                                Intent intent = new Intent(application, MainActivity.class);
                                mRootView.handleIntent(intent);
                                mRootView.hideLoading();

                            } else {
                                // On failure the loading indicator is left as it is and only the
                                // message is shown.
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after the base teardown, so the presenter stops
        // holding them once the view is destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
