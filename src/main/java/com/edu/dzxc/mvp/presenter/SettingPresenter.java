package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultVersionInfoBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.RxUtils;
import unnamed.SettingContract;
import unnamed.el0;
import unnamed.h7;
import unnamed.i01;
import unnamed.i1;
import unnamed.pl0;

@i1
public class SettingPresenter extends BaseLoginPresenter<SettingContract.Model, SettingContract.View> {
    @pl0
    public RxErrorHandler errorHandler;
    @pl0
    public Application application;
    @pl0
    public el0 appManager;
    @pl0
    public h7 cacheService;

    @pl0
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    public void checkVersion(String type) {
        mModel.fetchVersionInfo(type).r0(RxUtils.bindToLifecycle(mRootView))
                .c(new ErrorHandleSubscriber<Resp<ResultVersionInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(@i01 Resp<ResultVersionInfoBean> resp) {
                        // Only a failed check is reported. A successful response shows nothing
                        // here. resp is not null-checked.
                        if (!resp.isSuccess()) {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    public void logout() {
        // The model's loading flag and user are cleared before the view is asked to start login.
        mModel.setLoading(false);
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
