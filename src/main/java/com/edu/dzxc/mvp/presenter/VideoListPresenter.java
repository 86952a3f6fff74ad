/*
 * Loads a video's comments page by page into commentAdapter, posts replies, toggles likes and
 * loads the course chapters into courseAdapter. Comment paging relies on two counters: pageIndex
 * is the next page to ask for, and refreshCount grows on every refresh; loadComments captures both
 * before its request and drops a successful response if either has changed by the time it arrives.
 * Both adapters are injected and filled here directly, while the view gets only completion, login
 * and message callbacks. A logout response calls startLogin(false) in every request method that
 * reads its response.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCourseBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import unnamed.ChapterAdapter;
import unnamed.VideoCommentAdapter;
import unnamed.CommentContract;
import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.RxUtils;

@ComponentScope
public class VideoListPresenter extends BaseLoginPresenter<CommentContract.Model, CommentContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager imageLoaderManager;
    @Inject
    public AppManager appManager;

    /**
     * Filled directly by loadCourses with the records of the course page.
     */
    @Inject
    public ChapterAdapter courseAdapter;
    @Inject
    public VideoCommentAdapter commentAdapter;

    @Inject
    public VideoListPresenter(CommentContract.Model model,
                              CommentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoaderManager = null;
        this.application = null;
    }

    /**
     * Next comment page to request, starting at 0; it moves forward only when a matching
     * successful response carries at least one record.
     */
    public int pageIndex = 0;

    /** Counts the refreshes, so a page asked for before the latest one is dropped. */
    private int refreshCount = 0;

    public void refreshComments(String vodId) {
        // Resetting to 0 makes the next matching response replace the comments rather than append,
        // and the count bump voids any page still in flight.
        pageIndex = 0;
        refreshCount++;
        loadComments(vodId);
    }

    public void loadComments(String vodId) {
        // Both counters are copied before the request so the callback can tell whether its page is
        // still the one the list expects.
        final int requestedPage = pageIndex;
        final int requestedRefresh = refreshCount;
        mModel.queryComments(vodId, null, requestedPage)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultCommentBean>>(errorHandler) {

                    @Override
                    public void onNext(Resp<ResultCommentBean> resp) {
                        if (resp != null) {
                            // Example: page 1 is requested with refreshCount 3, then
                            // refreshComments runs, so pageIndex is 0 and refreshCount 4; when
                            // page 1 arrives it fails this check and is dropped. Two loads of the
                            // same page also meet here: the first advances pageIndex and the
                            // second is dropped.
                            if (resp.isSuccess() && (requestedPage != pageIndex || requestedRefresh != refreshCount)) {
                                // The list was refreshed or moved on since this page was
                                // requested, so its records are dropped.
                            } else if (resp.isSuccess()) {
                                // pageIndex matches the requested page here. Page 0 replaces the
                                // comments, and later pages append.
                                if (pageIndex == 0) {
                                    commentAdapter.setComments(resp.getData().getRecords());
                                } else {
                                    commentAdapter.addComments(resp.getData().getRecords());
                                }
                                // An empty page leaves pageIndex unchanged, so the next load asks
                                // for the same page again.
                                if (resp.getData().getRecords().size() > 0) {
                                    pageIndex++;
                                }
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                        // Runs after every non-error response, including null and dropped ones, so
                        // the refresh indicator stops in each case.
                        mRootView.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base handler reports the error first; the refresh indicator is then
                        // stopped as in onNext.
                        super.onError(throwable);
                        mRootView.onRefreshComplete();
                    }
                });
    }

    public void postReply(String vodId, String text, String userName, String commentId) {
        String content = text;
        // drop the reply prefix up to the first ':'
        if (text.startsWith("\u56de\u590d")) {
            // Only the text after the first ':' is kept, so later colons stay in the content; if
            // no ':' is present, indexOf gives -1 and the whole text is kept.
            content = text.substring(text.indexOf(":") + 1);
        }
        // On success the view is told only that the reply was sent; the comment list is not
        // reloaded here.
        mModel.addComment(vodId, content, userName, commentId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultCommentBean.RecordsDTO>>(errorHandler) {

                    @Override
                    public void onNext(Resp<ResultCommentBean.RecordsDTO> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.onCommentSent();
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    public void likeComment(String vodId, String commentId, boolean isHaveLike) {
        // a comment already liked is unliked, one not liked yet is liked
        mModel.updateBlogLike(vodId, commentId, !isHaveLike)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {

                    @Override
                    public void onNext(BaseResp resp) {
                    }
                });
    }

    public void loadCourses(String vodId) {
        mModel.queryCoursePage(vodId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultCourseBean>>(errorHandler) {

                    @Override
                    public void onNext(Resp<ResultCourseBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                courseAdapter.setCourses(resp.getData().records);
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

}
