/*
 * Presenter for the coach sparring-service settings: it loads the current settings, saves a full
 * set of fields, and switches the open state alone. Each request goes from the model through
 * RxUtils.bindToLifecycle to an ErrorHandleSubscriber holding the injected errorHandler, and a
 * failed reply shows the server message. The two write paths hand the new open state back to the
 * calling activity as a boolean result extra.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSparringServiceBean;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.CoachSparringServiceContract;
import javax.inject.Inject;
import unnamed.RxUtils;

public class CoachSparringServicePresenter extends BasePresenter<CoachSparringServiceContract.Model, CoachSparringServiceContract.View2> {
    @Inject
    public RxErrorHandler errorHandler;

    @Inject
    public CoachSparringServicePresenter(CoachSparringServiceContract.Model model, CoachSparringServiceContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * All eight values pass unchanged as strings to openSparringService; nothing here checks the
     * age range, price or other fields.
     */
    public void saveSparringService(String openState, String ageRangeStart, String ageRangeEnd, String driveAge, String weight, String sex,
                                    String price, String priceDate) {
        mModel.openSparringService(openState, ageRangeStart, ageRangeEnd, driveAge, weight, sex, price, priceDate)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp value) {
                        if (value != null) {
                            if (value.isSuccess()) {
                                // isOpen is true only when openState equals "1"; any other value,
                                // null included, gives false because "1".equals is called rather
                                // than openState.equals. For example, openState "0" sets isOpen
                                // false.
                                mRootView.getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("isOpen", "1".equals(openState)));
                                mRootView.hideLoading();
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Unlike saveSparringService, success sets the activity result but does not call hideLoading.
     */
    public void updateOpenState(String openState) {
        mModel.updateSparringServiceStatus(openState)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp value) {
                        if (value != null) {
                            if (value.isSuccess()) {
                                mRootView.getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("isOpen", "1".equals(openState)));
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }

    public void loadSparringService() {
        mModel.getSparringService()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultSparringServiceBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultSparringServiceBean> value) {
                        if (value != null) {
                            if (value.isSuccess()) {
                                // On success the whole settings bean goes to the view; a null
                                // reply is ignored.
                                mRootView.showSparringService(value.getData());
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }
}
