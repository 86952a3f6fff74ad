/*
 * Shows a paged list of shift-type records for either the school or the coach side, chosen by the
 * tabs, and lets permitted users create, select all and delete them. refresh asks the presenter
 * for a page. The presenter answers through showShiftTypes, which merges the page into the shared
 * records list the adapter displays and advances pageIndex. canCreate reads the stored user type
 * and the current userType, and it decides which buttons, checkboxes and empty-page texts appear,
 * so userType must be set before those views are updated. Deleting sends the selected ids to the
 * presenter, and hideLoading2, when the presenter calls it, reloads from the first page and clears
 * the select-all state.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import timber.log.Timber;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.edu.dzxc.mvp.model.entity.result.ResultShiftTypeInfoBean;
import com.edu.dzxc.mvp.presenter.CoachShiftTypeInfoPresenter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.CoachShiftTypeAdapter;
import unnamed.CoachShiftTypeInfoComponent;
import unnamed.ShareHelper;
import unnamed.ShiftTypeContract;
import unnamed.UserPreferences;

public class CoachShiftTypeInfoActivity extends BaseActivity<CoachShiftTypeInfoPresenter> implements ShiftTypeContract.ShiftTypeView {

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
     * Position of the tab whose list is currently loaded; onTabSelected compares against it so
     * that selecting the same position does not reload.
     */
    public int tabIndex = 0;
    /**
     * Zero-based page to request next; a full refresh resets it to 0, and showShiftTypes
     * increments it after every reply, so a load-more asks for the page after the last one shown.
     */
    public int pageIndex = 0;
    public String userType = "school";//当前查看的列表类型：school 或 coach
    public boolean allSelected;//是否全选标记


    /**
     * Shared with the adapter, which displays this same list; it is changed in place and followed
     * by notifyDataSetChanged, never replaced.
     */
    public ArrayList<ResultShiftTypeInfoBean.RecordsBean> records = new ArrayList<>();
    public CoachShiftTypeAdapter adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The same button creates a new shift type when creation is allowed and otherwise opens
        // the share dialog; its label is set to match in initData and in onTabSelected.
        btnOk.setOnClickListener(v -> {
            if (canCreate()) {
                //创建
                startActivity(new Intent(getActivity(), CoachShiftTypeActivity.class));
            } else {
                //"分享给驾校"
                ShareHelper.showDefaultShareDialog(CoachShiftTypeInfoActivity.this.getActivity());
            }
        });

        //配置tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tab被选中
                setTabBold(tab, true);
                // userType is assigned before any canCreate call here because canCreate reads it;
                // position 0 maps to school and any other position to coach.
                if (tabIndex != tab.getPosition()) {
                    userType = tab.getPosition() == 0 ? "school" : "coach";
                    adapter.setEditable(canCreate());
                    tabIndex = tab.getPosition();
                    btnOk.setText(canCreate() ? "创建班型" : "分享给驾校");
                    // Shows the empty page while the new list loads; showShiftTypes hides it again
                    // once records arrive.
                    showLoading(true);
                    refresh(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //没有被选中
                setTabBold(tab, tabLayout.getSelectedTabPosition() == tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //再次选中

            }
        });
        // The value goes straight through as pixels for each tab's left and right margin.
        setTabIndicatorPadding(tabLayout, 15);
        //默认加粗
        setTabBold(tabLayout.getTabAt(0), true);
        // Users whose stored type is school never see the tabs; for them canCreate is always true,
        // so they stay on the school list with creation enabled.
        tabLayout.setVisibility("school".equals(UserPreferences.getInstance().getUserType()) ? View.GONE : View.VISIBLE);

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter = new CoachShiftTypeAdapter(CoachShiftTypeInfoActivity.this, records));
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefreshLayout(refreshLayout);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMoreLayout(refreshLayout);
        });
        adapter.setEditable(canCreate());//是否显示勾选

        btnOk.setText(canCreate() ? "创建班型" : "分享给驾校");

        toolbarTitleSub.setText("创建");//这里将创建按钮也一并控制了是否显示
        toolbarTitleSub.setOnClickListener(this::openCreate);
        toolbarTitleSub.setVisibility(canCreate() ? View.VISIBLE : View.INVISIBLE);

        ((View) tv_sel_all.getParent()).setVisibility(canCreate() ? View.VISIBLE : View.INVISIBLE);
        tv_sel_all.setOnClickListener(this::selAll);
        btn_delete.setOnClickListener(this::deleteAll);

    }

    private void onRefreshLayout(RefreshLayout refreshLayout) {
        refresh(true);
    }

    private void onLoadMoreLayout(RefreshLayout refreshLayout) {
        refresh(false);
    }

    private void openCreate(View view) {
        startActivity(new Intent(getActivity(), CoachShiftTypeActivity.class));
    }

    /**
     * 全选
     */
    private void selAll(View view) {
        // Toggles the flag and copies it to every loaded record, so a second tap deselects all;
        // records added by later pages are not touched here.
        allSelected = !allSelected;
        for (ResultShiftTypeInfoBean.RecordsBean record : records) {
            record.isSel = allSelected;
        }
        adapter.notifyDataSetChanged();
        tv_sel_all.setSelected(allSelected);
    }

    /**
     * 删除所选项
     */
    private void deleteAll(View view) {
        // Collects the ids of checked records in list order; with none checked it only shows a
        // message and sends nothing to the presenter.
        List<String> ids = new ArrayList<>();
        for (ResultShiftTypeInfoBean.RecordsBean record : records) {
            if (record.isSel) {
                ids.add(record.id);
            }
        }
        if (ids.size() == 0) {
            showMessage("请先至少选中一个");
            return;
        }
        mPresenter.submitShiftTypes(ids);
    }

    /**
     * 设置tab加粗
     */
    public final void setTabBold(TabLayout.Tab tab, boolean select) {
        // Tabs without text are skipped; the trimmed title is rewrapped in one span over its whole
        // length, bold when selected and normal otherwise.
        if (tab == null || tab.getText() == null) {
            return;
        }
        String title = tab.getText().toString().trim();
        SpannableString spannableString = new SpannableString(title);
        StyleSpan style = new StyleSpan(select ? Typeface.BOLD : Typeface.NORMAL);
        //设置粗体
        spannableString.setSpan(style, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);

    }

    /**
     * With reset true, the page counter goes back to 0, so the reply replaces the list; with reset
     * false, the current pageIndex is requested and the reply is appended. The refresh or
     * load-more indicator is told to finish after a 3000 ms delay, not when the reply arrives.
     */
    public final void refresh(boolean reset) {
        RequestShiftTypeInfoBean requestShiftTypeInfoBean = new RequestShiftTypeInfoBean();
        requestShiftTypeInfoBean.current = pageIndex;
        requestShiftTypeInfoBean.size = 10;

        if (reset) {
            smartRefreshLayout.finishRefresh(3000);
            pageIndex = 0;
        } else {
            smartRefreshLayout.finishLoadMore(3000);
        }
        mPresenter.loadShiftTypeInfo(userType, pageIndex);

    }

    @Override
    public void showShiftTypes(List<ResultShiftTypeInfoBean.RecordsBean> records, int totals) {
        // A reply for page 0 replaces the list; later pages are appended, skipping any record the
        // list already contains according to contains.
        if (pageIndex == 0) {
            this.records.clear();
        }
        if (records != null && records.size() > 0) {
            for (ResultShiftTypeInfoBean.RecordsBean record : records) {
                if (!this.records.contains(record)) {
                    this.records.add(record);
                }
            }
        }
        adapter.notifyDataSetChanged();
        pageIndex++;
        // Example: with totals 25, load-more stays on while the list holds 10 or 20 records and
        // turns off once it holds 25, since 25 is not greater than 25.
        smartRefreshLayout.setEnableLoadMore(totals > this.records.size());
        // If the list is still empty after merging, the empty page is shown.
        showLoading(this.records.size() == 0);
    }


    @Override
    public void hideLoading2() {
        //刷新
        refresh(true);
        // Reloads from page 0 and clears both the flag and the select-all view's selected state,
        // so the next tap on select-all selects everything again.
        tv_sel_all.setSelected(allSelected = false);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_coach_shift_type_info;
    }


    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void showLoading(boolean show) {
        // show true means the list is empty: the image and text come from canCreate, the
        // select-all bar and the toolbar create entry are hidden, and btnOk is shown. show false
        // reverses this, and the bar and create entry appear only when canCreate holds.
        if (show) {
            iv_error_page.setImageResource(canCreate() ? R.drawable.ic_shift_type_list_empty2 : R.drawable.ic_shift_type_list_empty);
            tv_error_page.setText(canCreate() ? "暂无新增班级信息~" : "暂无驾校班级信息~");
        }
        llErrorPage.setVisibility(show ? View.VISIBLE : View.GONE);
        ((View) tv_sel_all.getParent()).setVisibility(!show && canCreate() ? View.VISIBLE : View.INVISIBLE);
        btnOk.setVisibility(show ? View.VISIBLE : View.GONE);
        toolbarTitleSub.setVisibility(show || !canCreate() ? View.INVISIBLE : View.VISIBLE);

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CoachShiftTypeInfoComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    public final boolean canCreate() {
        // True for users whose stored type is school; for other users, true only while the coach
        // tab is active.
        return "school".equals(UserPreferences.getInstance().getUserType()) || "coach".equals(userType);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start after initData and on every return, for example from
        // CoachShiftTypeActivity, and always reloads from page 0.
        refresh(true);//每次返回时刷新
    }

    public void setTabIndicatorPadding(@NonNull TabLayout tabLayout, int paddingPx) {
        // 使用反射把每个TabView的宽度设为其TextView的宽度，并设置左右外边距
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        // 获取mTextView对象
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);


                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);

                        // 尚未布局时需要先测量出文本的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the text view has not been laid out yet; measure(0,
                        // 0) passes UNSPECIFIED specs, so the measured width is the text's natural
                        // width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        // 设置Tab的宽度等于TextView的宽度
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab becomes exactly as wide as its text, and the margins on both
                        // sides provide the gap between tabs.
                        param.width = width;
                        param.leftMargin = paddingPx;
                        param.rightMargin = paddingPx;

                        tabView.setLayoutParams(param);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    Timber.e(e);
                }
            }
        });
    }
}
