/*
 * Lets the user pick a licence type, an exam subject, a region and whether they already have a
 * coach, then stores the choice and hands it to the presenter. initData restores earlier answers
 * from UserPreferences. It wires the five licence RadioGroups to onCheckedChanged so that only one
 * licence button stays checked across all of them. It also sets up a city picker whose region can
 * come from the application's location updates. Confirming runs onConfirmClicked, which goes
 * either to the presenter's checkCarType or to onLoginResult; onLoginResult validates the form,
 * writes the User back, posts a subject event and calls saveCarTypeAndEnter.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.edu.dzxc.MyApplication;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.presenter.SelectCarTypePresenter;
import com.google.android.material.appbar.MaterialToolbar;
import com.jess.arms.base.BaseActivity;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import com.jess.arms.di.component.AppComponent;
import unnamed.DaggerSelectCarTypeComponent;
import unnamed.DensityUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.UserContract;
import unnamed.UserPreferences;

/**
 * 选择驾照类型界面
 */
public class SelectCarTypeActivity extends BaseActivity<SelectCarTypePresenter> implements
        UserContract.UserView, RadioGroup.OnCheckedChangeListener {

    /**
     * Set by the recommend popup's option and sent to saveCarTypeAndEnter as "1" or "0".
     */
    public boolean recommendCoach = false;
    /**
     * When true and the presenter reports no login, confirming goes through checkCarType instead
     * of straight to onLoginResult.
     */
    public boolean subjectRequired = false;
    @BindView(R.id.rg_kskm)
    public RadioGroup rgKskm;
    @BindView(R.id.cv_coach)
    public View cvCoach;
    /**
     * Built in initData; the pick callbacks and the location listener both update it.
     */
    public CityPicker cityPicker;
    /**
     * Registered with the application only on the first locate request, and removed after the
     * first update, on permission denial, or in onDestroy.
     */
    private MyApplication.OnLocationUpdateListener locationListener;
    /**
     * True only when the user is not a coach and no hasCoach answer is stored, so the recommend
     * popup is offered only on a first answer.
     */
    public boolean coachPopupEnabled = false;
    /**
     * Created lazily by showCoachPopup and reused afterwards.
     */
    public PopupWindow coachPopup;
    @BindView(R.id.tv_title_zjcx)
    public TextView tvTitleZjcx;
    @BindView(R.id.rb_no_coach)
    public RadioButton rbNoCoach;
    @BindView(R.id.rg_coach)
    public RadioGroup rgCoach;
    @BindView(R.id.rg_zjcx)
    public RadioGroup rgZjcx;
    @BindView(R.id.rg_zjcx_xc)
    public RadioGroup rgZjcxXc;
    @BindView(R.id.rg_zjcx_kc)
    public RadioGroup rgZjcxKc;
    @BindView(R.id.rg_zjcx_hc)
    public RadioGroup rgZjcxHc;
    @BindView(R.id.rg_zjcx_mtc)
    public RadioGroup rgZjcxMtc;
    @BindView(R.id.rg_zjcx_qxqygc)
    public RadioGroup rgZjcxQxqygc;
    @BindView(R.id.tv_position)
    public TextView tvPosition;
    /**
     * The licence button last checked in any of the five groups; onLoginResult saves its tag, e.g.
     * "B2".
     */
    public RadioButton selectedLicenseButton;

    static {
        // Lets AppCompat inflate vector drawables referenced from resources, such as inside
        // selectors; set once when the class loads, before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Swallows the back press until a region is shown and a coach answer is checked; -1 is
     * RadioGroup's value for nothing checked.
     */
    @Override
    public void onBackPressed() {
        //未选择地区或是否已选教练时不允许退出
        if (tvPosition.getText().length() != 0 && rgCoach.getCheckedRadioButtonId() != -1) {
            super.onBackPressed();
        }
    }

    /**
     * Shared listener for the five licence groups, which together behave as one single-choice
     * list. Choosing C6 forces subject 4 and hides subject 1 and the full-subject option.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        // Groups also report clearing with id -1, for which findViewById gives null, so the
        // clearing done below does not recurse into further work.
        if (radioButton != null && radioButton.isChecked()) {
            // The parent comparison skips clearing when the old button is in the same group,
            // because RadioGroup already unchecks it there.
            if (selectedLicenseButton != null && selectedLicenseButton.getId() != checkedId &&
                    selectedLicenseButton.getParent() instanceof RadioGroup &&
                    !group.equals(selectedLicenseButton.getParent())) {
                //单种车型 - 清除其他RadioGroup内容
                ((RadioGroup) selectedLicenseButton.getParent()).check(-1);
                // Unchecks the old button directly as well as clearing its group's checked id.
                selectedLicenseButton.setChecked(false);
            }
            selectedLicenseButton = group.findViewById(checkedId);
            boolean isC6 = checkedId == R.id.rb_zjcx_c6;
            if (isC6) {
                rgKskm.check(R.id.rb_kskm4);
            }
            // Visibility is reset on every licence change, so switching from C6 to B2 brings both
            // subject options back.
            findViewById(R.id.rb_kskm1).setVisibility(isC6 ? View.GONE : View.VISIBLE);
            findViewById(R.id.rb_kskm_full).setVisibility(isC6 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onLoginResult(boolean success) {
        // Checks run in order (region, coach answer, then popup closed), and the first failure
        // shows a message and stops before anything is saved.
        if (tvPosition.getText().length() == 0) {
            showMessage("请选择地区");
            return;
        } else if (rgCoach.getCheckedRadioButtonId() == -1) {
            showMessage("请选择是否已选教练");
            return;
        } else if (coachPopup != null && coachPopup.isShowing()) {
            showMessage("请选择是否推荐教练");
            return;
        }
        User tempUser = UserPreferences.getInstance().getUser();
        tempUser.city = tvPosition.getText().toString();
        // The tag is one of the codes set in initData, turned into a String by concatenation.
        tempUser.setZjcx(selectedLicenseButton.getTag() + "");
        // Subject buttons carry tags from the layout; the same tag is saved here and broadcast
        // below.
        tempUser.setKskm(findViewById(rgKskm.getCheckedRadioButtonId()).getTag() + "");
        // Stored as the strings "true"/"false"; initData reads this field back to restore the
        // coach answer.
        tempUser.hasCoach = rgCoach.getCheckedRadioButtonId() == R.id.rb_exist_coach ? "true" : "false";
        UserPreferences.getInstance().setUser(tempUser);
        EventBus.getDefault().post(new MessageEvent(findViewById(rgKskm.getCheckedRadioButtonId()).getTag() + ""), "changeSubjectType");
        // The presenter receives the coach answer as a boolean and the recommend flag as "1" or
        // "0".
        mPresenter.saveCarTypeAndEnter(tvPosition.getText().toString(),
                tempUser.getZjcx(),
                tempUser.getKskm(),
                "true".equals(tempUser.hasCoach),
                recommendCoach ? "1" : "0");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Every later step reads the stored User, so the screen closes at once without one.
        if (UserPreferences.getInstance().getUser() == null) {
            finish();
            return;
        }
        // Checking "no coach" opens the recommend popup and unchecking it closes it;
        // showCoachPopup ignores both while coachPopupEnabled is false.
        rbNoCoach.setOnCheckedChangeListener((compoundButton, isChecked) -> showCoachPopup(isChecked));
        // Stored subject "1", "4" or "F" selects its button; any other value falls back to subject
        // 1.
        switch (UserPreferences.getInstance().getUser().getKskm()) {
            case "1":
                rgKskm.check(R.id.rb_kskm1);
                break;
            case "4":
                rgKskm.check(R.id.rb_kskm4);
                break;
            case "F":
                rgKskm.check(R.id.rb_kskm_full);
                break;
            default:
                rgKskm.check(R.id.rb_kskm1);
                break;
        }
        tvTitleZjcx.setText("驾驶证/资格证");
        //Coach user: mark as having a coach and hide cv
        if ("coach".equals(UserPreferences.getInstance().getUserType())) {
            // Checking this also unchecks "no coach", but the popup stays off because
            // coachPopupEnabled is still false here.
            rgCoach.check(R.id.rb_exist_coach);
            cvCoach.setVisibility(View.GONE);
            tvTitleZjcx.setText("执教车型");
        } else if (UserPreferences.getInstance().getUser().hasCoach != null) {
            // Restoring the stored answer fires the rbNoCoach listener set above, but no popup
            // opens since coachPopupEnabled is still false.
            rgCoach.check("true".equals(UserPreferences.getInstance().getUser().hasCoach) ? R.id.rb_exist_coach : R.id.rb_no_coach);
        } else {
            // Only a user with no stored answer gets the recommend popup when choosing "no coach".
            coachPopupEnabled = true;
        }
        // Attached before the licence is restored below, so that restore runs through
        // onCheckedChanged and sets selectedLicenseButton.
        rgZjcxXc.setOnCheckedChangeListener(this);
        rgZjcxKc.setOnCheckedChangeListener(this);
        rgZjcxHc.setOnCheckedChangeListener(this);
        rgZjcxMtc.setOnCheckedChangeListener(this);
        rgZjcxQxqygc.setOnCheckedChangeListener(this);
        // These tags are the codes that get saved; getZjcxButtonId maps the same codes back to
        // button ids.
        findViewById(R.id.rb_zjcx_c1).setTag("C1");
        findViewById(R.id.rb_zjcx_c2).setTag("C2");
        findViewById(R.id.rb_zjcx_c3).setTag("C3");
        findViewById(R.id.rb_zjcx_a1).setTag("A1");
        findViewById(R.id.rb_zjcx_a3).setTag("A3");
        findViewById(R.id.rb_zjcx_b1).setTag("B1");
        findViewById(R.id.rb_zjcx_a2).setTag("A2");
        findViewById(R.id.rb_zjcx_b2).setTag("B2");
        findViewById(R.id.rb_zjcx_d).setTag("D");
        findViewById(R.id.rb_zjcx_e).setTag("E");
        findViewById(R.id.rb_zjcx_f).setTag("F");
        findViewById(R.id.rb_zjcx_c6).setTag("C6");
        // An unknown stored code or "C1" selects C1.
        rgZjcx.check(getZjcxButtonId());
        findViewById(R.id.btn_ok).setOnClickListener(this::onConfirmClicked);
        // Quick-pick cities offered by the picker.
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京市", "北京", "101010100"));
        hotCities.add(new HotCity("上海市", "上海", "101020100"));
        hotCities.add(new HotCity("广州市", "广东", "101280101"));
        hotCities.add(new HotCity("深圳市", "广东", "101280601"));
        hotCities.add(new HotCity("杭州市", "浙江", "101210101"));
        hotCities.add(new HotCity("武汉市", "湖北", ""));
        cityPicker = CityPicker.from(this).enableAnimation(true);
        // A city already located by the application fills the region and the picker's located
        // entry; a city stored in the User then overrides the shown text.
        if (((MyApplication) getApplication()).city != null) {
            tvPosition.setText(((MyApplication) getApplication()).city);
            cityPicker.setLocatedCity(new LocatedCity(((MyApplication) getApplication()).city, "", ""));
        }
        if(UserPreferences.getInstance().getUser()!=null&&UserPreferences.getInstance().getUser().city!=null){
            tvPosition.setText(UserPreferences.getInstance().getUser().city);
        }
        cityPicker.setHotCities(hotCities).setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {
                // Only the city name is kept as the region.
                tvPosition.setText(data.getName());
            }

            @Override
            public void onCancel() {
                // Cancelling leaves the region text unchanged.
                Toast.makeText(SelectCarTypeActivity.this.getApplicationContext(), "取消选择", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLocate() {
                // The listener is registered once, but permission and location start run on every
                // locate request from the picker.
                if (locationListener == null) {
                locationListener = new MyApplication.OnLocationUpdateListener() {
                    @Override
                    public void onLocationUpdate() {
                        //判断当前Activity是否被摧毁
                        if (tvPosition == null) {
                            return;
                        }
                        // Fills the region only when it is empty, so a city the user already
                        // picked is kept.
                        if (tvPosition.getText().length() == 0) {
                            tvPosition.setText(((MyApplication) getApplication()).city);
                        }
                        //提供定位信息
                        cityPicker.setLocatedCity(new LocatedCity(((MyApplication) getApplication()).city, "", ""));
                        //只处理第一次的请求
                        removeLocationListener();
                        //显示定位信息（定位成功状态）
                        cityPicker.locateComplete(new LocatedCity(((MyApplication) getApplication()).city, "", ""), 132);
                    }
                };
                ((MyApplication) getApplication()).addListener(locationListener);
                }
                requestLocationPermission();
            }
        });
        // Tapping the region row opens the city picker.
        findViewById(R.id.ll_position).setOnClickListener(this::onPositionClicked);
        //未选择地区或是否已选教练时不允许退出
        if (tvPosition.getText().length() == 0 || rgCoach.getCheckedRadioButtonId() == -1) {
            ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationIcon(null);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout inflated for this screen.
        return R.layout.act_select_car_type;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages, including the validation errors from onLoginResult, appear as a snackbar.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        // Returns RESULT_OK to the launching activity before finishing.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Maps the stored licence code to its button id, the inverse of the tags set in initData; "C1"
     * and any unlisted code give C1.
     */
    public final int getZjcxButtonId() {
        String type = UserPreferences.getInstance().getUser().getZjcx();
        switch (type) {
            case "A1":
                return R.id.rb_zjcx_a1;
            case "A2":
                return R.id.rb_zjcx_a2;
            case "A3":
                return R.id.rb_zjcx_a3;
            case "B1":
                return R.id.rb_zjcx_b1;
            case "B2":
                return R.id.rb_zjcx_b2;
            case "C2":
                return R.id.rb_zjcx_c2;
            case "C3":
                return R.id.rb_zjcx_c3;
            case "C6":
                return R.id.rb_zjcx_c6;
            case "D":
                return R.id.rb_zjcx_d;
            case "E":
                return R.id.rb_zjcx_e;
            case "F":
                return R.id.rb_zjcx_f;
            case "C1":
            default:
                return R.id.rb_zjcx_c1;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter, passing this activity to the component as its module.
        DaggerSelectCarTypeComponent.builder().dependencies(appComponent).module(this).build().inject(this);
    }

    /**
     * 请求定位权限
     */
    public final void requestLocationPermission() {
        // With fine location already granted, location starts at once; otherwise a dialog explains
        // why, and only its positive button triggers the system permission request.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle("请允许App使用定位权限")
                    .setMessage("用于获取所在地方题库和动态推荐等场景")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Permission result arrives as one Boolean for the single requested
                            // permission.
                            RxPermissions rxPermissions = new RxPermissions(SelectCarTypeActivity.this);
                            rxPermissions
                                    .request(android.Manifest.permission.ACCESS_FINE_LOCATION)
                                    .subscribe(
                                            (Boolean granted) -> {
                                                // Location starts only if the permission is granted.
                                                // On denial the location listener is dropped.
                                                if (granted) {
                                                    //没有权限时调用一次获取地址权限后再获取
                                                    MyApplication.getInstance().startSystemLocation();
                                                } else {
                                                    removeLocationListener();
                                                }
                                            }
                                    );
                        }
                    }).show();
        } else MyApplication.getInstance().startSystemLocation();
    }

    private void removeLocationListener() {
        // Does nothing when no listener is registered, so callers need no check of their own.
        if (locationListener != null) {
            MyApplication.getInstance().listeners.remove(locationListener);
            locationListener = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before destruction so the application's listener list no longer refers to
        // this activity.
        removeLocationListener();
        super.onDestroy();
    }

    public final void showCoachPopup(boolean isShow) {
        // Both showing and hiding are skipped unless the user had no stored coach answer.
        if (!coachPopupEnabled) return;
        if (coachPopup == null) {
            // The popup's btn_ok is a RadioButton; any change to it records recommendCoach and
            // closes the popup.
            View contentView = getLayoutInflater().inflate(R.layout.popuwindow_push_coach, null);
            ((RadioButton) contentView.findViewById(R.id.btn_ok)).setOnCheckedChangeListener(this::onRecommendChecked);
            coachPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            coachPopup.setContentView(contentView);
            // Non-focusable and not closed by outside touches, so it stays until its option is
            // used or "no coach" is unchecked; onLoginResult refuses to continue while it shows.
            coachPopup.setFocusable(false);
            coachPopup.setOutsideTouchable(false);
        }
        if (isShow) {
            // Cleared before showing, so the option can be chosen again and closes the popup.
            ((RadioButton) coachPopup.getContentView().findViewById(R.id.btn_ok)).setChecked(false);
            // The x offset is half of rbNoCoach's width minus 90dp, and the y offset moves it
            // 120dp up from the anchor's bottom edge.
            coachPopup.showAsDropDown(rbNoCoach, rbNoCoach.getWidth() / 2 - DensityUtil.dp2px(90.0F), -DensityUtil.dp2px(120.0F));
        } else coachPopup.dismiss();
    }

    private void onRecommendChecked(CompoundButton button, boolean isChecked) {
        // Records the new checked state whether it became checked or unchecked.
        recommendCoach = isChecked;
        coachPopup.dismiss();
    }

    private void onPositionClicked(View view) {
        // Picks arrive through the OnPickListener set in initData.
        cityPicker.show();
    }

    private void onConfirmClicked(View view) {
        // Otherwise the form is validated and saved directly through onLoginResult.
        if (subjectRequired && !mPresenter.isLogin())
            mPresenter.checkCarType(selectedLicenseButton.getTag() + "", findViewById(rgKskm.getCheckedRadioButtonId()).getTag() + "");
        else onLoginResult(false);
    }
}
