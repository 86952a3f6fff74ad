/*
 * Presenter with no actions of its own: it gets its model and view through the constructor and
 * four framework helpers through field injection, and releases those helpers when destroyed.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.BaseContract;

import javax.inject.Inject;

import com.jess.arms.integration.AppManager;

@ComponentScope
public class PasswordPresenter extends BasePresenter<BaseContract.BaseModel,BaseContract.BaseView> {
    @Inject
    public PasswordPresenter(BaseContract.BaseModel model,BaseContract.BaseView rootView){
        super(model,rootView);
    }
    @Inject
    public RxErrorHandler errorHandler;//用于框架内部使用的统一的错误处理类
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager appManager;
    @Inject
    public AppManager cacheHelper;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then the injected helper references are dropped so this
        // presenter stops holding the Application and the managers once its screen is gone.
        this.errorHandler = null;
        this.cacheHelper = null;
        this.appManager = null;
        this.application = null;
    }
}
