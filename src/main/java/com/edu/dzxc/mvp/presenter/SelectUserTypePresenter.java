/*
 * Logs in with a chosen user type and, on success, stores the returned user, user type and token
 * in UserPreferences, then opens SelectCarTypeActivity. The request comes from the injected model
 * and is bound to the view's lifecycle through RxUtils. Transport errors go to the injected
 * RxErrorHandler, while a failed response only shows its message on the view.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.edu.dzxc.mvp.ui.activity.SelectCarTypeActivity;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.RxUtils;
import unnamed.SelectUserTypeContract;
import unnamed.UserPreferences;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import javax.inject.Inject;

@ComponentScope
public class SelectUserTypePresenter extends BasePresenter<SelectUserTypeContract.Model, SelectUserTypeContract.View> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader appManager;
    @Inject
    public AppManager cacheService;

    @Inject
    public SelectUserTypePresenter(SelectUserTypeContract.Model model, SelectUserTypeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Nothing is returned; the outcome reaches the view through the subscriber callbacks. A null
     * response is ignored. Both branches of the switch on userType only break, so a successful
     * login opens the same screen for "student" and for any other value.
     */
    public void login(String userType) {
        mModel.login(userType).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultLoginBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultLoginBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // All three preference writes run before the activity is started,
                                // so they are already stored when SelectCarTypeActivity is
                                // created.
                                UserPreferences.getInstance().setUser(resp.getData().user);
                                UserPreferences.getInstance().setUserType(resp.getData().userType);
                                UserPreferences.getInstance().setToken(resp.getData().getToken());
                                switch (userType) {
                                    case "student":
                                        break;
                                    default:
                                        break;
                                }
                                mRootView.getActivity().startActivity(new Intent(mRootView.getActivity(), SelectCarTypeActivity.class));
                                mRootView.hideLoading();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared only after super.onDestroy() has run the base
        // presenter's own teardown.
        this.errorHandler = null;
        this.cacheService = null;
        this.appManager = null;
        this.application = null;
    }
}
