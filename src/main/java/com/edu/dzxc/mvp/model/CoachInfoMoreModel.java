/*
 * Makes no requests of its own. It keeps only the injected Gson and Application alongside the
 * inherited repository manager, and onDestroy clears both fields after the base class tears down.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import unnamed.ModuleContract;
import unnamed.ComponentScope;
import javax.inject.Inject;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class CoachInfoMoreModel extends BaseModel implements ModuleContract.ContractPresenter {

    @Inject
    public CoachInfoMoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
