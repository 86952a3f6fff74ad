/*
 * Drives the mistakes-collection screen by loading the user's mistake score and clearing the whole
 * collection. Both requests pass the token captured at construction together with two fixed client
 * arguments, and they are bound to the view lifecycle with errors routed to RxErrorHandler. A
 * logout response sends the user to login. A flag kept in the model is exposed through isLoggedIn
 * and changed through setNotifyEnabled.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.MistakesCount;
import com.edu.dzxc.mvp.model.entity.Resp;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.MistakesCollectionContract;
import unnamed.ComponentScope;

@ComponentScope
public class MistakesCollectionPresenter extends BaseLoginPresenter<MistakesCollectionContract.Model,
        MistakesCollectionContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager settings;
    @Inject
    public ImageLoader repository;
    @Inject
    public Application application;

    /**
     * Read once from the model token in the constructor and reused by both requests. If the token
     * changes later, these calls keep sending the old value.
     */
    public String mode;

    /**
     * Returns the model's mistakes-enabled flag, the same value that setNotifyEnabled writes.
     */
    public boolean isLoggedIn() {
        return mModel.isMistakesEnabled();
    }


    @Inject
    public MistakesCollectionPresenter(MistakesCollectionContract.Model model, MistakesCollectionContract.View rootView) {
        super(model, rootView);
        mode = model.getToken();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base class is torn down first, then the injected references are dropped so the
        // presenter no longer holds them.
        errorHandler = null;
        settings = null;
        repository = null;
        application = null;
    }

    public void loadMistakesCount() {
        mModel.getMistakesCount(mode, "android_mnks", "YOUR_APP_KEY")
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<MistakesCount>>(errorHandler) {
                    @Override
                    public void onNext(Resp<MistakesCount> result) {
                        if (result.isSuccess()) {
                            // The score text is shown exactly as returned in strResult.
                            mRootView.showScore(result.getData().strResult);
                        } else if (result.isLogout()) {
                            mRootView.startLogin(false);
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });

    }

    public void clearMistakes() {
        mModel.clearCollection("all", mode, "android_mnks", "YOUR_APP_KEY")
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp result) {
                        if (result != null) {
                            // The server message is shown for every non-null response, before the
                            // outcome is checked. A success therefore shows both the message and a
                            // reset score.
                            mRootView.showMessage(result.getMessage());
                            if (result.isSuccess() || result.isCleared()) {
                                // A cleared response counts as success as well, so the score is
                                // reset to "0" locally without reloading it.
                                mRootView.showScore("0");
                            } else if (result.isLogout()) {
                                mRootView.startLogin(false);
                            }
                        }
                    }
                });

    }

    public void setNotifyEnabled(boolean checked) {
        mModel.setMistakesEnabled(checked);
    }
}
