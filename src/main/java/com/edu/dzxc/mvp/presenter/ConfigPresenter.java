package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.UserContract;
import unnamed.h7;
import unnamed.pl0;

/**
 * Presenter for the settings screen; here it handles logout.
 */
@ComponentScope
public class ConfigPresenter extends BaseLoginPresenter<UserContract.Model, UserContract.View> {
    @pl0
    public RxErrorHandler errorHandler;
    @pl0
    public Application application;
    @pl0
    public ImageLoaderManager dataManager;
    @pl0
    public h7 cacheManager;
    @pl0
    public ConfigPresenter(UserContract.Model model, UserContract.View view) {
        super(model, view);
    }
    public void logout(){
        // The logout call uses the current token from the model.
        model.requestData(model.getToken())
                .r0(RxUtils.bindToLifecycle(view))
                .c(new ErrorHandleSubscriber<BaseResp>(errorHandler) {

                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp != null) {
                            // On success the stored user is cleared and no view method is called.
                            // A logout response sends the user to login instead.
                            if (resp.isSuccess()) {
                                model.setLoading(false);
                                model.setUser(null);
                                ToastUtils.cancel();
                            } else if (resp.isLogout()) {
                                view.startLogin(false);
                            } else
                                view.showMessage(resp.getMessage());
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
