/* Stand-in for AppIntro (com.github.appintro), not served: only what this app calls. */
package com.github.appintro;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * An intro screen: the slides added with addSlide sit in a ViewPager, with a bar of Skip, the
 * page dots and Next/Done below. Subclasses hear about skip, done and slide changes.
 */
public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> fragments = new ArrayList<>();
    private ViewPager pager;
    private FragmentPagerAdapter adapter;
    private LinearLayout indicator;
    private Button skipButton;
    private Button nextButton;
    private boolean buttonsEnabled = true;
    private boolean skipButtonEnabled = true;
    private int selectedIndicatorColor = Color.WHITE;
    private int unselectedIndicatorColor = 0x80FFFFFF;
    private int currentPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        skipButton = new Button(this);
        skipButton.setText("跳过");
        skipButton.setBackgroundColor(Color.TRANSPARENT);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed(currentFragment());
            }
        });
        indicator = new LinearLayout(this);
        indicator.setGravity(Gravity.CENTER);
        nextButton = new Button(this);
        nextButton.setBackgroundColor(Color.TRANSPARENT);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextSlide(isLastSlide());
            }
        });
        bar.addView(skipButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(indicator, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(nextButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Fragment old = currentPosition < fragments.size() ? fragments.get(currentPosition) : null;
                currentPosition = position;
                updateBar();
                onSlideChanged(old, fragments.get(position));
            }
        });
        updateBar();
    }

    public void addSlide(Fragment fragment) {
        fragments.add(fragment);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updateBar();
        }
    }

    public void setButtonsEnabled(boolean enabled) {
        buttonsEnabled = enabled;
        updateBar();
    }

    public void setSkipButtonEnabled(boolean enabled) {
        skipButtonEnabled = enabled;
        updateBar();
    }

    public void setIndicatorColor(int selectedIndicatorColor, int unselectedIndicatorColor) {
        this.selectedIndicatorColor = selectedIndicatorColor;
        this.unselectedIndicatorColor = unselectedIndicatorColor;
        updateBar();
    }

    /** On the last slide this is Done; otherwise it moves one slide on. */
    public void goToNextSlide(boolean isLastSlide) {
        // This stub checks no slide policy. In the library, a slide that implements its
        // SlidePolicy is first asked whether it may be left, and the pager stays put if it
        // refuses.
        if (isLastSlide) {
            onDonePressed(currentFragment());
        } else if (pager.getCurrentItem() + 1 < fragments.size()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            onNextSlide();
        }
    }

    public void onSkipPressed(@Nullable Fragment currentFragment) {
    }

    public void onDonePressed(@Nullable Fragment currentFragment) {
    }

    public void onNextSlide() {
    }

    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
    }

    private boolean isLastSlide() {
        return pager.getCurrentItem() == fragments.size() - 1;
    }

    @Nullable
    private Fragment currentFragment() {
        int i = pager != null ? pager.getCurrentItem() : 0;
        return i < fragments.size() ? fragments.get(i) : null;
    }

    private void updateBar() {
        if (pager == null) {
            return;
        }
        boolean last = isLastSlide();
        skipButton.setVisibility(buttonsEnabled && skipButtonEnabled && !last ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(buttonsEnabled ? View.VISIBLE : View.INVISIBLE);
        nextButton.setText(last ? "完成" : "下一步");
        indicator.removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < fragments.size(); i++) {
            View dot = new View(this);
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == pager.getCurrentItem() ? selectedIndicatorColor : unselectedIndicatorColor);
            dot.setBackground(d);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, lp);
        }
    }
}
