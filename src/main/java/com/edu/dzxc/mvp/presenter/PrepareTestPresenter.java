package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.PrepareTestView;
import unnamed.h7;
import unnamed.pl0;

/**
 * Holds only the injected helpers. onDestroy nulls each of them after the base cleanup.
 */
@ComponentScope
public class PrepareTestPresenter extends BasePresenter<PrepareTestView.Model,PrepareTestView.View> {
    @pl0
    public PrepareTestPresenter(PrepareTestView.Model model,PrepareTestView.View rootView){
        super(model,rootView);
    }
    @pl0
    public RxErrorHandler errorHandler;//用于框架内部使用的统一的错误处理类
    @pl0
    public Application application;
    @pl0
    public ImageLoaderManager appManager;
    @pl0
    public h7 cacheHelper;

    @Override
    public void onDestroy() {
        // Base cleanup runs before the injected references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.cacheHelper = null;
        this.appManager = null;
        this.application = null;
    }

    public void handleTestSelected(String paperType){

    }
}
