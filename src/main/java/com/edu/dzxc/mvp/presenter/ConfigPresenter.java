/*
 * Logs the user out on the server and then clears the local session. logout sends the stored token
 * through requestData. Only a success reply clears the loading flag and the stored user and closes
 * all activities with ArmsUtils.killAll. A logout reply sends the view to login, and any other
 * reply shows its message.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.RxUtils;
import com.jess.arms.utils.ArmsUtils;
import unnamed.UserContract2;
import com.jess.arms.integration.AppManager;
import javax.inject.Inject;

@ComponentScope
public class ConfigPresenter extends BaseLoginPresenter<UserContract2.Model, UserContract2.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager dataManager;
    @Inject
    public AppManager cacheManager;
    @Inject
    public ConfigPresenter(UserContract2.Model model, UserContract2.View view) {
        super(model, view);
    }
    public void logout(){
        mModel.requestData(mModel.getToken())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {

                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // Model state is cleared before killAll closes the activities.
                                mModel.setLoading(false);
                                mModel.setUser(null);
                                ArmsUtils.killAll();
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                            } else
                                mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.dataManager = null;
        this.application = null;
    }
}
