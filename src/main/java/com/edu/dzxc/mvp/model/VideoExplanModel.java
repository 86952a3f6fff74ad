/*
 * Sends the video-related requests: listing videos, fetching one video's detail, getting the play
 * state when playback starts, and recording pause and finish progress. Each method fills a request
 * bean and passes it through the inherited toRequestBody to an ApiService endpoint. addVideoRecord
 * and updateVideoRecord fill identical RequestVideoStateBean fields and differ only in the
 * endpoint they call. getVideoDetail reuses the list bean with its id field added.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestVideoListBean;
import com.edu.dzxc.mvp.model.entity.request.RequestVideoStateBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoDetailBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoListBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoStateBean;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.VideoContract;

@ComponentScope
public class VideoExplanModel extends BaseModel implements VideoContract.VideoModel {
    @Inject public Gson gson;
    @Inject public Application application;

    @Inject
    public VideoExplanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<List<ResultVideoListBean>>> getVideoList(String kskm, String licenseType) {
        RequestVideoListBean requestBody = new RequestVideoListBean();
        requestBody.kskm = kskm;
        requestBody.licenseType = licenseType;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .queryVideoList(toRequestBody(requestBody));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references, so they are null once the model is destroyed.
        this.gson = null;
        this.application = null;
    }

    /**
     * Despite the name, this posts videoId, videoTime and pauseNode to the pausePlay endpoint.
     */
    @Override
    public Observable<BaseResp> addVideoRecord(String videoId, String videoTime, String pauseNode) {
        RequestVideoStateBean requestBody = new RequestVideoStateBean();
        requestBody.videoId = videoId;
        requestBody.videoTime = videoTime;
        requestBody.pauseNode = pauseNode;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .pausePlay(toRequestBody(requestBody));
    }

    /**
     * Sends the same three fields as addVideoRecord, but to finishPlay, so the choice between the
     * two methods decides which endpoint records the progress.
     */
    @Override
    public Observable<BaseResp> updateVideoRecord(String videoId, String videoTime, String pauseNode) {
        RequestVideoStateBean requestBody = new RequestVideoStateBean();
        requestBody.videoId = videoId;
        requestBody.videoTime = videoTime;
        requestBody.pauseNode = pauseNode;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .finishPlay(toRequestBody(requestBody));
    }

    /**
     * Only videoId and videoTime are set; pauseNode stays unset because startPlayVideo returns the
     * state rather than recording one.
     */
    @Override
    public Observable<Resp<ResultVideoStateBean>> getVideoState(String videoId, String videoTime) {
        RequestVideoStateBean requestBody = new RequestVideoStateBean();
        requestBody.videoId = videoId;
        requestBody.videoTime = videoTime;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .startPlayVideo(toRequestBody(requestBody));
    }

    @Override
    public Observable<Resp<ResultVideoDetailBean>> getVideoDetail(String videoId, String kskm, String licenseType) {
        RequestVideoListBean requestBody = new RequestVideoListBean();
        // The list bean carries an id only here; getVideoList leaves it unset to request the whole
        // list.
        requestBody.id = videoId;
        requestBody.kskm = kskm;
        requestBody.licenseType = licenseType;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .queryVideoDetail(toRequestBody(requestBody));
    }
}
