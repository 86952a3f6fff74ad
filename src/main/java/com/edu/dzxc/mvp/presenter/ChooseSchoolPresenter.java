/*
 * Searches for schools by a text query and hands the resulting list to the view.
 */
package com.edu.dzxc.mvp.presenter;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolBean;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ChooseSchoolContract;
import unnamed.RxUtils;
import javax.inject.Inject;

public class ChooseSchoolPresenter extends BasePresenter<ChooseSchoolContract.Model, ChooseSchoolContract.View> {
    @Inject
    public RxErrorHandler errorHandler;

    @Inject
    public ChooseSchoolPresenter(ChooseSchoolContract.Model model, ChooseSchoolContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Every "市" character is removed from the query before it is sent, so "北京市" is searched as
     * "北京". The list goes to the view for any non-null response, successful or not, and may be
     * null.
     */
    public void searchSchools(String search) {
        mModel.querySchoolList(search.replace("市", ""))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultSchoolBean>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<List<ResultSchoolBean>> response) {
                        if (response != null) {
                            mRootView.showSchoolList(response.getData());
                        }
                    }
                });
    }
}
