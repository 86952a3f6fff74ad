/*
 * Handles a student unlock screen. loadUserInfo fetches a user for the given token and shows it.
 * login sends the login info, saves any returned token and reports unlock success to the view.
 * Both calls are tied to the view's lifecycle, send request errors to rxErrorHandler, ignore null
 * responses and show the response message on failure.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.RxUtils;
import unnamed.StudentUnlockContract;
import unnamed.UserPreferences;

@ComponentScope
public class StudentUnlockPresenter extends BaseLoginPresenter<StudentUnlockContract.Model, StudentUnlockContract.View> {
    @Inject
    public Application application;
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public ImageLoaderManager imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public StudentUnlockPresenter(StudentUnlockContract.Model model, StudentUnlockContract.View view) {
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


    public void loadUserInfo(String token) {
        // The token parameter is passed straight to getUserByPhone; nothing here reads a stored
        // token.
        mModel.getUserByPhone(token)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<User>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<User> value) {
                        if (value != null) {
                            if (value.isSuccess()) {
                                // On success the user data goes to showUserInfo as received,
                                // without a null check.
                                mRootView.showUserInfo(value.getData());
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * On success, the token is saved only when the response carries one. onUnlockSuccess runs in
     * either case. A success is expected to carry non-null data.
     */
    public void login(String loginInfo) {
        mModel.getLoginByPhone(loginInfo)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultLoginBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<ResultLoginBean> value) {
                        if (value != null) {
                            if (value.isSuccess()) {
                                if (value.getData().getToken() != null) {
                                    // The token is written to the shared UserPreferences instance
                                    // before onUnlockSuccess, so work started from that callback
                                    // on the same thread reads the new value.
                                    UserPreferences.getInstance().setToken(value.getData().getToken());
                                }
                                mRootView.onUnlockSuccess();
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }

}
