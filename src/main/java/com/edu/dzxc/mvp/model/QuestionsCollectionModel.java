/*
 * Lists and deletes the user's collected questions, and saves a selected question type to
 * UserPreferences. Both network calls pass token, appKey, appSecret and one more argument straight
 * to ApiService without building a body. The caller must therefore supply these credentials on
 * every call.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.QuestionType;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import unnamed.ApiService;
import unnamed.QuestionsCollectionView;
import unnamed.UserPreferences;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class QuestionsCollectionModel extends BaseModel implements QuestionsCollectionView.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public QuestionsCollectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<List<Question>>> queryUserCollections(String token, String appKey, String appSecret, String tklx) {
        // tklx is passed on unchanged together with the credentials.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUserCollections(token, appKey, appSecret, tklx);
    }

    @Override
    public Observable<BaseResp> deleteUserCollection(String token, String appKey, String appSecret, String stxh) {
        // stxh is passed through unchanged, and the call returns a BaseResp rather than a typed
        // Resp.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteUserCollection(token, appKey, appSecret, stxh);
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public void setQuestionType(QuestionType questionType) {
        // The choice is written to the shared singleton, so any later reader of UserPreferences
        // sees it.
        UserPreferences.getInstance().setQuestionType(questionType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
