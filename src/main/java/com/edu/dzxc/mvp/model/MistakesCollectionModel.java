/*
 * Backs the mistakes-collection screen. It passes module type, license type, kskm and id straight
 * to the exam-mistake endpoints as separate arguments, with no request body. The auto-clear
 * setting lives in UserPreferences, and MistakesModel and MistakesExerciseModel read and write it
 * through the same calls.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.MistakesCount;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import unnamed.ApiService;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Inject;
import unnamed.MistakesCollectionContract;
import io.reactivex.Observable;
import unnamed.UserPreferences;

@ComponentScope
public class MistakesCollectionModel extends BaseModel implements MistakesCollectionContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public MistakesCollectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Forwards the four arguments in this order to deleteExamMistakes, the same call
     * MistakesExerciseModel.removeMistake makes.
     */
    @Override
    public Observable<BaseResp> clearCollection(String moduleType, String licenseType, String kskm, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteExamMistakes(moduleType, licenseType,
                kskm, id);
    }

    /**
     * Writes the shared auto-clear flag, which isMistakesEnabled() reads back.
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
     * Uses getExamMistakesCount with plain arguments; MistakesModel gets its count from
     * getUserTopics with a JSON body instead.
     */
    @Override
    public Observable<Resp<MistakesCount>> getMistakesCount(String moduleType, String licenseType, String kskm) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getExamMistakesCount( moduleType, licenseType, kskm);
    }

    /**
     * Runs the base cleanup before nulling the injected fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public boolean isMistakesEnabled() {
        return UserPreferences.getInstance().isAutoClearMistake();
    }
}
