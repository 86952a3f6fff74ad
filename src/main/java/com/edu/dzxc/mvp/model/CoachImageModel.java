/*
 * Sends a coach's media to the server. Raw files are uploaded as multipart parts, and lists of
 * picture or video strings are posted with a type and a user id. A separate call fetches a
 * signature string from the getBlogSignature endpoint. Every call builds its Retrofit service from
 * the inherited repository manager, and onDestroy drops the injected Gson and Application.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiService;
import unnamed.CoachImageContract;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class CoachImageModel extends BaseModel implements CoachImageContract.Model {

    @Inject
    public CoachImageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> addVideos(List<String> video, List<String> background, String statusType, String userId) {
        HashMap<String, Object> params = new HashMap<>();
        // Both lists go out unchanged, under videos and videoCovers. Any pairing between the two
        // lists is left to the caller.
        params.put("videos", video);
        params.put("videoCovers", background);
        params.put("type", statusType);
        params.put("userId", userId);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addVideos(toRequestBody(params));
    }

    @Override
    public Observable<BaseResp> addPics(List<String> urls, String statusType,String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pics", urls);
        params.put("type", statusType);
        params.put("userId", userId);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addPics(toRequestBody(params));
    }

    @Override
    public Observable<Resp<List<String>>> uploadFiles(List<File> files) {
        // BaseModel.createFileParts turns each File into a multipart part. The response carries
        // one list of strings for the whole batch.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadImages(BaseModel.createFileParts(files));
    }

    @Override
    public Observable<Resp<String>> getSignature() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBlogSignature();
    }

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    /**
     * Clears the injected Gson and Application after the base teardown. None of this class's
     * request methods read either field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
