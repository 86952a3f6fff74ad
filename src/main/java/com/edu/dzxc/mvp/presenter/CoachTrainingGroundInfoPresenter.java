/*
 * Presenter for the paged training-ground list: it queries one page of grounds by name and deletes
 * grounds by id. Both go from the model through RxUtils.bindToLifecycle into an
 * ErrorHandleSubscriber built with the injected errorHandler, and a non-success reply shows the
 * server message.
 */
package com.edu.dzxc.mvp.presenter;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultTrainingGroundInfoBean;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import javax.inject.Inject;
import unnamed.RxUtils;
import unnamed.TrainingGroundContract2;

public class CoachTrainingGroundInfoPresenter extends BasePresenter<TrainingGroundContract2.TrainingGroundModel, TrainingGroundContract2.TrainingGroundView> {
    @Inject
    public RxErrorHandler errorHandler;

    @Inject
    public CoachTrainingGroundInfoPresenter(TrainingGroundContract2.TrainingGroundModel model, TrainingGroundContract2.TrainingGroundView rootView) {
        super(model, rootView);
    }

    /**
     * trainingName and pageNum pass unchanged to queryTrainingGroundPage; on success the page's
     * records and the total count both reach showRecords.
     */
    public void loadTrainingGroundInfo(String trainingName, int pageNum) {
        mModel.queryTrainingGroundPage(trainingName, pageNum)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultTrainingGroundInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultTrainingGroundInfoBean> value) {
                        if (value != null) {
                            if (value.isSuccess()) {
                                mRootView.showRecords(value.getData().records, value.getData().total);
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }

    //训练场删除操作
    public void removeGrounds(List<String> ids) {
        // The ids go to the model's deleteTrainingGrounds. The ids list is not checked here for null or
        // empty.
        mModel.deleteTrainingGrounds(ids)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp value) {
                        // A null reply is ignored; on success the view gets showEmpty rather than
                        // a refreshed list.
                        if (value != null) {
                            if (value.isSuccess()) {
                                mRootView.showEmpty();
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }
}
