/*
 * Presenter for creating and editing one training ground: it uploads a single picture, creates a
 * ground, updates an existing one and loads one by id. Each request runs the model's stream
 * through RxUtils.bindToLifecycle and an ErrorHandleSubscriber with the injected errorHandler.
 * Create and update end by setting RESULT_OK on the view's activity and hiding loading, while load
 * and upload feed data back to the view.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Activity;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultTrainingGroundBean;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import javax.inject.Inject;
import androidx.annotation.NonNull;
import unnamed.RxUtils;
import unnamed.TrainingGroundContract;

public class CoachTrainingGroundPresenter extends BasePresenter<TrainingGroundContract.TrainingGroundPresenterContract, TrainingGroundContract.TrainingGroundView> {
    @Inject
    public RxErrorHandler errorHandler;

    @Inject
    public CoachTrainingGroundPresenter(TrainingGroundContract.TrainingGroundPresenterContract model, TrainingGroundContract.TrainingGroundView rootView) {
        super(model, rootView);
    }

    public void uploadTrainingGroundImage(List<String> img) {
        // Only a list of exactly one item is sent, and that item is passed to uploadImage.
        // Null, empty or multi-item lists are ignored with no callback.
        if (img != null && img.size() == 1) {
            mModel.uploadImage(img.get(0))
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull Resp<String> value) {
                            if (value.isSuccess()) {
                                // On success the returned string goes to showMessage2; a logout
                                // reply goes to onOneKeyClick and any other failure shows the
                                // server message.
                                mRootView.showMessage2(value.getData());
                            } else if (value.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    });
        }
    }


    //保存训练场信息
    public void createTrainingGround(String name, String longitude, String latitude, String address, List<String> img, String detail) {
        mModel.submitTrainingGround(name, longitude, latitude, address, img, detail)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultTrainingGroundBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultTrainingGroundBean> value) {
                        // Any non-null reply counts as done, even one not reporting success: the
                        // result is set and loading hidden. A stream error reaches errorHandler
                        // and leaves the result unset.
                        if (value != null) {
                            mRootView.getActivity().setResult(Activity.RESULT_OK);
                            mRootView.hideLoading();
                        }
                    }
                });
    }


    //保存训练场信息更新
    public void updateTrainingGround(String coordinates, String kskm, String location, String name, List<String> img, String schoolId, String id) {
        // Takes a different field set from createTrainingGround (coordinates as one string, kskm,
        // schoolId and the ground's id) and goes to the model's saveTrainingGround.
        mModel.saveTrainingGround(coordinates, kskm, location, name, img, schoolId, id)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp value) {
                        if (value != null) {
                            // The result is set only when the reply reports success; a failure
                            // neither sets it, hides loading nor shows a message.
                            if (value.isSuccess()) {
                                mRootView.getActivity().setResult(Activity.RESULT_OK);
                                mRootView.hideLoading();
                            }
                        }
                    }
                });
    }

    public void loadTrainingGround(String id) {
        mModel.loadTrainingGround(id)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultTrainingGroundBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultTrainingGroundBean> value) {
                        // Any non-null reply's data goes to showTrainingGround with no success
                        // check.
                        if (value != null) {
                            //显示
                            mRootView.showTrainingGround(value.getData());
                        }
                    }
                });
    }
}
