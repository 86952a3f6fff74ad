/*
 * Connects the map screen to its model by turning each request into a single view callback. Every
 * network method makes a model call, binds the stream to the view's lifecycle, and subscribes with
 * an ErrorHandleSubscriber. Transport errors therefore go to the injected RxErrorHandler, and only
 * onNext decides what the view shows. Successful payloads go to onResult, showLocationInfo,
 * showMapUsers or onAuthorizedByOther; failed responses go to showMessage. logout makes no request
 * and only clears the user state held in UserPreferences and the model.
 */
package com.edu.dzxc.mvp.presenter;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultCheckSchoolAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMapLocationInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMapUserBean;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;
import java.util.Locale;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import javax.inject.Inject;
import unnamed.MapContract;
import io.reactivex.annotations.NonNull;
import com.jess.arms.utils.RxLifecycleUtils;
import unnamed.UserPreferences;

public class MapPresenter extends BasePresenter<MapContract.Model, MapContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below, so a thrown error from any of these requests is
     * handled there and never reaches onNext.
     */
    @Inject
    public RxErrorHandler errorHandler;

    @Inject
    public MapPresenter(MapContract.Model model, MapContract.View rootView) {
        super(model, rootView);
    }

    /**
     * fetchMapData and fetchMapKey both hand their string to the same onResult callback, so the
     * view gets results from either request through one method.
     */
    public void fetchMapData() {
        mModel.getBlankIdInfo()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Resp<String> result) {
                        if (result.isSuccess()){
                            mRootView.onResult(result.getData());
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    public void fetchMapKey() {
        mModel.getBlankIdStatus()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Resp<String> result) {
                        if (result.isSuccess()){
                            mRootView.onResult(result.getData());
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * The school id comes from the user stored in UserPreferences when the call is made, not from
     * an argument.
     */
    public void checkSchoolAuth() {
        mModel.checkSchoolAuth(UserPreferences.getInstance().getUser().schoolId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultCheckSchoolAuthBean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Resp<ResultCheckSchoolAuthBean> result) {
                        if (result.isSuccess()){
                            // onAuthorizedByOther is chosen only when both fields match their
                            // literals. Any other success, including a match on just one field,
                            // passes authStatusSelf to onResult.
                            if ("审核成功".equals(result.getData().authStatusSelf)&&"other".equals(result.getData().authUser)){
                                mRootView.onAuthorizedByOther();
                            }else {
                                mRootView.onResult(result.getData().authStatusSelf);
                            }
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * 查询地理位置
     */
    public void loadLocationInfo(double lat, double lon) {
        mModel.getMapLocationInfo(lat,lon).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultMapLocationInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Resp<ResultMapLocationInfoBean> result) {
                        // A success flag with null data also falls through to showMessage, so
                        // showLocationInfo never receives null.
                        if (result.isSuccess()&&result.getData()!=null){
                            mRootView.showLocationInfo(result.getData());
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Token, validity flag and model user are all cleared before the login screen opens, so
        // the login screen starts with no stored session. No server call is made.
        UserPreferences.getInstance().setToken(null);
        UserPreferences.getInstance().setValid(false);
        mModel.setUser(null);
        mRootView.startLogin(false);
        mRootView.hideLoading();
    }

    public void loadMapUsers(double lat,double lon, String schooltype, String cx, String km, String type, String onlinetime,
                               String order, String provid, String cityid) {
        // Releases whatever the base presenter is tracking before the new query, so a quick series
        // of map moves does not pile up work.
        unDispose();
        // Coordinates are sent as text with six decimals in a fixed locale. For example,
        // 30.1234567 becomes "30.123457" with a dot separator even on a device whose locale uses a
        // comma.
        mModel.getMapUsers(String.format(Locale.US, "%.6f", lat),String.format(Locale.US, "%.6f", lon), schooltype, cx, km, type,
                onlinetime, order, provid, cityid)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultMapUserBean>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<List<ResultMapUserBean>> result) {
                        // There is no isSuccess check here: data from any non-null response,
                        // including a failed one, is forwarded to showMapUsers.
                        if (result != null) {
                            mRootView.showMapUsers(result.getData());
                        }
                    }
                });
    }

}
