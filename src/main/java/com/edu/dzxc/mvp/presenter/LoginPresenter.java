/*
 * Runs the three sign-in flows and the follow-up fetch of per-user settings. Each public method
 * sends one model request, binds it to the view's lifecycle with RxUtils, and handles the reply in
 * an ErrorHandleSubscriber, so request errors go to the injected errorHandler. A successful login
 * reply sets BaseLoginActivity.loginEnabled and stores the user type, user, token and guest flag.
 * It then starts fetchUserConfig, which writes the "read" preference, and asks the view to show
 * loading. A reply marked as not successful only shows its server message. The requesting flag
 * stops autoLogin from starting a second guest request while one is pending.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.edu.dzxc.mvp.model.entity.result.ResultUserConfigBean;
import com.edu.dzxc.mvp.ui.activity.BaseLoginActivity;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import javax.inject.Inject;
import unnamed.LoginContract;
import timber.log.Timber;
import androidx.annotation.NonNull;
import unnamed.RxUtils;
import unnamed.SpUtils;
import unnamed.UserPreferences;

/**
 * Presenter for the three login paths: code, credentials and auto. Every success branch runs the
 * same steps, and only autoLogin (a guest sign-in) marks the user as a guest.
 */
@ComponentScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager dataManager;
    @Inject
    public ImageLoaderManager appManager;
    @Inject
    public Application application;

    /**
     * Set only by autoLogin and cleared when its reply or error arrives; while it is true, further
     * autoLogin calls do nothing.
     */
    public boolean requesting = false;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 请求验证码
     *
     * @param mPhone
     */
    public void sendCode(String mPhone) {
        // The server message is shown whether or not the request succeeded; only request errors go
        // to errorHandler instead.
        mModel.requestVerifyCode(mPhone)
                .compose(RxUtils.bindToLifecycle(mRootView))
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
        // Runs after the base teardown and drops the injected references, so the presenter should
        // not start new requests after this.
        this.errorHandler = null;
        this.dataManager = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * 验证码登录
     *
     * @param vefCode
     */
    public void loginWithCode(String vefCode) {
        mModel.loginOneStep(vefCode).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultLoginBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultLoginBean> value) {
                        // A null reply is ignored without any message to the view.
                        if (value != null) {
                            if (value.isSuccess()) {
                                BaseLoginActivity.loginEnabled = true;
                                // A successful reply is expected to carry data; getData() is
                                // dereferenced here without a null check.
                                UserPreferences.getInstance().setUserType(value.getData().userType);
                                mModel.setUser(value.getData().getUser());
                                // The user and token are stored before the config fetch below is
                                // started.
                                mModel.saveAccount(value.getData().getToken());
                                mModel.setGuest(false);
                                // The config fetch is a separate subscription, so showLoading
                                // below runs without waiting for it.
                                fetchUserConfig();
                                Timber.i("user->%s", value.getData().getUser());
                                // Only the exact string "true" counts as newbie; null, "TRUE" or
                                // "1" all pass false.
                                mRootView.showLoading("true".equals(value.getData().newbie));
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 自动登录
     */
    public void autoLogin() {
        // A call that arrives while a guest request is pending returns at once, without queuing.
        if (!requesting) {
            requesting = true;
            mModel.addGuestUser().compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Resp<ResultLoginBean>>(errorHandler) {
                        @Override
                        public void onNext(Resp<ResultLoginBean> value) {
                            if (value != null) {
                                if (value.isSuccess()) {
                                    BaseLoginActivity.loginEnabled = true;
                                    UserPreferences.getInstance().setUserType(value.getData().userType);
                                    mModel.setUser(value.getData().getUser());
                                    mModel.saveAccount(value.getData().getToken());
                                    // Auto login signs in as a guest, unlike the code and
                                    // credential paths.
                                    mModel.setGuest(true);
                                    fetchUserConfig();
                                    Timber.i("user->%s", value.getData().getUser());
                                    mRootView.showLoading("true".equals(value.getData().newbie));
                                } else {
                                    mRootView.showMessage(value.getMessage());
                                }
                            }
                            // Cleared after both the success and failure branches, and also for a
                            // null reply, so the next autoLogin can run.
                            requesting = false;
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The error is reported through errorHandler first, and then the guard
                            // is released.
                            super.onError(t);
                            requesting = false;
                        }
                    });
        }
    }

    /**
     * 获取用户特有的设置
     */
    public void fetchUserConfig() {
        // Runs after each successful login; its result only updates the "read" preference and
        // never reaches the view.
        mModel.getUserConfig()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultUserConfigBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultUserConfigBean> value) {
                        if (value != null) {
                            if (value.isSuccess()) {
                                // A null data object or a null or empty readType counts as "not
                                // set".
                                if (value.getData() != null && value.getData().readType != null && value.getData().readType.length() > 0) {
                                    // Maps readType to the stored value: "1" stores 0, and any
                                    // other non-empty value such as "2" stores 1; when the else
                                    // branch runs, -1 is stored. A reply that is not successful
                                    // leaves the stored value as it was.
                                    SpUtils.putInt("read", (!"1".equals(value.getData().readType) ? 1 : 0));
                                } else {
                                    SpUtils.putInt("read", -1);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 帐号密码登录
     *
     * @param account
     * @param password
     */
    public void loginWithCredentials(String account, String password) {
        // Success handling matches loginWithCode exactly, including marking the user as not a
        // guest.
        mModel.login(account, password).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultLoginBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultLoginBean> value) {
                        if (value != null) {
                            if (value.isSuccess()) {
                                BaseLoginActivity.loginEnabled = true;
                                UserPreferences.getInstance().setUserType(value.getData().userType);
                                mModel.setUser(value.getData().getUser());
                                mModel.saveAccount(value.getData().getToken());
                                mModel.setGuest(false);
                                fetchUserConfig();
                                Timber.i("user->%s", value.getData().getUser());
                                mRootView.showLoading("true".equals(value.getData().newbie));
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }
}
