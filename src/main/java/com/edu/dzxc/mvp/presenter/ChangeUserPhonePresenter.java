/*
 * Drives the change-phone flow. It uploads a face image, submits identity details for a school
 * authorization, checks that authorization, sends a verification code and saves the new phone
 * number. Each method sends one model request and, on success, passes data to the view, opens the
 * next screen, or updates the cached user and closes the screen; failures show the server message.
 * Opened screens get their data through Intent extras, and the new phone is written into the User
 * held by UserPreferences. The class extends BaseLoginPresenter, so the login calls are available
 * on it too.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneAuthActivity;
import com.edu.dzxc.mvp.ui.activity.FaceDetectActivity;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ImageLoaderManager;
import unnamed.ChangeUserPhoneContract;
import com.jess.arms.integration.AppManager;
import androidx.annotation.NonNull;
import unnamed.ComponentScope;
import unnamed.RxUtils;
import javax.inject.Inject;
import unnamed.UserPreferences;

@ComponentScope
public class ChangeUserPhonePresenter extends BaseLoginPresenter<ChangeUserPhoneContract.Model, ChangeUserPhoneContract.View> {
    /**
     * Used by every subscriber in this class instead of the inherited errorHandler.
     */
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public ImageLoaderManager imageLoaderRef;
    @Inject
    public AppManager appManagerRef;
    @Inject
    public Application applicationContext;

    @Inject
    public ChangeUserPhonePresenter(ChangeUserPhoneContract.Model model, ChangeUserPhoneContract.View showLoading) {
        super(model, showLoading);
    }

    /**
     * Uploads only when exactly one path is given; a null list, an empty list or several paths
     * start no request and give no feedback. The returned string goes to the view's
     * onImageUploaded.
     */
    public void uploadAvatar(List<String> uris) {
        if (uris != null && uris.size() == 1) {
            mModel.uploadImage(uris.get(0))
                    .compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Resp<String>>(rxErrorHandler) {
                        @Override
                        public void onNext(@NonNull Resp<String> response) {
                            if (response.isSuccess()) {
                                mRootView.onImageUploaded(response.getData());
                            } else if (response.isLogout()) {
                                mRootView.onLogout();
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Sends all eight values unchanged and in the same order to addChangePhoneSchoolAuth. On
     * success it opens FaceDetectActivity with only the avatar value as the "avatar" extra; none
     * of the other fields go into the Intent.
     */
    public void submitFaceInfo(String avatar, String uid, String name, String idNo, String classesType, String name2, String idNo2, String desc) {
        mModel.addChangePhoneSchoolAuth(avatar, uid, name, idNo, classesType, name2, idNo2, desc)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResp response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                // The Application is the Intent's context, and the view's
                                // launchActivity is given the Intent to start.
                                mRootView.launchActivity(new Intent(applicationContext, FaceDetectActivity.class)
                                        .putExtra("avatar", avatar));
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * On success, copies the new phone into the cached User and saves it back before closing the
     * screen, so later reads from UserPreferences return the new number without another request.
     */
    public void changePhone(String phone, String smsCode) {
        mModel.modifyPhone(phone, smsCode)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResp response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                // The User from getUser is changed in place and then passed back
                                // to setUser.
                                User user = UserPreferences.getInstance().getUser();
                                user.phone = phone;
                                UserPreferences.getInstance().setUser(user);
                                mRootView.killMyself();
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Does the same local update and close as changePhone, but the request goes to
     * changeAgentPhone.
     */
    public void verifyPhone(String phone, String smsCode) {
        mModel.changeAgentPhone(phone, smsCode)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResp response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                User user = UserPreferences.getInstance().getUser();
                                user.phone = phone;
                                UserPreferences.getInstance().setUser(user);
                                mRootView.killMyself();
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Asks whether uid already has school authorization and opens ChangeUserPhoneAuthActivity
     * whatever the answer. The Boolean result goes in as "isAuth" and uid as "schoolId", so the
     * choice of what to show is left to that screen.
     */
    public void openAuthPage(String uid) {
        mModel.checkSchoolAuth(uid)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<Boolean>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<Boolean> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                mRootView.launchActivity(new Intent(applicationContext, ChangeUserPhoneAuthActivity.class)
                                        .putExtra("isAuth", response.getData())
                                        .putExtra("schoolId", uid));
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Shows the server message whether or not the request succeeded, so success and failure are
     * both reported through the message text.
     */
    public void requestPhoneCode(String phone) {
        mModel.sendChangeInfoCode(phone)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResp response) {
                        mRootView.showMessage(response.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears this class's fields; super.onDestroy() clears the inherited ones.
        this.rxErrorHandler = null;
        this.appManagerRef = null;
        this.imageLoaderRef = null;
        this.applicationContext = null;
    }
}
