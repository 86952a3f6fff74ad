package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.RxUtils;
import com.jess.arms.utils.ArmsUtils;
import unnamed.UserContract;
import com.jess.arms.integration.AppManager;
import javax.inject.Inject;

/**
 * Presenter for the settings screen; here it handles logout.
 */
@ComponentScope
public class ConfigPresenter extends BaseLoginPresenter<UserContract.Model, UserContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager dataManager;
    @Inject
    public AppManager cacheManager;
    @Inject
    public ConfigPresenter(UserContract.Model model, UserContract.View view) {
        super(model, view);
    }
    public void logout(){
        // The logout call uses the current token from the model.
        model.requestData(model.getToken())
                .compose(RxUtils.bindToLifecycle(view))
                .c(new ErrorHandleSubscriber<BaseResp>(errorHandler) {

                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp != null) {
                            // On success the stored user is cleared and no view method is called.
                            // A logout response sends the user to login instead.
                            if (resp.isSuccess()) {
                                model.setLoading(false);
                                model.setUser(null);
                                ArmsUtils.cancel();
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
