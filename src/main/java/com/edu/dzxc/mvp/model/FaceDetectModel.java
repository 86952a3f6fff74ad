/*
 * Uploads a face photo for comparison as one multipart request to compareFace. The base64 text
 * goes in a part named avatar and the image file in a part named image. The reply is a Resp
 * wrapping a Boolean.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.ApiService;
import unnamed.FaceDetectContracts;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;

/**
 * 类包名 com.edu.dzxc.mvp.model <br>
 */
@ComponentScope
public class FaceDetectModel extends BaseModel implements FaceDetectContracts.FaceUploadModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public FaceDetectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<Boolean>> uploadFaceImage(String base64, File destFile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("avatar", base64);
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        // The avatar part uses the text/plain media type, so the server receives the base64 string
        // as a plain text part, not as JSON.
        requestBodyMap.put("avatar", RequestBody.create(MediaType.parse("text/plain"), base64));
        return mRepositoryManager.obtainRetrofitService(ApiService.class).compareFace(requestBodyMap, BaseModel.createFilePart("image", destFile));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
