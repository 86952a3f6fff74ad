/*
 * Runs a mistakes practice session: it loads the user's mistake questions into the question
 * adapter and removes a question from the mistakes list once it is answered. Both requests read
 * the current model token and pass two fixed client arguments. They subscribe with a plain
 * Observer, so each one sorts its own errors: unknown host and socket timeout show the fail icon,
 * and any other error shows a message. A successful load fills the adapter and then moves the
 * title to question 0.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.app.DefinitionException;
import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.MyAnswer;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import unnamed.ErrorMessageUtils;
import unnamed.QuestionAdapter;
import javax.inject.Inject;
import timber.log.Timber;
import unnamed.MistakesExerciseContract;
import io.reactivex.Observer;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.RxLifecycleUtils;
import unnamed.ComponentScope;
import com.jess.arms.integration.AppManager;

@ComponentScope
@Deprecated
public class MistakesExercisePresenter extends BaseLoginPresenter<MistakesExerciseContract.Model, MistakesExerciseContract.View> {
    @Inject
    public AppManager settings;
    @Inject
    public ImageLoader repository;
    @Inject
    public Application application;
    /**
     * Receives the MyAnswer list built from loaded questions, and the view's title index points
     * into it.
     */
    @Inject
    public QuestionAdapter exerciseRepository;

    /**
     * Set from the auto-clear setting in the constructor and not refreshed afterwards.
     */
    public boolean reviewMode;

    public boolean isReviewMode() {
        return reviewMode;
    }

    @Inject
    public MistakesExercisePresenter(MistakesExerciseContract.Model model, MistakesExerciseContract.View rootView) {
        super(model, rootView);
        reviewMode = model.isMistakesEnabled();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        settings = null;
        repository = null;
        application = null;
    }

    public void submitAnswer(MyAnswer answer) {
        // Unlike the constructor-time fields in the sibling presenters, the token is read fresh on
        // every submit.
        String mode = mModel.getToken();

        // The question is identified to the server only by its stxh field.
        mModel.removeMistake(answer.question.stxh, mode, "android_mnks",
                "YOUR_APP_KEY")
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResp result) {
                        if (result == null) {
                            return;
                        }
                        // A successful removal gives no feedback. Only logout or a failure message
                        // reaches the view.
                        if (result.isSuccess()) {
                            return;
                        }
                        if (result.isLogout()) {
                            mRootView.startLogin(false);
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged and shown. Nothing is retried, so the answer's
                        // removal is not tried again.
                        Timber.tag("Catch-Error").e(e);
                        // Unknown host and socket timeout are treated as lost connectivity and get
                        // the fail icon. Every other error shows ErrorUtils' message.
                        if (e instanceof UnknownHostException ||
                                e instanceof SocketTimeoutException) {
                            mRootView.showFailIcon();
                        } else {
                            mRootView.showMessage(ErrorMessageUtils.getMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void loadMistakeExercises() {
        String mode = mModel.getToken();
        mModel.getExerciseQuestions(mode, "android_mnks", "YOUR_APP_KEY")
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<Resp<List<Question>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Resp<List<Question>> result) {
                        // hideFailIcon runs for every onNext, including a null response, before
                        // any branch.
                        mRootView.hideFailIcon();
                        if (result != null) {
                            if (result.isSuccess()) {
                                if (result.getData() != null && result.getData().size() > 0) {
                                    // The repository is filled with one MyAnswer per question
                                    // before updateTitle(0), so index 0 exists.
                                    exerciseRepository.updateAnswers(toAnswers(result.getData()));
                                    mRootView.updateTitle(0);
                                } else {
                                    // A success with no questions is reported to the crash service
                                    // as a caught exception, and the view gets no further update
                                    // beyond the already hidden fail icon.
                                    CrashReport.postCatchedException(new DefinitionException(result.getClass(),
                                            "getExamMistakeList"));
                                }
                            } else {
                                // A cleared status is checked before logout, so a response that is
                                // both cleared and logged out shows the empty state.
                                if (result.isCleared()) {
                                    mRootView.showNoMistakes();
                                } else if (result.isLogout()) {
                                    mRootView.startLogin(false);
                                } else {
                                    mRootView.showMessage(result.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.tag("Catch-Error").e(e);
                        if (e instanceof UnknownHostException ||
                                e instanceof SocketTimeoutException) {
                            // Because hideFailIcon runs only in onNext, the fail icon shown here
                            // stays until a later load returns a response.
                            mRootView.showFailIcon();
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
     * Wraps each question in a new MyAnswer, one to one and in the same order, so adapter index i
     * matches question i. An empty input gives an empty list.
     */
    public final List<MyAnswer> toAnswers(List<Question> data) {
        List<MyAnswer> list = new ArrayList<>(data.size());
        for (Question question : data) {
            list.add(new MyAnswer(question));
        }
        return list;
    }

}
