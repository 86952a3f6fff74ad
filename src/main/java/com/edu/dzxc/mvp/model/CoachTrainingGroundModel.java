/*
 * Adds, edits and loads a training ground, and uploads single images for it. Add and edit send the
 * same six fields, and edit also sends tgId. Load sends only tgId. An image goes up as one
 * multipart part named uploadFile and comes back as a string. Every request uses the Retrofit
 * ApiService from the repository manager.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultTrainingGroundBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiService;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import unnamed.TrainingGroundContract;

@ComponentScope
public class CoachTrainingGroundModel extends BaseModel implements TrainingGroundContract.TrainingGroundPresenterContract {
    @Inject
    public CoachTrainingGroundModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<ResultTrainingGroundBean>> submitTrainingGround(String coordinates, String exam_subject, String location, String trainingGroundName, List<String> pics, String schoolId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("coordinates", coordinates);
        // exam_subject goes out under the kskm key and trainingGroundName under name. pics is sent
        // as the list the caller passes.
        params.put("kskm", exam_subject);
        params.put("location", location);
        params.put("name", trainingGroundName);
        params.put("pics", pics);
        params.put("schoolId", schoolId);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addTrainingGround(toRequestBody(params));
    }

    @Override
    public Observable<BaseResp> saveTrainingGround(String coordinates, String exam_subject, String location, String trainingGroundName, List<String> photoList, String schoolId, String tgId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("coordinates", coordinates);
        params.put("kskm", exam_subject);
        params.put("location", location);
        params.put("name", trainingGroundName);
        params.put("pics", photoList);
        params.put("schoolId", schoolId);
        // Sends the same body as submitTrainingGround plus tgId. The response is a bare BaseResp
        // rather than a typed training ground.
        params.put("tgId", tgId);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).editTrainingGround(toRequestBody(params));
    }

    @Override
    public Observable<Resp<ResultTrainingGroundBean>> loadTrainingGround(String tgId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tgId", tgId);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryTrainingGround(toRequestBody(params));
    }

    @Override
    public Observable<Resp<String>> uploadImage(String path) {
        // The path is wrapped in a File and sent under the part name uploadFile. Each call uploads
        // exactly one image.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getImageUrlByImage(BaseModel.createFilePart("uploadFile", new File(path)));
    }

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    /**
     * Releases the injected Gson and Application after the base teardown. The request methods here
     * never read either field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
