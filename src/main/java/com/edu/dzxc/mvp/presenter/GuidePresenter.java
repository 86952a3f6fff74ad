/*
 * Drives the startup guide screen: it chooses between an upgrade prompt and the advert from a code
 * the model keeps, loads the advert, reports whether a stored user and token exist, and opens the
 * main screen. checkUpgrade leads to loadAdvert only when no upgrade prompt is needed.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultGuideAdvBean;
import com.edu.dzxc.mvp.ui.activity.BaseLoginActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.GuideContract;
import unnamed.UpgradeDialog;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import com.jess.arms.utils.RxLifecycleUtils;
import javax.inject.Inject;
import timber.log.Timber;

@ComponentScope
public class GuidePresenter extends BasePresenter<GuideContract.Model, GuideContract.GuideView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager appManager;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public Application application;
    @Inject
    public UpgradeDialog upgradeDialog;

    @Inject
    public GuidePresenter(GuideContract.Model model, GuideContract.GuideView rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after the base teardown; upgradeDialog is left set, and
     * loadAdvert builds its subscriber from errorHandler, so it should not run after destroy.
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
     * On success the advert's img and url are passed on. On a failed status both are null, so
     * showAd must accept nulls. A null response shows nothing.
     */
    public void loadAdvert() {
        mModel.queryGuideAd().compose(RxLifecycleUtils.<Resp<ResultGuideAdvBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultGuideAdvBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultGuideAdvBean> resp) {
                        if (resp != null) {
                            String img = null, url = null;
                            if (resp.isSuccess()) {
                                // getData() is read without a null check, so a success reply must
                                // carry data.
                                img = resp.getData().img;
                                url = resp.getData().url;
                            }
                            mRootView.showAd(img, url);
                        }
                    }
                });
    }

    public String getVersionName() {
        return "V2.2.11";
    }

    /**
     * True only when the model has a user and also reports a token; the current thread is logged
     * each time the check runs.
     */
    public boolean isValidUser() {
        Timber.d("isValidUser->%s", Thread.currentThread());
        return mModel.getUser() != null
                && mModel.hasToken();
    }

    public void startMainActivity() {
        // The static login flag is set before the main screen is launched, and the loading
        // indicator is hidden after the launch request.
        BaseLoginActivity.loginEnabled = true;
        mRootView.launchActivity(new Intent(application, MainActivity.class));
        mRootView.hideLoading();
    }

    public void markGuideSeen() {
        mModel.resetCode();
    }

    /**
     * Codes below 45 show the upgrade dialog and skip the advert: a code of 44 shows the dialog,
     * while 45 loads the advert.
     */
    public void checkUpgrade() {
        if (mModel.getCode() < 45) {
            upgradeDialog.show();
        } else {
            loadAdvert();
        }
    }
}
