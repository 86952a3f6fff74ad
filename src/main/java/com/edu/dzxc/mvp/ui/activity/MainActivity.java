/*
 * Runs the app's main screen: a pager of three pages switched only by a bottom navigation bar,
 * plus a city picker and dialogs for notices, upgrades and study prompts. initData builds the
 * pages and adapter and sets up the picker. It starts location only if permission is already
 * granted, sends missing or guest users to login, and asks the presenter for version info. Results
 * come back through view callbacks such as showCount, showVersionInfo and onNotice, and onResume
 * asks for notices and version info again. A location listener is registered with the application
 * only while a located city is awaited, and is removed when a location arrives, permission is
 * refused, or the activity is destroyed.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.edu.dzxc.MyApplication;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultHistoryBean;
import com.edu.dzxc.mvp.model.entity.result.ResultNoticeBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVersionInfoBean;
import com.edu.dzxc.mvp.presenter.MainPresenter;
import com.edu.dzxc.mvp.ui.fragment.CommunityFragment;
import com.edu.dzxc.mvp.ui.fragment.CommunityPageFragment;
import com.edu.dzxc.mvp.ui.fragment.MapFragment;
import com.edu.dzxc.mvp.ui.fragment.PersonFragment;
import com.edu.dzxc.mvp.ui.fragment.PrepareTestFragment;
import com.edu.dzxc.mvp.ui.fragment.PrepareTestNewFragment;
import com.edu.dzxc.mvp.ui.widget.HackyViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import unnamed.HomeContract;
import unnamed.FragmentPagerAdapterImpl;
import unnamed.DaggerMainComponent;
import androidx.annotation.NonNull;
import unnamed.DialogFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.StatusBarUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import unnamed.UserPreferences;
import unnamed.ProgressDialogUtils;
import com.jess.arms.di.component.AppComponent;

import xyz.doikki.videoplayer.player.VideoViewManager;

public class MainActivity extends BaseLoginActivity<MainPresenter> implements HomeContract.HomeFragmentView, BottomNavigationView.OnNavigationItemSelectedListener {
    static {
        // Runs once when the class loads, before any layout is inflated, so vector drawables
        // referenced from resources can be used through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    @BindView(R.id.navigation_main)
    public BottomNavigationView navigation;

    @BindView(R.id.vp_main)
    public HackyViewPager vp;
    @BindView(R.id.iv_not_read)
    public ImageView ivNotRead;

    /**
     * The order of this list gives the page indices: 0 prepare-test, 1 community, 2 person.
     * showCount and onNavigationItemSelected rely on that order.
     */
    public ArrayList<Fragment> fragments;
    public FragmentPagerAdapterImpl pagerAdapter;
    /**
     * Always one of 0, 1 or 2, matching a page index in fragments.
     */
    public int currentTab = 0;


    public PrepareTestNewFragment prepareTestFragment;
    public MapFragment mapFragment;
    public CommunityPageFragment communityFragment;
    public PersonFragment personFragment;


    /**
     * Time in milliseconds of the last back press that showed the exit hint. It is compared
     * against the next press in onBackPressed.
     */
    public long lastBackPressTime;

    public String loginInfo;

    public CityPicker cityPicker;
    /**
     * Non-null only while registered with the application's listener list. removeLocationListener
     * both unregisters it and sets it back to null.
     */
    private MyApplication.OnLocationUpdateListener locationListener;

    /** The community's feeds were asked for before the session existed: asked again now. */
    @Override
    public void onLoginSuccess(boolean isNewUser) {
        // The child fragment manager exists only once the community page is attached, so an
        // unattached page yields an empty list and nothing is refreshed.
        for (Fragment feed : communityFragment.isAdded() ? communityFragment.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
            if (feed instanceof CommunityFragment) {
                ((CommunityFragment) feed).refresh(true);
            }
        }
    }

    public void saveToken(String token) {
        // Hands the token to the presenter, which loads the first page with it.
        mPresenter.loadFirstPage(token);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Kept so the log in onResume can show the user type captured at start next to the current
        // one.
        loginInfo=UserPreferences.getInstance().getUserType();
        Log.e("ArmsHttpLog  "+"进入首页",loginInfo+"|"+UserPreferences.getInstance().getUserType());
        fragments = new ArrayList<>();
        prepareTestFragment = new PrepareTestNewFragment();
        mapFragment=new MapFragment();
        fragments.add(prepareTestFragment);
        communityFragment = new CommunityPageFragment();
        fragments.add(communityFragment);
        personFragment = new PersonFragment();
        fragments.add(personFragment);
        // Pages are created here, so any adapter-dependent call made before initData, such as
        // showCount, finds pagerAdapter null.
        pagerAdapter = new FragmentPagerAdapterImpl(getSupportFragmentManager(),
                fragments);
        // Locking the pager leaves the bottom navigation as the only way to change pages.
        vp.setLocked(true);
        vp.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive in the pager.
        vp.setOffscreenPageLimit(1);

        navigation.setOnNavigationItemSelectedListener(this);
        invalidateOptionsMenu();


        // No prompt is shown at start-up; location is started only if permission was already
        // given. The rationale and request happen in onLocate.
        if (new RxPermissions(this).isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            MyApplication.getInstance().startSystemLocation();
        }

        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京市", "北京", "101010100"));
        hotCities.add(new HotCity("上海市", "上海", "101020100"));
        hotCities.add(new HotCity("广州市", "广东", "101280101"));
        hotCities.add(new HotCity("深圳市", "广东", "101280601"));
        hotCities.add(new HotCity("杭州市", "浙江", "101210101"));
        hotCities.add(new HotCity("武汉市", "湖北", ""));
        cityPicker = CityPicker.from(this)
                .enableAnimation(true)
            ;
        // Seeds the picker's located entry when the application already holds a non-empty city
        // name.
        if (((MyApplication) getApplication()).city != null && ((MyApplication) getApplication()).city.length() > 0) {
            cityPicker.setLocatedCity(new LocatedCity(((MyApplication) getApplication()).city, "", ""));
        }
        cityPicker.setHotCities(hotCities).setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {
                // cityNameView comes from showCityPicker. Without it the pick is dropped and the
                // presenter is not told.
                if (cityNameView == null) {
                    return;
                }
                cityNameView.setText(data.getName());
                mPresenter.updateCity(data.getName());
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplicationContext(), "取消选择", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLocate() {
                // The listener is created and registered once, so pressing locate again does not
                // add a second copy to the application's list.
                if (locationListener == null) {
                locationListener = new MyApplication.OnLocationUpdateListener() {
                    @Override
                    public void onLocationUpdate() {
                        if (cityNameView == null){
                            return;
                        }
                        // Fills the view only when it is empty, so a city the user already chose
                        // is not overwritten by the located one.
                        if (cityNameView.getText().length()==0){
                            cityNameView.setText(((MyApplication) getApplication()).city);
                        }
                        cityPicker.setLocatedCity(new LocatedCity(((MyApplication) getApplication()).city, "", ""));
                        // Unregistering here makes each locate request handle only one location
                        // result; later updates leave the picker alone.
                        removeLocationListener();
                        //定位完成之后更新数据
                        cityPicker.locateComplete(new LocatedCity(((MyApplication) getApplication()).city, "", ""), 132);
                        mPresenter.updateCity(((MyApplication) getApplication()).city);
                    }

                    ;
                };
                ((MyApplication) getApplication()).addListener(locationListener);
                }

                // When permission is granted, location starts at once and the result arrives
                // through the listener. Otherwise a rationale dialog is shown first.
                if (new RxPermissions(MainActivity.this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    MyApplication.getInstance().startSystemLocation();
                } else {
                    final AlertDialog alertDialog = DialogFactory.create(MainActivity.this);
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("请允许App使用定位权限")
                            .setMessage("用于获取所在地方题库和动态推荐等场景")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog.dismiss();
                                    // If the request is refused, the listener is removed so it
                                    // does not stay registered waiting for a location that will
                                    // not come.
                                    new RxPermissions(MainActivity.this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                                            .subscribe(granted -> {
                                                if (granted) {
                                                    MyApplication.getInstance().startSystemLocation();
                                                } else {
                                                    removeLocationListener();
                                                }
                                            });
                                }
                            })
                            .show();
                }

            }
        });

        // No stored user, or a guest user, starts login. onLoginSuccess later refreshes the
        // community feeds.
        if (UserPreferences.getInstance().getUser() == null ||
                UserPreferences.getInstance().isGuest()) {
            startLogin(false);
        }

        try {
            // Sends this app's own version name to the presenter. If the package lookup fails, the
            // error is only logged and no version check is made.
            mPresenter.loadVersionInfo(getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.init(this);
        StatusBarUtils.setColor(MainActivity.this, 0,0);
        // 内容延伸到状态栏下方，并使用深色状态栏图标
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        // The base class inflates the returned layout. The window flags set above take effect once
        // the decor view exists.
        return R.layout.activity_main;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is made.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showHistoryResult(ResultHistoryBean info) {

    }

    @Override
    public void showCount(int count) {

        // Clamps the index into the page range, e.g. count -3 becomes 0 (store tab) and count 7
        // with 3 pages becomes 2 (person tab).
        if (count<0){
            count=0;
        };
        if (pagerAdapter != null) {
            if (count >= pagerAdapter.getCount()) {
                count = pagerAdapter.getCount() - 1;
            }
            // setSelectedItemId notifies the listener set in initData, so onNavigationItemSelected
            // moves the pager; the pager is never moved directly here.
            switch (count) {
                case 0:
                    navigation.setSelectedItemId(R.id.titleStore);
                    break;
                case 1:
                    navigation.setSelectedItemId(R.id.titleCommunity);
                    break;
                case 2:
                    navigation.setSelectedItemId(R.id.titlePerson);
                    break;
            }

        }
    }

    @Override
    public void showVersionInfo(final ResultVersionInfoBean info) {
        // A status of 0 shows no dialog.
        if (info.status == 0) {
            return;
        }
        // The dialog is built only from the first info received. Later calls show the same dialog
        // again, with the text and download URL captured the first time.
        if (upgradeDialog == null) {
            final View view = View.inflate(this, R.layout.dialog_upgrade, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(info.version);
            ((TextView) view.findViewById(R.id.beta_upgrade_info)).setText("版本：" + info.version + "\n");
            ((TextView) view.findViewById(R.id.beta_tip_message)).setText(info.updateLog);
            // For a forced update the cancel button is hidden. Since the dialog is not cancelable,
            // confirm is the only way to close it.
            view.findViewById(R.id.beta_cancel_button).setVisibility(info.forceStatus ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.beta_cancel_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgradeDialog.dismiss();
                }
            });

            view.findViewById(R.id.beta_confirm_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgradeDialog.dismiss();
                    // Downloads the APK into the directory from getCacheDirPath and shows a
                    // non-cancelable progress dialog while it runs.
                    XUpdate.newBuild(getActivity())
                            .apkCacheDir(getCacheDirPath())
                            .build()
                            .download(info.url, new OnFileDownloadListener() {
                                @Override
                                public void onStart() {
                                    ProgressDialogUtils.show(getActivity(), "下载进度", false);
                                }

                                @Override
                                public void onProgress(float progress, long max) {
                                    // Progress is a fraction scaled to a whole percent, e.g. 0.456
                                    // becomes 46.
                                    ProgressDialogUtils.setProgress(Math.round(progress * 100));
                                }

                                @Override
                                public boolean onCompleted(File apkFile) {
                                    ProgressDialogUtils.dismiss();
                                    showMessage("apk下载完毕，文件路径：" + apkFile.getPath());
                                    // The downloaded file is handed straight to the installer
                                    // after the path message.
                                    _XUpdate.startInstallApk(getActivity(), apkFile);
                                    return false;
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ProgressDialogUtils.dismiss();
                                    showMessage("apk下载失败，请重试");
                                    // On failure the upgrade dialog is shown again so the user can
                                    // retry.
                                    upgradeDialog.show();
                                }
                            });
                }
            });
            upgradeDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                    .setView(view)
                    .setCancelable(false)
                    .create();

        }
        upgradeDialog.show();

    }

    @Override
    public void onError2() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        // Lets the presenter and the download code use this activity as their context.
        return this;
    }

    @Override
    public boolean useEventBus() {
        // This activity does not register with the event bus.
        return false;

    }

    public void showStudyPlanNotice(final String subjectType) {
        // tipDialog is shared with showScienceTestNotice and is never cleared. Only the first call
        // to either method builds and shows a dialog; later calls to both do nothing.
        if (tipDialog == null) {
            final View view = View.inflate(this, R.layout.dialog_study_plan_notice, null);
            // Loads the background drawable into the ok image through Glide.
            Glide.with(this)
                    .load(getResources().getDrawable(R.drawable.ic_study_plan_notice_bg))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into((ImageView)view.findViewById(R.id.btn_ok));
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    // Users with no account or a guest account go to one-key login instead of
                    // loading the study plan.
                    if (UserPreferences.getInstance().getUser() == null || UserPreferences.getInstance().isGuest()) {
                        onOneKeyClick();
                    } else {
                        mPresenter.loadStudyPlan(subjectType);
                    }
                }
            });
            tipDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            tipDialog.show();

        }
    }

    public void showScienceTestNotice(final String subjectType) {
        if (tipDialog == null) {
            final View view = View.inflate(this, R.layout.dialog_science_test_notice, null);
            Glide.with(this)
                    .load(getResources().getDrawable(R.drawable.ic_science_test_notice_bg))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into((ImageView)view.findViewById(R.id.btn_ok));
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    // Users with no account or a guest account go to one-key login; others open
                    // the science test screen with the subject type as the "subjectType" extra.
                    if (UserPreferences.getInstance().getUser() == null || UserPreferences.getInstance().isGuest()) {
                        onOneKeyClick();
                    } else {
                        startActivity(new Intent(MainActivity.this, ScienceTestMainActivity.class)
                                .putExtra("subjectType",subjectType));
                    }
                }
            });
            tipDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            tipDialog.show();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Only request code 2457 is forwarded, to whichever page the pager is showing now.
        if (requestCode == 2457) {
            FragmentPagerAdapterImpl adapter = pagerAdapter;
            Fragment page = adapter.getItem(vp.getCurrentItem());
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNotice(ResultNoticeBean noticeBean) {
        if (noticeBean != null) {
            // Notices arriving while paused are dropped; the next onResume asks for them again.
            if (resumed){
                // Stored before showing because the reused dialog's show listener reads the latest
                // bean, so its title and text always come from the newest notice.
                this.noticeBean = noticeBean;
                if (noticeDialog == null) {
                    final View view = View.inflate(this, R.layout.dialog_notice, null);
                    final TextView titleText = view.findViewById(R.id.tv_title);
                    final TextView messageText = view.findViewById(R.id.tv_message);
                    view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            noticeDialog.dismiss();
                        }
                    });
                    view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            noticeDialog.dismiss();
                        }
                    });
                    noticeDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                            .setView(view)
                            .setCancelable(false)
                            .create();
                    noticeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // After the user closes the dialog with a button, noticeShown stays
                            // true, so later notices are not shown in this activity's lifetime.
                            noticeShown = true;
                            titleText.setText(MainActivity.this.noticeBean.title);
                            messageText.setText(MainActivity.this.noticeBean.content);

                        }
                    });
                }
                if (!noticeShown) {
                    noticeDialog.show();
                }
            }

        }
    }

    /**
     * Set when the notice dialog appears; cleared in onPause only if the dialog was showing, so an
     * interrupted notice shows again on the next resume.
     */
    public boolean noticeShown;
    public ResultNoticeBean noticeBean;
    public AlertDialog noticeDialog,tipDialog;
    /**
     * True between onResume and onPause; onNotice shows nothing while it is false.
     */
    public boolean resumed=false;
    public Dialog upgradeDialog;

    @Override
    public void onBackPressed() {
        // When the video player registered under "community" takes the back press, nothing else
        // happens.
        if (VideoViewManager.instance().onBackPress("community")) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Two presses under a second apart exit. E.g. presses at 5000 ms then 5800 ms (800 < 1000)
        // exit; at 5000 ms then 6200 ms (1200) the hint shows again and the time resets.
        if (currentTimeMillis - lastBackPressTime < 1000) {
            super.onBackPressed();
        } else {
            showMessage("再按一次退出程序");
            lastBackPressTime = currentTimeMillis;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the anonymous listener so the application's list no longer holds this
        // destroyed activity, then stops the application's location updates.
        removeLocationListener();
        MyApplication.getInstance().stopAmapLocation();
    }

    /**
     * Does nothing when no listener is registered, so it is safe to call from the picker, the
     * permission result and onDestroy alike.
     */
    private void removeLocationListener() {
        if (locationListener != null) {
            MyApplication.getInstance().listeners.remove(locationListener);
            locationListener = null;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case R.id.titleStore:
                currentTab = 0;
                // Leaving for a non-community tab releases the community videos; choosing the
                // community tab keeps them.
                VideoViewManager.instance().releaseByTag("community");
                break;
            case R.id.titleCommunity:
                currentTab = 1;
                break;
            case R.id.titlePerson:
                currentTab = 2;
                VideoViewManager.instance().releaseByTag("community");
                break;
            default:
                // Unknown item ids return false, so the navigation bar does not mark them
                // selected.
                return false;
        }
        vp.setCurrentItem(currentTab);
        // Calls the page's onResume by hand on each tab change so the page can refresh when shown,
        // even though the pager keeps it attached.
        pagerAdapter.getItem(currentTab).onResume();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Dismissing while paused and clearing noticeShown lets the next onResume's loadNotice
        // show the notice again.
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeShown = false;
            noticeDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("ArmsHttpLog  "+"登录成功",loginInfo+"|"+UserPreferences.getInstance().getUserType());
        // A signed-in non-guest user whose city or coach flag is unset is sent to
        // SelectCarTypeActivity on every resume until both are set.
        if (UserPreferences.getInstance().getUser() != null && !UserPreferences.getInstance().isGuest()) {
            if (UserPreferences.getInstance().getUser().city == null || UserPreferences.getInstance().getUser().hasCoach == null) {
                startActivity(new Intent(this, SelectCarTypeActivity.class));
            }
        }

        // Set before loadNotice below, so a notice delivered during this resume can be shown.
        resumed = true;
        if (UserPreferences.getInstance().getUser() != null && !UserPreferences.getInstance().isGuest()) {
            if (UserPreferences.getInstance().getUser().city != null) {
                if (UserPreferences.getInstance().getUser().hasCoach != null) {
                }
            }
        }

        // Notices and version info are requested on every resume, not only at start.
        mPresenter.loadNotice();
        try {
            mPresenter.loadVersionInfo(getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public String getCacheDirPath() {
        // Uses external cache storage when available, otherwise internal cache. mkdirs makes sure
        // the directory exists before downloads are written to it.
        File cacheDir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        String cachePath = cacheDir.getAbsolutePath();
        if (cachePath != null) {//生成文件夹
            File fileName = new File(cachePath);
            fileName.mkdirs();
        }
        return cachePath;
    }



    /**
     * The view last passed to showCityPicker; both picks and located cities write their name into
     * it.
     */
    public TextView cityNameView;

    public void saveValue(String key, String value) {
        // Forwards the key/value pair to the presenter's openModule.
        mPresenter.openModule(key, value);
    }

    public void showCityPicker(TextView cityNameView) {
        this.cityNameView = cityNameView;
        // Closes any open notice or tip dialog so the picker is not covered. noticeShown is left
        // as it is.
        if (noticeDialog != null && noticeDialog.isShowing()){
            noticeDialog.dismiss();
        }
        if (tipDialog != null && tipDialog.isShowing()){
            tipDialog.dismiss();
        }
        cityPicker.show();

    }

    public void setNotReadVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden badge takes no layout space.
        ivNotRead.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTests(List<PrepareTestFragment.SubjectConfig> tests) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // activity's fields, including the presenter.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // A null intent throws; otherwise ArmsUtils starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

}
