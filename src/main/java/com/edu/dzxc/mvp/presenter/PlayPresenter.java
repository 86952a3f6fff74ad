package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.PlayContract;
import unnamed.h7;
import unnamed.pl0;

/**
 * Holds only the injected helpers and makes no requests. onDestroy releases them.
 */
@ComponentScope
public class PlayPresenter extends BasePresenter<PlayContract.Model,PlayContract.View> {
    @pl0
    public PlayPresenter(PlayContract.Model model,PlayContract.View rootView){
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
        // Base cleanup runs first. Then each injected field is nulled, so this presenter no longer
        // keeps them.
        super.onDestroy();
        this.errorHandler = null;
        this.cacheHelper = null;
        this.appManager = null;
        this.application = null;
    }
}
