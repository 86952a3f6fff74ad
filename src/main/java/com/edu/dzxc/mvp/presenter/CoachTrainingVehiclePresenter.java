/*
 * Presenter for the coach's training-vehicle list: it loads the vehicles and removes one by id.
 * Each call runs the model's stream through RxUtils.bindToLifecycle into an ErrorHandleSubscriber
 * using the injected errorHandler, and a null reply is ignored.
 */
package com.edu.dzxc.mvp.presenter;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultVehicleBean;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.CoachTrainingVehicleContract;
import javax.inject.Inject;
import unnamed.RxUtils;

/**
 * @Description 训练车辆
 */
public class CoachTrainingVehiclePresenter extends BasePresenter<CoachTrainingVehicleContract.Model, CoachTrainingVehicleContract.View> {
    /**
     * Set by field injection after construction; both methods hand it to their subscribers.
     */
    @Inject
    public RxErrorHandler errorHandler;

    /**
     * The view type here is CoachTrainingVehicleContract.View, and every mRootView call goes to
     * it.
     */
    @Inject
    public CoachTrainingVehiclePresenter(CoachTrainingVehicleContract.Model model, CoachTrainingVehicleContract.View rootView) {
        super(model, rootView);
    }

    //加载车辆
    public void loadVehicles() {
        mModel.getVehicleTypes()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultVehicleBean>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<List<ResultVehicleBean>> value) {
                        // Any non-null reply's list goes to showVehicles without a success check.
                        if (value != null) {
                            mRootView.showVehicles(value.getData());
                        }
                    }
                });
    }

    /**
     * The id goes to the model's addVehicleType; on success the view gets onVehicleRemoved,
     * otherwise the server message.
     */
    public void removeVehicle(String id) {
        mModel.addVehicleType(id)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp value) {
                        if (value != null) {
                            if (value.isSuccess()) {
                                mRootView.onVehicleRemoved();
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }
}
