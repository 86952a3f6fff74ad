/*
 * Carries an injected Gson and Application, plus the repository manager for its base class, and
 * defines no requests; its only logic is the teardown below.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import unnamed.PlayContract;
import unnamed.ComponentScope;
import javax.inject.Inject;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class PlayModel extends BaseModel implements PlayContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public PlayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }



    @Override
    public void onDestroy() {
        // The injected fields are set to null after the base teardown so the model stops
        // referencing them.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
