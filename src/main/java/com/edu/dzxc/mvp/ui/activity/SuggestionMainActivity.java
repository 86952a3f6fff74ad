/*
 * Shows the paged list of feedback entries, which reloads from the first page on start and on
 * pull-to-refresh. refresh passes the current page to the presenter's loadFeedbackList.
 * showFeedbackList either replaces or extends the adapter's rows and then moves page forward.
 * onFinish stops the refresh animation and picks between the list and the error page. On destroy,
 * video players tagged "community" are released.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionMainBean;
import com.edu.dzxc.mvp.presenter.SuggestionPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DaggerSuggestionComponent;
import unnamed.StatusBarUtils;
import unnamed.SuggestionContract;
import unnamed.SuggestionMainAdapter;

import xyz.doikki.videoplayer.player.VideoViewManager;

public class SuggestionMainActivity extends BaseLoginActivity<SuggestionPresenter> implements SuggestionContract.View  {
    @BindView(R.id.rv_message_list)
    public RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    public ArrayList<String> items = new ArrayList<>();
    public SuggestionMainAdapter adapter;

    /**
     * The next page to request. It starts at 1 and grows after each list that arrives.
     */
    public int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setColor(this, Color.WHITE, 0);
        return R.layout.act_suggestion_main;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSuggestionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // An empty adapter is set up front, so onFinish always has an adapter to check.
        rvList.setAdapter(adapter = new SuggestionMainAdapter(new ArrayList<>(),getActivity()));
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        refresh(true);

    }
    /**
     * Passing true resets to page 1 first. Passing false requests whatever page is current.
     */
    public final void refresh(boolean reload){
        if(reload){
            page = 1;
        }
        mPresenter.loadFeedbackList(page);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refresh(true);
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    public void onPlaceholder() {

    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);

    }

    @Override
    public void showFeedbackList(List<ResultSuggestionMainBean.RecordsDTO> list) {
        // Page 1 replaces the rows and later pages append. For example, the first load shows page
        // 1 and sets page to 2; a refresh(false) then appends page 2 and sets page to 3.
        if(page == 1){
            adapter.setRecords(list);
        }else {
            adapter.appendRecords(list);
        }
        page++;
    }

    @Override
    public void onFinish() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        // The error page appears only when the adapter has no rows at all.
        if(adapter.getItemCount() == 0){
            setErrorPageVisible(true);
        }else {
            setErrorPageVisible(false);
        }
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy() and frees the video players held under the "community"
        // tag.
        VideoViewManager.instance().releaseByTag("community");
    }
}
