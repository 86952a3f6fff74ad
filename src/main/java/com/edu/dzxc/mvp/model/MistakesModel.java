/*
 * Backs the mistakes overview: it counts and clears a user's wrong answers for a module, license
 * type and kskm, and holds the auto-clear setting. Both network calls pack their three values into
 * a RequestQuestionBean and send it as a JSON body via toRequestBody. The flag in UserPreferences
 * is the same one the other mistake models read.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.MistakesCount;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import unnamed.ApiService;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Inject;
import unnamed.MistakesContract;
import io.reactivex.Observable;
import unnamed.UserPreferences;

@ComponentScope
public class MistakesModel extends BaseModel implements MistakesContract.MistakesModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public MistakesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Persists the auto-clear choice; isMistakesEnabled() returns what was last written here or by
     * the other mistake models.
     */
    @Override
    public void setMistakesEnabled(boolean isAutoKmeet) {
        UserPreferences.getInstance().setAutoClearMistake(isAutoKmeet);
    }


    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    /**
     * Counts via getUserTopics with a bean body, not getExamMistakesCount, so the figure comes
     * from a different endpoint than MistakesCollectionModel's count.
     */
    @Override
    public Observable<Resp<MistakesCount>> getMistakesCount(String moduleType, String licenseType, String kskm) {
        RequestQuestionBean bean = new RequestQuestionBean();
        bean.moduleType = moduleType;
        bean.licenseType = licenseType;
        bean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserTopics(toRequestBody(bean));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Same three-field bean as getMistakesCount, sent to clearUserTopics; no id is set, so the
     * request covers the whole module, license type and kskm group.
     */
    @Override
    public Observable<BaseResp> clearMistakes(String moduleType, String licenseType, String kskm) {
        RequestQuestionBean bean = new RequestQuestionBean();
        bean.moduleType = moduleType;
        bean.licenseType = licenseType;
        bean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).clearUserTopics(toRequestBody(bean));
    }

    @Override
    public boolean isMistakesEnabled() {
        return UserPreferences.getInstance().isAutoClearMistake();
    }
}
