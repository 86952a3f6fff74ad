/*
 * Sends six string fields to the model's addSchool request and passes the returned school data to
 * the view's onSchoolSaved callback. The request is bound to the view's lifecycle, and errors go
 * to the injected RxErrorHandler through ErrorHandleSubscriber.
 */
package com.edu.dzxc.mvp.presenter;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolBean;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.AddSchoolContract;
import javax.inject.Inject;
import unnamed.RxUtils;

public class AddSchoolPresenter extends BasePresenter<AddSchoolContract.Model, AddSchoolContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;

    @Inject
    public AddSchoolPresenter(AddSchoolContract.Model model, AddSchoolContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The arguments go to the model in the same order. Nothing is checked here, so null or empty
     * values reach the request unchanged.
     */
    public void addSchool(String zjcx, String drive_name, String groups_name, String jszd, String cllx, String dsjszdh) {
        mModel.addSchool(zjcx, drive_name, groups_name, jszd, cllx, dsjszdh)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultSchoolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(Resp<ResultSchoolBean> resp) {
                        // A null response is ignored. A non-null one is passed on even when its
                        // data is null, and its success flag is not checked.
                        if (resp != null) {
                            mRootView.onSchoolSaved(resp.getData());
                        }
                    }
                });
    }
}
