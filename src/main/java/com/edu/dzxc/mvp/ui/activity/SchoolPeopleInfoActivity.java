/*
 * A school's staff list, split by two tabs: the first loads the "coach" post type, the other loads
 * "other". The list reloads on every onResume and on each tab change through
 * presenter.loadPeopleInfo, using the current user's school id. Results land in
 * onPeopleListLoaded, which refills the list given to the adapter and toggles the empty page. The
 * toolbar action opens SchoolPeopleActivity with no id, so a new person is created; the resume
 * reload then shows it. The selected tab's text is bolded, and each tab's width is trimmed through
 * reflection on TabLayout's internal fields.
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
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolPeopleBean;
import com.edu.dzxc.mvp.presenter.SchoolPeopleInfoPresenter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.DaggerSchoolPeopleInfoComponent;
import unnamed.SchoolPeopleAdapter;
import unnamed.SchoolPeopleInfoContract;
import unnamed.UserPreferences;

public class SchoolPeopleInfoActivity extends BaseActivity<SchoolPeopleInfoPresenter> implements SchoolPeopleInfoContract.View {
    @BindView(R.id.tl) public TabLayout tabLayout;
    @BindView(R.id.rv_list) public RecyclerView rv_list;
    public SchoolPeopleAdapter adapter;
    /**
     * Refilled in place by onPeopleListLoaded, which then calls notifyDataSetChanged on the
     * adapter built with this list.
     */
    public ArrayList<ResultSchoolPeopleBean> people = new ArrayList<>();
    @BindView(R.id.toolbar_title_sub) public TextView toolbarTitleSub;
    @BindView(R.id.ll_error_page) public View llErrorPage;

    @BindView(R.id.tv_error_page) public TextView tv_error_page;
    @BindView(R.id.iv_error_page) public ImageView iv_error_page;
    public int initialTab = 0;
    public boolean flag;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_school_people_info;
    }

    /**
     * Starts at 0 with postType "coach", matching the first tab, so the first load comes from
     * onResume and not from the tab listener.
     */
    public int selectedIndex = 0;
    public String postType = "coach";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // 监听Tab切换事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTextBold(tab, true);
                // 实现切换逻辑
                if(selectedIndex != tab.getPosition()){ //避免重复选择
                    postType = tab.getPosition() == 0? "coach": "other";
                    selectedIndex = tab.getPosition();
                    refreshList();//刷新列表
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab that was left gets normal weight.
                setTabTextBold(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The margin is 15 px on each side of every tab, applied after layout.
        setTabIndicatorPadding(tabLayout,15);
        // Bolds the first tab at start so its text matches selectedIndex 0.
        setTabTextBold(tabLayout.getTabAt(0), true);

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SchoolPeopleAdapter(this, people);
        rv_list.setAdapter(adapter);

        toolbarTitleSub.setText("新建");
        toolbarTitleSub.setOnClickListener(this::onAddClick);
        toolbarTitleSub.setVisibility(View.VISIBLE);
    }

    private void onAddClick(View view) {
        // No "id" extra is passed, so the form opens in create mode.
        startActivity(new Intent(getActivity(), SchoolPeopleActivity.class));
    }

    @Override
    public void onPeopleListLoaded(List<ResultSchoolPeopleBean> peopleList) {
        // Cleared first, so a null or empty result empties the list and shows the error page.
        people.clear();
        if(peopleList != null && peopleList.size() > 0) {
            people.addAll(peopleList);
        }
        adapter.notifyDataSetChanged();

        showEmptyPage(people.size() == 0);
    }



    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showEmptyPage(boolean bool) {
        llErrorPage.setVisibility(bool ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSchoolPeopleInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    public final void refreshList() {
        // The school id comes from the stored user, so the list always belongs to the logged-in
        // user's school.
        mPresenter.loadPeopleInfo(postType, UserPreferences.getInstance().getUser().schoolId);
    }

    public final void setTabTextBold(TabLayout.Tab tab, boolean isBold) {
        // A tab without text is left unchanged.
        if (tab == null || tab.getText() == null) {
            return;
        }

        // Each call rebuilds a plain SpannableString from toString, so the earlier bold or normal
        // span is dropped and replaced.
        String text = tab.getText().toString().trim();
        SpannableString spannableString = new SpannableString(text);

        // 使用StyleSpan设置字体风格
        StyleSpan styleSpan = new StyleSpan(isBold ? Typeface.BOLD : Typeface.NORMAL);
        spannableString.setSpan(styleSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tab.setText(spannableString);
    }

    /**
     * 设置TabLayout Indicator两侧的空白距离
     *
     * @param margin 左右外边距，单位是px
     */
    public void setTabIndicatorPadding(@NonNull final TabLayout tabs, final int margin) {
        // Posted so that it runs after the tab views are attached and have had a chance to be laid
        // out.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Class<?> tabLayout = tabs.getClass();
                    // Reads TabLayout's internal fields by name; if either name is missing, the
                    // exception is logged and the tabs keep their default size.
                    Field tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
                    tabStrip.setAccessible(true);
                    LinearLayout layout = null;
                    layout = (LinearLayout) tabStrip.get(tabs);

                    for (int i = 0; i < layout.getChildCount(); i++) {
                        View tabView = layout.getChildAt(i);
                        //通过文本宽度计算Tab宽度
                        //得到TabView的Class对象
                        Class<?> abstractClass = tabView.getClass();
                        Field textView = abstractClass.getDeclaredField("textView");
                        textView.setAccessible(true);
                        TextView tv = (TextView) textView.get(tabView);

                        //设置padding为0
                        tabView.setPadding(0, 0, 0, 0);

                        //得到TabView中TextView的宽度
                        int width;
                        // Before layout the width is 0. measure(0, 0) uses UNSPECIFIED specs, so
                        // the TextView reports its natural text width instead.
                        width = tv.getWidth();
                        if (width == 0) {
                            tv.measure(0, 0);
                            width = tv.getMeasuredWidth();
                        }

                        //设置TabView对应的LinearLayout.LayoutParams
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();

                        //把textView的最终宽度赋值给TabView的宽度
                        params.width = width;

                        //设置左右边距
                        params.leftMargin = margin;
                        // Each tab becomes exactly as wide as its text, plus the given margin on
                        // each side.
                        params.rightMargin = margin;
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume covers both the first display and the return from creating a
        // person.
        refreshList();
    }
}
