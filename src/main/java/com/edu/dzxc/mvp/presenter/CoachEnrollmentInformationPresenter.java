/*
 * Loads and saves a coach's enrollment information. loadEnrollmentInfo passes the server data to
 * the view. submitEnrollmentInfo sends the edited fields back and closes the screen when the
 * server accepts them. A failed response in either method shows its message, and request errors go
 * to the injected RxErrorHandler.
 */
package com.edu.dzxc.mvp.presenter;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultCoachEnrollmentInformationBean;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.CoachEnrollmentInformationContract;
import unnamed.RxUtils;
import javax.inject.Inject;

public class CoachEnrollmentInformationPresenter extends BasePresenter<CoachEnrollmentInformationContract.Model, CoachEnrollmentInformationContract.View> {
    /**
     * Filled by field injection after construction and used by both subscribers below.
     */
    @Inject
    public RxErrorHandler errorHandler;

    @Inject
    public CoachEnrollmentInformationPresenter(CoachEnrollmentInformationContract.Model model, CoachEnrollmentInformationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A null response is dropped silently; the data itself goes to the view without a null check.
     */
    public void loadEnrollmentInfo() {
        mModel.getEnrollmentInformation()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultCoachEnrollmentInformationBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultCoachEnrollmentInformationBean> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                mRootView.showEnrollmentInfo(response.getData());
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    }
                });
    }

    public void submitEnrollmentInfo(String enrolmentNo, String mobile, String payNodeCode, String jobId, String identitNo, String identitNo1) {
        // All six values are passed through unchanged and in the same order. On failure the screen
        // stays open and shows the server message.
        mModel.saveEnrollmentInformation(enrolmentNo, mobile, payNodeCode, jobId, identitNo, identitNo1)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                mRootView.killMyself();
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    }
                });
    }
}
