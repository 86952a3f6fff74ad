/*
 * Loads traffic sign groups and the signs of one group into two caches and marks a sign as read on
 * the server, showing the server message when a reply fails. Each request is tied to the view's
 * lifecycle and hands errors to the injected RxErrorHandler. A logout reply calls the view's
 * onOneKeyClick in all three methods, where the exam and law presenters call startLogin.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Icon;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultIconGroupBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.IconCache;
import unnamed.IconContract;
import unnamed.IconGroupCache;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import com.jess.arms.utils.RxLifecycleUtils;
import javax.inject.Inject;

@ComponentScope
public class IconPresenter extends BaseLoginPresenter<IconContract.Model, IconContract.IconContractView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager appManager;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public Application application;
    /**
     * Receives the sign list of one group from loadIcons.
     */
    @Inject
    public IconCache iconCache;
    /**
     * Receives the full group list from loadIconGroups.
     */
    @Inject
    public IconGroupCache iconGroupCache;

    @Inject
    public IconPresenter(IconContract.Model model, IconContract.IconContractView rootView) {
        super(model, rootView);
    }

    /**
     * After this errorHandler is null, and every request method builds its subscriber from it, so
     * none should be called after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadIconGroups() {
        mModel.queryTrafficSigns().compose(RxLifecycleUtils.<Resp<List<ResultIconGroupBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultIconGroupBean>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<List<ResultIconGroupBean>> resp) {
                        // A null reply is ignored; a success reply's data is stored as delivered,
                        // with no null or empty check.
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                iconGroupCache.saveIconGroups(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Requests the signs of one group by its id; the result goes to iconCache, kept apart from the
     * group list in iconGroupCache.
     */
    public void loadIcons(String iconGroupId) {
        mModel.queryTrafficSignsByGroup(iconGroupId).compose(RxLifecycleUtils.<Resp<ArrayList<Icon>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ArrayList<Icon>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ArrayList<Icon>> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                iconCache.saveIcons(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Marks a sign as read; a successful reply needs no view update, so only failed replies reach
     * the view.
     */
    public void selectIcon(String iconId) {
        mModel.markTrafficSignRead(iconId).compose(RxLifecycleUtils.<BaseResp>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        // Both conditions are needed: a null reply and a success reply are both
                        // silent.
                        if (resp != null && !resp.isSuccess()) {
                            if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }
}
