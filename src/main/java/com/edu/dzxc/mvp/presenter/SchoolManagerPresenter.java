/*
 * Loads and saves a school's enrollment settings for the school management screen. Both requests
 * are bound to the view's lifecycle and report stream errors through the injected RxErrorHandler.
 * Null responses are ignored, and failures show the server message.
 */
package com.edu.dzxc.mvp.presenter;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolManagerBean;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.RxUtils;
import unnamed.SchoolManagerContract;
import javax.inject.Inject;

public class SchoolManagerPresenter extends BasePresenter<SchoolManagerContract.Model, SchoolManagerContract.View> {
    @Inject
    public RxErrorHandler rxErrorHandler;

    @Inject
    public SchoolManagerPresenter(SchoolManagerContract.Model model, SchoolManagerContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Only the success flag is checked, so the returned bean goes to showSchoolInfo as it is, even
     * when its data is null.
     */
    public void loadSchoolManagers() {
        mModel.querySchoolEnrollment()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultSchoolManagerBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<ResultSchoolManagerBean> resp) {
                        if (resp == null) {
                            return;
                        }
                        if (resp.isSuccess()) {
                            mRootView.showSchoolInfo(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Saves the school id, school name and manager id together. Success only ends the loading
     * state; loadSchoolManagers is not called again, so the view gets no refreshed data from here.
     */
    public void saveSchool(String schoolId, String schoolName, String managerId) {
        mModel.saveSchoolEnrollment(schoolId, schoolName, managerId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp == null) {
                            return;
                        }
                        if (resp.isSuccess()) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }
}
