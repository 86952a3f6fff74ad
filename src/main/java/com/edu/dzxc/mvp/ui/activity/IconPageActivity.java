/*
 * A two-tab screen that pairs an icon page (IconFragment at index 0) and a law-rule page
 * (LawRuleFragment at index 1) in a ViewPager, with a radio button for each. The page listener and
 * the two button listeners keep the pager and buttons in step. Each page change retags the
 * floating button with the matching button's text. The intent's isIcon flag picks the starting
 * page, and setupActivityComponent injects nothing.
 */
package com.edu.dzxc.mvp.ui.activity;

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
import com.edu.dzxc.mvp.ui.widget.DragFloatActionButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.IconFragment;
import unnamed.LawRuleFragment;
import com.jess.arms.di.component.AppComponent;

public class IconPageActivity extends BaseLoginActivity {
    @BindView(R.id.rg_icon_law)
    public RadioGroup rgIconLaw;
    @BindView(R.id.rb_icon)
    public RadioButton rbIcon;
    @BindView(R.id.rb_law)
    public RadioButton rbLaw;
    @BindView(R.id.vp)
    public ViewPager vp;
    public IconPagerAdapter pagerAdapter;
    /**
     * Filled once in initData; the adapter holds this same list.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the isIcon extra, which is true when absent and opens the icon page.
     */
    public boolean showIcon;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_icon_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showIcon = getIntent().getBooleanExtra("isIcon", true);
        // Keeps pages next to the current one alive instead of destroying them; with two pages,
        // both stay loaded.
        vp.setOffscreenPageLimit(3);
        fragments.add(new IconFragment());
        fragments.add(new LawRuleFragment());
        pagerAdapter = new IconPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Only the button that is not already checked is changed. Its listener moves the
                // pager only when it is on the other page, so the two do not bounce back and
                // forth.
                if (position == 0) {
                    if (rbLaw.isChecked()) {
                        rbIcon.setChecked(true);
                    }
                    DragFloatActionButton dfab = findViewById(R.id.dfab);
                    // The tag is the button's label text, so it follows whatever that label holds.
                    dfab.pageTag = rbIcon.getText().toString();
                } else {
                    if (rbIcon.isChecked()) {
                        rbLaw.setChecked(true);
                    }
                    DragFloatActionButton dfab = findViewById(R.id.dfab);
                    dfab.pageTag = rbLaw.getText().toString();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tagged for the icon page first. If the start page is 1, the setCurrentItem below fires
        // onPageSelected, which retags it.
        DragFloatActionButton dfab = findViewById(R.id.dfab);
        dfab.pageTag = rbIcon.getText().toString();

        // Checking a button moves the pager only when it shows the other page, so a check caused
        // by the pager does not set the page again.
        rbIcon.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (vp.getCurrentItem() == 1) {
                    vp.setCurrentItem(0);
                }
            }
        });

        rbLaw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (vp.getCurrentItem() == 0) {
                    vp.setCurrentItem(1);
                }
            }
        });
        // Page 0 when showIcon is true, otherwise page 1.
        vp.setCurrentItem(showIcon ? 0 : 1);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Serves the activity's fragment list in order; the count is that list's size, which is two
     * here.
     */
    public class IconPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public IconPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
}
