/*
 * Backs a mistakes screen that shows the mistake count for a subject and clears those mistakes.
 * Both requests take the subject and stxh given by the caller plus the current user's getZjcx()
 * value from UserPreferences. They are bound to the view lifecycle, with errors routed to
 * RxErrorHandler. A successful clear triggers a new count request, so the displayed count is
 * refreshed from the server.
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

import unnamed.MistakesContract;
import unnamed.ComponentScope;
import unnamed.UserPreferences;

@ComponentScope
public class MistakesPresenter extends BaseLoginPresenter<MistakesContract.Model,
        MistakesContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager settings;
    @Inject
    public ImageLoader repository;
    @Inject
    public Application application;

    /**
     * Holds the model token captured once at construction and not refreshed afterwards.
     */
    public String type;

    /**
     * Returns the model's mistakes-enabled flag, the same value that setNotifyEnabled writes.
     */
    public boolean isLoggedIn() {
        return mModel.isMistakesEnabled();
    }


    @Inject
    public MistakesPresenter(MistakesContract.Model model, MistakesContract.View rootView) {
        super(model, rootView);
        type = model.getToken();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        settings = null;
        repository = null;
        application = null;
    }

    public void loadMistakesCount(String subject,String stxh) {
        // The user value is read from UserPreferences on every call, so a change of user takes
        // effect on the next request.
        mModel.getMistakesCount(subject, UserPreferences.getInstance().getUser().getZjcx(), stxh)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<MistakesCount>>(errorHandler) {
                    @Override
                    public void onNext(Resp<MistakesCount> result) {
                        if (result.isSuccess()) {
                            mRootView.showCount(result.getData());
                        } else if (result.isLogout()) {
                            // A logout response here calls onOneKeyClick, not startLogin as in the
                            // other presenters.
                            mRootView.onOneKeyClick();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });

    }

    public void saveMistake(String subject,String stxh) {
        mModel.clearMistakes(subject, UserPreferences.getInstance().getUser().getZjcx(), stxh)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp result) {
                        if (result != null) {
                            // The server message is shown for every non-null response before its
                            // status is checked.
                            mRootView.showMessage(result.getMessage());
                            if (result.isSuccess() || result.isCleared()) {
                                // After a clear that succeeds or is already cleared, the count is
                                // requested again with the same subject and stxh, so two requests
                                // run one after the other.
                                loadMistakesCount(subject,stxh);
                            } else if (result.isLogout()) {
                                mRootView.onOneKeyClick();
                            }
                        }
                    }
                });

    }


    public void setNotifyEnabled(boolean checked) {
        mModel.setMistakesEnabled(checked);
    }
}
