package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Law;
import com.edu.dzxc.mvp.model.entity.Resp;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.LawCache;
import unnamed.LawContract;
import unnamed.el0;
import unnamed.h7;
import unnamed.i1;
import unnamed.nl1;
import unnamed.pl0;

/**
 * Presenter that loads laws into lawCache. A logout status opens login through startLogin(false).
 */
@i1
public class LawPresenter extends BaseLoginPresenter<LawContract.Model, LawContract.View> {

    @pl0
    public RxErrorHandler errorHandler;
    @pl0
    public h7 appManager;
    @pl0
    public el0 imageLoader;
    @pl0
    public Application application;
    @pl0
    public LawCache lawCache;

    @pl0
    public LawPresenter(LawContract.Model model, LawContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after super.onDestroy. lawCache stays set.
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
     * The token is read from the model on each call instead of being held in a field. On success
     * the data is saved as received, including null.
     */
    public void loadLaws() {
        mModel.requestLaws(mModel.getToken(), "android_mnks", "YOUR_APP_KEY").r0(nl1.<Resp<List<Law>>>a(mRootView))
                .c(new ErrorHandleSubscriber<Resp<List<Law>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<List<Law>> resp) {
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
