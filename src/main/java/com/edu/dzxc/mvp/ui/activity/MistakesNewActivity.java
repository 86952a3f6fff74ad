/*
 * Shows a wrong-answer list and a collected list as two MistakesFragment pages in a ViewPager,
 * with a radio group kept in step in both directions. The intent's isCollect extra picks the
 * starting tab, and its subjectType extra goes to both fragments. currentTab records the page
 * shown, which lets the radio listeners and the pager listener update each other without looping.
 * Results for request code 14 are forwarded to the fragment on the current page.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.edu.dzxc.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.MistakesFragment;
import com.jess.arms.di.component.AppComponent;

public class MistakesNewActivity extends BaseLoginActivity {

    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.rg_mistakes_collection)
    public RadioGroup rgMistakesCollection;
    @BindView(R.id.rb_mistakes)
    public RadioButton rbMistakes;
    @BindView(R.id.rb_collection)
    public RadioButton rbCollection;

    /**
     * Adapter over the same list held in fragments.
     */
    public FragmentsAdapter pagerAdapter;
    public boolean collectMode;
    /**
     * 0 is the wrong-answer page and 1 is the collected page; the sync listeners read it to avoid
     * feedback.
     */
    public int currentTab = 0;
    public List<Fragment> fragments = new ArrayList<>();
    public String subjectType;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to false when the extra is missing, which opens the wrong-answer tab.
        collectMode = getIntent().getBooleanExtra("isCollect", false);
        // Checked before the radio listeners are attached, so this call does not move the pager.
        rgMistakesCollection.check(collectMode ? R.id.rb_collection : R.id.rb_mistakes);
        subjectType = getIntent().getStringExtra("subjectType");
        rbMistakes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Acts only when leaving the other tab; re-checking the current tab does nothing.
            if (currentTab == 1 && isChecked) {
                vp.setCurrentItem(0);
            }
        });
        rbCollection.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (currentTab == 0 && isChecked) {
                vp.setCurrentItem(1);
            }
        });
        // With only two pages, a limit of 3 keeps both fragments alive while swiping.
        vp.setOffscreenPageLimit(3);
        // Both fragments share subjectType; the first argument selects which list each one shows.
        fragments.add(MistakesFragment.newInstance().setParams("wrong", subjectType));
        fragments.add(MistakesFragment.newInstance().setParams("collect", subjectType));
        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
        // Set before the page listener is added, so this initial move does not trigger the
        // loadData call below.
        vp.setCurrentItem(collectMode ? 1 : 0);
        currentTab = collectMode ? 1 : 0;
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast requires every page to be a MistakesFragment; data is reloaded each
                // time a page is selected.
                MistakesFragment f = (MistakesFragment) fragments.get(position);
                f.loadData();
                // currentTab is updated before setChecked, so the radio listener's currentTab test
                // fails and it does not call setCurrentItem again. Moving to page 0, for example,
                // sets currentTab to 0, and rbMistakes then sees currentTab == 1 as false.
                if (currentTab != position) {
                    currentTab = position;
                    switch (currentTab) {
                        case 0:
                            rbMistakes.setChecked(true);
                            break;
                        case 1:
                            rbCollection.setChecked(true);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mistakes_new;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 14 is forwarded, and only to the fragment on the current page.
        if (requestCode == 14) {
            pagerAdapter.getItem(vp.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns the instances stored in the shared list rather than creating new fragments.
     */
    public class FragmentsAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public FragmentsAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
