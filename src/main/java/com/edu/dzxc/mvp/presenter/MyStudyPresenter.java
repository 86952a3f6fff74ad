/*
 * Presenter for the study-record screen. One request for a user's records fills two injected
 * StudyAdapter instances, told apart by their @Named qualifiers, and then hands the whole result
 * to the view. As in the other presenters, logout replies go to onOneKeyClick and other failures
 * go to showMessage.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.MyStudyContract;
import unnamed.MyStudyContract.MyStudyView;
import unnamed.StudyAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import unnamed.RxUtils;
import javax.inject.Inject;
import javax.inject.Named;

@ComponentScope
public class MyStudyPresenter extends BaseLoginPresenter<MyStudyContract.Model, MyStudyView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager appManager;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    @Named("myStudyAdapter")
    public StudyAdapter studyAdapter;
    @Inject
    @Named("myExamStudyAdapter")
    public StudyAdapter examStudyAdapter;
    @Inject
    public Application application;

    public int pageIndex = 1;

    @Inject
    public MyStudyPresenter(MyStudyContract.Model model, MyStudyView rootView) {
        super(model, rootView);
    }

    /**
     * Loads all study records for userId in one request, with no paging.
     */
    public void loadMyStudy(String userId) {
        mModel.getStudyRecords(userId)
                .compose(RxUtils.applySchedulersKeepingView(mRootView))
						  .subscribe(new ErrorHandleSubscriber<Resp<ResultMyStudyBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultMyStudyBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // The emulate-exam score page feeds studyAdapter and the mock-exam
                                // score page feeds examStudyAdapter. Both adapters are filled
                                // before showStudyData, so the view receives them already
                                // populated.
                                studyAdapter.setRecords(resp.getData().emulateExamScorePage.records);
                                examStudyAdapter.setRecords(resp.getData().mockExamScorePage.records);
                                mRootView.showStudyData(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
							    mRootView.showMessage(resp.getMessage());
                            }
                        }
                        // Runs for every response, so each list or its error page shows once loading ends.
                        mRootView.showErrorHint();
					}
				});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references once the base teardown has run. The two adapters are not
        // cleared here.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
