/*
 * Only wires an injected model, view and RxErrorHandler into BasePresenter; it makes no requests,
 * so the view gets no callbacks from it.
 */
package com.edu.dzxc.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;
import unnamed.ModuleContract;

public class CoachInfoMorePresenter extends BasePresenter<ModuleContract.ContractPresenter, ModuleContract.ContractView> {
    @Inject
    public RxErrorHandler mErrorHandler;

    @Inject
    public CoachInfoMorePresenter(ModuleContract.ContractPresenter model, ModuleContract.ContractView rootView) {
        super(model, rootView);
    }
}
