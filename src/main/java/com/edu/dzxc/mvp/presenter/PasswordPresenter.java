package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.PasswordContract;
import unnamed.h7;
import unnamed.pl0;

/**
 * Holds only the injected helpers and sends no requests. onDestroy drops every injected reference.
 */
@ComponentScope
public class PasswordPresenter extends BasePresenter<PasswordContract.Model,PasswordContract.View> {
    @pl0
    public PasswordPresenter(PasswordContract.Model model,PasswordContract.View rootView){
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
        super.onDestroy();
        // After this line, any callback that still runs and reads these fields sees null.
        this.errorHandler = null;
        this.cacheHelper = null;
        this.appManager = null;
        this.application = null;
    }
}
