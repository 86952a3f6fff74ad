package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.MyStudyContract;
import unnamed.MyStudyContract.MyStudyView;
import unnamed.StudyAdapter;
import unnamed.el0;
import unnamed.h7;
import unnamed.i1;
import unnamed.nl1;
import unnamed.pl0;
import unnamed.tz0;

/**
 * Presenter for the study summary. Two adapters of the same type are told apart only by their
 * qualifier names.
 */
@i1
public class MyStudyPresenter extends BaseLoginPresenter<MyStudyContract.Model, MyStudyView> {
    @pl0
    public RxErrorHandler errorHandler;
    @pl0
    public h7 appManager;
    @pl0
    public el0 imageLoader;
    @pl0
    @tz0("myStudyAdapter")
    public StudyAdapter studyAdapter;
    @pl0
    @tz0("myExamStudyAdapter")
    public StudyAdapter examStudyAdapter;
    @pl0
    public Application application;

    public int pageIndex = 1;

    @pl0
    public MyStudyPresenter(MyStudyContract.Model model, MyStudyView rootView) {
        super(model, rootView);
    }

    public void loadMyStudy(String userId) {
        c.getMyStudy(userId)
                .r0(nl1.a(d))
						  .c(new ErrorHandleSubscriber<Resp<ResultMyStudyBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultMyStudyBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // The emulate-exam page feeds studyAdapter and the mock-exam page
                                // feeds examStudyAdapter; swapping the qualifiers swaps the lists.
                                // On success, both pages and their records must be non-null.
                                studyAdapter.setRecords(resp.getData().emulateExamScorePage.records);
                                examStudyAdapter.setRecords(resp.getData().mockExamScorePage.records);
                                d.showMyStudy(resp.getData());
                            } else if (resp.isLogout()) {
                                d.onOneKeyClick();
                            } else {
							    d.showMessage(resp.getMessage());
                            }
                        }
                        // Runs for every response so loading always stops.
                        d.finishLoading();
					}
				});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
