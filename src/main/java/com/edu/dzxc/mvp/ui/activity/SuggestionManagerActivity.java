/*
 * Hosts a feedback screen whose ViewPager shows the fragments in the activity's list, paired with
 * a two-state toggle header. initData wires both directions. Checking the toggle moves the pager
 * to page 1 and unchecking it moves it to page 0. Selecting a page flips the toggle to match, and
 * currentPage records the last page so each side reacts only to real changes. Results for request
 * code 14 go to the fragment on screen, and Dagger injects the presenter through
 * setupActivityComponent.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import timber.log.Timber;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.SuggestionPresenter;
import com.edu.dzxc.mvp.ui.fragment.SuggestionMyListFragment;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DaggerSuggestionComponent;
import unnamed.SuggestionContract;

/**
 * @Description: 意见反馈Act
 */
public class SuggestionManagerActivity extends BaseActivity<SuggestionPresenter> implements SuggestionContract.View {


    @BindView(R.id.toolbar_toggle_header)
    public ToggleButton toggleButton;
    @BindView(R.id.vp)
    public ViewPager vp;


    /**
     * The adapter and the activity share this one fragment list, so fragments must be added before
     * the adapter is created and set.
     */
    public SuggestionPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Last page reported by onPageSelected; it starts at 0 to match the pager's first page.
     */
    public int currentPage = 0;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The two labels swap colors between the off and on states, so the highlighted label shows
        // which page the toggle stands for.
        toggleButton.setTextOff(Html.fromHtml("<font color='#FFFFFF'>我的意见反馈</font>　<font color='#2D7DFF'>&emsp;&emsp;反馈评价&emsp;</font>"));
        toggleButton.setTextOn(Html.fromHtml("<font color='#2D7DFF'>我的意见反馈</font>　<font color='#FFFFFF'>&emsp;&emsp;反馈评价&emsp;</font>"));
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Timber.e("OnCheckedChangeListener:%s", isChecked);
            vp.setCurrentItem(isChecked ? 1 : 0);
        });
        // The listener is already registered, so if the button was checked, this change also moves
        // the pager to page 0.
        toggleButton.setChecked(false);
        vp.setOffscreenPageLimit(3);

        fragments.add(new SuggestionMyListFragment());
        pagerAdapter = new SuggestionPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Ignores a page that is already recorded as current.
                if (currentPage != position) {
                    currentPage = position;
                    // Flips the toggle only when it disagrees with the page. Its listener then
                    // calls setCurrentItem with the page just selected, which the guard above
                    // ignores, so the two listeners do not bounce back and forth.
                    if (toggleButton.isChecked() != (currentPage == 1)) {
                        toggleButton.setChecked(!toggleButton.isChecked());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The header is hidden only after all wiring is done, so its listener stays attached and
        // can still be driven from code.
        toggleButton.setVisibility(View.GONE);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_suggestion_manager;
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSuggestionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Returns fragments by position straight from the list it was given, and its count is that
     * list's size; initData adds a single fragment.
     */
    public class SuggestionPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public SuggestionPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 14 is forwarded, and only to the fragment on the current page, which
        // is taken from the shared list through the adapter.
        if (requestCode == 14) {
            pagerAdapter.getItem(vp.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
    }

}
