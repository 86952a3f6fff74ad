/*
 * Collects and submits the user's profile details and builds the data for a three-level address
 * picker. The constructor caches the model's current User; submitUserInfo writes the new values
 * into that object, sends them with the stored token, and on success saves it through
 * saveUserInfo. loadGeoInfo reads the GeoInfo list off the main thread, and buildAddressData turns
 * it into index-aligned city and area name lists and passes all three to the view.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.GeoInfo;
import com.edu.dzxc.mvp.model.entity.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.CompleteInfoContract;
import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.RxUtils;
import unnamed.UserPreferences;
import com.jess.arms.integration.AppManager;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

@ComponentScope
public class CompleteInfoPresenter extends BaseLoginPresenter<CompleteInfoContract.Model, CompleteInfoContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager dataManager;
    @Inject
    public AppManager cacheManager;
    /**
     * These three lists stay null until buildAddressData runs, so the getters return null before
     * the first successful loadGeoInfo.
     */
    public List<GeoInfo> geoInfos;
    public List<List<String>> cityNames;
    public List<List<List<String>>> areaNames;
    /**
     * The same object is changed by submitUserInfo and saved by saveUserInfo.
     */
    public User user;

    @Inject
    public CompleteInfoPresenter(CompleteInfoContract.Model model, CompleteInfoContract.View view){
        super(model, view);
        this.user = model.getUser();
    }

    /**
     * The cached user is updated before the request is sent. Its fields keep the new values even
     * if the server rejects them or the request fails.
     */
    public void submitUserInfo(String userName, String phone, String type, String address) {
        user.userName = userName;
        user.phone = phone;
        user.address = address;
        String token = mModel.getToken();
        mModel.completeInfo(token, "YOUR_APP_ID", "YOUR_APP_SECRET", userName, phone, type, address)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp response) {
                        if (response != null)
                            if (response.isSuccess()) {
                                saveUserInfo(user);
                            } else if(response.isLogout()){
                                // A logout reply sends the view to login with false.
                                mRootView.startLogin(false);
                            } else
                                mRootView.showMessage(response.getMessage());
                    }
                });
    }

    public List<GeoInfo> getGeoInfos() {
        return geoInfos;
    }

    public List<List<String>> getCityNames() {
        return cityNames;
    }

    public List<List<List<String>>> getAreaNames() {
        return areaNames;
    }

    public User getUser() {
        return user;
    }

    /**
     * Keeps the three lists aligned by index: cityNames.get(i).get(j) is city j of entry i, and
     * areaNames.get(i).get(j) holds that city's areas. An entry with cities c1, which has areas a
     * and b, and c2, which has none, yields [c1, c2] and [[a, b], [""]].
     */
    public final void buildAddressData(List<GeoInfo> geoInfos){
        this.geoInfos = geoInfos;
        cityNames = new ArrayList<>();
        areaNames = new ArrayList<>();
        for (int i = 0 ; i < geoInfos.size() ; i++) {
            List<String> cs = new ArrayList<>();
            List<List<String>> as = new ArrayList<>();
            for (int j = 0; j < geoInfos.get(i).city.size(); j++) {
                cs.add(geoInfos.get(i).city.get(j).name);

                // A city without areas still gets one empty entry
                List<String> da = new ArrayList<>();
                if(geoInfos.get(i).city.get(j).area == null || geoInfos.get(i).city.get(j).area.size() == 0){
                    da.add("");
                } else {
                    for (int k = 0; k < geoInfos.get(i).city.get(j).area.size(); k++) {
                        da.add(geoInfos.get(i).city.get(j).area.get(k));
                    }
                }
                as.add(da);
            }
            cityNames.add(cs);
            areaNames.add(as);
        }
        // The view is notified once, after the lists for all entries are built.
        mRootView.showAddressPicker(this.geoInfos, cityNames, areaNames);
    }

    /**
     * The user is written to both the model and UserPreferences, then the view's loading indicator
     * is hidden.
     */
    public final void saveUserInfo(User user) {
        mModel.setUser(user);
        UserPreferences.getInstance().setUser(user);
        mRootView.hideLoading();
    }

    public void loadGeoInfo() {
        // getGeoInfoList runs on an IO thread, and the result is delivered on the main thread
        // because buildAddressData calls into the view.
        Observable.fromCallable(new Callable<List<GeoInfo>>() {
                    @Override
                    public List<GeoInfo> call() {
                        return mModel.getGeoInfoList();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GeoInfo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(List<GeoInfo> geoInfos) {
                        buildAddressData(geoInfos);
                    }

                    // An error from getGeoInfoList ends here, so no picker is shown and the lists
                    // stay as they were.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.dataManager = null;
        this.application = null;
    }
}
