/*
 * Loads a simulated exam's questions, turns them into answer records kept in two stores, and
 * uploads answers and a final score, routing each server reply to the exam view. The user and
 * token are read from the model once in the constructor and reused by every request, so a token
 * change after construction is not seen here. Each request is bound to the view's lifecycle, and a
 * failed reply splits into a logout case, which opens login, and a message case. loadSimulateExam
 * handles its own errors, while the two upload methods hand errors to the injected RxErrorHandler.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.edu.dzxc.app.DefinitionException;
import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.ExamScore;
import com.edu.dzxc.mvp.model.entity.MyAnswer;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.ui.activity.BestScoreActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.AnswerContract;
import unnamed.AnswerStore;
import unnamed.ErrorMessageUtils;
import unnamed.QuestionCache;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import com.jess.arms.utils.RxLifecycleUtils;
import javax.inject.Inject;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import timber.log.Timber;

@Deprecated
@ComponentScope
public class ExamPresenter extends BaseLoginPresenter<AnswerContract.Model, AnswerContract.View> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager appManager;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public Application application;
    @Inject
    public QuestionCache questionCache;
    @Inject
    public AnswerStore answerStore;
    /**
     * Captured from the model once at construction; loadSimulateExam dereferences it, so the model
     * must already hold a user when the presenter is built.
     */
    public User user;
    public String token;

    /**
     * Both fields are filled here from the model, so later requests use these copies rather than
     * asking the model again.
     */
    @Inject
    public ExamPresenter(AnswerContract.Model model, AnswerContract.View rootView) {
        super(model, rootView);
        user = model.getUser();
        token = model.getToken();
    }

    /**
     * Builds one MyAnswer per question in the same order, sizing the list up front; an empty list
     * gives an empty result and a null list throws.
     */
    public final List<MyAnswer> toMyAnswers(List<Question> data) {
        List<MyAnswer> local = new ArrayList<>(data.size());
        for (Question question : data) {
            local.add(new MyAnswer(question));
        }
        return local;
    }

    /**
     * The request key is the first character of the user's getZjcx() value followed by noHardKey,
     * for example "A" from "A1" plus "x" gives "Ax"; getZjcx() must return a non-empty string or
     * substring throws before any request is made.
     */
    public void loadSimulateExam(String noHardKey) {
        mModel.getQuestions(token, "android_mnks", "YOUR_APP_KEY", user.getZjcx().substring(0, 1) + noHardKey)
                .compose(RxLifecycleUtils.<Resp<List<Question>>>bindToLifecycle(mRootView))
                .subscribe(new Observer<Resp<List<Question>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Resp<List<Question>> resp) {
                        // showEmpty runs for every delivered reply, including null, before any
                        // branch is taken.
                        mRootView.showEmpty();
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // Only a non-empty list is converted; one converted list goes to
                                // both the answer store and the question cache, and only after
                                // both saves is the time left set to zero.
                                if (resp.getData() != null && resp.getData().size() > 0) {
                                    List<MyAnswer> local = toMyAnswers(resp.getData());
                                    answerStore.saveAnswers(local);
                                    questionCache.putQuestions(local);
                                    mRootView.setTimeLeft(0);
                                } else {
                                    // 捕获错误异常上传Bugly
                                    CrashReport.postCatchedException(new DefinitionException(resp.getClass(), "getSimulateExam"));
                                }
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                            } else {
                                // Any other failed status shows the server's message to the user.
                                mRootView.showMessage(resp.getMessage());
                                Timber.i("---222");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This plain Observer does not pass errors to the injected RxErrorHandler;
                        // they are logged under the Catch-Error tag and handled only in this
                        // method.
                        Timber.tag("Catch-Error").e(e);
                        // Unknown host and socket timeout call showLoadFailed and show no
                        // message. Every other error shows the text from ErrorMessageUtils.
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            mRootView.showLoadFailed();
                        } else {
                            mRootView.showMessage(ErrorMessageUtils.getMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Uploads the score's JSON; on success the same score object is attached to an intent for
     * BestScoreActivity under the "ExamScore" key and handed to the view, and only that path hides
     * the loading indicator.
     */
    public void submitScore(final ExamScore score) {
        mModel.uploadAnswer(score.toJson(), token, "android_mnks", "YOUR_APP_KEY").compose(RxLifecycleUtils.<BaseResp>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                Intent intent = new Intent(application, BestScoreActivity.class);
                                intent.putExtra("ExamScore", score);
                                Timber.d("send->%s", score);
                                mRootView.handleIntent(intent);
                                mRootView.hideLoading();
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Hides the loading dialog only when the model's collected flag is set, then clears the flag,
     * so a second call in a row does nothing.
     */
    public final void hideLoadingIfShowing() {
        if (mModel.isCollected()) {
            mRootView.hideLoadingDialog();
            mModel.setCollected(false);
        }
    }

    /**
     * After this the four cleared fields are null; both upload methods build their subscriber from
     * errorHandler and submitScore reads application, so neither should be called after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Saves the answers' JSON with the cached token; a successful reply produces no view call, and
     * only failures show a message or, on logout, open login.
     */
    public void submitAnswers(String json) {
        mModel.saveAnswer(json, token, "android_mnks", "YOUR_APP_KEY").compose(RxLifecycleUtils.<BaseResp>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp != null) {
                            if (!resp.isSuccess()) {
                                if (resp.isLogout()) {
                                    mRootView.startLogin(false);
                                } else {
                                    mRootView.showMessage(resp.getMessage());
                                }
                            }
                        }
                    }
                });
    }
}
