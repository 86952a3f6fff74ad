/*
 * Backs the settings screen with a version check and a logout. checkVersion sends its request
 * through the model, bound to the view's lifecycle, and reports only a failed response's message;
 * a successful result is not passed to the view. logout makes no request that reports back: it
 * logs out in the model, clears the stored user and sends the view to login.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultVersionInfoBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import androidx.annotation.NonNull;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import unnamed.ComponentScope;
import unnamed.RxUtils;
import unnamed.SettingContract;

@ComponentScope
public class SettingPresenter extends BaseLoginPresenter<SettingContract.Model, SettingContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader appManager;
    @Inject
    public AppManager cacheService;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    public void checkVersion(String type) {
        mModel.checkVersion(type).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultVersionInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Resp<ResultVersionInfoBean> resp) {
                        // resp is marked @NonNull, so there is no null check before isSuccess(),
                        // unlike the other presenters here.
                        if (!resp.isSuccess()) {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    public void logout() {
        // Model state is reset before the view moves to login, and the same false flag is passed
        // to both logout and startLogin.
        mModel.logout(false);
        mModel.setUser(null);
        mRootView.startLogin(false);
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cacheService = null;
        this.appManager = null;
        this.application = null;
    }
}
