/*
 * Backs mistake-practice sessions: it loads the stored mistake questions for a module, license
 * type and kskm, and deletes single mistakes by id. It also exposes the token, the stored user and
 * the auto-clear flag from UserPreferences. Requests pass their arguments straight to ApiService,
 * with no body.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import unnamed.ApiService;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Inject;
import unnamed.MistakesExerciseContract;
import io.reactivex.Observable;
import unnamed.UserPreferences;

@ComponentScope
public class MistakesExerciseModel extends BaseModel implements MistakesExerciseContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public MistakesExerciseModel(IRepositoryManager manager) {
        super(manager);
    }

    /**
     * Arguments go to deleteExamMistakes in the same order they arrive; all four are Strings, so
     * the order is not checked by the compiler.
     */
    @Override
    public Observable<BaseResp> removeMistake(String moduleType, String licenseType, String kskm, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteExamMistakes(moduleType, licenseType, kskm, id);
    }

    /**
     * Reads the auto-clear flag that MistakesModel and MistakesCollectionModel write.
     */
    @Override
    public boolean isMistakesEnabled() {
        return UserPreferences.getInstance().isAutoClearMistake();
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    /**
     * Uses the same argument order as removeMistake, minus the id. All three are Strings, so a swap
     * compiles silently.
     */
    @Override
    public Observable<Resp<List<Question>>> getExerciseQuestions(String moduleType, String licenseType, String kskm) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getExamMistakes(moduleType, licenseType, kskm);
    }

    /**
     * Runs the base cleanup before dropping the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
