/*
 * Connects the registration and login screen to its model. Each request method asks the model for
 * an RxJava stream and binds it to the view's lifecycle. Stream errors go to the injected
 * RxErrorHandler through an ErrorHandleSubscriber, so onNext only deals with parsed responses. A
 * successful response updates the view, and the two login methods also write the session (user
 * type, user, token and guest flag) into the UserPreferences singleton. A failed response shows
 * the server message, and null responses are dropped silently, except in fetchImageUrl, which
 * checks none.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolUserBean;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import androidx.annotation.NonNull;
import unnamed.RegCoachView;
import unnamed.RxUtils;
import unnamed.UserPreferences;
import com.jess.arms.integration.AppManager;
import javax.inject.Inject;

@ComponentScope
public class RegUserPresenter extends BaseLoginPresenter<RegCoachView.Model, RegCoachView.View2> {

    /**
     * Handed to every ErrorHandleSubscriber below and set to null in onDestroy, so requests must
     * not be started after teardown.
     */
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager imageLoaderManager;
    @Inject
    public AppManager cacheManager;

    @Inject
    public RegUserPresenter(RegCoachView.Model model, RegCoachView.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Looks up the phone number for a school user. A successful response with no data still
     * reaches the view as openChangePhone(null), so the view always gets an answer on success.
     */
    public void loadSchoolUser(String phoneNumber) {
        mModel.querySchoolAgent(phoneNumber)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultSchoolUserBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<ResultSchoolUserBean> resp) {
                        // A null response ends the call with no view callback at all.
                        if (resp == null) {
                            return;
                        }
                        if (resp.isSuccess()) {
                            if (resp.getData()!=null){
                                mRootView.openChangePhone(resp.getData().phoneNumber);
                            }else{
                                mRootView.openChangePhone(null);
                            }
                        }else{
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the phone number and pupil sign to queryUserVip and passes the returned Boolean
     * straight to setLoginEnabled. When the model already reports a logged-in user, no request is
     * made and the view's login state is left as it is.
     */
    public void checkRegistered(String phoneNumber, String pupilSign) {
        if (isUserLoggedIn()) {
            return;
        }
        mModel.queryUserVip(phoneNumber, pupilSign)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<Boolean>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<Boolean> resp) {
                        if (resp == null) {
                            return;
                        }
                        if (resp.isSuccess()) {
                            mRootView.setLoginEnabled(resp.getData());
                        }else{
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Uploads one image path and hands the returned URL to showImageUrl. A null list, an empty one
     * or a list of, say, two paths returns before any request, and the view hears nothing.
     */
    public void fetchImageUrl(List<String> urls) {
        // Only a single selected image is uploaded
        if (urls == null || urls.size() != 1) {
            return;
        }
        mModel.uploadImage(urls.get(0))
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull Resp<String> resp) {
                        // There is no null check here, unlike the other handlers in this class;
                        // the response is taken as non-null.
                        if (resp.isSuccess()) {
                            mRootView.showImageUrl(resp.getData());
                        } else{
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Logs in with an id and a code through updateCoachData. On success the user type, user, token
     * and a guest flag of false are written to UserPreferences before hideLoading, so the session
     * is already stored when the view is told the request ended.
     */
    public void loginByCode(String loginId,String code) {
        mModel.updateCoachData(loginId,code)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultLoginBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<ResultLoginBean> resp) {
                        if (resp == null) {
                            return;
                        }
                        if (resp.isSuccess()) {
                            UserPreferences.getInstance().setUserType(resp.getData().userType);
                            UserPreferences.getInstance().setUser(resp.getData().getUser());
                            UserPreferences.getInstance().setToken(resp.getData().getToken());
                            UserPreferences.getInstance().setGuest(false);
                            mRootView.hideLoading();
                        }else{
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Same success and failure handling as loginByCode, but the id and password go to
     * updateSchoolData.
     */
    public void loginByPassword(String loginId, String password) {
        mModel.updateSchoolData(loginId,password)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultLoginBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<ResultLoginBean> resp) {
                        if (resp == null) {
                            return;
                        }
                        if (resp.isSuccess()) {
                            UserPreferences.getInstance().setUserType(resp.getData().userType);
                            UserPreferences.getInstance().setUser(resp.getData().getUser());
                            UserPreferences.getInstance().setToken(resp.getData().getToken());
                            UserPreferences.getInstance().setGuest(false);
                            mRootView.hideLoading();
                        }else{
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Runs the base teardown first, then drops the injected helpers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.cacheManager = null;
        this.imageLoaderManager = null;
        this.application = null;
    }

    /**
     * Both delegate to the model; checkRegistered relies on isUserLoggedIn to skip its request.
     */
    public User currentUser() {
        return mModel.getUser();
    }

    public boolean isUserLoggedIn() {
        return mModel.isLoggedIn();
    }

    /**
     * Clears the stored token, marks the stored session invalid and removes the model's user, then
     * ends the loading state. The user type and guest flag written at login are left untouched.
     */
    public void logout() {
        UserPreferences.getInstance().setToken(null);
        UserPreferences.getInstance().setValid(false);
        mModel.setUser(null);
        mRootView.hideLoading();
    }
}
