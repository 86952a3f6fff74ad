package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultLawRuleBean;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.LawRuleContract;
import unnamed.LawRuleDataSource;
import unnamed.el0;
import unnamed.h7;
import unnamed.i1;
import unnamed.nl1;
import unnamed.pl0;

/**
 * Presenter that loads law rules. lawRuleCache is typed as LawRuleDataSource, and a logout status
 * calls onOneKeyClick.
 */
@i1
public class LawRulePresenter extends BaseLoginPresenter<LawRuleContract.Model, LawRuleContract.LawRuleContractView> {

    @pl0
    public h7 appManager;
    @pl0
    public el0 imageLoader;
    @pl0
    public Application application;
    @pl0
    public LawRuleDataSource lawRuleCache;
    @pl0
    public RxErrorHandler errorHandler;

    @pl0
    public LawRulePresenter(LawRuleContract.Model model, LawRuleContract.LawRuleContractView rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after super.onDestroy. lawRuleCache stays set.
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
     * On success the list is saved as received, including null or empty, and the view is not told.
     * Any other non-null status either calls onOneKeyClick on logout or shows the server message.
     */
    public void loadLawRules() {
        mModel.getLawRules().r0(nl1.<Resp<List<ResultLawRuleBean>>>a(mRootView))
                .c(new ErrorHandleSubscriber<Resp<List<ResultLawRuleBean>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<List<ResultLawRuleBean>> listResp) {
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
