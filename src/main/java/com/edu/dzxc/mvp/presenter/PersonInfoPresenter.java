/*
 * Handles the personal-info screen. logout clears the stored session and user locally,
 * uploadAvatar sends a single chosen image, and updateUserInfo sends one changed field. Server
 * replies reach the view as success callbacks, as onOneKeyClick when the reply reports logout, or
 * as a shown message. Network errors go to the injected RxErrorHandler.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import androidx.annotation.NonNull;
import unnamed.PersonInfoContract;
import unnamed.RxUtils;
import com.jess.arms.integration.AppManager;
import javax.inject.Inject;

@ComponentScope
public class PersonInfoPresenter extends BaseLoginPresenter<PersonInfoContract.Model,PersonInfoContract.View> {
    @Inject
    public PersonInfoPresenter(PersonInfoContract.Model model,PersonInfoContract.View rootView){
        super(model,rootView);
    }
    @Inject
    public RxErrorHandler errorHandler;//用于框架内部使用的统一的错误处理类
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager appManager;
    @Inject
    public AppManager cacheHelper;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then the injected helpers are released.
        this.errorHandler = null;
        this.cacheHelper = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * 清除用户登录状态
     */
    public void logout(){
        // This is purely local, with no server request. The session is marked inactive and the
        // stored user cleared before the view is told.
        mModel.updateSession(false);
        mModel.setUser(null);
        mRootView.onOneKeyClick();
    }
    /**
     * 设置用户头像
     */
    public void uploadAvatar(List<String> picList){
        // Only a list with exactly one path is accepted. A null, empty or multi-item list returns
        // without a request or any feedback to the user.
        if (picList==null||picList.size()!=1){
            return;
        }
        // Uploads the single path. On success the returned string goes to onUploadAvatarSuccess.
        mModel.uploadImage(picList.get(0))
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                    // Like the other handlers, this one checks the reply for success or
                    // logout before getData goes to showAvatar.
                    @Override
                    public void onNext(@NonNull Resp<String> resp) {
                        if (resp.isSuccess()){
                            mRootView.onUploadAvatarSuccess(resp.getData());
                        }else if (resp.isLogout()){
                            mRootView.onOneKeyClick();
                        }else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }
    /**
     * 修改用户信息
     */
    public void updateUserInfo(String type,String info){
        // The third argument to updateUserInfo is always null when called from here.
        mModel.updateUserInfo(type,info,null)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<User>>(errorHandler) {
                    @Override
                    public void onNext(Resp<User> resp) {
                        if (resp!=null){
                            // type and info are passed to the model unchanged. On success the User
                            // returned by the server goes to onUpdateUserSuccess.
                            if (resp.isSuccess()){
                                mRootView.onUpdateUserSuccess(resp.getData());
                            }else if (resp.isLogout()){
                                // A logout reply calls onOneKeyClick, the same call
                                // logout ends with, rather than startLogin.
                                mRootView.onOneKeyClick();
                            }else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }
}
