/*
 * Lists training grounds page by page for either a school view or a coach view, picked by tabs.
 * When creation is allowed, it also lets the user create, select all and delete entries. Tab
 * changes, pull-to-refresh, load-more and onResume all go through refresh, which asks the
 * presenter for one page. Results come back through showRecords, which merges them into the shared
 * records list behind the adapter and advances page. canCreateTrainingGround, derived from the
 * stored user type and roleType, drives the button text, which controls are visible, the
 * placeholder content and whether the adapter is editable. Deletion sends the ids of records
 * marked isSel to the presenter, and showEmpty then reloads the list and clears the select-all
 * state.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import timber.log.Timber;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.request.RequestShiftTypeInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultTrainingGroundInfoBean;
import com.edu.dzxc.mvp.presenter.CoachTrainingGroundInfoPresenter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.DaggerGroundComponent;
import unnamed.ShareHelper;
import unnamed.TrainingGroundAdapter;
import unnamed.TrainingGroundContract2;
import unnamed.UserPreferences;

/**
 * 场地
 *
 */
public class CoachTrainingGroundInfoActivity extends BaseActivity<CoachTrainingGroundInfoPresenter> implements TrainingGroundContract2.TrainingGroundView {

    @BindView(R.id.toolbar_title_sub)
    public TextView toolbarTitleSub;
    @BindView(R.id.tl)
    public TabLayout tabLayout;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    @BindView(R.id.ll_error_page)
    public View llErrorPage;
    @BindView(R.id.iv_error_page)
    public ImageView iv_error_page;
    @BindView(R.id.tv_error_page)
    public TextView tv_error_page;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.tv_sel_all)
    public TextView tv_sel_all;
    @BindView(R.id.btn_delete)
    public TextView btn_delete;

    /**
     * Index of the tab last handled, so that onTabSelected only reloads when the position really
     * changes.
     */
    public int selectedTab = 0;
    public TrainingGroundAdapter adapter;
    /**
     * Next page to request: zero means the next result replaces the list, and each showRecords
     * call moves it on by one.
     */
    public int page = 0;
    public String roleType = "school";//"school"-学校;"coach"-教练
    /**
     * Backing list handed to the adapter; it is cleared and appended to in place, so the adapter
     * keeps seeing the same instance.
     */
    public ArrayList<ResultTrainingGroundInfoBean.RecordsBean> records = new ArrayList<>();
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_coach_training_ground_info;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The same button either opens the create screen or shows the share dialog, depending on
        // canCreateTrainingGround at click time.
        btnOk.setOnClickListener(v -> {
            if(canCreateTrainingGround()){
                Intent intent = new Intent(getActivity(), CoachTrainingGroundActivity.class);
                startActivity(intent);
            } else {
                ShareHelper.showDefaultShareDialog(this.getActivity());
            }
        });


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabBold(tab, true);
                // roleType must be set before canCreateTrainingGround is called on the next lines,
                // because that result depends on it.
                if(selectedTab != tab.getPosition()) {
                    roleType = tab.getPosition() == 0 ? "school" : "coach";
                    adapter.setEditable(canCreateTrainingGround());
                    selectedTab = tab.getPosition();
                    btnOk.setText(canCreateTrainingGround() ? "创建训练场" : "分享给驾校");
                    // The placeholder shows until showRecords reports a non-empty list.
                    setLoading(true);
                    refresh(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabBold(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tab 0 is bolded by hand, since the listener only bolds tabs selected after it was added.
        setTabsPadding(tabLayout, 15);setTabBold(tabLayout.getTabAt(0), true);
        // School users never see the tabs, so roleType stays "school" for them.
        tabLayout.setVisibility("school".equals(UserPreferences.getInstance().getUserType()) ? View.GONE : View.VISIBLE);

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the records list, so later edits to records need only a notify call.
        rv_list.setAdapter(adapter = new TrainingGroundAdapter(this, records));
        smartRefreshLayout.setOnRefreshListener(this::onRefreshRequested );
        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);

        adapter.setEditable(canCreateTrainingGround());

        btnOk.setText(canCreateTrainingGround() ? "创建训练场" : "分享给驾校");

        toolbarTitleSub.setText("创建");
        toolbarTitleSub.setOnClickListener(this::openCreateActivity);
        toolbarTitleSub.setVisibility(canCreateTrainingGround() ? View.VISIBLE : View.INVISIBLE);
        ((View)tv_sel_all.getParent()).setVisibility(canCreateTrainingGround() ? View.VISIBLE : View.INVISIBLE);
        tv_sel_all.setOnClickListener(this::toggleSelectAll);
        btn_delete.setOnClickListener(this::deleteSelected);
    }

    private void onRefreshRequested(RefreshLayout layout) {
        refresh(true);
    }

    private void onLoadMoreRequested(RefreshLayout layout) {
        refresh(false);
    }

    private void openCreateActivity(View v) {
        Intent intent = new Intent(getActivity(),CoachTrainingGroundActivity.class);
        startActivity(intent);
    }

    public boolean allSelected;

    /**
     * Flips one shared flag and copies it to every loaded record, so a second tap clears all
     * marks.
     */
    private void toggleSelectAll(View v) {
        allSelected = !allSelected;
        for (ResultTrainingGroundInfoBean.RecordsBean record : records) {
            record.isSel = allSelected;
        }
        adapter.notifyDataSetChanged();
        tv_sel_all.setSelected(allSelected);
    }

    /**
     * Gathers the ids of records marked isSel. With none marked it only shows a message and makes
     * no request.
     */
    private void deleteSelected(View v) {
        List<String> ids = new ArrayList<>();
        for (ResultTrainingGroundInfoBean.RecordsBean items : records) {
            if(items.isSel) ids.add(items.id);
        }
        if(ids.size() == 0) {
            showMessage("请先至少选中一个");
        } else {
            mPresenter.removeGrounds(ids);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // activity's dependencies.
        DaggerGroundComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public final boolean canCreateTrainingGround() {
        // True for any user whose stored type is "school"; for other users, true only while the
        // coach tab is active (roleType "coach").
        return "school".equals(UserPreferences.getInstance().getUserType()) || "coach".equals(roleType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen comes to the front, so entries made on
        // the create screen appear on return.
        refresh(true);
    }

    public void setTabsPadding(@NonNull TabLayout tabLayout, int padding) {
        // 在tab绘制完成后执行，修该tab的长度
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 获取tab的容器
                    Field mTabStrip = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
                    mTabStrip.setAccessible(true);
                    LinearLayout mTabsContainer = (LinearLayout) mTabStrip.get(tabLayout);

                    for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
                        View tabView = mTabsContainer.getChildAt(i);
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // Before layout getWidth is 0, so the text is measured with
                            // unspecified specs to get its natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        // Set the width of the tab to be the width of the tab text
                        // 设置tab的长度为文本长度
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab becomes exactly as wide as its text, with padding pixels of
                        // margin on both sides.
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    Timber.e(e);
                } catch (IllegalAccessException e) {
                    Timber.e(e);
                }
            }
        });

    }

    /**
     * Argument true starts over at page 0, false asks for the current page value. Both tell the
     * refresh layout to close its header or footer after 3000 ms, whether or not the data has
     * arrived.
     */
    public final void refresh(boolean r) {
        RequestShiftTypeInfoBean bean = new RequestShiftTypeInfoBean();
        bean.current = page;
        bean.size = 10;
        if (r) {
            smartRefreshLayout.finishRefresh(3000);
            page = 0;
        } else {
            smartRefreshLayout.finishLoadMore(3000);
        }
        mPresenter.loadTrainingGroundInfo(roleType, page);
    }



    @Override
    public void showEmpty() {
        // Reloads from page 0 and resets the select-all flag and button, since the records that
        // were marked are no longer listed.
        refresh(true);
        allSelected = false;
        tv_sel_all.setSelected(false);
    }

    @Override
    public void setLoading(boolean show) {
        // When show is true, the placeholder's image and text are picked by
        // canCreateTrainingGround.
        if(show) {
            iv_error_page.setImageResource(canCreateTrainingGround() ? R.drawable.ic_shift_type_list_empty4 : R.drawable.ic_shift_type_list_empty3);
            tv_error_page.setText(canCreateTrainingGround() ? "暂无新增训练场信息~" : "暂无驾校训练场信息~");
        }
        llErrorPage.setVisibility(show ? View.VISIBLE : View.GONE);
        ((View)tv_sel_all.getParent()).setVisibility(show ? View.INVISIBLE : (canCreateTrainingGround() ? View.VISIBLE : View.INVISIBLE));
        btnOk.setVisibility(show ? View.VISIBLE : View.GONE);
        toolbarTitleSub.setVisibility(show ? View.INVISIBLE : (canCreateTrainingGround() ? View.VISIBLE : View.INVISIBLE));
    }

    @Override
    public void showRecords(List<ResultTrainingGroundInfoBean.RecordsBean> records, int total) {
        // Page 0 means this is a fresh load, so old rows are dropped first.
        if(this.page == 0) this.records.clear();
        if(records != null && records.size() > 0) {
            for (ResultTrainingGroundInfoBean.RecordsBean record : records) {
                // Skips records the list already holds, as decided by RecordsBean's equals.
                if(!this.records.contains(record))
                    this.records.add(record);
            }
        }
        adapter.notifyDataSetChanged();
        page ++;
        // Load-more stays on while the server total exceeds what is held. For example, with total
        // 25, pages of 10 give 10, 20 and then 25 rows, and the third page turns it off.
        smartRefreshLayout.setEnableLoadMore(total > this.records.size());
        // An empty result after merging shows the placeholder.
        setLoading(this.records.size() == 0);
    }


    /**
     * Replaces the tab text with its trimmed form, wrapped in a bold or normal span over the whole
     * string. A null tab or null text is ignored.
     */
    public final void setTabBold(TabLayout.Tab tab, boolean isBold) {
        if (tab != null && tab.getText() != null) {
            String name = tab.getText().toString().trim();
            SpannableString ss = new SpannableString(name);
            StyleSpan innerStyleSpan = new StyleSpan(isBold ? Typeface.BOLD : Typeface.NORMAL);
            ss.setSpan(innerStyleSpan, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(ss);
        }
    }
}
