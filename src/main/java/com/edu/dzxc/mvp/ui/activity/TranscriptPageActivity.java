/*
 * Deprecated two-page screen that shows TranscriptFragment results for the "mock" and "emulate"
 * test types, each scoped to the subjectType from the launching intent. The two text tabs and the
 * ViewPager stay in sync. Clicking a tab changes the page, and onPageSelected then marks the
 * matching tab as selected. The class has no Dagger setup, so setupActivityComponent does nothing.
 * adjustTabWidth is a separate helper that resizes a TabLayout's tabs through reflection.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.TranscriptFragment;
import com.jess.arms.di.component.AppComponent;
import timber.log.Timber;

/**
 * @Description: 模拟考试、成绩单Act
 */
@Deprecated
public class TranscriptPageActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_mock)
    public TextView tvMock;
    @BindView(R.id.tv_emulate)
    public TextView tvEmulate;
    @BindView(R.id.vp)
    public ViewPager vp;

    public TranscriptPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the intent in initData. If the extra is absent it is null, and null is then passed
     * to both fragments.
     */
    public String subjectType;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before createFragment, which copies subjectType into each fragment's query
        // parameters.
        subjectType = getIntent().getStringExtra("subjectType");
        Timber.e("mPresenter->%s", mPresenter);

        vp.setOffscreenPageLimit(3);
        // The order of the list fixes the page indexes: 0 is "mock" and 1 is "emulate", matching
        // the switch cases below and in onClick.
        fragments.add(createFragment("mock"));
        fragments.add(createFragment("emulate"));
        pagerAdapter = new TranscriptPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears both tabs first so that exactly one is selected after the switch; a
                // position other than 0 or 1 would leave none selected.
                tvMock.setSelected(false);
                tvEmulate.setSelected(false);
                switch (position) {
                    case 0:
                        tvMock.setSelected(true);
                        break;
                    case 1:
                        tvEmulate.setSelected(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The page listener fires only when the page changes, so the first tab is selected by hand
        // for the starting page.
        tvMock.setSelected(true);
        vp.setCurrentItem(0);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_transcript_page;
    }

    /**
     * Each call makes a new fragment and sets its query parameters before the pager attaches it.
     */
    public final Fragment createFragment(String testType) {
        TranscriptFragment fragment = new TranscriptFragment();
        fragment.setQueryParams(testType, subjectType);
        return fragment;
    }

    public class TranscriptPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public TranscriptPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * 重设Tab的宽度
     *
     * @param minMargin 每个Tab的间距
     */
    @SuppressWarnings("all")
    public void adjustTabWidth(@NonNull final TabLayout tabLayout, final int minMargin) {
        // Posted so it runs after the TabLayout has been laid out and its tab views exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的slidingTabIndicator属性
                    Field slidingTabIndicatorField = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
                    slidingTabIndicatorField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) slidingTabIndicatorField.get(tabLayout);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的textView属性
                        Field textViewField = tabView.getClass().getDeclaredField("textView");
                        textViewField.setAccessible(true);
                        TextView mTextView = (TextView) textViewField.get(tabView);
                        // Padding is removed so that the tab width equals the text width exactly.
                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A view that has not been laid out yet reports width 0, so it is measured
                        // without constraints to get its natural text width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab宽度及左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        // Each tab gets minMargin on both sides, so the gap between two
                        // neighboring texts is twice minMargin, for example 16 px for a minMargin
                        // of 8.
                        params.leftMargin = minMargin;
                        params.rightMargin = minMargin;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    Timber.e(e);
                }
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @OnClick({R.id.tv_mock, R.id.tv_emulate})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mock:
                vp.setCurrentItem(0);
                break;
            case R.id.tv_emulate:
                // onPageSelected also sets the selection when the page changes; the mock case
                // relies on that alone.
                tvMock.setSelected(false);
                tvEmulate.setSelected(true);
                vp.setCurrentItem(1);
                break;
        }
    }
}
