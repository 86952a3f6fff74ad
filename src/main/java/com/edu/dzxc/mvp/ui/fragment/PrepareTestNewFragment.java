/*
 * Hosts a three-page subject pager with a matching tab strip, and keeps the selected page, the
 * stored user's subject code and other subscribers in step. Page order is fixed: positions 0, 1
 * and 2 hold a PrepareTestKskm1Fragment, a second one set to subject "4", and a
 * PrepareTestKskmFullFragment set to "F". subjectTypeForPosition maps those positions back to "1",
 * "4" and "F". Selecting a tab stores the code, updates the user and posts the code under the
 * changeSubjectType tag. onEvent receives that tag but moves the pager only when the code differs
 * from the current page, so the fragment does not react to its own post. onResume refreshes the
 * city and type labels from the stored user, and hides the outer tabs for type C6.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultBannerBean;
import com.edu.dzxc.mvp.model.entity.result.ResultFirstPageBean;
import com.edu.dzxc.mvp.model.entity.result.ResultHistoryBean;
import com.edu.dzxc.mvp.presenter.MainPresenter;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.SelectCarTypeActivity;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import unnamed.DaggerMainComponent;
import unnamed.HomeContract;
import com.jess.arms.utils.Preconditions;
import timber.log.Timber;
import unnamed.SpUtils;
import unnamed.SubjectMenuAdapter;
import unnamed.SubjectPagerAdapter;
import unnamed.TabLayoutPageListener;
import com.jess.arms.utils.ArmsUtils;
import unnamed.UserPreferences;

public class PrepareTestNewFragment extends BaseFragment<MainPresenter> implements HomeContract.HomeFragmentView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tl)
    public TabLayout tabLayout;
    @BindView(R.id.vp)
    public ViewPager2 vp;
    @BindView(R.id.tv_test_city)
    public TextView tvTestCity;
    @BindView(R.id.tv_test_type)
    public TextView tvTestType;
    public PrepareTestKskmFullFragment kskmFullFragment;
    public PrepareTestKskm1Fragment kskm1Fragment;
    public PrepareTestKskm1Fragment kskm4Fragment;
    /**
     * Page fragments in pager order; each index must match subjectTypeForPosition and the switches
     * in initData and onEvent.
     */
    public ArrayList<Fragment> fragments;
    public SubjectMenuAdapter adapter;
    /**
     * One placeholder bean per page, indexed by pager position; showFirstPage writes into the bean
     * of the current page, so this list needs an entry for every page.
     */
    public ArrayList<ResultFirstPageBean> firstPageList;
    public SubjectPagerAdapter pagerAdapter;

    public static PrepareTestNewFragment newInstance() {
        return new PrepareTestNewFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prepare_test_new, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Timber.d("mPresenter->%s", mPresenter);
        // The value 30 is applied directly as a layout margin, so it is in pixels, not dp.
        setTabIndicatorSpacing(tabLayout, 30);
        // Keeps one page on each side of the current one alive; with three pages, being on the
        // middle page keeps all three created.
        vp.setOffscreenPageLimit(1);
        firstPageList = new ArrayList<>();
        firstPageList.add(new ResultFirstPageBean());
        firstPageList.add(new ResultFirstPageBean());
        firstPageList.add(new ResultFirstPageBean());
        adapter = new SubjectMenuAdapter(getActivity(), firstPageList);
        fragments = new ArrayList<>();
        fragments.add(kskm1Fragment = new PrepareTestKskm1Fragment());
        // Uses the same class as the first page and differs only by setSubjectType("4").
        fragments.add(kskm4Fragment = new PrepareTestKskm1Fragment().setSubjectType("4"));
        fragments.add(kskmFullFragment = new PrepareTestKskmFullFragment().setSubjectCode("F"));

        pagerAdapter = new SubjectPagerAdapter(this, fragments);
        vp.setAdapter(pagerAdapter);
        vp.registerOnPageChangeCallback(new TabLayoutPageListener(tabLayout));
        // Tab 0 is made bold by hand because the selection listener is only added below.
        setTabBold(tabLayout.getTabAt(0), true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                vp.setCurrentItem(position);
                // For the tab being selected the comparison is true, so its text becomes bold;
                // onTabUnselected runs the same test on the old tab, where it is false, so that
                // tab turns normal.
                setTabBold(tab, tabLayout.getSelectedTabPosition() == tab.getPosition());
                // The code is written to SpUtils under subjectType before the user check, so it is
                // saved even when no user exists.
                SpUtils.putString("subjectType", subjectTypeForPosition(position));
                if(UserPreferences.getInstance().getUser()!=null) {
                    // Only a change from the user's saved code rewrites the user and posts an
                    // event; for example, a saved code of "4" with tab 1 selected gives "4" equals
                    // "4", so nothing is posted.
                    if (!subjectTypeForPosition(position).equals(UserPreferences.getInstance().getUser().getKskm())) {//两者不同才更改并发消息
                        User user = UserPreferences.getInstance().getUser();
                        user.setKskm(subjectTypeForPosition(position));//子页面选中
                        UserPreferences.getInstance().setUser(user);
                        // onEvent below subscribes to this same tag; the pager is already on this
                        // position, so the codes match and onEvent only refreshes the city label.
                        EventBus.getDefault().post(new MessageEvent(subjectTypeForPosition(position)), "changeSubjectType");
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabBold(tab, tabLayout.getSelectedTabPosition() == tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tvTestCity.setOnClickListener(this::onCityClick);
        tvTestType.setOnClickListener(this::onTypeClick);
        // The first page shown follows the user's saved code, using the reverse of
        // subjectTypeForPosition; with no user, or with an unknown code, it falls back to page 0.
        if(UserPreferences.getInstance().getUser()==null)//未登录没信息
        {
            vp.setCurrentItem(0);
        }
        else {
            switch (UserPreferences.getInstance().getUser().getKskm()) {
                case "1":
                    vp.setCurrentItem(0);
                    break;
                case "4":
                    vp.setCurrentItem(1);
                    break;
                case "F":
                    vp.setCurrentItem(2);
                    break;
                default:
                    vp.setCurrentItem(0);
                    break;
            }
        }
        // Called directly so the labels and tab visibility are set as soon as the views exist, not
        // only at the next lifecycle resume.
        onResume();

    }
    /**
     * Maps position to code for the three pages: 1 gives "4", 2 gives "F", and 0 or any other
     * value gives "1".
     */
    public final String subjectTypeForPosition(int position) {
        switch (position) {
            case 1:
                return "4";
            case 2:
                return "F";
            default:
                return "1";
        }
    }

    /**
     * Posts to the tab layout so the work runs after it is laid out. It then uses reflection on
     * TabLayout's private slidingTabIndicator and textView fields to size each tab view to its
     * text, with unit pixels on each side. If either field is missing, the exception is logged and
     * the tabs keep their default sizing. For example, a tab whose text measures 120 px gets width
     * 120 with 30 px margins, so it takes 180 px in the strip.
     */
    public void setTabIndicatorSpacing(@NonNull TabLayout tabLayout, int unit) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的slidingTabIndicator属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
                    mTabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的textView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Single line, so the measured width is the whole text on one line.
                        mTextView.setSingleLine();

                        //计算文字的宽度
                        tabView.setPadding(0, 0, 0, 0);
                        int dp = mTextView.getWidth();
                        // Width is 0 before the text view is laid out; measure(0, 0) passes
                        // unspecified specs (0 is MeasureSpec.UNSPECIFIED with size 0) to get its
                        // natural width instead.
                        if (dp == 0) {
                            mTextView.measure(0, 0);
                            dp = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = dp;
                        params.leftMargin = unit;
                        params.rightMargin = unit;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException | IllegalAccessException e) {
                    Timber.e(e);
                }
            }
        });
    }

    /**
     * Rebuilds the tab text as a SpannableString with a bold or normal StyleSpan over its whole
     * length. The text is trimmed first, so leading and trailing spaces are dropped. A null tab or
     * null text is ignored.
     */
    public final void setTabBold(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null || tab.getText() == null) {
            return;
        }
        String text = tab.getText().toString().trim();
        SpannableString spannableString = new SpannableString(text);
        int style = isSelected ? Typeface.BOLD : Typeface.NORMAL;
        StyleSpan styleSpan = new StyleSpan(style);
        spannableString.setSpan(styleSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);

    }

    /**
     * Receives events posted under changeSubjectType, including the ones this fragment's own tab
     * listener posts.
     */
    @Subscriber(tag = "changeSubjectType")
    public void onEvent(MessageEvent messageEvent) {
        // The pager moves only when the code differs; for example, current item 2 and message "F"
        // match, so the pager stays. Codes other than "1", "4" and "F" are ignored.
        if(!subjectTypeForPosition(vp.getCurrentItem()).equals(messageEvent.message))//两者不同才更改
        {
            switch (messageEvent.message) {//父页面选中
                case "1":
                    vp.setCurrentItem(0);
                    break;
                case "4":
                    vp.setCurrentItem(1);
                    break;
                case "F":
                    vp.setCurrentItem(2);
                    break;
                default:
                    break;
            }
        }
        // The city label is refreshed on every event, whether or not the page moved.
        if(UserPreferences.getInstance().getUser()==null||UserPreferences.getInstance().getUser().city==null)//未登录没信息
            tvTestCity.setText("请选择");
        else
            tvTestCity.setText(UserPreferences.getInstance().getUser().city);
    }
    @Override
    public void onResume() {
        super.onResume();
        // tvTestCity is null until the views are bound, so the method returns early until then.
        if (tvTestCity == null)
            return;
        if(UserPreferences.getInstance().getUser()==null||UserPreferences.getInstance().getUser().city==null)//未登录没信息
        tvTestCity.setText("请选择");
        else
            tvTestCity.setText(UserPreferences.getInstance().getUser().city);
        if (tvTestType == null)
            return;
        // Swiping is turned back on each time so that leaving type C6 restores it; only the C6
        // branch turns it off.
        vp.setUserInputEnabled(true);
        if(UserPreferences.getInstance().getUser()==null||UserPreferences.getInstance().getUser().getZjcx()==null)//未登录没信息
        {
            tvTestType.setText("小车-C1");
            // Needs at least three tabs, because getTabAt returns null for an index that does not
            // exist.
            tabLayout.getTabAt(2).view.setVisibility(View.VISIBLE);
            tabLayout.getTabAt(0).view.setVisibility(View.VISIBLE);
        }
        else {
            tvTestType.setText(UserPreferences.getInstance().getUser().getZjcxString() + "-" + UserPreferences.getInstance().getUser().getZjcx());
            // For C6 the first and last tab views are hidden and swiping is off, so tab 1 is the
            // only tab shown to the user.
            if("C6".equals(UserPreferences.getInstance().getUser().getZjcx()))//C6只保留中间的标签，禁止滑动切换
            {
                vp.setUserInputEnabled(false);
                tabLayout.getTabAt(2).view.setVisibility(View.GONE);
                tabLayout.getTabAt(0).view.setVisibility(View.GONE);
            }
            else
            {
                tabLayout.getTabAt(2).view.setVisibility(View.VISIBLE);
                tabLayout.getTabAt(0).view.setVisibility(View.VISIBLE);
            }
        }



    }


    /**
     * Assumes the host activity is a MainActivity; any other host throws ClassCastException.
     */
    private void onCityClick(View view) {
        ((MainActivity)getActivity()).showCityPicker(tvTestCity);

    }

    /**
     * With no user, onOneKeyClick handles the tap; otherwise SelectCarTypeActivity is started
     * through handleIntent.
     */
    private void onTypeClick(View view) {
        if(UserPreferences.getInstance().getUser()==null)//未登录没信息
            onOneKeyClick();
        else {
            handleIntent(new Intent(requireActivity(), SelectCarTypeActivity.class));
        }

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // fragment's fields, including the mPresenter logged in initData.
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showHistoryResult(ResultHistoryBean data) {

    }


    @Override
    public void showFirstPage(ResultFirstPageBean data) {
        // Copies four values into the placeholder bean for the current page, then refreshes the
        // menu adapter; data must not be null.
        firstPageList.get(vp.getCurrentItem()).setBest(data.getBest());
        firstPageList.get(vp.getCurrentItem()).setProcess(data.getProcess());
        firstPageList.get(vp.getCurrentItem()).setVideoExplain_show1(data.getVideoExplain_show1());
        firstPageList.get(vp.getCurrentItem()).setVideoExplain_show2(data.getVideoExplain_show2());
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showBanners(List<ResultBannerBean> data) {
        // The banner list is not read; only the adapter is refreshed.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showTests(List<PrepareTestFragment.SubjectConfig> data) {


    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onRefresh() {
    }

    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void finishView() {

    }

    /**
     * Returning true opts this fragment into the event bus, which onEvent needs in order to
     * receive posts.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setData(@Nullable Object tag) {

    }

}
