/*
 * Drives account cancellation: asking for a verification code, then confirming either with account
 * and password or with account and code. Each method sends one model request, binds it to the
 * view's lifecycle, and handles the reply in an ErrorHandleSubscriber backed by errorHandler. On a
 * successful confirmation, both paths mark the model invalid, clear the stored user, stop the
 * view's refreshing and close every activity through ArmsUtils.killAll. A failed confirmation
 * shows a logout prompt when the reply is flagged as logout, and the server message otherwise. The
 * code path first checks for code "808" and shows a confirm dialog for it.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import javax.inject.Inject;
import unnamed.LogoffContract;
import io.reactivex.annotations.NonNull;
import unnamed.RxUtils;
import com.jess.arms.utils.ArmsUtils;

/**
 * Declares its own injected fields alongside the BaseLoginPresenter superclass and clears them in
 * onDestroy.
 */
@ComponentScope
public class LogoffPresenter extends BaseLoginPresenter<LogoffContract.CancelAccountModel, LogoffContract.CancelAccountView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager dataManager;
    @Inject
    public ImageLoaderManager appManager;
    @Inject
    public Application application;

    @Inject
    public LogoffPresenter(LogoffContract.CancelAccountModel model, LogoffContract.CancelAccountView rootView) {
        super(model, rootView);
    }

    /**
     * The cause string is passed to sendVerifyCode, and the reply's message is shown whatever its
     * success flag.
     */
    public void cancelAccount(String cause) {
        mModel.sendVerifyCode(cause).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResp value) {

                        mRootView.showMessage(value.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the superclass teardown.
        this.errorHandler = null;
        this.dataManager = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * 注销账号功能
     *
     * @param mAccount
     * @param mPassword
     */
    public void logoff(String mAccount, String mPassword) {
        mModel.confirmLogout(mAccount, mPassword).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp value) {
                        // A null reply produces no feedback to the view.
                        if (value != null) {
                            if (value.isSuccess()) {
                                // Local state is cleared before killAll, which finishes all
                                // activities, so the stored user is already gone when the screens
                                // close.
                                mModel.setValid(false);
                                mModel.setUser(null);
                                mRootView.setRefreshing(false);
                                ArmsUtils.killAll();
                            } else {
                                // A failed reply flagged as logout gets the logout prompt instead
                                // of its message text.
                                if (value.isLogout()) {
                                    mRootView.showLogoutPrompt();
                                } else {
                                    mRootView.showMessage(value.getMessage());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 注销账号功能(验证码)
     *
     * @param mAccount
     * @param mCode
     */
    public void logoffWithCode(String mAccount, String mCode) {
        // Success handling matches logoff; only the failure branch differs.
        mModel.logoutUser(mAccount, mCode).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp value) {
                        if (value != null) {
                            if (value.isSuccess()) {
                                mModel.setValid(false);
                                mModel.setUser(null);
                                mRootView.setRefreshing(false);
                                ArmsUtils.killAll();
                            } else {
                                // Code "808" is checked before the logout flag, so such a response
                                // always goes to showConfirmDialog, even if it is also marked as
                                // logout.
                                if ("808".equals(value.getCode())) {
                                    mRootView.showConfirmDialog(value.getMessage());
                                } else {
                                    // Reached only for failures whose code is not "808".
                                    if (value.isLogout()) {
                                        mRootView.showLogoutPrompt();
                                    } else {
                                        mRootView.showMessage(value.getMessage());
                                    }
                                }
                            }
                        }
                    }
                });
    }
}
