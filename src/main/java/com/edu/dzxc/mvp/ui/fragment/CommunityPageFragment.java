/*
 * The community screen: a ViewPager with two CommunityFragment pages, "latest" and "area", kept in
 * step with a TabLayout. Leaving a page releases community video playback. The release and my-blog
 * buttons require a logged-in user and open activities through activityLauncher; an OK result
 * brings the user back to the first page with latest sorting. onResume refreshes the avatar and
 * applies the static pendingSortSync and pendingScrollTop flags to the first page. Tab indicator
 * widths are adjusted by reflection into TabLayout's private fields.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.presenter.CommunityPresenter;
import com.edu.dzxc.mvp.ui.activity.CommunityReleaseActivity;
import com.edu.dzxc.mvp.ui.activity.MyBlogActivity;
import com.edu.dzxc.mvp.ui.widget.DragFloatActionButton;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import unnamed.BlogContract2;
import unnamed.DaggerCommunityComponent;
import unnamed.FragmentPagerAdapterImpl;
import unnamed.LoginRedirectFragment;
import unnamed.UserPreferences;
import timber.log.Timber;
import com.jess.arms.di.component.AppComponent;

import xyz.doikki.videoplayer.player.VideoViewManager;

public class CommunityPageFragment extends LoginRedirectFragment<CommunityPresenter> implements BlogContract2.View2{

	@BindView(R.id.tl)
	public TabLayout tabLayout;
	@BindView(R.id.vp)
	public ViewPager vp;
	public FragmentPagerAdapterImpl pagerAdapter;
	/**
	 * The first page. The result callback and onResume call its sort methods directly.
	 */
	public CommunityFragment latestFragment;

	@BindView(R.id.iv_avatar)
	public ImageView ivAvatar;
	@BindView(R.id.btn_my_blog)
	public View btnMyBlog;

	@BindView(R.id.btn_release)
	public View btnRelease;
	@BindView(R.id.btn_community_release)
	public DragFloatActionButton btnCommunityRelease;

	/**
	 * Static, so the flags are shared by every instance and can be set before this fragment
	 * resumes. Both are consumed and reset on the next onResume.
	 */
	public static boolean pendingSortSync;
	public static boolean pendingScrollTop;
	public String defaultSortType = "recommend";

	/**
	 * 回调
	 */
	public ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
		// Registered in a field initializer because registerForActivityResult must be called
		// before the fragment reaches STARTED. Both launched activities share this callback.
		if (result.getResultCode() == Activity.RESULT_OK) {
			// 切换成全部帖子左侧Tab与分类筛选tab
			vp.setCurrentItem(0);
			latestFragment.selectLatestSort();
		}
	});

	public static CommunityPageFragment newInstance() {
		CommunityPageFragment fragment = new CommunityPageFragment();
		return fragment;
	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
		DaggerCommunityComponent.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_community_page, container, false);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {

		List<Fragment> fs = new ArrayList<>();
		fs.add(latestFragment = new CommunityFragment().withSortType("latest"));
		fs.add(new CommunityFragment().withSortType("area"));
		vp.setAdapter(pagerAdapter = new FragmentPagerAdapterImpl(getChildFragmentManager(), fs));
		// With only two pages, a limit of 1 keeps both CommunityFragments alive, so each keeps its
		// loaded list while the user switches pages.
		vp.setOffscreenPageLimit(1);
		vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Moves the tab along with a swiped page, then releases any player registered
				// under the "community" tag, so a video does not keep playing on the page that was
				// left.
				TabLayout.Tab tab = tabLayout.getTabAt(position);
				tabLayout.selectTab(tab);
				VideoViewManager.instance().releaseByTag("community");
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		setTabIndicatorPadding(tabLayout, 15);
		// Tab 0 is bolded by hand because it is already selected before the listener is added, so
		// no selection callback fires for it.
		setTabTextStyle(tabLayout.getTabAt(0), true);
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int position = tab.getPosition();
				// The pager is moved only when it differs from the tab. Otherwise onPageSelected
				// and onTabSelected would keep triggering each other.
				if (vp.getCurrentItem() != position) {
					vp.setCurrentItem(position);
				}
				setTabTextStyle(tab, tabLayout.getSelectedTabPosition() == tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				setTabTextStyle(tab, tabLayout.getSelectedTabPosition() == tab.getPosition());
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		btnCommunityRelease.setOnClickListener(this::onFloatReleaseClick);
		btnRelease.setOnClickListener(this::onButtonReleaseClick);
		btnMyBlog.setOnClickListener(this::onMyBlogClick);

		vp.setCurrentItem(0);
	}

	private void onFloatReleaseClick(View view) {
		checkLoginAndRelease();
	}

	private void onButtonReleaseClick(View view) {
		checkLoginAndRelease();
	}


	public final void checkLoginAndRelease() {
		if (UserPreferences.getInstance().isGuest()) {
			onOneKeyClick();
			return;
		}
		Intent intent = new Intent(getActivity(), CommunityReleaseActivity.class);
		activityLauncher.launch(intent);
	}

	private void onMyBlogClick(View view) {
		if (UserPreferences.getInstance().isGuest()) {
			onOneKeyClick();
			return;
		}
		activityLauncher.launch(new Intent(getActivity(), MyBlogActivity.class));
	}

	public void setTabIndicatorPadding(@NonNull TabLayout tabLayout, int paddingHorizontal) {
		// Posted so that the tab views exist when the loop runs. Each tab's width is set to its
		// text width, and paddingHorizontal is applied as raw-pixel margins on both sides; for
		// example, text 60 px wide with padding 15 takes 90 px. If a private field is not found,
		// the error is logged and the tabs keep their default layout.
		tabLayout.post(new Runnable() {
			@Override
			public void run() {
				try {
					Field mTabStripField = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
					mTabStripField.setAccessible(true);
					LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);
					for (int i = 0; i < mTabStrip.getChildCount(); i++) {
						View tabView = mTabStrip.getChildAt(i);
						Field mTextViewField = tabView.getClass().getDeclaredField("textView");
						mTextViewField.setAccessible(true);
						TextView textView = (TextView) mTextViewField.get(tabView);
						tabView.setPadding(0, 0, 0, 0);
						int width = textView.getWidth();
						if (width == 0) {
							// A text view that has not been laid out yet reports width 0, so it is
							// measured with unspecified specs (0, 0) to get its natural width.
							textView.measure(0, 0);
							width = textView.getMeasuredWidth();
						}
						LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
						params.width = width;
						params.leftMargin = paddingHorizontal;
						params.rightMargin = paddingHorizontal;
						tabView.setLayoutParams(params);
						tabView.invalidate();
					}
				} catch (NoSuchFieldException | IllegalAccessException e) {
					Timber.e(e);
				}
			}
		});
	}

	public final void setTabTextStyle(TabLayout.Tab tab, boolean selected) {
		// Tabs without text are skipped. Otherwise the trimmed text is replaced with a span that
		// sets bold or normal weight across its whole length.
		if (tab == null || tab.getText() == null) return;
		String text = tab.getText().toString().trim();
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(new StyleSpan(selected ? Typeface.BOLD : Typeface.NORMAL), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tab.setText(spannableString);
	}

	@Override
	public void showMessage(@NonNull String message) {

	}

	@Override
	public void setData(@Nullable Object message) {

	}

	@Subscriber(tag = "showBigImg")
	public void onEvent(MessageEvent event) {
		// Events with no message, or an empty one, are ignored; otherwise the message is passed to
		// the presenter as the blog to remove.
		if (event == null || event.message == null || event.message.isEmpty()) return;
		mPresenter.removeBlog(event.message);
	}



	@Override
	public void onResume() {
		super.onResume();

		if (UserPreferences.getInstance().getUser() != null) {
			// The avatar load starts only when a user is set and the host activity is not
			// destroyed.
			if (getActivity() != null && !getActivity().isDestroyed()) {
				Glide.with(mContext).load(UserPreferences.getInstance().getUser().avatar).circleCrop().into(ivAvatar);
			}
		}

		// 切换搜索类型
		if (pendingSortSync) {
			pendingSortSync = false;

			// The scroll flag is handed to the first page before the sort change, so the reload
			// below consumes it in CommunityFragment.setLoading.
			latestFragment.scrollToTopPending = pendingScrollTop;
			pendingScrollTop = false;
			TabLayout.Tab tab = tabLayout.getTabAt(0);
			tabLayout.selectTab(tab);

			if (UserPreferences.getInstance().getUser() != null) {
				// The user's kskm picks the first page's sort: "1" for latest, "4" for km2, "F"
				// for km3. Any other value only selects the first tab.
				switch (UserPreferences.getInstance().getUser().kskm) {
					case "1":
						latestFragment.selectLatestSort();
						break;
					case "4":
						latestFragment.selectKm2Sort();
						break;
					case "F":
						latestFragment.selectKm3Sort();
						break;
				}
			}
		}
	}
}
