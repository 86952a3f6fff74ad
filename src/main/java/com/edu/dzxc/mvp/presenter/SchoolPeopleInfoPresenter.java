/*
 * Loads the members of one school, filtered by a free query string, and hands the list to the
 * people info view.
 */
package com.edu.dzxc.mvp.presenter;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolPeopleBean;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.RxUtils;
import unnamed.SchoolPeopleInfoContract;
import javax.inject.Inject;

public class SchoolPeopleInfoPresenter extends BasePresenter<SchoolPeopleInfoContract.Model, SchoolPeopleInfoContract.View> {
    @Inject
    public RxErrorHandler rxErrorHandler;

    @Inject
    public SchoolPeopleInfoPresenter(SchoolPeopleInfoContract.Model model, SchoolPeopleInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the school id and query text in one request. On success the returned list, which may
     * be empty, goes straight to onPeopleListLoaded. A null response is dropped, a failure shows
     * the server message, and stream errors go to rxErrorHandler.
     */
    public void loadPeopleInfo(String schoolId, String queryInfo) {
        mModel.querySchoolMemberPage(schoolId, queryInfo)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultSchoolPeopleBean>>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<List<ResultSchoolPeopleBean>> resp) {
                        if (resp == null) {
                            return;
                        }
                        if (resp.isSuccess()) {
                            mRootView.onPeopleListLoaded(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

}
