/*
 * Handles the two ways a user signs in, by login number or as a guest, and the user-config fetch
 * that follows each. Both login paths send one model request. On success they set
 * BaseLoginActivity.loginEnabled, write the user type, user, token and guest flag into
 * UserPreferences, start loadUserConfig and then tell the view whether the account is new. A
 * failed response only shows its message, and request errors go to the injected RxErrorHandler
 * through ErrorHandleSubscriber. Other presenters in this package extend this class with their own
 * model and view types.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.edu.dzxc.mvp.model.entity.result.ResultUserConfigBean;
import com.edu.dzxc.mvp.ui.activity.BaseLoginActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ActivityView;
import unnamed.ImageLoaderManager;

import unnamed.ComponentScope;
import unnamed.RxUtils;
import unnamed.BaseModel2;

import unnamed.SpUtils;
import unnamed.UserPreferences;

@ComponentScope
public class BaseLoginPresenter<M extends BaseModel2, V extends ActivityView> extends BasePresenter<M, V> {
    /**
     * Filled by field injection after the constructor has run, so it is still null inside any
     * constructor; every subscriber in this class hands it to ErrorHandleSubscriber.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public ImageLoaderManager imageLoader;
    @Inject
    public AppManager appManager;
    @Inject
    public Application application;

    public BaseLoginPresenter(M model, V rootView) {
        super(model, rootView);
    }

    // Guards against starting a second guest login while one is running
    public boolean loading = false;

    /**
     * Signs in with the given login number and marks the session as non-guest; a null response is
     * dropped with nothing shown.
     */
    public void loginOneStep(String loginNo) {
        mModel.loginOneStep(loginNo)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultLoginBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultLoginBean> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                BaseLoginActivity.loginEnabled = true;
                                // The whole session is written before loadUserConfig is started
                                // and before the view hears of the login.
                                UserPreferences.getInstance().setUserType(response.getData().userType);
                                UserPreferences.getInstance().setUser(response.getData().getUser());
                                UserPreferences.getInstance().setToken(response.getData().getToken());
                                UserPreferences.getInstance().setGuest(false);
                                loadUserConfig();

                                // newbie is compared as a string, so null or anything other than
                                // exactly "true" reports an existing user; for example "TRUE"
                                // gives false.
                                mRootView.onLoginSuccess("true".equals(response.getData().newbie));
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Guest variant of loginOneStep(). The loading flag blocks a second call while a request is pending.
     */
    public void login() {
        if (!loading) {
            loading = true;
            mModel.addGuestUser()
                    .compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Resp<ResultLoginBean>>(errorHandler) {
                        @Override
                        public void onNext(Resp<ResultLoginBean> response) {
                            if (response != null) {
                                if (response.isSuccess()) {
                                    BaseLoginActivity.loginEnabled = true;
                                    UserPreferences.getInstance().setUserType(response.getData().userType);
                                    UserPreferences.getInstance().setUser(response.getData().getUser());
                                    UserPreferences.getInstance().setToken(response.getData().getToken());
                                    UserPreferences.getInstance().setGuest(true);
                                    loadUserConfig();

                                    mRootView.onLoginSuccess("true".equals(response.getData().newbie));
                                } else {
                                    mRootView.showMessage(response.getMessage());
                                }
                            }
                            // Cleared even when the response is null or unsuccessful, so a later
                            // login() call can send a new request.
                            loading = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // onError is overridden only to add this reset; super.onError still
                            // passes the error to the RxErrorHandler.
                            loading = false;
                        }
                    });
        }
    }

    /**
     * Fetches the user's config and stores a read-mode int under the "read" key: readType "1"
     * stores 0, any other non-empty value stores 1, and missing data or a null or empty readType
     * stores -1. A null or unsuccessful response writes nothing, so any earlier value stays in
     * place.
     */
    public void loadUserConfig() {
        mModel.getUserConfig()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultUserConfigBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultUserConfigBean> response) {
                        if (response != null && response.isSuccess()) {
                            if (response.getData() != null && response.getData().readType != null && response.getData().readType.length() > 0) {
                                SpUtils.putInt("read", !"1".equals(response.getData().readType) ? 1 : 0);
                            } else {
                                // No read type from the server
                                SpUtils.putInt("read", -1);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base class has torn down, so the presenter no
        // longer holds the Application or the handlers.
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
