/*
 * Presenter for the user's message list. It loads pages into the injected MyMessageAdapter itself
 * and only tells the view whether to show the error page and when loading has finished. The shared
 * pageIndex starts at 1, rises after each non-empty page, and is reset by refreshMessageList,
 * which markAllAsRead calls after success. Every onNext splits replies the same way: success,
 * logout routed to onOneKeyClick, or any other reply shown as a message.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultMyMessageListBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.MyMessageAdapter;
import unnamed.MyMessageListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import unnamed.RxUtils;
import javax.inject.Inject;

@ComponentScope
public class MyMessageListPresenter extends BaseLoginPresenter<MyMessageListContract.Model, MyMessageListContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager appManager;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public MyMessageAdapter messageAdapter;
    @Inject
    public Application application;

    public int pageIndex = 1;

    @Inject
    public MyMessageListPresenter(MyMessageListContract.Model model, MyMessageListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the message id to the model's getMessageDetail. A successful reply changes nothing on
     * screen, so only logout and failure reach the view.
     */
    public void deleteMessage(String messageId) {
        mModel.getMessageDetail(messageId)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultMyMessageListBean.RecordsDTO>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultMyMessageListBean.RecordsDTO> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    public void refreshMessageList() {
        pageIndex = 1;
        loadMessageList();
    }

    /**
     * Handles the reply the same way as deleteMessage. Success is silent and the list is not
     * reloaded.
     */
    public void markAsRead(String messageId) {
        mModel.markAsRead(messageId)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
						  .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
				@Override
				public void onNext(BaseResp resp) {
                    if (resp != null) {
                        if (resp.isSuccess()) {
							       } else if (resp.isLogout()) {
                            mRootView.onOneKeyClick();
									 } else{
									    mRootView.showMessage(resp.getMessage());
								  }
                  }
				}
			});
    }

	 public void markAllAsRead() {
			mModel.markAllAsRead()
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
						  .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
				@Override
				public void onNext(BaseResp resp) {
                    if (resp != null) {
                        if (resp.isSuccess()) {
	                          // Reloads from page 1 so that every row is fetched again after all
	                          // messages are marked.
	                          refreshMessageList();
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
     * Requests the page held in pageIndex. Page 1 replaces the adapter's messages, and later pages
     * are appended to them.
     */
    public void loadMessageList() {
			mModel.getMessageList(pageIndex)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
						  .subscribe(new ErrorHandleSubscriber<Resp<ResultMyMessageListBean>>(errorHandler) {
				@Override
				public void onNext(Resp<ResultMyMessageListBean> resp) {
                    if (resp != null) {
                        if (resp.isSuccess()) {
							    // Read before the counter moves, so the page that was just
							    // requested decides between replacing and appending. Page 1 resets
							    // the adapter, and page 2 adds to it.
							    boolean isRefresh = pageIndex == 1;
									  if (isRefresh) {
                                messageAdapter.setMessages(resp.getData().records);
                            } else {
                                messageAdapter.addMessages(resp.getData().records);
											}
									  // An empty page leaves pageIndex unchanged, so loading again
									  // at the end requests the same page.
									  if (resp.getData().records.size() > 0) {
                                pageIndex = pageIndex + 1;
									  }
								} else if (resp.isLogout()) {
                            mRootView.onOneKeyClick();
						   	  } else {
								    mRootView.showMessage(resp.getMessage());
									}
                    }
                    // Evaluated after the adapter update and for every reply. The error page shows
                    // only while the adapter holds no rows, so a failed later page keeps earlier
                    // rows visible.
                    mRootView.showErrorPage(messageAdapter.getItemCount() == 0);
                    mRootView.onFinish();
				}
			});
	 }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
