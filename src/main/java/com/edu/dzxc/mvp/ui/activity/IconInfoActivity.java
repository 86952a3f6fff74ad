/*
 * Pages through a list of icons passed in the intent, opening at a given index. A ViewPager2 with
 * IconPhotoAdapter shows each icon, the title shows the 1-based position out of the total, and the
 * floating button is tagged with the current icon's id. The start page and each page change are
 * reported to the presenter through selectIcon. Tapping a photo opens it in a PhotoViewDialog, and
 * a guide overlay is shown until it is tapped once, with that choice stored in UserPreferences.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.Icon;
import com.edu.dzxc.mvp.presenter.IconPresenter;
import com.edu.dzxc.mvp.ui.widget.DragFloatActionButton;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DaggerIconComponent;
import unnamed.IconContract;
import unnamed.IconPhotoAdapter;
import unnamed.UserPreferences;
import com.jess.arms.di.component.AppComponent;

public class IconInfoActivity extends BaseActivity<IconPresenter> implements IconContract.IconContractView {
    @BindView(R.id.vp)
    public ViewPager2 vp;
    @BindView(R.id.ll_guide)
    public View llGuide;

    public TextView titleView;
    /**
     * The same list the adapter pages through; the page callbacks index it by position.
     */
    public ArrayList<Icon> iconList;
    public IconPhotoAdapter pagerAdapter;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_icon_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts at 0 when the intent has no position. The list in "data" must hold an icon at
        // that index, since it is read by index here.
        int position = getIntent().getIntExtra("position", 0);
        @SuppressWarnings("unchecked")
        ArrayList<Icon> icons = (ArrayList<Icon>) getIntent().getSerializableExtra("data");
        iconList = icons;
        // iconList and titleView must both be set before updatePosition, which reads them.
        titleView = findViewById(R.id.tv_title);

        updatePosition(position);
        pagerAdapter = new IconPhotoAdapter(icons, this);
        pagerAdapter.setOnPhotoClickListener(this::showPhoto);
        vp.setAdapter(pagerAdapter);
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updatePosition(position);
                // Reports the icon's id, not its index.
                mPresenter.selectIcon(iconList.get(position).id);
            }

        });
        // Jumps to the start page without a scroll animation.
        vp.setCurrentItem(position, false);
        // The starting icon is reported to the presenter here directly instead of being left to
        // the page callback.
        mPresenter.selectIcon(icons.get(position).id);
        // The overlay shows while the preference is true; hideGuide sets it to false, so after one
        // tap it stays hidden on later visits.
        llGuide.setVisibility(UserPreferences.getInstance().isShowIconGuide() ? View.VISIBLE : View.GONE);
        llGuide.setOnClickListener(this::hideGuide);
    }

    private void hideGuide(View view) {
        UserPreferences.getInstance().setShowIconGuide(false);
        llGuide.setVisibility(View.GONE);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIconComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public final void showPhoto(int position) {
        // The dialog gets a one-element array holding that icon's image and opens at index 0.
        PhotoViewDialog dialog = new PhotoViewDialog(IconInfoActivity.this, new String[]{iconList.get(position).img}, 0);
        dialog.show();
    }

    public final void updatePosition(int position) {
        // The floating button is looked up on every call and tagged with the current icon's id.
        DragFloatActionButton dfab = findViewById(R.id.dfab);
        dfab.pageTag = iconList.get(position).id;
        // The title is 1-based: position 2 in a list of 10 reads "3/10".
        titleView.setText(position + 1 + "/" + iconList.size());
    }

    /**
     * A pager adapter over a fragment list the caller supplies; its pages and count come straight
     * from that list.
     */
    public class IconInfoPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public IconInfoPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
