/*
 * Presenter for the test-preparation screen. It holds its model, view and injected framework
 * helpers, and releases the helpers when destroyed.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.PrepareTestView;
import com.jess.arms.integration.AppManager;
import javax.inject.Inject;

@ComponentScope
public class PrepareTestPresenter extends BasePresenter<PrepareTestView.Model,PrepareTestView.View> {
    @Inject
    public PrepareTestPresenter(PrepareTestView.Model model,PrepareTestView.View rootView){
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
        // The base teardown runs before the injected helpers are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.cacheHelper = null;
        this.appManager = null;
        this.application = null;
    }

    public void handleTestSelected(String paperType){

    }
}
