/*
 * Holds an injected Gson and Application, plus the repository manager passed to its base class,
 * and adds no requests of its own.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Inject;

import unnamed.BaseContract;
import unnamed.ComponentScope;

@ComponentScope
public class PasswordModel extends BaseModel implements BaseContract.BaseModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public PasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The injected references are cleared after the base teardown so the model no longer keeps
        // them.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
