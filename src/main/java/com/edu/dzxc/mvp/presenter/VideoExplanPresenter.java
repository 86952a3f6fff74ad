/*
 * Sends playback records for a video and loads video detail, the video list and a video's state,
 * handing each result to the view. Every request goes from mModel through
 * RxUtils.bindToLifecycle(mRootView) into an ErrorHandleSubscriber built with errorHandler, so
 * errors reach the handler rather than onNext. The three loading methods branch the same way:
 * success passes getData() to a view callback, a logout response calls onOneKeyClick, any other
 * response shows its message, and a null response does nothing. The detail and list calls read
 * kskm and licenseType from the stored user when they are called.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoDetailBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoListBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoStateBean;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.RxUtils;
import unnamed.UserPreferences;
import unnamed.VideoContract;

@ComponentScope
public class VideoExplanPresenter extends BaseLoginPresenter<VideoContract.VideoModel, VideoContract.VideoView2> {
    /**
     * Every subscriber in this class is built with this handler, so it has to be injected before
     * any request method runs; onDestroy sets it to null.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager imageLoaderManager;
    @Inject
    public AppManager appManager;

    @Inject
    public VideoExplanPresenter(VideoContract.VideoModel model,
                                VideoContract.VideoView2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped so the presenter
        // no longer holds them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoaderManager = null;
        this.application = null;
    }

    /**
     * Sends the same three values as reportPause, but to updateVideoRecord instead of
     * addVideoRecord; nothing reaches the view on success.
     */
    public void reportProgress(String videoId, String videoTime, String pauseNode) {
        mModel.updateVideoRecord(videoId, videoTime, pauseNode)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                    }
                });
    }

    /**
     * The response body is ignored, as in reportProgress.
     */
    public void reportPause(String videoId, String videoTime, String pauseNode) {
        mModel.addVideoRecord(videoId, videoTime, pauseNode)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                    }
                });
    }

    public void loadVideoDetail(String videoId) {
        // kskm and licenseType are taken from the stored user at the moment of the call, so a
        // change to the user affects only later requests.
        mModel.getVideoDetail(videoId,
                UserPreferences.getInstance().getUser().kskm,
                UserPreferences.getInstance().getUser().licenseType
        )
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultVideoDetailBean>>(errorHandler) {

                    @Override
                    public void onNext(Resp<ResultVideoDetailBean> resp) {
                        // A null response ends here with no view call at all.
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.onVideoDetail(resp.getData());
                            } else if (resp.isLogout()) {
                                // A logout response sends the view to its one-key callback instead
                                // of showing the server message.
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    public void loadVideoList() {
        // Takes no video id; the list is chosen only by the stored user's kskm and licenseType.
        mModel.getVideoList(
                UserPreferences.getInstance().getUser().kskm,
                UserPreferences.getInstance().getUser().licenseType
        )
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultVideoListBean>>>(errorHandler) {

                    @Override
                    public void onNext(Resp<List<ResultVideoListBean>> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.onVideoList(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Nothing is read from the stored user here; both values come from the caller.
     */
    public void loadVideoState(String videoId, String videoTime) {
        mModel.getVideoState(videoId, videoTime)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultVideoStateBean>>(errorHandler) {

                    @Override
                    public void onNext(Resp<ResultVideoStateBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // The state data reaches onVideoState only on success; logout and
                                // other failures follow the same branches as loadVideoDetail.
                                mRootView.onVideoState(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

}
