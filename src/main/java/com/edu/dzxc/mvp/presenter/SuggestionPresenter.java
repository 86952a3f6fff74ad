/*
 * Drives the feedback screens: submitting feedback and images, loading the feedback list, a user's
 * submitted feedback, details and replies, and the list of feedback modules. Each request takes an
 * observable from the model, passes it through RxUtils.bindToLifecycle with the view, and
 * subscribes with an ErrorHandleSubscriber over the injected RxErrorHandler. Most handlers send
 * success data to a view method, a logout response to onOneKeyClick, and other failures to
 * showMessage. The list and detail loaders call onFinish after every response and again after a
 * thrown error. This means the view gets that signal on success, on a failed response and on an
 * exception alike. loadFeedbacks writes into the two injected adapters instead of the view, and
 * page is reset to 1 by refresh.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.widget.Toast;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultFeedbackModulesBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionMainBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionManagerBean;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import androidx.annotation.NonNull;

import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.RxUtils;
import unnamed.SuggestionCommentAdapter;
import unnamed.SuggestionContract;
import unnamed.SuggestionMyAdapter;
import unnamed.UserPreferences;

@ComponentScope
public class SuggestionPresenter extends BaseLoginPresenter<SuggestionContract.Model, SuggestionContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public AppManager appManager;
    @Inject
    public ImageLoaderManager cache;
    /**
     * Filled only by loadFeedbacks, with the myFeedback part of the response.
     */
    @Inject
    public SuggestionMyAdapter feedbackAdapter;
    /**
     * Filled only by loadFeedbacks, with the myFeedbackShowComments part of the same response.
     */
    @Inject
    public SuggestionCommentAdapter commentsAdapter;
    /**
     * Starts at 1 and is set back to 1 by refresh. loadFeedbackList takes its page as an argument
     * and neither reads nor advances this field.
     */
    public int page = 1;

    @Inject
    public SuggestionPresenter(SuggestionContract.Model model, SuggestionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 提交意见反馈
     */
    public void submitFeedback(String question, String content, String kskm, String type, List<String> images) {
        // The response is used without a null check. A failure is shown as a short Toast on the
        // application context rather than through showMessage, and no logout case is handled.
        mModel.addFeedback(question, content, kskm, type, images).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
            @Override
            public void onNext(@NonNull BaseResp baseResp) {
                if (baseResp.isSuccess()) mRootView.onSubmitSuccess();
                else Toast.makeText(application, baseResp.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 意见答复详情
     */
    public void loadFeedbackDetail(String feedbackId, String isReplyComment) {
        // Sends the id and the isReplyComment flag to answerFeedback and passes the returned
        // answer to onAnswerSubmitted.
        mModel.answerFeedback(feedbackId, isReplyComment)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultSuggestionInfoBean.AnswersDTO>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultSuggestionInfoBean.AnswersDTO> respEntityNoStatusResp) {
                        if (respEntityNoStatusResp != null) {
                            if (respEntityNoStatusResp.isSuccess()) {
                                mRootView.onAnswerSubmitted(respEntityNoStatusResp.getData());
                            } else if (respEntityNoStatusResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(respEntityNoStatusResp.getMessage());
                            }
                        }
                        // Runs after every response, including a null one, so onFinish follows
                        // each completed request whatever branch was taken.
                        mRootView.onFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The throwable goes to the error handler first, and only then is onFinish
                        // called, so the view is told the request ended even on an exception.
                        super.onError(t);
                        mRootView.onFinish();
                    }
                });
    }

    /**
     * 意见答复详情
     */
    public void loadFeedbackAnswers(String feedbackId, String type) {
        // Follows the same flow as loadFeedbackDetail but calls commentFeedback. Its result lands
        // in the same onAnswerSubmitted callback.
        mModel.commentFeedback(feedbackId, type)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultSuggestionInfoBean.AnswersDTO>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultSuggestionInfoBean.AnswersDTO> respEntityNoStatusResp) {
                        if (respEntityNoStatusResp != null) {
                            if (respEntityNoStatusResp.isSuccess()) {
                                mRootView.onAnswerSubmitted(respEntityNoStatusResp.getData());
                            } else if (respEntityNoStatusResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(respEntityNoStatusResp.getMessage());
                            }
                        }
                        mRootView.onFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFinish();
                    }
                });
    }

    /**
     * 意见反馈列表
     */
    public void loadFeedbackList(int page) {
        // The license type and kskm come from the stored user, and the page argument is passed
        // through unchanged, for example 1 for the first page.
        mModel.queryFeedbackFirstPage(UserPreferences.getInstance().getUser().licenseType, UserPreferences.getInstance().getUser().kskm, page)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultSuggestionMainBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultSuggestionMainBean> respEntityNoStatusResp) {
                        if (respEntityNoStatusResp != null) {
                            if (respEntityNoStatusResp.isSuccess()) {
                                // On success the data must be non-null, because its records are
                                // read directly before they are handed to showFeedbackList.
                                mRootView.showFeedbackList(respEntityNoStatusResp.getData().records);
                            } else if (respEntityNoStatusResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(respEntityNoStatusResp.getMessage());
                            }
                        }
                        mRootView.onFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFinish();
                    }
                });
    }

    /**
     * 意见反馈已提交列表
     */
    public void loadFeedbacks(String licenseType, String kskm) {
        mModel.manageFeedback(licenseType, kskm)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultSuggestionManagerBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultSuggestionManagerBean> respEntityNoStatusResp) {
                        if (respEntityNoStatusResp != null) {
                            if (respEntityNoStatusResp.isSuccess()) {
                                // Both adapters are filled from the same response. Apart from
                                // onFinish, the view receives no call here.
                                feedbackAdapter.setFeedbacks(respEntityNoStatusResp.getData().myFeedback);
                                commentsAdapter.setComments(respEntityNoStatusResp.getData().myFeedbackShowComments);
                            } else if (respEntityNoStatusResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(respEntityNoStatusResp.getMessage());
                            }
                        }
                        mRootView.onFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFinish();
                    }
                });
    }

    /**
     * 意见反馈已提交详情
     */
    public void loadFeedbackInfo(String id, String type) {
        // Fetches one submitted feedback item by id and type and passes the whole bean to
        // showFeedbackInfo.
        mModel.queryFeedbackDetail(id, type)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultSuggestionInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultSuggestionInfoBean> respEntityNoStatusResp) {
                        if (respEntityNoStatusResp != null) {
                            if (respEntityNoStatusResp.isSuccess()) {
                                mRootView.showFeedbackInfo(respEntityNoStatusResp.getData());
                            } else if (respEntityNoStatusResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(respEntityNoStatusResp.getMessage());
                            }
                        }
                        mRootView.onFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFinish();
                    }
                });
    }

    /**
     * 获取反馈模块
     */
    public void requestFeedbackModules() {
        mModel.queryFeedbackModules()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultFeedbackModulesBean>>>(errorHandler) {
                    // Unlike the list loaders, there is no onFinish here, and errors reach only
                    // the error handler.
                    @Override
                    public void onNext(@NonNull Resp<List<ResultFeedbackModulesBean>> listBaseResp) {
                        // The data is passed on without checking isSuccess, so a failed response
                        // reaches showFeedbackModules with whatever getData() holds.
                        mRootView.showFeedbackModules(listBaseResp.getData());
                    }
                });
    }

    /**
     * 逐张上传图片
     */
    public void uploadImages(List<String> urls) {
        // Each path is uploaded as its own request and reported separately through
        // addPhoto. Nothing signals that all uploads are done, and a failed upload goes
        // to the error handler or to showMessage. A null or empty list does nothing.
        if (urls != null && urls.size() > 0) {
            for (String url : urls) {
                mModel.uploadImage(url)
                        .compose(RxUtils.bindToLifecycle(mRootView))
                        .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                            @Override
                            public void onNext(@NonNull Resp<String> resp) {
                                // Each successful upload passes the string returned by the server
                                // to addPhoto, one call per image.
                                if (resp.isSuccess()) mRootView.addPhoto(resp.getData());
                                else mRootView.showMessage(resp.getMessage());
                            }
                        });
            }
        }
    }


    /**
     * Hook invoked by refresh after page has been reset. With this empty body, refresh changes
     * only page.
     */
    public void onRefreshData() {
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // page is reset before onRefreshData runs, so that hook always sees page 1.
        page = 1;
        onRefreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the four injected framework references are cleared after the base teardown. The
        // adapters are left as they are.
        this.errorHandler = null;
        this.cache = null;
        this.appManager = null;
        this.application = null;
    }
}
