/*
 * Deprecated model for a question-answering screen. It passes its string arguments straight to
 * ApiService methods as separate parameters, unlike the neighbouring models, which wrap a bean
 * with toRequestBody. Local state comes from UserPreferences: the token, the user, and a boolean
 * stored as the first-run flag.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import unnamed.AnswerContract;
import unnamed.ApiService;
import unnamed.UserPreferences;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
@Deprecated
public class ExamModel extends BaseModel implements AnswerContract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public ExamModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Forwards the four strings unchanged to saveScore; the returned Observable does nothing until
     * it is subscribed.
     */
    @Override
    public Observable<BaseResp> uploadAnswer(String zjcx, String kskm, String stxh, String answer) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveScore(zjcx, kskm, stxh, answer);
    }

    /**
     * The collected flag lives in the first-run preference, so setCollected and isCollected share
     * one value with any other first-run check.
     */
    @Override
    public void setCollected(boolean isFirstCollected) {
        UserPreferences.getInstance().setFirstRun(isFirstCollected);
    }

    @Override
    public boolean isCollected() {
        return UserPreferences.getInstance().isFirstRun();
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
    public Observable<Resp<List<Question>>> getQuestions(String licenseType, String kskm, String extra, String extra2) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryQuestionsByKskm(licenseType, kskm, extra, extra2);
    }

    /**
     * Has the same four-string shape as uploadAnswer but posts to addExamMistakes instead of
     * saveScore.
     */
    @Override
    public Observable<BaseResp> saveAnswer(String licenseType, String kskm, String stxh, String answer) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addExamMistakes(licenseType, kskm, stxh, answer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
