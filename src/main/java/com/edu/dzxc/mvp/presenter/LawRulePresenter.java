/*
 * Queries the law rules and stores a successful result in an injected LawRuleDataSource, calling
 * the view's onOneKeyClick on a logout reply and showing the server message on other failures. The
 * query takes no token or key arguments, and errors go to the injected RxErrorHandler.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultLawRuleBean;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.LawRuleContract;
import unnamed.LawRuleDataSource;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import com.jess.arms.utils.RxLifecycleUtils;
import javax.inject.Inject;

@ComponentScope
public class LawRulePresenter extends BaseLoginPresenter<LawRuleContract.Model, LawRuleContract.LawRuleContractView> {

    @Inject
    public AppManager appManager;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public Application application;
    /**
     * Receives successful rule lists from loadLawRules; onDestroy does not clear it.
     */
    @Inject
    public LawRuleDataSource lawRuleCache;
    @Inject
    public RxErrorHandler errorHandler;

    @Inject
    public LawRulePresenter(LawRuleContract.Model model, LawRuleContract.LawRuleContractView rootView) {
        super(model, rootView);
    }

    /**
     * Clears four injected fields after the base teardown; loadLawRules builds its subscriber from
     * errorHandler, so it should not run after this.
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
     * The request is bound to the view's lifecycle, and a success reply updates only lawRuleCache
     * with no view call.
     */
    public void loadLawRules() {
        mModel.queryLawRules().compose(RxLifecycleUtils.<Resp<List<ResultLawRuleBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultLawRuleBean>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<List<ResultLawRuleBean>> listResp) {
                        // A null reply is skipped; success data is saved as delivered, even if it
                        // is null or empty.
                        if (listResp != null) {
                            if (listResp.isSuccess()) {
                                lawRuleCache.saveLawRules(listResp.getData());
                            } else if (listResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(listResp.getMessage());
                            }
                        }
                    }
                });
    }
}
