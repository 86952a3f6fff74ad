/*
 * Backs the school member detail screen: it adds, deletes and loads a single member and uploads a
 * member photo. Each call goes through a model stream bound to the view's lifecycle, with errors
 * routed to the injected RxErrorHandler. A saved member sets RESULT_OK on the view's activity so
 * the screen that opened it can see the change. Loading a member and uploading a photo treat a
 * logout response separately, calling onOneKeyClick instead of showing a message.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Activity;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolPeopleBean;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import androidx.annotation.NonNull;
import unnamed.RxUtils;
import unnamed.SchoolPeopleContract;
import javax.inject.Inject;

public class SchoolPeoplePresenter extends BasePresenter<SchoolPeopleContract.Model, SchoolPeopleContract.View2> {
    @Inject
    public RxErrorHandler rxErrorHandler;

    @Inject
    public SchoolPeoplePresenter(SchoolPeopleContract.Model model, SchoolPeopleContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The ten fields are passed to the model in this exact order, so the argument order must match
     * addSchoolMember.
     */
    public void savePeople(String userId, String pupilName, String phoneNumber, String peopleId, String pupilArea,
                           String pupilAreaCode, String pupilType, String pupilTypeCode, String effectiveBegin, String effectiveEnd) {
        mModel.addSchoolMember(userId, pupilName, phoneNumber, peopleId, pupilArea, pupilAreaCode, pupilType, pupilTypeCode, effectiveBegin, effectiveEnd)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp == null) {
                            return;
                        }
                        // RESULT_OK is set before hideLoading, so the result is already in place
                        // when the view reacts to the end of loading.
                        if (resp.isSuccess()) {
                            mRootView.getActivity().setResult(Activity.RESULT_OK);
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletes by user id. Only a successful response calls onNoData. Any other response
     * shows the server message.
     */
    public void deletePeople(String userId) {
        mModel.deleteSchoolMember(userId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp == null) {
                            return;
                        }
                        if (resp.isSuccess()) {
                            mRootView.onNoData();
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches one member by user id. The checks run in order: success shows the member, a logout
     * response calls onOneKeyClick, and any other response shows the server message.
     */
    public void loadPeopleDetail(String userId) {
        mModel.fetchSchoolPeople(userId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultSchoolPeopleBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<ResultSchoolPeopleBean> resp) {
                        if (resp == null) {
                            return;
                        }
                        if (resp.isSuccess()) {
                            mRootView.onSchoolPeopleLoaded(resp.getData());
                        } else if (resp.isLogout()) {
                            mRootView.onOneKeyClick();
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * The returned URL goes to onPhotoUploaded, with the same logout branch as loadPeopleDetail. A
     * list of, for example, two paths returns with no request and no view callback.
     */
    public void uploadImage(List<String> urls) {
        // Only a single selected image is uploaded
        if (urls == null || urls.size() != 1) {
            return;
        }
        mModel.uploadImage(urls.get(0))
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull Resp<String> resp) {
                        // The response is not null-checked here, unlike the other handlers in this
                        // class.
                        if (resp.isSuccess()) {
                            mRootView.onPhotoUploaded(resp.getData());
                        } else if (resp.isLogout()) {
                            mRootView.onOneKeyClick();
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }
}
