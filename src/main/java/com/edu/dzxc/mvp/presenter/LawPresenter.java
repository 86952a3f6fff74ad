/*
 * Fetches the law list with the model's token and stores a successful result in the law cache,
 * opening login on a logout reply and showing the server message on other failures. The token is
 * read from the model at each call, and errors go to the injected RxErrorHandler.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Law;
import com.edu.dzxc.mvp.model.entity.Resp;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.LawCache;
import unnamed.LawContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import com.jess.arms.utils.RxLifecycleUtils;
import javax.inject.Inject;

@ComponentScope
public class LawPresenter extends BaseLoginPresenter<LawContract.Model, LawContract.View> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager appManager;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public Application application;
    /**
     * Holds the list from loadLaws; success data is saved as delivered, even if null or empty.
     */
    @Inject
    public LawCache lawCache;

    @Inject
    public LawPresenter(LawContract.Model model, LawContract.View rootView) {
        super(model, rootView);
    }

    /**
     * After this errorHandler is null and loadLaws builds its subscriber from it, so loadLaws
     * should not run after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * A success reply only updates lawCache; no view method is called for it.
     */
    public void loadLaws() {
        mModel.getLawRuleInfo(mModel.getToken(), "android_mnks", "YOUR_APP_KEY").compose(RxLifecycleUtils.<Resp<List<Law>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<Law>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<List<Law>> resp) {
                        // A null reply produces no cache write and no view call.
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                lawCache.saveLaws(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

}
