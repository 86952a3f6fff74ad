/*
 * Form for a user's name, phone, region and detail address, prefilled from the presenter's current
 * user. Save checks the four trimmed fields in that order and stops at the first empty one with a
 * message; the presenter gets them only when all are set. The region comes from a three-level
 * picker fed by geo lists that the presenter holds. If any of those lists is still missing, the
 * presenter is asked to load them instead. hideLoading finishes the activity.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.GeoInfo;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.presenter.CompleteInfoPresenter;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import unnamed.CompleteInfoContract;
import unnamed.DaggerCompleteInfoComponent;
import unnamed.ErrorMessageUtils;
import unnamed.AddressPickerBuilder;
import unnamed.OptionsPickerView;
import com.jess.arms.di.component.AppComponent;
import unnamed.ViewPositionListener;

@Deprecated
public class CompleteInfoActivity extends BaseLoginActivity<CompleteInfoPresenter> implements
        CompleteInfoContract.CompleteInfoModel {

    @BindView(R.id.etUserName)
    public EditText etUserName;
    @BindView(R.id.etUserPhone)
    public EditText etUserPhone;
    @BindView(R.id.lnChooseAddress)
    public TextInputLayout lnChooseAddress;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.etUserAddress)
    public EditText etUserAddress;
    /**
     * Built on first use and then reused.
     */
    public OptionsPickerView picker;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_complete_info;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        lnChooseAddress.setEndIconOnClickListener(v -> onAddressIconClick(v));
        // With no stored user, the fields start empty.
        User user = mPresenter.getUser();
        if (user != null) {
            fillUserInfo(user);
        }

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Any hideLoading call closes the screen, not only one that follows a save.
     */
    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void onError2() {

    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCompleteInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public final void showCityPicker() {
        ErrorMessageUtils.hideKeyboard(this);
        // All three lists must be present. If any is null, nothing is shown now and loadGeoInfo is
        // called, so the picker appears only on a later showAddressPicker call.
        List<GeoInfo> geoInfos = mPresenter.getGeoInfos();
        List<List<String>> cityNames = mPresenter.getCityNames();
        List<List<List<String>>> areaNames = mPresenter.getAreaNames();
        if (geoInfos != null && cityNames != null && areaNames != null) {
            showAddressPicker(geoInfos, cityNames, areaNames);
        } else {
            mPresenter.loadGeoInfo();
        }
    }

    private void onAddressIconClick(View view) {
        showCityPicker();
    }

    @OnClick({
            R.id.btn_save,
            R.id.tvAddress,
    })
    public void onclickWay(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                String userName = etUserName.getText()
                        .toString()
                        .trim();
                // Checks run in field order and return at the first failure, so each tap shows one
                // message; with the name set and the phone blank, only the phone message appears.
                if (TextUtils.isEmpty(userName)) {
                    showMessage("姓名不能为空");
                    return;
                }
                String phone = etUserPhone.getText()
                        .toString()
                        .trim();
                if (TextUtils.isEmpty(phone)) {
                    showMessage("手机号不能为空");
                    return;
                }
                // The region text is whatever the picker last wrote into tvAddress; fillUserInfo
                // never sets it, so a region must be picked before saving.
                String address = tvAddress.getText()
                        .toString()
                        .trim();
                if (TextUtils.isEmpty(address)) {
                    showMessage("地址不能为空");
                    return;
                }
                String detailAddress = etUserAddress.getText()
                        .toString()
                        .trim();
                if (TextUtils.isEmpty(detailAddress)) {
                    showMessage("详细地址不能为空");
                    return;
                }
                mPresenter.submitUserInfo(userName, phone, address, detailAddress);
                break;
            case R.id.tvAddress:
                showCityPicker();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAddressPicker(final List<GeoInfo> geoInfos,
                                  final List<List<String>> cityNames,
                                  final List<List<List<String>>> areaNames) {
        // setPicker runs only when the picker is first built, so later calls keep the lists passed
        // the first time.
        if (picker == null) {
            picker = new AddressPickerBuilder(this, new ViewPositionListener() {
                @Override
                public void onPositionChanged(int options1, int options2, int options3, View v) {
                    // The three levels are joined without separators: indices 0, 1, 2 give the
                    // picker text of geoInfos[0], then cityNames[0][1], then areaNames[0][1][2].
                    String text = geoInfos.get(options1)
                            .getPickerViewText() + cityNames
                            .get(options1)
                            .get(options2) + areaNames
                            .get(options1)
                            .get(options2)
                            .get(options3);
                    tvAddress.setText(text);
                }
            })
                    .setTitleText("城市选择")
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
            picker.setPicker(geoInfos, cityNames, areaNames);
        }
        picker.show();
    }

    @Override
    public void fillUserInfo(User userInfo) {
        // The stored address goes into the detail field; the region line is left as it was.
        etUserName.setText(userInfo.userName);
        etUserPhone.setText(userInfo.phone);
        etUserAddress.setText(userInfo.address);
    }
}
