/*
 * Presenter for a user's own blog screen. Each public method sends one request through the
 * injected model, applies RxUtils.applySchedulersKeepingView with the root view, and handles the
 * reply in an ErrorHandleSubscriber that sends stream errors to the injected RxErrorHandler. Every
 * onNext splits the reply three ways: success updates the view or triggers a reload, logout calls
 * onOneKeyClick, and any other reply shows its message. The blog list pages through results with
 * the shared pageIndex field. refreshBlogList and a successful deleteBlog reset it to the first
 * page, and cancelShield reloads the shield list after success.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogShieldBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogStatisticsBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.BlogContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import unnamed.RxUtils;
import javax.inject.Inject;

@ComponentScope
public class MyBlogPresenter extends BaseLoginPresenter<BlogContract.Model, BlogContract.View2> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager appManager;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public Application application;

    /**
     * Next blog-list page to request, starting at 1. It goes up only after a page returns at least
     * one record, so it is not a count of the pages loaded.
     */
    public int pageIndex = 1;

    @Inject
    public MyBlogPresenter(BlogContract.Model model, BlogContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the shielded blogs in one request with no paging. A success with null data shows
     * nothing but still reaches onFinish.
     */
    public void loadShieldList() {
        mModel.getShieldedBlogs()
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
						.subscribe(new ErrorHandleSubscriber<Resp<List<ResultBlogShieldBean>>>(errorHandler) {
				@Override
				public void onNext(Resp<List<ResultBlogShieldBean>> resp) {
                    if (resp != null) {
                        if (resp.isSuccess()) {
                            if (resp.getData() != null) {
                                mRootView.showShields(resp.getData());
                            }
                        } else if (resp.isLogout()) {
                            mRootView.onOneKeyClick();
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                    // Reached for every emitted reply, null included, so the view can end its
                    // loading state. A stream error goes to the error handler instead and skips
                    // this call.
                    mRootView.onFinish();
				}
			});
    }

    /**
     * On success the shield list is fetched again rather than edited locally, so the view shows
     * the server's current list.
     */
    public void cancelShield(String shieldId) {
        mModel.cancelShield(shieldId)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
				@Override
				public void onNext(BaseResp resp) {
                    if (resp != null) {
                        if (resp.isSuccess()) {
                            loadShieldList();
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
     * Loads the page held in pageIndex for userId. Callers that need the first page go through
     * refreshBlogList, which resets the counter first.
     */
    public void loadBlogList(String userId) {
        mModel.getBlogs(userId, pageIndex)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultBlogBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultBlogBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (resp.getData() != null) {
                                    // The flag is true only for the first page, telling the view
                                    // whether these records begin the list.
                                    mRootView.showBlogs(pageIndex == 1, resp.getData().getRecords());
                                    // True only when the first page comes back empty, for example
                                    // a user with no blogs. An empty later page passes false.
                                    mRootView.setRefreshing2(pageIndex == 1 && resp.getData().getRecords().size() == 0);
                                    // Only a non-empty page moves the counter. If pages 1 and 2
                                    // return records it becomes 3, and an empty page 3 leaves it
                                    // at 3, so the next load asks for page 3 again.
                                    if (resp.getData().getRecords().size() > 0) {
                                        pageIndex = pageIndex + 1;
                                    }
                                }
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                        mRootView.onFinish();
                    }
                });
    }

    public void refreshBlogList(String userId) {
        // The reset comes before the load so that the response handler treats the result as the
        // first page.
        pageIndex = 1;
        loadBlogList(userId);
    }

    /**
     * The three values are passed to the model unchanged, and the presenter keeps no copy of the
     * setting.
     */
    public void updateBlogSetting(String blogId, String openCommend, boolean openShown) {
        mModel.updateBlogShield(blogId, openCommend, openShown)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
						  .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
				@Override
				public void onNext(BaseResp resp) {
				    // showEmptyState is called only for a successful response.
				    if (resp != null) {
				        if (resp.isSuccess()) {
				            mRootView.showEmptyState();
				        } else if (resp.isLogout()) {
				            mRootView.onOneKeyClick();
				        } else {
				            mRootView.showMessage(resp.getMessage());
				        }
				    }
				}
			});
    }

    public void deleteBlog(String blogId, String userId) {
        mModel.removeBlog(blogId)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
						  .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
				@Override
				public void onNext(BaseResp resp) {
                    if (resp != null) {
                        if (resp.isSuccess()) {
                            // Reloads from page 1 for the same userId, so the list is fetched
                            // again and pageIndex starts over.
                            refreshBlogList(userId);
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
     * Sends a comment reply and hands the single returned record to showComment. The synchronized
     * lock covers only this method's own body, and the response callback may run after the method
     * returns.
     */
    public synchronized void replyToComment(String blogId, String comments, String repliedUser, String quoteId) {
        // Drop a leading reply prefix up to the first colon
        if (comments.startsWith("回复")) {
            // Only an ASCII colon counts here. "回复A:hi" has its colon at index 3 and becomes "hi".
            // Text with no colon gives indexOf -1, and substring(0) keeps it whole.
            comments = comments.substring(comments.indexOf(":") + 1);
        }
        mModel.getComments(blogId, comments, repliedUser, quoteId)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
						  .subscribe(new ErrorHandleSubscriber<Resp<ResultCommentBean.RecordsDTO>>(errorHandler) {
								@Override
								public void onNext(Resp<ResultCommentBean.RecordsDTO> resp) {
                          if (resp != null) {
                                if (resp.isSuccess()) {
			                               mRootView.showComment(resp.getData());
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
     * Handles the reply the same way as updateBlogSetting, sending only the blog id and the open
     * flag.
     */
    public void toggleBlogStatus(String blogId, boolean open) {
        mModel.updateBlogStatus(blogId, open)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        // showEmptyState runs only for a successful response.
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.showEmptyState();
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
     * Fetches the statistics in one request and passes the returned data, as received, to
     * showStatistics.
     */
    public void loadStatistics() {
			mModel.getBlogStatistics()
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
					 .subscribe(new ErrorHandleSubscriber<Resp<ResultBlogStatisticsBean>>(errorHandler) {
					@Override
					public void onNext(Resp<ResultBlogStatisticsBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
					    		    mRootView.showStatistics(resp.getData());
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
        // Drops the references injected into this class once the base teardown has run. The model
        // and root view are left to the base class.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
