/*
 * Lists driving schools for a chosen city and returns the one the user taps. The city label comes
 * from the application's located city, the user's saved city or the city picker. Each city change
 * asks the presenter to search, and the presenter answers through showSchoolList. That method
 * gives each school a first pinyin letter, stores the results in sourceList and rebuilds
 * displayList through filterList using the search text and the letter comparator. The adapter and
 * item decoration share displayList. A tap returns id, name and fullName. The add button opens
 * AddSchoolActivity, and its result is passed straight back.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.MyApplication;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.SortModel;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolBean;
import com.edu.dzxc.mvp.presenter.ChooseSchoolPresenter;
import com.edu.dzxc.mvp.ui.widget.ClearEditText;
import com.edu.dzxc.mvp.ui.widget.WaveSideBar;
import com.jess.arms.base.BaseActivity;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ChooseSchoolComponent;
import unnamed.ChooseSchoolContract;
import unnamed.LetterComparator;
import unnamed.PinyinUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.SchoolAdapter;
import unnamed.TitleItemDecoration;
import unnamed.UserPreferences;

public class ChooseSchoolActivity extends BaseActivity<ChooseSchoolPresenter> implements ChooseSchoolContract.View {

    @BindView(R.id.btn_add)
    View btnAdd;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    ClearEditText mClearEditText;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    @BindView(R.id.tv_position)
    TextView tvPosition;

    private TitleItemDecoration itemDecoration;
    private LetterComparator pinyinComparator;

    private SchoolAdapter adapter;
    private CityPicker cityPicker;
    /**
     * Shared with the adapter and the title decoration, so it is changed in place and never
     * reassigned.
     */
    private List<SortModel> displayList=new ArrayList<>();
    /**
     * Every school loaded for the current city, before the search filter is applied.
     */
    private List<SortModel> sourceList=new ArrayList<>();
    /**
     * Never changed in this class, so each search result replaces the previous list.
     */
    private int page=1;
    private MyApplication.OnLocationUpdateListener locationListener;

    /**
     * Registered at field initialisation, because the result API requires registration before the
     * activity starts. A result without data, such as a cancel, leaves this screen open.
     */
    private ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getData() != null) {
                        setResult(RESULT_OK, result.getData());
                        finish();
                    }
                }
            });

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_choose_school;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ChooseSchoolComponent.createBuilder().withAppComponent(appComponent).withView(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        pinyinComparator = new LetterComparator();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The decoration gets the same list as the adapter, so both see each rebuild.
        itemDecoration = new TitleItemDecoration(this, displayList);
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Only the letter's first character is used; -1 means no school starts with that
                // letter, so nothing scrolls.
                int position = adapter.getPositionForLetter(letter.charAt(0));
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        adapter = new SchoolAdapter(this, displayList);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SchoolAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The position indexes displayList, the filtered and sorted list, not sourceList.
                intent.putExtra("id",displayList.get(position).getId());
                intent.putExtra("name",displayList.get(position).getName());
                intent.putExtra("fullName",displayList.get(position).getFullName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is refiltered on every edit of the search box.
                filterList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnAdd.setOnClickListener(this::onAddClick);
        initCityPicker();
        // Must follow initCityPicker, which fills the label; with no known city, no search runs
        // until one is picked.
        if (tvPosition.getText().length()>0) mPresenter.searchSchools(tvPosition.getText().toString());
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private void openAddSchool() {
        if (tvPosition.getText().length() == 0) {
            // Shows a snackbar asking the user to choose a city first, because the add screen
            // needs one.
            ArmsUtils.snackbarText("请先选择定位城市");
            return;
        }
        Intent intent = new Intent(this,AddSchoolActivity.class);
        // Trims the label and removes every "市" character, so "杭州市" is sent as "杭州".
        intent.putExtra("city",tvPosition.getText().toString().trim().replace("市",""));
        activityLauncher.launch(intent);
    }

    private void onAddClick(View view) {
        openAddSchool();
    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     */
    private void filterList(String mSearchKey) {
        List<SortModel> mDateList = new ArrayList<>();
        if (TextUtils.isEmpty(mSearchKey)) {
            // With no key, sourceList itself is used, so the sort below also reorders sourceList
            // in place.
            mDateList = sourceList;
        } else {
            mDateList.clear();
            for (SortModel sortModel : sourceList) {
                String name = sortModel.getName();
                // Matches if the name contains the key, or if the pinyin, unchanged, lower-cased
                // or upper-cased, starts with it. A key typed all in one case therefore matches
                // whatever case the pinyin has.
                if (name.indexOf(mSearchKey) != -1 || PinyinUtils.toPinyin(name).startsWith(mSearchKey) ||
                        PinyinUtils.toPinyin(name).toLowerCase().startsWith(mSearchKey) ||
                        PinyinUtils.toPinyin(name).toUpperCase().startsWith(mSearchKey)
                ) {
                    mDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mDateList, pinyinComparator);
        // Copied into the shared list in place, so the adapter and decoration see the new
        // contents.
        displayList.clear();
        displayList.addAll(mDateList);
        adapter.notifyDataSetChanged();
    }

    private void initCityPicker() {
        List<HotCity> hotCities = new ArrayList<>();
        // Fixed hot-city entries shown at the top of the picker.
        hotCities.add(new HotCity("北京市","北京","101010100"));
        hotCities.add(new HotCity("上海市","上海","101020100"));
        hotCities.add(new HotCity("广州市","广东","101280101"));
        hotCities.add(new HotCity("深圳市","广东","101280601"));
        hotCities.add(new HotCity("杭州市","浙江","101210101"));
        hotCities.add(new HotCity("武汉市","湖北",""));
        cityPicker = CityPicker.from(this).enableAnimation(true);
        // The located city fills the label first, and a city saved on the user then overrides the
        // label but not the located entry.
        if (((MyApplication) getApplication()).city!=null) {
            tvPosition.setText(((MyApplication) getApplication()).city);
            cityPicker.setLocatedCity(new LocatedCity(((MyApplication) getApplication()).city,"",""));
        }
        if (UserPreferences.getInstance().getUser()!=null && UserPreferences.getInstance().getUser().city!=null) {
            tvPosition.setText(UserPreferences.getInstance().getUser().city);
        }
        cityPicker.setHotCities(hotCities).setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {
                // Picking a city replaces the label and reloads the schools for it.
                tvPosition.setText(data.getName());
                mPresenter.searchSchools(tvPosition.getText().toString());
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplicationContext(), "取消选择", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLocate() {
                MyApplication ma = ((MyApplication) getApplication());
                // Only one listener is registered, even if locate is tapped more than once before
                // an update arrives.
                if (locationListener == null) {
                locationListener = new MyApplication.OnLocationUpdateListener() {

                    @Override
                    public void onLocationUpdate() {
                        // Location fills the label only when it is empty, so a city the user
                        // already chose is kept; the picker's located entry is updated either way.
                        if (tvPosition.getText().length()==0){
                            tvPosition.setText(((MyApplication) getApplication()).city);
                            mPresenter.searchSchools(tvPosition.getText().toString());
                        }
                        cityPicker.setLocatedCity(new LocatedCity(((MyApplication) getApplication()).city, "", ""));
                        // One-shot: the listener removes itself after the first update.
                        removeLocationListener();
                        cityPicker.locateComplete(new LocatedCity(((MyApplication) getApplication()).city, "", ""),132);

                    }
                };
                ma.addListener(locationListener);
                }
                ChooseSchoolActivity.this.requestLocationPermission();

            }
        });
        findViewById(R.id.tv_position).setOnClickListener(this::showCityPicker);
    }

    private void showCityPicker(View view) {
        cityPicker.show();
    }

    @Override
    public void showSchoolList(List<ResultSchoolBean> schoolList) {
        // A null result is ignored and the current list stays.
        if (schoolList==null) {
            return;
        }
        if (page==1) sourceList.clear();
        for (int i=0;i<schoolList.size();i++){
            //汉字转换成拼音
            String pinyin = PinyinUtils.toPinyinForSort(schoolList.get(i).shortName);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if(sortString.matches("[A-Z]")){
                schoolList.get(i).setLetters(sortString.toUpperCase());
            }else{
                schoolList.get(i).setLetters("#");
            }
        }
        sourceList.addAll(schoolList);
        // Reapplies the current search text, so new results respect what is already typed.
        filterList(mClearEditText.getText().toString());
    }

    private void requestLocationPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ).subscribe(granted -> {
            // On grant, the application starts locating, and its update reaches locationListener.
            // On denial, the waiting listener is dropped.
            if (granted) {
                MyApplication.getInstance().startSystemLocation();
            } else {
                removeLocationListener();
            }
        });
    }

    private void removeLocationListener() {
        if (locationListener != null) {
            ((MyApplication) getApplication()).listeners.remove(locationListener);
            locationListener = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the application's listener list from calling into this activity after it is
        // destroyed.
        removeLocationListener();
        super.onDestroy();
    }
}
