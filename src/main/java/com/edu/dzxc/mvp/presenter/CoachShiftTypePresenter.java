/*
 * Creates, edits and loads a class type for the class screen by sending the form to the model and
 * routing each reply back to the view. The three request methods take the same path: the model's
 * observable is composed with RxUtils.applySchedulers(mRootView) and subscribed with an
 * ErrorHandleSubscriber bound to the injected errorHandler. A failed request goes to that handler.
 * A reply that arrived is checked for success. A saved class closes the screen with RESULT_OK, a
 * loaded one is handed to showClassInfo, and any refusal shows the server's message.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Activity;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultClassBean;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import javax.inject.Inject;

import unnamed.ClassInfoContract;
import unnamed.RxUtils;

/**
 * @Description 班型的创建、编辑与查看
 */
public class CoachShiftTypePresenter extends BasePresenter<ClassInfoContract.Model, ClassInfoContract.View> {
    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor; each request below passes it to its ErrorHandleSubscriber.
     */
    @Inject
    public RxErrorHandler errorHandler;

    @Inject
    public CoachShiftTypePresenter(ClassInfoContract.Model model, ClassInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Creates a class. On success the screen closes with RESULT_OK; a failure shows the server
     * message.
     */
    public void addClass(String name, String licenseType, String inAWord, String vehicleType, String kskm, String price,
                         String priceDetails, String transport, String studentsNum, String trainingTime, String forLicence,
                         String special, String suited, String description) {
        // The fourteen form fields are passed on unchanged, in the order the screen gave them.
        mModel.addClass(name, licenseType, inAWord, vehicleType, kskm, price, priceDetails, transport, studentsNum,
                        trainingTime, forLicence, special, suited, description)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultClassBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultClassBean> value) {
                        // A null reply is dropped without any message to the user.
                        if (value != null) {
                            if (value.isSuccess()) {
                                // The result is set before the screen is closed, so the screen
                                // that opened this one receives RESULT_OK.
                                mRootView.getActivity().setResult(Activity.RESULT_OK);
                                mRootView.killMyself();
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Saves the edited class classId, with the same fields as addClass.
     */
    public void modifyClass(String name, String licenseType, String inAWord, String vehicleType, String kskm, String price,
                            String priceDetails, String transport, String studentsNum, String trainingTime, String forLicence,
                            String special, String suited, String description, String classId) {
        // Same path as addClass, with classId last to name the class being saved; the reply is a
        // BaseResp with no data to read.
        mModel.editClass(name, licenseType, inAWord, vehicleType, kskm, price, priceDetails, transport, studentsNum,
                         trainingTime, forLicence, special, suited, description, classId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp value) {
                        if (value != null) {
                            if (value.isSuccess()) {
                                mRootView.getActivity().setResult(Activity.RESULT_OK);
                                mRootView.killMyself();
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 加载班型信息
     */
    public void loadClassInfo(String classId) {
        mModel.queryClass(classId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultClassBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultClassBean> value) {
                        if (value != null) {
                            if (value.isSuccess()) {
                                // Only the reply's data goes to the view; the message is used only
                                // when the server refuses.
                                mRootView.showClassInfo(value.getData());
                            } else {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * The edit screen's name for loadClassInfo.
     */
    public void getClassInfo(String classId) {
        loadClassInfo(classId);
    }
}
