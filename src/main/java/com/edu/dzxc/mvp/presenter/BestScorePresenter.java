/*
 * Loads the user's exam scores and best score for one subject, clears them on request, and pushes
 * the results to the view and to the injected HistoryScoreAdapter. The subject comes from
 * model.getToken() at construction and goes with every request, together with the same two fixed
 * client strings. Each response does one of three things: it updates the view, it calls onLogout
 * when the server reports a logged-out session, or it shows the server message. findBestScore
 * picks the highest numeric score from a list and is called after the full list is loaded.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.ExamScore;
import com.edu.dzxc.mvp.model.entity.Resp;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ImageLoaderManager;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import unnamed.HistoryScoreAdapter;
import unnamed.RxUtils;
import unnamed.ExamScoreContract;
import javax.inject.Inject;
import timber.log.Timber;

@ComponentScope
public class BestScorePresenter extends BaseLoginPresenter<ExamScoreContract.Model, ExamScoreContract.View2> {
    /**
     * This is a separate field from the inherited errorHandler. The subscribers in this class use
     * this one, while the inherited loadUserConfig uses the other.
     */
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public ImageLoaderManager imageLoaderRef;
    @Inject
    public AppManager appManagerRef;
    @Inject
    public Application applicationContext;
    /**
     * Receives the full score list when scores are loaded and an empty list after a successful
     * clear.
     */
    @Inject
    public HistoryScoreAdapter scoreCache;

    @Inject
    public BestScorePresenter(ExamScoreContract.Model model, ExamScoreContract.View2 showLoading) {
        super(model, showLoading);
        // Assigned after super() returns, so subjectType keeps this value unless the public field
        // is reassigned.
        subjectType = model.getToken();
    }

    /**
     * Fetches every stored score. On success it calls the view's showLoading(true), gives the list
     * to the adapter and runs findBestScore on it.
     */
    public void loadScores() {
        mModel.fetchExamScores(subjectType, "android_mnks", "YOUR_APP_SECRET")
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ExamScore>>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<List<ExamScore>> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                mRootView.showLoading(true);
                                scoreCache.updateScores(response.getData());
                                findBestScore(response.getData());
                            } else if (response.isLogout()) {
                                mRootView.onLogout();
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    }
                });
    }

    public void clearScores() {
        // Sends "all" as the first argument to submitScore. On success the adapter is emptied and
        // the view gets a new ExamScore whose score is "0" instead of null.
        mModel.submitScore("all", subjectType, "android_mnks", "YOUR_APP_SECRET")
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResp response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                scoreCache.updateScores(new ArrayList<>());
                                ExamScore score = new ExamScore();
                                score.score = "0";
                                mRootView.showExamScore(score);
                            } else if (response.isLogout()) {
                                mRootView.onLogout();
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Returns the element with the highest integer score, or null for a null or empty list. Scores
     * that fail Integer.parseInt are logged and skipped, and ties keep the earlier element because
     * the test is strictly greater. Example: for "70", "abc", "95", "95" it starts at 70, skips
     * "abc", moves to the third element at 95 and keeps it over the fourth.
     */
    public final ExamScore findBestScore(List<ExamScore> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        ExamScore bestScore = data.get(0);
        // Starts at 0, so if the first element is null or unparsable, any later positive score
        // replaces it, while a later zero or negative score does not.
        int scoreValue = 0;
        if (bestScore != null) {
            try {
                scoreValue = Integer.parseInt(bestScore.score);
            } catch (NumberFormatException e) {
                Timber.e(e);
            }
        }
        int i = 1;
        while (i < data.size()) {
            ExamScore score = data.get(i);
            try {
                int value = Integer.parseInt(score.score);
                if (value > scoreValue) {
                    scoreValue = value;
                    bestScore = score;
                }
            } catch (NumberFormatException e) {
                Timber.e(e);
            }
            ++i;
        }
        return bestScore;
    }

    public void loadBestScore() {
        // Asks the server for the single best score directly instead of working it out from the
        // list with findBestScore.
        mModel.fetchExamScore(subjectType, "android_mnks", "YOUR_APP_SECRET")
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ExamScore>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<ExamScore> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                mRootView.showExamScore(response.getData());
                            } else if (response.isLogout()) {
                                mRootView.onLogout();
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears this class's own injected fields; super.onDestroy() clears the inherited ones.
        this.rxErrorHandler = null;
        this.appManagerRef = null;
        this.imageLoaderRef = null;
        this.applicationContext = null;
    }

    /**
     * Subject key passed to every score request; set once in the constructor from
     * model.getToken().
     */
    public String subjectType;
}
