/*
 * Shows a paged list of points records of one type, loaded through the injected presenter. The
 * `type` is read from the arguments Bundle in `initData`, which also builds the RecyclerView and
 * starts the first load. Pull-to-refresh asks for the first page and load-more asks for the next
 * one; `showPointsDetails` either replaces or appends rows and records whether the last page was
 * short. `setLoading` then closes both SmartRefreshLayout animations, using that flag to pick the
 * footer state, and shows the error page when the list is empty.
 */
package com.edu.dzxc.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultPointsDetailsBean;
import com.edu.dzxc.mvp.presenter.PointsDetailsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PointsDetailsComponent;
import unnamed.DensityUtil;
import unnamed.ItemDividerDecoration;
import unnamed.PointsDetailsAdapter;
import unnamed.PointsDetailsContract;

public class PointsDetailsFragment extends BaseFragment<PointsDetailsPresenter> implements PointsDetailsContract.PointsDetailsView {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_error_page)
    public View llErrorPage;

    /**
     * This list is handed to the adapter when it is created in `initData`; later rows go through
     * `adapter.setData` and `adapter.addData` instead.
     */
    public List<ResultPointsDetailsBean.RecordsDTO> records = new ArrayList<>();
    public PointsDetailsAdapter adapter;
    /**
     * `showPointsDetails` writes this flag and `setLoading` reads it, so a result must be shown
     * before loading is ended for the footer to match it.
     */
    public boolean noMoreData;
    /**
     * `newInstance` sets this and also stores it in the arguments Bundle, from which `initData`
     * restores it when the system recreates the instance.
     */
    public String type = "all";

    public static PointsDetailsFragment newInstance(String type) {
        PointsDetailsFragment fragment = new PointsDetailsFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current `type` is the fallback, so a Bundle without the key keeps the value set
            // in `newInstance`, or "all".
            type = getArguments().getString("type", type);
        }
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is 0.5 dp thick, converted to pixels for the current screen density.
        rvList.addItemDecoration(new ItemDividerDecoration(-1710619, DensityUtil.dp2px(0.5F)));
        rvList.setAdapter(adapter = new PointsDetailsAdapter(getActivity(), records));

        // A pull reloads from the first page, while a swipe up passes false so the presenter
        // fetches the next page.
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);

        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);

        refresh(true);
    }



    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PointsDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_points_details, container, false);
    }

    public final void refresh(boolean isRefresh) {
        // The presenter gets the type and the refresh flag, and it decides from these which page
        // to request.
        mPresenter.loadPointsDetails(type, isRefresh);
    }


    public void finishRefresh() {

    }

    @Override
    public void setLoading(boolean loading) {
        // The bound views can be null when no view is attached, so both blocks check first.
        if (smartRefreshLayout != null) {
            // Both animations are ended here because the same callback finishes a pull refresh and
            // a load-more.
            smartRefreshLayout.finishRefresh();
            if (noMoreData) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }

        if (llErrorPage != null) {
            // The error page shows only when the adapter holds no rows, so a failed load-more over
            // existing rows keeps the list visible.
            llErrorPage.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showPointsDetails(boolean isRefresh, List<ResultPointsDetailsBean.RecordsDTO> records) {
        if (isRefresh) {
            adapter.setData(records);
        } else {
            adapter.addData(records);
        }

        // A page with fewer than 30 rows, for example 12, marks the end and the footer then shows
        // no more data; a full page of 30 leaves load-more enabled.
        noMoreData = records.size() < 30;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refresh(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        refresh(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads the first page, but only once the view fields are bound.
        if (smartRefreshLayout != null) {
            refresh(true);
        }
    }
}
