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
import unnamed.el0;
import unnamed.h7;
import unnamed.i1;
import unnamed.nl1;
import unnamed.pl0;

/**
 * Presenter for the user's own blog screen: shielded blogs, the paged blog list, blog settings,
 * comment replies and statistics. Each response is checked in the same order: success, then
 * logout, then the server message.
 */
@i1
public class MyBlogPresenter extends BaseLoginPresenter<BlogContract.Model, BlogContract.View2> {
    @pl0
    public RxErrorHandler errorHandler;
    @pl0
    public h7 appManager;
    @pl0
    public el0 imageLoader;
    @pl0
    public Application application;

    /**
     * Next page to request, starting at 1. It only moves forward after a non-empty page, and the
     * refresh and delete paths reset it to 1.
     */
    public int pageIndex = 1;

    @pl0
    public MyBlogPresenter(BlogContract.Model model, BlogContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadShieldList() {
        c.getShieldedBlogs()
                .r0(nl1.a(d))
                .r0(nl1.a(d))
						.c(new ErrorHandleSubscriber<Resp<List<ResultBlogShieldBean>>>(errorHandler) {
				@Override
				public void onNext(Resp<List<ResultBlogShieldBean>> resp) {
                    if (resp != null) {
                        if (resp.isSuccess()) {
                            if (resp.getData() != null) {
                                d.showShields(resp.getData());
                            }
                        } else if (resp.isLogout()) {
                            d.onOneKeyClick();
                        } else {
                            d.showMessage(resp.getMessage());
                        }
                    }
                    // Runs for every response, including null, failed and logout ones, so loading
                    // always ends.
                    d.onFinish();
				}
			});
    }

    public void cancelShield(String shieldId) {
        c.cancelShield(shieldId)
                .r0(nl1.a(d))
                .c(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
				@Override
				public void onNext(BaseResp resp) {
                    if (resp != null) {
                        if (resp.isSuccess()) {
                            // The shield list has no paging, so a successful cancel reloads all of
                            // it.
                            loadShieldList();
                        } else if (resp.isLogout()) {
                            d.onOneKeyClick();
                        } else {
								    d.showMessage(resp.getMessage());
                      }
                  }
				}
			});
    }

    public void loadBlogList(String userId) {
        c.getBlogs(userId, pageIndex)
                .r0(nl1.a(d))
                .c(new ErrorHandleSubscriber<Resp<ResultBlogBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultBlogBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (resp.getData() != null) {
                                    // Page 1 replaces the shown list and later pages append. A
                                    // successful response must carry non-null records here.
                                    d.showBlogs(pageIndex == 1, resp.getData().getRecords());
                                    // True only when page 1 comes back empty, so an empty later
                                    // page never sets this flag.
                                    d.setRefreshing2(pageIndex == 1 && resp.getData().getRecords().size() == 0);
                                    if (resp.getData().getRecords().size() > 0) {
                                        // An empty page leaves pageIndex unchanged, so the next
                                        // load asks for the same page again. Example: page 1 with
                                        // 10 records sets it to 2, and an empty page 2 keeps it at
                                        // 2.
                                        pageIndex = pageIndex + 1;
                                    }
                                }
                            } else if (resp.isLogout()) {
                                d.onOneKeyClick();
                            } else {
                                d.showMessage(resp.getMessage());
                            }
                        }
                        d.onFinish();
                    }
                });
    }

    public void refreshBlogList(String userId) {
        // Reset before loading so the request fetches page 1 and the result replaces the list.
        pageIndex = 1;
        loadBlogList(userId);
    }

    public void updateBlogSetting(String blogId, String openCommend, boolean openShown) {
        c.updateBlogShield(blogId, openCommend, openShown)
                .r0(nl1.a(d))
						  .c(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
				@Override
				public void onNext(BaseResp resp) {
				    // showEmptyState is called for any response, whatever its success or logout
				    // state.
				    d.showEmptyState();
				}
			});
    }

    public void deleteBlog(String blogId, String userId) {
        c.removeBlog(blogId)
                .r0(nl1.a(d))
						  .c(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
				@Override
				public void onNext(BaseResp resp) {
                    if (resp != null) {
                        if (resp.isSuccess()) {
                            // Reload from page 1 so the removed blog disappears and paging
                            // restarts.
                            refreshBlogList(userId);
                        } else if (resp.isLogout()) {
                            d.onOneKeyClick();
                        } else {
							       d.showMessage(resp.getMessage());
                      }
                  }
				}
			});
    }

    /**
     * comments must be non-null, because the prefix check below calls startsWith on it.
     */
    public synchronized void replyToComment(String blogId, String comments, String repliedUser, String quoteId) {
        // Drop a leading reply prefix up to the first colon
        if (comments.startsWith("回复")) {
            // With no colon, indexOf gives -1, so the whole text is kept. Only the ASCII colon
            // counts. Example: "回复x:hi" becomes "hi".
            comments = comments.substring(comments.indexOf(":") + 1);
        }
        c.getComments(blogId, comments, repliedUser, quoteId)
                .r0(nl1.a(d))
						  .c(new ErrorHandleSubscriber<Resp<ResultCommentBean.RecordsDTO>>(errorHandler) {
								@Override
								public void onNext(Resp<ResultCommentBean.RecordsDTO> resp) {
                          if (resp != null) {
                                if (resp.isSuccess()) {
			                               d.showComment(resp.getData());
									        } else if (resp.isLogout()) {
                                    d.onOneKeyClick();
                                } else {
												      d.showMessage(resp.getMessage());
									      }
                        }
								}
        });
    }

    public void toggleBlogStatus(String blogId, boolean open) {
        c.updateBlogStatus(blogId, open)
                .r0(nl1.a(d))
                .c(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        // showEmptyState runs whatever the response says.
                        d.showEmptyState();
                    }
                });
    }

    public void loadStatistics() {
			c.getBlogStatistics()
                .r0(nl1.a(d))
					 .c(new ErrorHandleSubscriber<Resp<ResultBlogStatisticsBean>>(errorHandler) {
					@Override
					public void onNext(Resp<ResultBlogStatisticsBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
					    		    d.showStatistics(resp.getData());
                          } else if (resp.isLogout()) {
                                d.onOneKeyClick();
                            } else {
						    	    d.showMessage(resp.getMessage());
                        }
                    }
					}
				});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drop the injected references after the base cleanup so the presenter no longer holds the
        // Application or the other shared objects.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
