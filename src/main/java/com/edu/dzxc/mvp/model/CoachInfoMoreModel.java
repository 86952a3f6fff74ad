package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import unnamed.CoachInfoMoreContract;
import unnamed.ComponentScope;
import unnamed.Inject;
import unnamed.RepositoryManager;

/**
 * Has no requests of its own. It only holds the injected Gson and Application until onDestroy.
 */
@ComponentScope
public class CoachInfoMoreModel extends BaseModel implements CoachInfoMoreContract.Model {

    @Inject
    public CoachInfoMoreModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Override
    public void onDestroy() {
        // Both fields are null after this point.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
