/*
 * Drives the registration screen. It fills two injected ArrayAdapter lists from model lookups,
 * asks the model to send a verification code, and submits the registration. Each request is bound
 * to the view's lifecycle, and stream errors go to the injected RxErrorHandler, so onNext only
 * handles responses. On a successful registration the model stores the user, token and a false
 * guest flag, and the view receives an Intent for MainActivity and ends its loading state.
 * onDestroy nulls the injected helpers, so no request may be started after it.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Data;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import timber.log.Timber;
import androidx.annotation.NonNull;
import unnamed.RegisterContract;
import unnamed.RxUtils;
import com.jess.arms.integration.AppManager;
import javax.inject.Inject;
import javax.inject.Named;

@ComponentScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View2> {
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager appManager;
    @Inject
    public AppManager cacheManager;
    /**
     * The "type" and "area" qualifiers select which of the two provided adapters is injected into
     * each field.
     */
    @Inject
    @Named("type")
    public ArrayAdapter<Data> typeAdapter;
    @Inject
    @Named("area")
    public ArrayAdapter<Data> areaAdapter;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View2 view) {
        super(model, view);
    }

    /**
     * Fills the area list: each row of the response becomes a Data built from its "name" and
     * "code" entries. Entries are added to the adapter without clearing it first, so a second
     * call adds the rows again.
     */
    public void loadTypes() {
        mModel.queryAreas()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<Map<String, String>>>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull Resp<List<Map<String, String>>> resp) {
                        // Only a successful response is read, and its list is iterated directly. A
                        // row without a "name" or "code" key passes null for that part of Data,
                        // and an empty list adds nothing.
                        if (resp.isSuccess()) {
                            Data data;
                            for (Map<String, String> map : resp.getData()) {
                                data = new Data(map.get("name"), map.get("code"));
                                areaAdapter.add(data);
                            }
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Fills the licence-type list, building each Data from the "description" and "code" entries.
     * Like loadTypes, it appends to the adapter and never clears it.
     */
    public void loadAreas() {
        mModel.queryDrivingTypes()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<Map<String, String>>>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull Resp<List<Map<String, String>>> resp) {
                        // A row missing "description" or "code" passes null for that part of Data.
                        if (resp.isSuccess()) {
                            Data data;
                            for (Map<String, String> map : resp.getData()) {
                                data = new Data(map.get("description"), map.get("code"));
                                typeAdapter.add(data);
                            }
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * The two adapters keep their rows; only the helper references below are cleared after the
     * base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.cacheManager = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * Submits the phone number, area code, verification code and name in one request. Success
     * saves the returned user and token through the model and clears the guest flag before the
     * view gets the MainActivity Intent, so the session is stored before the next screen is
     * requested.
     */
    public void register(String phoneNumber, String areaCode, String verifyCode, String name) {
        mModel.addUser(phoneNumber, areaCode, verifyCode, name)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultLoginBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull Resp<ResultLoginBean> resp) {
                        if (resp == null) {
                            return;
                        }
                        if (resp.isSuccess()) {
                            mModel.setUser(resp.getData().getUser());
                            mModel.setToken(resp.getData().getToken());
                            mModel.setGuest(false);
                            // The Intent is built from the application context rather than an
                            // activity; handleIntent on the view decides how it is used.
                            Intent intent = new Intent(application, MainActivity.class);
                            Timber.d("user->%s", resp.getData().getUser());
                            mRootView.handleIntent(intent);
                            mRootView.hideLoading();
                        }else{
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks the model to send a registration code. The response is not checked for success, so its
     * message is shown either way and is the only feedback.
     */
    public void sendVerifyCode(String phoneNumber) {
        mModel.sendRegisterCode(phoneNumber)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResp resp) {
                        mRootView.showMessage(resp.getMessage());
                    }
                });
    }

}
