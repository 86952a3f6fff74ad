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
import unnamed.i1;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

@i1
public class QuestionsCollectionModel extends BaseModel implements QuestionsCollectionView.Model {
    @pl0
    public Gson gson;
    @pl0
    public Application application;

    @pl0
    public QuestionsCollectionModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q11<Resp<List<Question>>> queryUserCollections(String page, String size, String key, String type) {
        return mRepositoryManager.a(ApiService.class).queryUserCollections(page, size, key, type);
    }

    @Override
    public q11<BaseResp> deleteUserCollection(String page, String size, String key, String type) {
        return mRepositoryManager.a(ApiService.class).deleteUserCollection(page, size, key, type);
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public void setQuestionType(QuestionType questionType) {
        UserPreferences.getInstance().setQuestionType(questionType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
