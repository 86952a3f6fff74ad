/*
 * Lists the feedback the stored user has submitted, filtered by licenseType and kskm, with
 * pull-to-refresh and an error page that shows when the list is empty. initData connects refresh
 * and error-page taps to requestData, which asks the presenter for feedbacks. The View callback
 * onFinish stops the indicators and sets the error page's visibility from the injected
 * SuggestionMyAdapter's item count.
 */
package com.edu.dzxc.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import javax.inject.Inject;

import android.content.Intent;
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
import com.edu.dzxc.mvp.presenter.SuggestionPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import unnamed.DensityUtil;
import unnamed.ItemDividerDecoration;
import unnamed.SuggestionComponent;
import unnamed.SuggestionContract;
import unnamed.SuggestionMyAdapter;
import unnamed.UserPreferences;

public class SuggestionMyListFragment extends BaseFragment<SuggestionPresenter> implements SuggestionContract.View {
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_error_page)
    public View llErrorPage;
    @BindView(R.id.rv_list)
    public RecyclerView rvMyBlogList;

    /**
     * Filled through injectMyList. Its item count decides whether the error page shows, so it must
     * be injected before the first onFinish.
     */
    @Inject
    public SuggestionMyAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The null check guards against a callback that arrives after unbinding. Calling both finish
     * methods stops either kind of indicator that is running.
     */
    @Override
    public void onFinish() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        // The error page shows only at exactly 0 items; any positive count hides it with GONE.
        setErrorPageVisible(0 == adapter.getItemCount());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Every entry point funnels into requestData, so a refresh and an error-page retry behave
        // the same way and reload from scratch.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        llErrorPage.setOnClickListener(view1 -> onErrorPageClick(view1));
        rvMyBlogList.setLayoutManager(layoutManager = new LinearLayoutManager(mContext));
        rvMyBlogList.setAdapter(adapter);
        // Row dividers use an opaque ARGB colour and a 10 dp height, converted to pixels by
        // DensityUtil.
        rvMyBlogList.addItemDecoration(new ItemDividerDecoration(0xFFF5F5F5, DensityUtil.dp2px(10.0F)));

        //获取数据
        requestData();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }

    private void onErrorPageClick(View view1) {
        requestData();
    }

    /**
     * Takes licenseType and kskm from the current user on every call. A null user from getUser()
     * would throw here.
     */
    public final void requestData() {
        mPresenter.loadFeedbacks(UserPreferences.getInstance().getUser().licenseType, UserPreferences.getInstance().getUser().kskm);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Same component builder as the evaluate list; injectMyList is the entry that fills this
        // class's fields.
        SuggestionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectMyList(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shares its layout with SuggestionEvaluateListFragment.
        return inflater.inflate(R.layout.fragment_suggestion_my_list, container, false);
    }

    @Override
    public void setErrorPageVisible(boolean visibility) {
        // Skipped while the views are unbound.
        if (llErrorPage != null) {
            llErrorPage.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }
}
