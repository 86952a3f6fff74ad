/*
 * Saves a byte array as a file in app storage and uploads a face image for recognition, reporting
 * progress and outcome to the view as a sequence of state changes. detectFace shows a waiting
 * state when the upload is subscribed, then sends Hide before reporting either success or
 * dismissal, whether the reply is positive, negative or an error. Upload errors also reach the
 * injected error handler.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.FaceDetectContracts;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import androidx.annotation.NonNull;
import unnamed.ComponentScope;
import io.reactivex.functions.Consumer;
import com.jess.arms.utils.RxLifecycleUtils;
import javax.inject.Inject;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

@ComponentScope
public class FaceDetectPresenter extends BasePresenter<FaceDetectContracts.FaceUploadModel, FaceDetectContracts.FaceDetectView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public FaceDetectPresenter(FaceDetectContracts.FaceUploadModel model, FaceDetectContracts.FaceDetectView rootView) {
        super(model, rootView);
    }

    /**
     * The file name is the current time in milliseconds plus .jpg under the activity's files
     * directory, so two saves in the same millisecond write the same file; the finally block
     * closes the stream even if the write throws, and the IOException still reaches the caller.
     */
    public final void saveImage(byte[] data, Activity activity) throws IOException {
        FileOutputStream fos = new FileOutputStream(new File(activity.getFilesDir(), System.currentTimeMillis() + ".jpg"));
        try {
            fos.write(data);
        } finally {
            fos.close();
        }
    }

    /**
     * Only token and path are passed to the upload. The view is put in the Show state from the
     * callback that receives the Disposable.
     */
    public void detectFace(String token, String files, File path, int r, final Activity activity) {
        // The waiting state is sent from doOnSubscribe, so the view shows it as soon as the upload
        // is subscribed, before any reply arrives.
        mModel.uploadFaceImage(token, path)
                .compose(RxLifecycleUtils.<Resp<Boolean>>bindToLifecycle(mRootView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.onFaceDetectResult(FaceDetectContracts.State.Show, "正在识别中……\n请等待", true);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Resp<Boolean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<Boolean> booleanResp) {
                        // Success needs a non-null reply, a success status and a true data flag; a
                        // null reply, a failed status or a false flag all fall to the else branch.
                        if (booleanResp != null && booleanResp.isSuccess() && booleanResp.getData()) {
                            // Hide is sent before the final state in both branches, so the waiting
                            // state closes first.
                            mRootView.onFaceDetectResult(FaceDetectContracts.State.Hide, "正在识别中……\n请等待", true);
                            mRootView.onFaceDetectResult(FaceDetectContracts.State.Sucess, "正在识别中……\n请等待", true);
                        } else {
                            mRootView.onFaceDetectResult(FaceDetectContracts.State.Hide, "正在识别中……\n请等待", true);
                            // Dismiss is the only state sent with false as the last argument;
                            // Show, Hide and Sucess all pass true.
                            mRootView.onFaceDetectResult(FaceDetectContracts.State.Dismiss, "正在识别中……\n请等待", false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // super.onError passes the error to the injected RxErrorHandler first; the
                        // view then gets the same Hide and Dismiss pair as a failed reply.
                        super.onError(t);
                        mRootView.onFaceDetectResult(FaceDetectContracts.State.Hide, "正在识别中……\n请等待", true);
                        mRootView.onFaceDetectResult(FaceDetectContracts.State.Dismiss, "正在识别中……\n请等待", false);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
