/*
 * Shows a scrollable list of video entries for the signed-in user. initData attaches a vertical
 * layout manager and an adapter over the shared videoList, then either closes the screen when no
 * user is stored or asks the presenter to load videos. The presenter answers through onVideoList,
 * which refills that same list and redraws it. setupActivityComponent builds the Dagger component
 * with this activity as the view and injects it.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoListBean;
import com.edu.dzxc.mvp.presenter.VideoExplanPresenter;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserPreferences;
import unnamed.VideoContract;
import unnamed.VideoExplanAdapter;
import unnamed.DaggerVideoExplanComponent;

public class VideoExplanListActivity extends BaseActivity<VideoExplanPresenter> implements VideoContract.VideoView2 {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    @Override
    public void onVideoList(List<ResultVideoListBean> data) {
        // Contents are replaced inside the existing list object, the one handed to the adapter in
        // initData, and then a full redraw is requested; an empty result leaves the list empty.
        videoList.clear();
        videoList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    public List<ResultVideoListBean> videoList = new ArrayList<>();
    public VideoExplanAdapter adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoExplanAdapter(this, videoList);
        rvList.setAdapter(adapter);
        // The adapter is wired before this check, so an early finish still leaves a valid empty
        // list; with no stored user the load request is never sent.
        if (UserPreferences.getInstance().getUser() == null) {
            finish();
            return;
        }
        mPresenter.loadVideoList();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_video_explan_list;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVideoExplanComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
