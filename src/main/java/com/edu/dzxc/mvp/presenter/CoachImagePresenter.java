/*
 * Presenter for the coach image screen: it checks for Wi‑Fi, uploads local image files, fetches a
 * signature string and submits picture URLs. Each request follows one path: a model call returns a
 * stream, it is composed with RxUtils.bindToLifecycle on the root view, and an
 * ErrorHandleSubscriber built with the injected errorHandler receives the reply and calls back
 * into the view. Resp replies split three ways (success, logout or a message), while the BaseResp
 * submits only check that a reply arrived.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.CoachImageContract;
import javax.inject.Inject;
import androidx.annotation.NonNull;
import unnamed.RxUtils;

/**
 * @Description 教练图片上传与提交
 */
public class CoachImagePresenter extends BasePresenter<CoachImageContract.Model, CoachImageContract.View2> {
    /**
     * Filled by field injection after the constructor runs; every subscriber below takes it, so no
     * request method can run before injection has finished.
     */
    @Inject
    public RxErrorHandler errorHandler;

    @Inject
    public CoachImagePresenter(CoachImageContract.Model model, CoachImageContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Returns true only when an active network exists and its type is TYPE_WIFI; mobile data or no
     * connection both give false.
     */
    public boolean isWifiConnected(Context mContext) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so this check keeps getType
        // from being called on null.
        if (mWiFiNetworkInfo != null) {
            return mWiFiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    /**
     * 上传
     */
    public void uploadImages(List<File> images) {
        // A null or empty list makes no request and gives the view no callback.
        if (images != null && images.size() > 0) {
            mModel.uploadFiles(images)
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Resp<List<String>>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull Resp<List<String>> value) {
                            // A success passes the returned list to addImageList.
                            if (value.isSuccess()) {
                                mRootView.addImageList(value.getData());
                            } else if (value.isLogout()) {
                                // A logout reply goes to onOneKeyClick instead of showing a
                                // message; any other failure shows the server message.
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    });
        }
    }

    //上传照片
    public void submitImages(List<String> urls, String lidengUrl, String zhengsheUrl) {
        mModel.addPics(urls, lidengUrl, zhengsheUrl)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp value) {
                        // Any non-null reply, success or not, sets RESULT_OK on the activity and
                        // hides loading; a stream error goes to errorHandler and leaves the result
                        // unset.
                        if (value != null) {
                            mRootView.getActivity().setResult(Activity.RESULT_OK);
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Follows the submitImages flow, but also sends imgIdList through the model's addVideos call.
     */
    public void submitImageList(List<String> imageList, List<String> imgIdList, String
        lidengUrl, String zhengsheUrl) {
        mModel.addVideos(imageList, imgIdList, lidengUrl, zhengsheUrl)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp value) {
                        if (value != null) {
                            mRootView.getActivity().setResult(Activity.RESULT_OK);
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * 加载图片
     */
    public void loadImage() {
        // On success the signature string goes to onUploadKey; logout and failure are handled as
        // in uploadImages.
        mModel.getSignature()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Resp<String> value) {
                        if (value.isSuccess()) {
                            mRootView.onUploadKey(value.getData());
                        } else if (value.isLogout()) {
                            mRootView.onOneKeyClick();
                        } else {
                            mRootView.showMessage(value.getMessage());
                        }
                    }
                });
    }

}
