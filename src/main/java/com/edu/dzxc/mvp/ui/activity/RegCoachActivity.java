package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import timber.log.Timber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.presenter.RegUserPresenter;
import com.google.android.material.appbar.MaterialToolbar;
import com.jess.arms.base.BaseActivity;

import unnamed.DaggerRegUserComponent;
import unnamed.RegCoachView;
import unnamed.UserPreferences;

/**
 * Coach registration screen: the user picks one licence class from five radio groups and a driving
 * school, then submits both to the presenter.
 */
public class RegCoachActivity extends BaseActivity<RegUserPresenter> implements RegCoachView.View, RadioGroup.OnCheckedChangeListener {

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

    @BindView(R.id.tv_title_zjcx)
    public TextView tvTitleZjcx;
    @BindView(R.id.tv_position)
    public TextView tvPosition;

    public RadioButton checkedRadioButton;
    public String selectedSchoolId;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. Only RESULT_OK updates the school, and getData() is then assumed
     * non-null.
     */
    public ActivityResultLauncher<Intent> schoolLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            if (result.getResultCode() == Activity.RESULT_OK) {
                selectedSchoolId = result.getData().getStringExtra("id");
                tvPosition.setText(result.getData().getStringExtra("name"));
            }
        }
    });

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Later steps, including getZjcxCheckedId and submit, read the stored user, so without one
        // the screen closes at once.
        User user = UserPreferences.getInstance().getUser();
        if (user == null) {
            finish();
            return;
        }

        // Only the five inner groups report changes. onCheckedChanged keeps one selection across
        // all of them, because each group only enforces one choice inside itself.
        rgZjcxXc.setOnCheckedChangeListener(this);
        rgZjcxKc.setOnCheckedChangeListener(this);
        rgZjcxHc.setOnCheckedChangeListener(this);
        rgZjcxMtc.setOnCheckedChangeListener(this);
        rgZjcxQxqygc.setOnCheckedChangeListener(this);

        // These tags are the class codes saved on submit. They must match the strings in
        // getZjcxCheckedId.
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

        rgZjcx.check(getZjcxCheckedId());

        findViewById(R.id.btn_ok).setOnClickListener(this::onOkClicked);

        findViewById(R.id.ll_position).setOnClickListener(this::onPositionClicked);

        // With no school shown, the navigation icon is removed and back is ignored, so the user
        // has to pick a school before leaving.
        if (tvPosition.getText().length() == 0) {
            ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationIcon(null);
        }
    }

    private void onPositionClicked(View view) {
        schoolLauncher.launch(new Intent(this, ChooseSchoolActivity.class));
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.act_reg_coach;
    }

    @Override
    public void showMessage(@NonNull @NonNull String message) {
        Timber.log(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegUserComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void R0() {

        // RESULT_OK tells the caller that registration succeeded.
        setResult(RESULT_OK);
        finish();
    }

    private void onOkClicked(View view) {
        submit(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {

        // Clearing a group with check(-1) calls back with id -1. That finds no button, so clearing
        // never resets checkedRadioButton.
        RadioButton radioButton = radioGroup.findViewById(id);
        if (radioButton != null && radioButton.isChecked()) {

            // The buttons live in separate groups, so clear the one checked in another group
            if (checkedRadioButton != null && checkedRadioButton.getId() != id && checkedRadioButton.getParent() instanceof RadioGroup && !radioGroup.equals(checkedRadioButton.getParent())) {
                ((RadioGroup) checkedRadioButton.getParent()).check(-1);
                // Both the parent group and the button are cleared, so the old button is unchecked
                // even if check(-1) did not reach it.
                checkedRadioButton.setChecked(false);
            }
            checkedRadioButton = radioGroup.findViewById(id);
        }
    }

    @Override
    public void submit(boolean login) {
        // Only the shown school name is checked. selectedSchoolId is set together with it in the
        // result callback.
        if (tvPosition.getText().length() == 0) {
            showMessage("请选择工作的驾校");
            return;
        }
        User user = UserPreferences.getInstance().getUser();
        // checkedRadioButton is only assigned in onCheckedChanged, and it is dereferenced here.
        // The class is saved locally before the presenter call, so it persists even if that call
        // fails.
        user.setZjcx(checkedRadioButton.getTag() + "");
        UserPreferences.getInstance().setUser(user);
        // The login argument is not used here, since onOkClicked always passes false.
        mPresenter.loginByCode(selectedSchoolId, checkedRadioButton.getTag() + "");
    }

    @Override
    public void onBackPressed() {

        // Back does nothing until a school is chosen.
        if (tvPosition.getText().length() == 0) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * Unknown codes fall back to C1. A null zjcx throws NullPointerException from the switch.
     */
    public final int getZjcxCheckedId() {
        User user = UserPreferences.getInstance().getUser();
        switch (user.getZjcx()) {
            case "C1":
                return R.id.rb_zjcx_c1;
            case "C2":
                return R.id.rb_zjcx_c2;
            case "C3":
                return R.id.rb_zjcx_c3;
            case "A1":
                return R.id.rb_zjcx_a1;
            case "A3":
                return R.id.rb_zjcx_a3;
            case "B1":
                return R.id.rb_zjcx_b1;
            case "A2":
                return R.id.rb_zjcx_a2;
            case "B2":
                return R.id.rb_zjcx_b2;
            case "C6":
                return R.id.rb_zjcx_c6;
            case "D":
                return R.id.rb_zjcx_d;
            case "E":
                return R.id.rb_zjcx_e;
            case "F":
                return R.id.rb_zjcx_f;
            default:
                return R.id.rb_zjcx_c1;
        }
    }
}
