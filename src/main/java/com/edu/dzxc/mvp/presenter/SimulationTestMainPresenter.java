package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipInfoBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.RxUtils;
import unnamed.SimulationTestMainContract;
import unnamed.UserPreferences;
import unnamed.el0;
import unnamed.h7;
import unnamed.i1;
import unnamed.pl0;

@i1
public class SimulationTestMainPresenter extends BaseLoginPresenter<SimulationTestMainContract.Model, SimulationTestMainContract.View> {

    @pl0
    public RxErrorHandler errorHandler;
    @pl0
    public Application application;
    @pl0
    public el0 appManager;
    @pl0
    public h7 cacheService;

    @pl0
    public SimulationTestMainPresenter(SimulationTestMainContract.Model model, SimulationTestMainContract.View rootView) {
        super(model, rootView);
    }

    public void loadTestQuestions(String userId) {
        // Guests never reach the network. They take the same onOneKeyClick path as a logout
        // response.
        if (UserPreferences.getInstance().isGuest()) {
            mRootView.onOneKeyClick();
            return;
        }

        mModel.fetchTestQuestions(userId).r0(RxUtils.bindToLifecycle(mRootView))
                .c(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                    @Override
                    public void onNext(Resp<String> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.showTestQuestions(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    public void loadExamList(String userType) {
        mModel.fetchExamList(userType).r0(RxUtils.bindToLifecycle(mRootView))
                .c(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                    @Override
                    public void onNext(Resp<String> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.showData(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    public void loadConfig(String type) {
        mModel.fetchConfig(type).r0(RxUtils.bindToLifecycle(mRootView))
                .c(new ErrorHandleSubscriber<Resp<HashMap<String, String>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<HashMap<String, String>> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // The config map is turned back into JSON so it goes through the
                                // same showData(String) as the exam list.
                                mRootView.showData(new Gson().toJson(resp.getData()));
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    public void checkVip(String userId) {
        mModel.fetchVipInfo(userId).r0(RxUtils.bindToLifecycle(mRootView))
                .c(new ErrorHandleSubscriber<Resp<ResultVipInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultVipInfoBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // The VIP payload is not passed on. Success only triggers start().
                                mRootView.start();
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    public void loadVipList(String userId) {
        mModel.fetchVipList(userId).r0(RxUtils.bindToLifecycle(mRootView))
                .c(new ErrorHandleSubscriber<Resp<List<ResultVipBean>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<List<ResultVipBean>> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.showVipList(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after super.onDestroy(), so a destroyed presenter
        // holds none of them.
        this.errorHandler = null;
        this.cacheService = null;
        this.appManager = null;
        this.application = null;
    }
}
