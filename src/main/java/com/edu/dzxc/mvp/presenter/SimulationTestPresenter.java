/*
 * Runs a simulated exam: loads the question set, keeps one answer record per question for the
 * answer-sheet adapter, submits each answer while fetching the next question, and fetches the
 * score. getQuestions must succeed before submitAnswer, because it fills the answers list that
 * submitAnswer indexes into and hands that list to the injected SimulationAdapter. The user and
 * the token value are read from the model once, in the constructor, and every request passes
 * user.getZjcx() together with the caller's kskm. Responses are checked in order: success, code
 * "666" (which shows the empty state), logout, then an error message when isShowError allows it.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.SimulationTestAnswerBean;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultExamScoreBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ImageLoaderManager;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import unnamed.ComponentScope;
import unnamed.ExamResultContract2;
import unnamed.RxUtils;
import unnamed.SimulationAdapter;

@ComponentScope
public class SimulationTestPresenter extends BaseLoginPresenter<ExamResultContract2.ExamResultModel, ExamResultContract2.ExamResultView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager appManager;
    @Inject
    public AppManager cacheService;

    @Inject
    public SimulationAdapter answerAdapter;
    /**
     * Holds one entry per question. getQuestions rebuilds it to match the response total, and the
     * same list instance is given to answerAdapter.
     */
    public ArrayList<SimulationTestAnswerBean> answers = new ArrayList<>();
    /**
     * Zero-based indexes that submitAnswer derives from the one-based nextIndex and backUp
     * strings; they stay -1 until the first submitAnswer call.
     */
    public int currentIndex = -1;
    public int secondIndex = -1;

    public User user;
    public String examType;

    @Inject
    public SimulationTestPresenter(ExamResultContract2.ExamResultModel model, ExamResultContract2.ExamResultView rootView) {
        super(model, rootView);
        // Read once at construction, so a user change after the presenter is built does not reach
        // later requests.
        this.user = model.getUser();
        this.examType = model.getToken();
    }

    public void getQuestions(String kskm) {
        mModel.getPracticeQuestions(user.getZjcx(), kskm).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultQuestionBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultQuestionBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.showQuestions(resp.getData());
                                // Clearing before refilling keeps the list at exactly total
                                // entries. For example, a total of 100 gives 100 fresh
                                // SimulationTestAnswerBean records, even if an earlier load left a
                                // different count.
                                answers.clear();
                                for (int i = 0; i < resp.getData().total; i++) {
                                    answers.add(new SimulationTestAnswerBean());
                                }
                                // showQuestions has already run by this point, so the view
                                // receives the questions before the answer records are rebuilt.
                                answerAdapter.setData(answers);
                            } else if ("666".equals(resp.getCode())) {
                                mRootView.showEmpty();
                                mRootView.hideLoading();
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                                mRootView.hideLoading();
                            } else if (resp.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the score for kskm and passes it to showExamScore. The "666", logout and error
     * branches match those in getQuestions.
     */
    public void submitExam(String kskm) {
        mModel.getExamScore(user.getZjcx(), kskm).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultExamScoreBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultExamScoreBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.showExamScore(resp.getData());
                            } else if ("666".equals(resp.getCode())) {
                                mRootView.showEmpty();
                                mRootView.hideLoading();
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                                mRootView.hideLoading();
                            } else if (resp.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    public void submitAnswer(String nextIndex, String ksid, String sd, String backSd, String backUp, String kskm, String extra) {
        // nextIndex and backUp are one-based: "5" and "3" give currentIndex 4 and secondIndex 2. A
        // non-numeric string makes parseInt throw NumberFormatException before any request is
        // sent.
        currentIndex = Integer.parseInt(nextIndex) - 1;
        secondIndex = Integer.parseInt(backUp) - 1;
        // These copies keep the indexes of this request, because a later submitAnswer call can
        // overwrite currentIndex and secondIndex before this response arrives.
        final int requestIndex = currentIndex;
        final int requestSecondIndex = secondIndex;

        // When backSd is null the stored record is left as it was, so stda and dtda keep their
        // earlier values.
        if (backSd != null) {
            answers.get(currentIndex).stda = sd;
            answers.get(currentIndex).dtda = backSd;
        }
        // The adapter row is refreshed at once, before the server replies.
        answerAdapter.notifyItemChanged(answerAdapter.positionOf(Integer.parseInt(nextIndex) - 1));

        mModel.getExamQuestions(nextIndex, ksid, sd, backSd, backUp, kskm, user.getZjcx(), extra).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultQuestionBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultQuestionBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // A record counts as mismatched when dtda is set and differs from
                                // stda. For example, stda "A" with dtda "B" at requestIndex takes
                                // the first branch. The backUp record is checked only if the
                                // current one matches or has no dtda. Both mismatch branches call
                                // hideLoading5() and differ only in whether it runs before or
                                // after showQuestions.
                                if (answers.get(requestIndex).dtda != null && !answers.get(requestIndex).stda.equals(answers.get(requestIndex).dtda)) {
                                    mRootView.hideLoading5();
                                    mRootView.showQuestions(resp.getData());
                                } else if (answers.get(requestSecondIndex).dtda != null && !answers.get(requestSecondIndex).stda.equals(answers.get(requestSecondIndex).dtda)) {
                                    mRootView.showQuestions(resp.getData());
                                    mRootView.hideLoading5();
                                } else {
                                    mRootView.showQuestions(resp.getData());
                                }
                            } else if (resp.isLogout()) {
                                // A logout here calls onOneKeyClick(), whereas getQuestions and
                                // submitExam call startLogin(false) for the same case.
                                mRootView.onOneKeyClick();
                            } else if (resp.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after base teardown; the answers list and adapter
        // are not touched here.
        this.errorHandler = null;
        this.cacheService = null;
        this.appManager = null;
        this.application = null;
    }
}
