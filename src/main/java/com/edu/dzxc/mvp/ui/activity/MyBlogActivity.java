/*
 * Shows a user's blog page: a header with name, avatar and counts, above a pager of five fragments
 * (release, collect, comment, like, shield) driven by a matching row of radio buttons. A swipe
 * makes the page listener check the matching button, and a tap makes the check listener move the
 * pager. Index checks on both sides stop each change from echoing back into the other listener.
 * The header is refilled by showStatistics when the presenter answers the loadStatistics request
 * that onResume sends. The order of the fragment list must match both the position-to-button
 * switch and the button-to-index switch.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogStatisticsBean;
import com.edu.dzxc.mvp.presenter.MyBlogPresenter;
import com.edu.dzxc.mvp.ui.fragment.MyBlogCollectFragment;
import com.edu.dzxc.mvp.ui.fragment.MyBlogCommentFragment;
import com.edu.dzxc.mvp.ui.fragment.MyBlogLikeFragment;
import com.edu.dzxc.mvp.ui.fragment.MyBlogReleaseFragment;
import com.edu.dzxc.mvp.ui.fragment.MyBlogShieldFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlogContract;
import unnamed.DaggerMyBlogComponent;
import unnamed.DensityUtil;
import unnamed.StatusBarUtils;

import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyBlogActivity extends BaseLoginActivity<MyBlogPresenter> implements BlogContract.View2 {

    static {
        // Lets AppCompat load vector drawables referenced from resources such as selectors; it
        // runs once when the class loads, before any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.tv_cur_user_name)
    public TextView tvCurUserName;
    @BindView(R.id.tv_cur_user_like)
    public TextView tvCurUserLike;
    @BindView(R.id.tv_cur_user_comment)
    public TextView tvCurUserComment;
    @BindView(R.id.tv_cur_user_collect)
    public TextView tvCurUserCollect;
    @BindView(R.id.iv_avatar)
    public ImageView icPerson;
    @BindView(R.id.btn_user_edit)
    public View btnUserEdit;
    @BindView(R.id.rg_sort_type)
    public RadioGroup radioGroup;
    @BindView(R.id.btn_sort_type_release)
    public RadioButton btnSortTypeRelease;
    @BindView(R.id.btn_sort_type_collect)
    public RadioButton btnSortTypeCollect;
    @BindView(R.id.btn_sort_type_comment)
    public RadioButton btnSortTypeComment;
    @BindView(R.id.btn_sort_type_like)
    public RadioButton btnSortTypeLike;
    @BindView(R.id.btn_sort_type_shield)
    public RadioButton btnSortTypeShield;
    @BindView(R.id.vp)
    public ViewPager vp;
    public String userId;

    /**
     * Shared by reference with the pager adapter, so position n here is page n; the order must
     * stay release, collect, comment, like, shield to match both switches below.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public MyBlogPagerAdapter pagerAdapter;
    public int currentIndex = 0;
    /**
     * Id of the button last acted on; it starts at release to match page 0, so a first check of
     * that button does not move the pager.
     */
    public int sortTypeId = R.id.btn_sort_type_release;
    public boolean loaded;

    /**
     * Opens the person-info screen; on return, onResume fetches the header statistics again.
     */
    private void openPersonInfo(View v) {
        startActivity(new Intent(getActivity(), PersonInfoActivity.class));
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Keeps one page on each side of the current one alive, so neighbouring fragments are not
        // torn down while swiping.
        vp.setOffscreenPageLimit(1);
        fragments.add(new MyBlogReleaseFragment());
        fragments.add(new MyBlogCollectFragment());
        fragments.add(new MyBlogCommentFragment());
        fragments.add(new MyBlogLikeFragment());
        fragments.add(new MyBlogShieldFragment());
        pagerAdapter = new MyBlogPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
        vp.setCurrentItem(0);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                int radioButtonId = -1;
                switch (i) {
                    case 0:
                        radioButtonId = R.id.btn_sort_type_release;
                        break;
                    case 1:
                        radioButtonId = R.id.btn_sort_type_collect;
                        break;
                    case 2:
                        radioButtonId = R.id.btn_sort_type_comment;
                        break;
                    case 3:
                        radioButtonId = R.id.btn_sort_type_like;
                        break;
                    case 4:
                        radioButtonId = R.id.btn_sort_type_shield;
                        break;
                }
                // Checks only on a mismatch. When the check does fire, onCheckedChanged finds the
                // pager already on the matching page and leaves it there.
                if (radioButtonId!=radioGroup.getCheckedRadioButtonId()){
                    radioGroup.check(radioButtonId);
                }
                // Releases video players registered under the "community" tag, so playback on the
                // page just left stops.
                VideoViewManager.instance().releaseByTag("community");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // Unchecks and shrinks all five buttons, then rechecks and enlarges the chosen
                // one, so exactly one button is checked and drawn at the larger size (6 against 5,
                // passed through dp2px).
                if (rb.isChecked()) {
                    btnSortTypeRelease.setChecked(false);
                    btnSortTypeCollect.setChecked(false);
                    btnSortTypeComment.setChecked(false);
                    btnSortTypeLike.setChecked(false);
                    btnSortTypeShield.setChecked(false);
                    btnSortTypeRelease.setTextSize(DensityUtil.dp2px(5.0F));
                    btnSortTypeCollect.setTextSize(DensityUtil.dp2px(5.0F));
                    btnSortTypeComment.setTextSize(DensityUtil.dp2px(5.0F));
                    btnSortTypeLike.setTextSize(DensityUtil.dp2px(5.0F));
                    btnSortTypeShield.setTextSize(DensityUtil.dp2px(5.0F));
                    rb.setChecked(true);
                    rb.setTextSize(DensityUtil.dp2px(6.0F));
                    // Only a change of button moves the pager; re-selecting the current button
                    // leaves sortTypeId and the page alone.
                    if (sortTypeId != checkedId) {
                        sortTypeId = checkedId;
                        // Falls through: each case from the checked button down lowers the index by one
                        int index = fragments.size();
                        // With five fragments, index starts at 5. Release runs all five decrements
                        // and ends at 0, collect runs four and ends at 1, comment ends at 2, like
                        // at 3 and shield at 4, which matches the pager order.
                        switch (checkedId) {
                            case R.id.btn_sort_type_release:
                                index--;
                            case R.id.btn_sort_type_collect:
                                index--;
                            case R.id.btn_sort_type_comment:
                                index--;
                            case R.id.btn_sort_type_like:
                                index--;
                            case R.id.btn_sort_type_shield:
                                index--;
                                break;
                            default:
                                break;
                        }
                        // Skips setCurrentItem when the pager is already on that page, as it is
                        // when the change came from a swipe through onPageSelected.
                        if (vp.getCurrentItem() != index) {
                            vp.setCurrentItem(index);
                        }
                    }
                }
            }
        });
        // Starting sizes match the starting state, with page 0 showing and the release button
        // enlarged.
        btnSortTypeRelease.setTextSize(DensityUtil.dp2px(6.0F));
        btnSortTypeCollect.setTextSize(DensityUtil.dp2px(5.0F));
        btnSortTypeComment.setTextSize(DensityUtil.dp2px(5.0F));
        btnSortTypeLike.setTextSize(DensityUtil.dp2px(5.0F));
        btnSortTypeShield.setTextSize(DensityUtil.dp2px(5.0F));
        // 查看个人信息
        btnUserEdit.setOnClickListener(this::openPersonInfo);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Sets a white, light-mode status bar, then returns the layout resource used for this
        // screen.
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setColor(this, android.graphics.Color.WHITE, 0);
        return R.layout.activity_my_blog_list;
    }

    @Override
    public void showStatistics(ResultBlogStatisticsBean result) {
        // Fills the header from the presenter's statistics result; Glide loads the avatar into the
        // image view, cropped to a circle.
        tvCurUserName.setText(result.userName);
        tvCurUserLike.setText(result.zanNum);
        tvCurUserComment.setText(result.commentNum);
        tvCurUserCollect.setText(result.collectNum);
        Glide.with(this).load(result.avatar).circleCrop().into(icPerson);
    }

    /**
     * Left empty. Presenter calls to this method, setRefreshing2, showMessage and onFinish change
     * nothing on this screen.
     */
    @Override
    public void showBlogs(boolean hidePro, List<ResultBlogBean.RecordsDTO> data) {
    }

    @Override
    public void setRefreshing2(boolean b) {
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Serves the prebuilt fragment instances from the shared list; FragmentPagerAdapter calls
     * getItem only when a page's fragment is not already held by the fragment manager.
     */
    public class MyBlogPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;

        public MyBlogPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency component from the app component and this view, then injects this
        // activity's fields, such as mPresenter.
        DaggerMyBlogComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 14 is passed on, and only to the fragment on the current page; super
        // runs first so the default handling still takes place.
        if (requestCode == 14){
            Fragment item = pagerAdapter.getItem(vp.getCurrentItem());
            item.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the person-info screen, so the header
        // counts and avatar are fetched again.
        mPresenter.loadStatistics();
    }
}
