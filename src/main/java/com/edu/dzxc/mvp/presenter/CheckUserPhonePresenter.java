/*
 * Checks the user's current phone with an SMS code and, once the server accepts it, moves on to
 * the change-phone screen. It offers two checks that differ only in the model call, plus a method
 * to request the code. On success it opens ChangeUserPhoneActivity with the checked number as the
 * "phone" extra and then closes the current screen; on failure it shows the server message. Unlike
 * ChangeUserPhonePresenter, it extends BasePresenter directly and has no login calls.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneActivity;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ImageLoaderManager;
import com.jess.arms.integration.AppManager;
import androidx.annotation.NonNull;
import unnamed.ComponentScope;
import unnamed.RxUtils;
import javax.inject.Inject;
import unnamed.CheckUserPhoneContract;

@ComponentScope
public class CheckUserPhonePresenter extends BasePresenter<CheckUserPhoneContract.Model, CheckUserPhoneContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public ImageLoaderManager imageLoader;
    @Inject
    public AppManager appManager;
    @Inject
    public Application application;

    @Inject
    public CheckUserPhonePresenter(CheckUserPhoneContract.Model model, CheckUserPhoneContract.View rootView) {
        super(model, rootView);
    }

    public void verifyCodeAndOpenChange(String number, String code) {
        // Checks the code against the old phone through checkOldPhoneSmsCode; a null response is
        // dropped with nothing shown.
        mModel.checkOldPhoneSmsCode(number, code)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                // The next screen is started before killMyself, and the number
                                // passed on is the one the code was checked against.
                                mRootView.launchActivity(new Intent(application, ChangeUserPhoneActivity.class)
                                        .putExtra("phone", number));
                                mRootView.killMyself();
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as verifyCodeAndOpenChange, but the check goes through verifyUserPhone.
     */
    public void verifyAccount(String number, String code) {
        mModel.verifyUserPhone(number, code)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                mRootView.launchActivity(new Intent(application, ChangeUserPhoneActivity.class)
                                        .putExtra("phone", number));
                                mRootView.killMyself();
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    }
                });
    }

    public void sendPhoneCode(String mobile) {
        mModel.sendVerifyCode(mobile)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResp response) {
                        mRootView.showMessage(response.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references once the base class has torn down.
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
