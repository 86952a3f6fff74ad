/*
 * Collects a new school's full name, short name, area, address and coordinates, then creates it
 * through the presenter. initData reads the city from the intent and wires the clicks. Both the
 * area text and the position button launch MapPlaceChooseActivity through mapLauncher, and its
 * result fills the area text and the coordinates. Save first checks the required fields, then
 * calls addSchool. The presenter reports success through onSchoolSaved, which returns the new
 * school to the caller as RESULT_OK and closes the screen.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolBean;
import com.edu.dzxc.mvp.presenter.AddSchoolPresenter;
import com.jess.arms.base.BaseActivity;

import unnamed.AddSchoolContract;
import unnamed.DaggerAddSchoolComponent;

public class AddSchoolActivity extends BaseActivity<AddSchoolPresenter> implements AddSchoolContract.View {
    @BindView(R.id.etAllName)
    public TextView etAllName;
    @BindView(R.id.etName)
    public TextView etName;
    @BindView(R.id.etLinkPhone)
    public TextView etLinkPhone;
    @BindView(R.id.tvArea)
    public TextView tvArea;
    @BindView(R.id.btn_position)
    public View btnPosition;
    @BindView(R.id.etAddress)
    public TextView etAddress;
    @BindView(R.id.btn_save)
    public View btnSave;

    public String city;
    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. A result carrying data sets the area text to the picked
     * address and formats coordinates as "longitude,latitude" with six decimals. For example,
     * latitude 31.2 and longitude 121.5 give "121.500000,31.200000". Locale.US keeps the decimal
     * separator a dot. A result without data changes nothing.
     */
    public ActivityResultLauncher<Intent> mapLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getData() != null) {
                        String address = result.getData().getStringExtra("address");
                        double latitude = result.getData().getDoubleExtra("latitude", 0);
                        double longitude = result.getData().getDoubleExtra("longitude", 0);
                        coordinates = String.format(java.util.Locale.US, "%.6f,%.6f", longitude, latitude);
                        tvArea.setText(address);
                    }
                }
            });
    /**
     * Stays null until a place is picked, and submitSchool passes it on as it is.
     */
    public String coordinates;

    static {
        //低于Android 5.0 支持矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddSchoolComponent.builder()
                                .appComponent(appComponent)
                                .activity(this)
                                .build()
                                .injectAddSchool(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        city = getIntent().getStringExtra("city");
        tvArea.setOnClickListener(this::onAreaClick);
        btnPosition.setOnClickListener(this::onPositionClick);
        btnSave.setOnClickListener(this::onSaveClick);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_add_school;
    }

    @Override
    public void showMessage(@NonNull String msg) {

    }

    private void onAreaClick(View v) {
        openMapPicker();
    }

    private void onPositionClick(View v) {
        openMapPicker();
    }

    private void onSaveClick(View v) {
        submitSchool();
    }

    /**
     * Views are checked in argument order. The first one whose trimmed text is empty shows its own
     * hint in a snackbar and stops the check, so each field's hint doubles as its error message.
     * An empty argument list passes.
     */
    public final boolean checkFieldsFilled(TextView... tvList) {
        for (TextView t : tvList) {
            if (TextUtils.isEmpty(t.getText().toString().trim())) {
                ArmsUtils.snackbarText(t.getHint().toString());
                return false;
            }
        }
        return true;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
    
    public final void submitSchool() {
        // Only the full name, short name and area are required. The address may be empty, and the
        // link phone field is neither checked nor sent.
        if (!checkFieldsFilled(etAllName, etName, tvArea)) return;
        mPresenter.addSchool(city,
                tvArea.getText().toString().trim(),
                etAddress.getText().toString().trim(),
                coordinates,// 经度,纬度
                etName.getText().toString().trim(),
                etAllName.getText().toString().trim());
    }

    public final void openMapPicker() {
        mapLauncher.launch(new Intent(this, MapPlaceChooseActivity.class));
    }

    /**
     * The caller receives the new school's id, short name and full name under the keys "id",
     * "name" and "fullName".
     */
    @Override
    public void onSchoolSaved(ResultSchoolBean schoolBean) {
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("id",schoolBean.getId());
        intent.putExtra("name",schoolBean.shortName);
        intent.putExtra("fullName",schoolBean.schoolName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
