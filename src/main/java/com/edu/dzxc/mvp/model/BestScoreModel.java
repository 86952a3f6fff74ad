/*
 * Reads exam score lists and the best score from ApiService, sends a score request with four
 * fields, and reads token and user from UserPreferences. The login and config calls come from
 * BaseLoginModel.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.ExamScore;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.google.gson.Gson;

import java.util.List;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.ExamScoreContract;
import unnamed.UserPreferences;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class BestScoreModel extends BaseLoginModel implements ExamScoreContract.Model {

    @Inject
    public Gson gson;
    /**
     * This field hides BaseLoginModel's application field. Injection fills both, and the inherited
     * login methods keep reading the base field.
     */
    @Inject
    public Application application;

    @Inject
    public BestScoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> submitScore(String zjcx, String kskm, String grade, String time) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteHistoryScore(zjcx, kskm, grade, time);
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    @Override
    public Observable<Resp<List<ExamScore>>> fetchExamScores(String zjcx, String kskm, String practiceType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getScoreList(zjcx, kskm, practiceType);
    }

    @Override
    public Observable<Resp<ExamScore>> fetchExamScore(String zjcx, String kskm, String practiceType) {
        // Uses the same three parameters as fetchExamScores but returns a single ExamScore, the
        // one the score-max endpoint gives back.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getScoreMax(zjcx, kskm, practiceType);
    }

    @Override
    public void onDestroy() {
        // Clearing here affects only this class's own gson and application. The field hidden in
        // BaseLoginModel is left as it was.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
