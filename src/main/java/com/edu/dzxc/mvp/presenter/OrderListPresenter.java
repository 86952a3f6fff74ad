/*
 * Presenter for the order list. It pages pay-log records into the injected OrderListAdapter,
 * starts payment for an order through the view's startPay, and cancels or deletes orders.
 * pageIndex starts at 1, advances after each non-empty page, and is reset by refreshOrderList. A
 * successful cancel and a successful delete both call refreshOrderList, so the list is fetched
 * again from the top. Each response handler routes success, logout (to onOneKeyClick) and any
 * other failure (to showMessage) the same way.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultOrderListBean;
import com.google.gson.Gson;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.OrderListAdapter;
import unnamed.OrderListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import unnamed.RxUtils;
import javax.inject.Inject;

@ComponentScope
public class OrderListPresenter extends BaseLoginPresenter<OrderListContract.Model, OrderListContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager appManager;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public OrderListAdapter orderAdapter;
    @Inject
    public Application application;

    public int pageIndex = 1;

    @Inject
    public OrderListPresenter(OrderListContract.Model model, OrderListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Requests the page held in pageIndex. Page 1 replaces the adapter's records, and later pages
     * are appended to them.
     */
    public void loadOrderList() {
			mModel.queryPayLogs(pageIndex)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
						.subscribe(new ErrorHandleSubscriber<Resp<ResultOrderListBean>>(errorHandler) {
				@Override
				public void onNext(Resp<ResultOrderListBean> resp) {
                    if (resp != null) {
                        if (resp.isSuccess()) {
								    // Taken before pageIndex is advanced below, so it reflects the
								    // page just fetched.
								    boolean isRefresh = pageIndex == 1;
									  if (isRefresh) {
                                orderAdapter.setRecords(resp.getData().records);
                            } else {
                                orderAdapter.addRecords(resp.getData().records);
											}
									  // Only a non-empty page moves the counter. After page 2
									  // returns records the next call asks for page 3, and an
									  // empty page 3 is requested again next time.
									  if (resp.getData().records.size() > 0) {
                                pageIndex = pageIndex + 1;
									  }
								 } else if (resp.isLogout()) {
                            mRootView.onOneKeyClick();
							     } else {
								    mRootView.showMessage(resp.getMessage());
								 }
                  }
				      // Checked after the adapter update and for any reply, failure included, so
				      // the error page shows only when the adapter holds no rows at all.
				      mRootView.setErrorPageVisible(orderAdapter.getItemCount() == 0);
                  mRootView.onFinish();
				}
			});
    }

    public void refreshOrderList() {
        pageIndex = 1;
        loadOrderList();
    }

	 /**
	  * Asks the model's payByAlipay for the order and passes the returned string straight to
	  * startPay.
	  */
	 public void loadPayInfo(String orderId) {
			mModel.payByAlipay(orderId)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
				 	  .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
				@Override
				public void onNext(Resp<String> resp) {
                    if (resp != null) {
				        	 if (resp.isSuccess()) {
			                   mRootView.startPay(resp.getData());
									} else if (resp.isLogout()) {
                            mRootView.onOneKeyClick();
								  } else {
								    mRootView.showMessage(resp.getMessage());
								}
                  }
				 }
		  });
	 }

    public void cancelOrder(String orderId) {
			mModel.cancelOrder(orderId)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
					 .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
				@Override
				public void onNext(BaseResp resp) {
                    if (resp != null) {
                        if (resp.isSuccess()) {
		                         // Refetches from page 1 after the cancel succeeds, which replaces
		                         // the adapter's rows.
		                         refreshOrderList();
										} else if (resp.isLogout()) {
                              mRootView.onOneKeyClick();
								  } else {
								  	 mRootView.showMessage(resp.getMessage());
								}
                  }
				}
		  });
	 }

    public void deleteOrder(String orderId) {
			mModel.deleteOrder(orderId)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
					 .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
				@Override
				public void onNext(BaseResp resp) {
                    if (resp != null) {
                        if (resp.isSuccess()) {
								     // Refetches from page 1 in the same way, refilling the
								     // adapter from the server.
								     refreshOrderList();
									} else if (resp.isLogout()) {
                            mRootView.onOneKeyClick();
									} else {
								    mRootView.showMessage(resp.getMessage());
							  }
                  }
				}
		  });
	 }

	 /**
	  * Asks the model's payByWechat for the order. Unlike loadPayInfo, the reply carries a map of
	  * strings rather than a single string.
	  */
	 public void loadOrderDetailJson(String orderId) {
			mModel.payByWechat(orderId)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
				 	  .subscribe(new ErrorHandleSubscriber<Resp<HashMap<String, String>>>(errorHandler) {
				@Override
				public void onNext(Resp<HashMap<String, String>> resp) {
                    if (resp != null) {
				        	 if (resp.isSuccess()) {
			    		       // Gson turns the map into one JSON object string so that both
			    		       // payment paths share startPay(String). A map with keys a and b
			    		       // becomes {"a":"…","b":"…"}, with key order following the HashMap.
			    		       mRootView.startPay(new Gson().toJson(resp.getData()));
								} else if (resp.isLogout()) {
                               mRootView.onOneKeyClick();
                     } else {
								    mRootView.showMessage(resp.getMessage());
							   }
              }
			}
		});
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        // Drops the injected references once the base teardown has run. orderAdapter is left as it
        // is.
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
