/*
 * Handles identity certification for coaches and schools: it submits certification requests, loads
 * stored certification info and status, and uploads one certification photo, passing each result
 * to the view. Every call runs through RxUtils.applySchedulers with the view. Each subscribes with
 * an ErrorHandleSubscriber bound to the injected RxErrorHandler, so stream errors go to that
 * handler, while onNext only separates success replies from failure replies. A successful
 * submission hands the view an intent for FaceDetectActivity carrying the submitted photo, so face
 * detection follows certification.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestCoachAuthBean;
import com.edu.dzxc.mvp.model.entity.request.RequestSchoolAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCoachAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolAuthBean;
import com.edu.dzxc.mvp.ui.activity.FaceDetectActivity;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;
import unnamed.CertificationContract;
import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import javax.inject.Inject;
import androidx.annotation.NonNull;
import unnamed.RxUtils;

/**
 * Each public method starts one independent request, and in-flight calls are not tracked, so
 * repeated calls send repeated requests.
 */
@ComponentScope
public class AuthPresenter extends BasePresenter<CertificationContract.Model, CertificationContract.View2> {
    /**
     * Passed to every subscriber in this class, so stream errors are handled there rather than in
     * onNext.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager dataManager;
    @Inject
    public ImageLoaderManager imageLoader;
    @Inject
    public Application application;

    @Inject
    public AuthPresenter(CertificationContract.Model model, CertificationContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references once the base presenter has run its own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        dataManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * On success, builds an intent with isAuth set to true and the coach's personalPhoto as
     * avatar, and leaves launching it to the view. A failed reply only shows its message.
     */
    public void submitCoachAuth(final RequestCoachAuthBean bean) {
        mModel.submitCoachAuth(bean)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {

                      @Override
                      public void onNext(@NonNull BaseResp baseResp) {
                          if (baseResp.isSuccess()) {
                              mRootView.handleIntent(new Intent(application, FaceDetectActivity.class)
                                      .putExtra("isAuth", true)
                                      .putExtra("avatar", bean.personalPhoto));
                          } else {
                              mRootView.showMessage(baseResp.getMessage());
                          }
                      }
                  }
                );
    }

    /**
     * Same flow as submitCoachAuth, except that the avatar comes from the school bean's
     * authUserAvatar.
     */
    public void submitSchoolAuth(final RequestSchoolAuthBean bean) {
        mModel.submitSchoolAuth(bean)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {

                      @Override
                      public void onNext(@NonNull BaseResp baseResp) {
                          if (baseResp.isSuccess()) {

                              mRootView.handleIntent(new Intent(application, FaceDetectActivity.class)
                                      .putExtra("isAuth", true)
                                      .putExtra("avatar", bean.authUserAvatar));
                          } else {
                              mRootView.showMessage(baseResp.getMessage());
                          }
                      }
                  }
                );
    }

    /**
     * Fetches the certification status string and, on success, passes its data to the view's
     * onAuthFailed; a failed reply shows its message instead.
     */
    public void fetchToken() {
        mModel.fetchAuthStatus()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {

                      @Override
                      public void onNext(@NonNull Resp<String> baseResp) {
                          if (baseResp.isSuccess()) {
                              mRootView.onAuthFailed(baseResp.getData());
                          } else {
                              mRootView.showMessage(baseResp.getMessage());
                          }
                      }
                  }
                );
    }

    /**
     * Loads the coach's stored certification data into the view; a failed reply only shows its
     * message.
     */
    public void loadCoachInfo() {
        mModel.fetchCoachAuthInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultCoachAuthBean>>(errorHandler) {

                      @Override
                      public void onNext(@NonNull Resp<ResultCoachAuthBean> resp) {
                          if (resp.isSuccess()) {
                              mRootView.onCoachAuthLoaded(resp.getData());
                          } else {
                              mRootView.showMessage(resp.getMessage());
                          }
                      }
                  }
                );
    }

    /**
     * School counterpart of loadCoachInfo, delivering its data through onSchoolAuthLoaded.
     */
    public void loadSchoolInfo() {
        mModel.fetchSchoolAuthInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultSchoolAuthBean>>(errorHandler) {

                      @Override
                      public void onNext(@NonNull Resp<ResultSchoolAuthBean> resp) {
                          if (resp.isSuccess()) {
                              mRootView.onSchoolAuthLoaded(resp.getData());
                          } else {
                              mRootView.showMessage(resp.getMessage());
                          }
                      }
                  }
                );
    }

    /**
     * Uploads only when exactly one path is given; a null list, an empty list or several paths
     * send nothing and give the view no callback. A success returns the server's string through
     * onUploadSuccess, a logged-out reply calls onOneKeyClick, and any other failure shows the
     * message.
     */
    public void uploadImages(List<String> mCurrentPhotoPath) {
        if (mCurrentPhotoPath != null) {
            if (mCurrentPhotoPath.size() == 1) {
                mModel.uploadAuthImage(mCurrentPhotoPath.get(0))
                        .compose(RxUtils.applySchedulers(mRootView))
                        .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {

                              @Override
                              public void onNext(@NonNull Resp<String> resp) {
                                  if (resp.isSuccess()) {
                                      mRootView.onUploadSuccess(resp.getData());
                                  } else {
                                      if (resp.isLogout()) {
                                          mRootView.onOneKeyClick();
                                      } else {
                                          mRootView.showMessage(resp.getMessage());
                                      }
                                  }
                              }
                          }
                        );
            }
        }
    }
}
