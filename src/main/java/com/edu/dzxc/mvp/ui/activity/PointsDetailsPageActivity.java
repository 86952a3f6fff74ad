/*
 * Shows points details as three tabs, each a PointsDetailsFragment created for "all", "income" or
 * "expense". A ViewPager holds the fragments. A page-change listener and a tab listener keep the
 * selected tab and the visible page in step in both directions. setTabHorizontalMargin resizes
 * tabs to their text width with fixed side margins by reading TabLayout's private fields through
 * reflection. setupActivityComponent is empty, so nothing is injected into this activity.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import timber.log.Timber;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.fragment.PointsDetailsFragment;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentPagerAdapterImpl;

/**
 * 点击积分详情布局 条目 分页展示
 */
public class PointsDetailsPageActivity extends BaseActivity {

    /**
     * Filled in by PointsDetailsPageActivity_ViewBinding from R.id.tl.
     */
    @BindView(R.id.tl)
    public TabLayout tabLayout;
    @BindView(R.id.vp)
    public ViewPager vp;
    /**
     * Adapter over the three fragments built in initData.
     */
    public FragmentPagerAdapterImpl pagerAdapter;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Logs mPresenter, which this class's empty setupActivityComponent does not inject.
        Timber.e("mPresenter->%s", mPresenter);
        // With three pages, a limit of 3 keeps every fragment alive while the user swipes.
        vp.setOffscreenPageLimit(3);
        // The list order sets the page order, and so the tab positions 0, 1 and 2.
        List<Fragment> fragments = Arrays.asList(
                PointsDetailsFragment.newInstance("all"),
                PointsDetailsFragment.newInstance("income"),
                PointsDetailsFragment.newInstance("expense")
        );
        pagerAdapter = new FragmentPagerAdapterImpl(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selects the tab only when it differs from the page, so the tab listener's
                // setCurrentItem does not start another round.
                if (tabLayout.getSelectedTabPosition() != position) {
                    tabLayout.selectTab(tabLayout.getTabAt(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Moves the pager to the tab's position; reselecting a tab does nothing.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_points_details_page; // 视图 id
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * @param tabs   父tab view
     * @param margin 例如，dp需要转成px
     */
    public void setTabHorizontalMargin(@NonNull final TabLayout tabs, final int margin) {
        tabs.post(new Runnable() {       //tabs是TabLayout对象
            @Override
            public void run() {
                try {
                    //拿到tabLayout的slidingTabIndicator属性
                    Field slidingTabIndicatorField = tabs.getClass().getDeclaredField("slidingTabIndicator");
                    slidingTabIndicatorField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) slidingTabIndicatorField.get(tabs);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的textView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is cleared so each tab's width is exactly the width of its text.
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet, so it is measured
                        // with unspecified constraints instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Adjacent texts end up 2 × margin apart, e.g. a margin of 20 px gives a
                        // 40 px gap.
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // Catches only the reflection errors; the posted task ends at the first
                    // failure.
                    Timber.e(e);
                }
            }
        });
    }

}
