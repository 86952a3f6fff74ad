/*
 * Presenter that only holds its model, view and injected framework helpers, and releases those
 * helpers on destroy.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.PlayContract;
import com.jess.arms.integration.AppManager;
import javax.inject.Inject;

@ComponentScope
public class PlayPresenter extends BasePresenter<PlayContract.Model,PlayContract.View> {
    @Inject
    public PlayPresenter(PlayContract.Model model,PlayContract.View rootView){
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
        // The base teardown runs first, then the helper references are cleared so the Application
        // and managers are no longer held.
        this.errorHandler = null;
        this.cacheHelper = null;
        this.appManager = null;
        this.application = null;
    }
}
