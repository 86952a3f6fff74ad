/*
 * Loads score records for the stored user between two string bounds and shows them in the view.
 * The constructor reads the user and token from the model once, and loadScores uses that cached
 * user for each request.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultScoreBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.RxUtils;
import unnamed.ScoreContract;

@ComponentScope
public class TranscriptPresenter extends BaseLoginPresenter<ScoreContract.Model, ScoreContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public AppManager appManager;
    @Inject
    public ImageLoaderManager cache;
    public User user;
    public String userId;

    @Inject
    public TranscriptPresenter(ScoreContract.Model model, ScoreContract.View rootView) {
        super(model, rootView);
        // Read once when the presenter is built. loadScores reads user.getZjcx(), so the model
        // must return a non-null user here.
        user = model.getUser();
        userId = model.getToken();
    }

    public void loadScores(String from, String to) {
        // The arguments go to the model in the order from, the user's getZjcx value, then to.
        mModel.fetchScores(from, user.getZjcx(), to)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultScoreBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultScoreBean> resp) {
                        if (resp.isSuccess()) {
                            // A successful response with null data shows nothing and sends no
                            // message.
                            if (resp.getData() != null) {
                                mRootView.showScores(resp.getData().records);
                            }
                        } else if (resp.isLogout()) {
                            // A logout response here calls startLogin(false) rather than the
                            // onOneKeyClick used by the other presenters.
                            mRootView.startLogin(false);
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cache = null;
        this.appManager = null;
        this.application = null;
    }
}
