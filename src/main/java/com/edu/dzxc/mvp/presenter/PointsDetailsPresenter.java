/*
 * Loads the points history one page at a time. pageNum holds the index of the next page to
 * request: a first-page load resets it to 0, and each successful reply advances it by one, so
 * repeated calls walk through pages 0, 1, 2 and on. On every reply and every error, the view's
 * loading state is ended with the same isFirstPage flag the call was made with.
 */
package com.edu.dzxc.mvp.presenter;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultPointsDetailsBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ComponentScope;
import unnamed.PointsDetailsContract;
import unnamed.RxUtils;
import javax.inject.Inject;

@ComponentScope
public class PointsDetailsPresenter extends BaseLoginPresenter<PointsDetailsContract.Model, PointsDetailsContract.View> {
    @Inject
    public PointsDetailsPresenter(PointsDetailsContract.Model model,PointsDetailsContract.View rootView){
        super(model,rootView);
    }
    @Inject
    public RxErrorHandler errorHandler;//用于框架内部使用的统一的错误处理类

    /**
     * Starts at 0. It is reset only by a first-page load and incremented only after a page has
     * been shown.
     */
    public int pageNum=0;
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
    /**
     * 获取积分明细
     */
    public void loadPointsDetails(String typeForAll,boolean isFirstPage) {
        if (isFirstPage){
            this.pageNum=0;
        }
        // Example: a first-page call sends 0 and, on success, leaves pageNum at 1, and the next
        // call with false then sends 1.
        mModel.queryPointsDetails(typeForAll,pageNum)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultPointsDetailsBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultPointsDetailsBean> resp) {
                        if (resp!=null){
                            if (resp.isSuccess()){
                                mRootView.showPointsDetails(isFirstPage,resp.getData().records);
                                // pageNum advances only after a successful page. A failed or
                                // logout reply leaves it unchanged, so the next call asks for the
                                // same page again.
                                pageNum++;
                            }else if (resp.isLogout()){
                                mRootView.onOneKeyClick();
                            }else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                        mRootView.setLoading(isFirstPage);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The framework handles the error first, then the loading state is ended
                        // so the view does not stay in a loading state after a network failure.
                        mRootView.setLoading(isFirstPage);
                    }
                });
    }
}
