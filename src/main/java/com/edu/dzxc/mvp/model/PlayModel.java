package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import unnamed.PlayContract;
import unnamed.i1;
import unnamed.pl0;
import unnamed.vi0;

@i1
public class PlayModel extends BaseModel implements PlayContract.Model {
    @pl0
    public Gson gson;
    @pl0
    public Application application;

    @pl0
    public PlayModel(vi0 repositoryManager) {
        super(repositoryManager);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
