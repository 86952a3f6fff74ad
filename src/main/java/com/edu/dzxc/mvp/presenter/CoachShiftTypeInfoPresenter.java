/*
 * Presenter for a coach's subject list: it loads pages of subject records and deletes subjects by
 * code. Both calls run the model's stream through RxUtils.bindToLifecycle into an
 * ErrorHandleSubscriber using the injected errorHandler; a successful reply updates the view and a
 * failed one shows the server message, while a null reply is ignored.
 */
package com.edu.dzxc.mvp.presenter;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultShiftTypeInfoBean;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import javax.inject.Inject;
import unnamed.RxUtils;
import unnamed.ShiftTypeContract;

/**
 * @Description 教练科目
 */
public class CoachShiftTypeInfoPresenter extends BasePresenter<ShiftTypeContract.ShiftTypePresenter, ShiftTypeContract.ShiftTypeView> {
    @Inject
    public RxErrorHandler errorHandler;

    @Inject
    public CoachShiftTypeInfoPresenter(ShiftTypeContract.ShiftTypePresenter model, ShiftTypeContract.ShiftTypeView rootView) {
        super(model, rootView);
    }

    //科目删除操作
    public void submitShiftTypes(List<String> codes) {
        // The codes go unchanged to deleteShiftTypes; on success the view only gets hideLoading2
        // and is sent no new list data here.
        mModel.deleteShiftTypes(codes)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp value) {
                        if (value != null) {
                            if (value.isSuccess()) {
                                mRootView.hideLoading2();
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 加载科目信息
     */
    public void loadShiftTypeInfo(String shiftType, int pageNum) {
        // shiftType and pageNum pass unchanged to the model; on success the view receives both the
        // page's records and the total count, so it can tell one page from the whole set.
        mModel.queryShiftTypeInfo(shiftType, pageNum)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultShiftTypeInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultShiftTypeInfoBean> value) {
                        if (value != null) {
                            if (value.isSuccess()) {
                                mRootView.showShiftTypes(value.getData().records, value.getData().total);
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }
}
