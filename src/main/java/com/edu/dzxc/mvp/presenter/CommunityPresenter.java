/*
 * Drives the community screens: publishing posts, the paged post list, post detail and paged
 * comments, replies, stars, complaints, blacklisting, image upload and token refresh. Each network
 * action calls one BlogContract2.Model method, ties the stream to the view's lifecycle with
 * RxUtils.bindToLifecycle, and handles the reply in an ErrorHandleSubscriber backed by the
 * injected RxErrorHandler. Most reply handlers follow one pattern: on success they pass the data
 * to the view, on a logout reply they call onOneKeyClick, and otherwise they show the server
 * message. Paging state lives in pageNo and commentOffset, and publishBlog guards against
 * overlapping calls with the requesting flag.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultBaseBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;

import java.io.File;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.BlogContract2;
import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.RxUtils;
import unnamed.UserPreferences;
import com.jess.arms.integration.AppManager;
import androidx.annotation.NonNull;
import javax.inject.Inject;

@ComponentScope
public class CommunityPresenter extends BaseLoginPresenter<BlogContract2.Model, BlogContract2.View2> {
    /**
     * Handed to every ErrorHandleSubscriber in this class, so stream failures that reach
     * super.onError are routed through it.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager dataManager;
    @Inject
    public AppManager cacheManager;

    /**
     * Next page index sent by loadBlogList. It starts at 0, is reset to 0 by a refresh, and grows
     * by one after each non-empty page; two non-empty pages after a refresh leave it at 2, and a
     * third page that comes back empty keeps it at 2.
     */
    public int pageNo = 0;
    /**
     * Comment page index for loadComments, kept the same way as pageNo: reset by a refresh and
     * advanced by one per non-empty page, not by the number of records received.
     */
    public int commentOffset = 0;

    /**
     * True from the start of publishBlog until its reply or its error arrives.
     */
    public boolean requesting = false;

    @Inject
    public CommunityPresenter(BlogContract2.Model model, BlogContract2.View2 view) {
        super(model, view);
    }

    /**
     * Sends every post field and the image list in one model call. On success a non-empty tokenNew
     * in the returned record replaces the stored token before the toast is shown.
     */
    public void publishBlog(String title, String content, String tag, String categoryId, String topicId, String user, List<String> images, String latitude, String longitude, String address) {
        // Ignore repeated submissions while a publish request is still running
        if (!requesting) {
            requesting = true;
            mModel.publishBlog(title, content, tag, categoryId, topicId, user, images, latitude, longitude, address)
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Resp<ResultBlogBean.RecordsDTO>>(errorHandler) {
                        @Override
                        public void onNext(Resp<ResultBlogBean.RecordsDTO> resp) {
                            if (resp != null) {
                                if (resp.isSuccess()) {
                                    // The token is replaced only when the data is present and
                                    // tokenNew is a non-empty string.
                                    if(resp.getData() != null && resp.getData().tokenNew != null && resp.getData().tokenNew.length() > 0){
                                        UserPreferences.getInstance().setToken(resp.getData().tokenNew);
                                    }
                                    mRootView.showToast(resp.getMessage());
                                } else if (resp.isLogout()) {
                                    mRootView.onOneKeyClick();
                                } else if ("406".equals(resp.getCode())) {
                                    // For reply code "406" the view receives the message together
                                    // with the showTimes value taken from the reply data.
                                    mRootView.showResult(resp.getMessage(), resp.getData().showTimes);
                                } else
                                    mRootView.showMessage(resp.getMessage());
                            }
                            // Runs after any onNext, including a null reply, so the next
                            // publishBlog call is accepted again.
                            requesting = false;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // Without this reset a failed request would leave requesting true, and
                            // every later publishBlog call would be ignored.
                            requesting = false;
                        }
                    });
        }
    }


    /**
     * Fire-and-forget: the reply is ignored, and failures only reach the error handler.
     */
    public void setBlogStar(String blogId, boolean star) {
        mModel.setBlogStatus(blogId, star)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {

                    @Override
                    public void onNext(BaseResp response) {

                    }
                });
    }

    /**
     * The method is synchronized on the presenter, so the prefix stripping and the subscription
     * happen under one lock. On success the new comment is passed to showComment.
     */
    synchronized public void replyComment(String blogId, String content, String question, String user) {
        // Drop a leading reply prefix up to the first colon
        if (content.startsWith("回复")) {
            // For "回复A:hi" this sends "hi". If the content has no colon, indexOf returns -1, the
            // substring starts at 0 and the content is left unchanged.
            content = content.substring(content.indexOf(":") + 1);
        }
        mModel.addComment(blogId, content, question, user)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultCommentBean.RecordsDTO>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultCommentBean.RecordsDTO> response) {
                        if (response != null)
                            if (response.isSuccess()) {
                                mRootView.showComment(response.getData());
                            } else if (response.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else
                                mRootView.showMessage(response.getMessage());
                    }
                });
    }

    /**
     * Sends the id through the model's addBlogView call, and the reply body is discarded.
     */
    public void removeBlog(String blogId) {
        mModel.addBlogView(blogId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {

                    @Override
                    public void onNext(BaseResp response) {

                    }
                });
    }

    /**
     * Passes the comment id, the star value and the liked flag to updateBlogVisibility, and the
     * reply is ignored.
     */
    public void setCommentLike(String commentId, String star, boolean liked) {
        mModel.updateBlogVisibility(commentId, star, liked)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {

                    @Override
                    public void onNext(BaseResp response) {

                    }
                });
    }

    public void addBlogComplaint(String blogId, String remark) {
        mModel.addBlogComplaint(blogId, remark)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {

                    @Override
                    public void onNext(BaseResp response) {
                        // Any reply, whatever its status, makes the view refresh.
                        mRootView.refresh(true);
                    }
                });
    }

    /**
     * Loads one page of posts. When refresh is true it starts again from page 0, and the view is
     * told whether this page replaces or extends the list.
     */
    public void loadBlogList(String type, boolean refresh) {
        // With no stored user, no request is made and setLoading is not called.
        if (UserPreferences.getInstance().getUser() == null) return;
        if (refresh) pageNo = 0;
        // The first argument is always "3", and the post type and current page index are passed
        // through.
        mModel.getBaseBlogList("3", type, pageNo)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultBaseBlogBean>>(errorHandler) {

                    @Override
                    public void onNext(Resp<ResultBaseBlogBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.showBlogList(refresh, resp.getData().pageData.getRecords());
                                // The index advances only on a non-empty page, so a later call
                                // after the last page asks for the same page again.
                                if (resp.getData().pageData.getRecords().size() > 0)
                                    pageNo++;
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else
                                mRootView.showMessage(resp.getMessage());
                        }
                        // Called after both success and failure with the same refresh flag, so the
                        // view can end its loading state either way.
                        mRootView.setLoading(refresh);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mRootView.setLoading(refresh);
                    }
                });
    }

    /**
     * On success the returned string is passed to showError, and the usual logout and message
     * branches cover the other replies.
     */
    public void loadTopics() {
        mModel.getBlogSignature()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {

                    @Override
                    public void onNext(@NonNull Resp<String> topics) {
                        if (topics.isSuccess()) {
                            mRootView.showError(topics.getData());
                        } else if (topics.isLogout()) {
                            mRootView.onOneKeyClick();
                        } else
                            mRootView.showMessage(topics.getMessage());
                    }
                });
    }

    /**
     * Returns false when there is no active network. Otherwise it returns true only if the active
     * network's type is TYPE_WIFI.
     */
    public boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Fetches one post and hands it to showBlogDetail. The onError override only delegates to the
     * error handler.
     */
    public void loadBlogDetail(String blogId) {
        mModel.getBlogDetail(blogId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultBlogBean.RecordsDTO>>(errorHandler) {

                    @Override
                    public void onNext(Resp<ResultBlogBean.RecordsDTO> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.showBlogDetail(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else
                                mRootView.showMessage(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Loads one page of comments for a post, filtered by choose. The total count, the records and
     * the refresh flag are passed to showCommentList.
     */
    public void loadComments(String blogId, String choose, boolean refresh) {
        if (refresh) commentOffset = 0;
        mModel.getCommentList(blogId, choose, commentOffset)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultCommentBean>>(errorHandler) {

                    @Override
                    public void onNext(Resp<ResultCommentBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.showCommentList(resp.getData().total, resp.getData().getRecords(), refresh);
                                if (resp.getData().getRecords().size() > 0)
                                    commentOffset++;
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else
                                mRootView.showMessage(resp.getMessage());
                        }
                        // Runs on both the success and error paths so the view can finish loading
                        // more whatever the result.
                        mRootView.setLoadMoreEnabled(refresh);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mRootView.setLoadMoreEnabled(refresh);
                    }
                });
    }

    /**
     * Blacklists the user for this post; any reply then triggers a full refresh of the view.
     */
    public void addToBlackList(String blogId, String userId) {
        mModel.addToBlackList(blogId, userId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {

                    @Override
                    public void onNext(BaseResp item) {
                        mRootView.refresh(true);
                    }
                });
    }

    /**
     * Requests a fresh login result through unlockSubject4.
     */
    public void refreshToken() {
        mModel.unlockSubject4()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultLoginBean>>(errorHandler) {

                    @Override
                    public void onNext(Resp<ResultLoginBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // The new token is stored before onRefreshDone is called.
                                UserPreferences.getInstance().setToken(resp.getData().getToken());
                                mRootView.onRefreshDone();
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else
                                mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * A null or empty list makes no request. Otherwise the strings returned on success are passed
     * to showImages.
     */
    public void uploadImages(List<File> files) {
        if (files != null && files.size() > 0)
            mModel.uploadImages(files)
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Resp<List<String>>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull Resp<List<String>> list) {
                            if (list.isSuccess()) {
                                mRootView.showImages(list.getData());
                            } else if (list.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else
                                mRootView.showMessage(list.getMessage());
                        }
                    });
    }

    /**
     * The base cleanup runs first, then the injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.dataManager = null;
        this.application = null;
    }
}
