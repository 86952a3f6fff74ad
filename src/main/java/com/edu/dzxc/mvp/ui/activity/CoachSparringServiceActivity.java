/*
 * Lets a coach view and edit a sparring-service offer. initData wires the widgets and then asks
 * the presenter to load the stored offer. showSparringService copies that offer into the form, and
 * submitForm checks the form and sends every field back to the presenter as strings. The switch
 * gates the form: switching it off hides the details and at once sends an open state of "0", while
 * switching it on only reveals them. Licence type and training vehicle are picked in separate
 * screens through two result launchers that write the returned text into the form.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultSparringServiceBean;
import com.edu.dzxc.mvp.presenter.CoachSparringServicePresenter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.CoachSparringServiceContract;
import unnamed.DaggerCoachSparringServiceComponent;
import unnamed.TagSelectAdapter;

/**
 * Gets its views through the ButterKnife-bound fields and its presenter from the Dagger component
 * built in setupActivityComponent.
 */
public class CoachSparringServiceActivity extends BaseActivity<CoachSparringServicePresenter>
        implements CoachSparringServiceContract.View2 {

    /**
     * Container of the detail fields; it is visible only while swService is on.
     */
    @BindView(R.id.ll_show)
    public View ll_show;

    @BindView(R.id.sw_service)
    public SwitchCompat swService;
    @BindView(R.id.rv_tag_list)
    public RecyclerView rvTagList;

    @BindView(R.id.etPrice)
    public TextView etPrice;

    @BindView(R.id.rb_has)
    public RadioButton rb_has;
    @BindView(R.id.rb_no)
    public RadioButton rb_no;

    @BindView(R.id.etTime)
    public TextView etTime;

    @BindView(R.id.etZjcx)
    public TextView etZjcx;

    @BindView(R.id.etPlcx)
    public TextView etPlcx;

    @BindView(R.id.et_more)
    public TextView etMore;

    @BindView(R.id.tv_words)
    public TextView tv_words;

    @BindView(R.id.btn_ok)
    public View btn_ok;

    public TagSelectAdapter tagAdapter;

    /**
     * Holds three fixed labels, and the list position is what maps to the type code: 0 is "2", 1
     * is "3" and 2 is "2|3", both in showSparringService and in submitForm, so the order must not
     * change.
     */
    public ArrayList<String> tagNames = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_coach_sparring_service;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The switch is set off before the listener is attached, so this initial state sends
        // nothing to the presenter.
        swService.setChecked(false);
        ll_show.setVisibility(View.GONE);
        swService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ll_show.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // Only switching off is sent right away; switching on waits for a save through
                // submitForm.
                if (!isChecked) {
                    mPresenter.updateOpenState("0");
                }
            }
        });
        // The flexbox manager wraps the tags into rows, and vertical scrolling is turned off so
        // the list shows at its full height inside the page.
        rvTagList.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        tagNames.add("科目二陪练");
        tagNames.add("科目三陪练");
        tagNames.add("拿本上路陪练");
        tagAdapter = new TagSelectAdapter(this, tagNames, 1);
        rvTagList.setAdapter(tagAdapter);
        // These are the defaults before loading: the first tag and rb_has. showSparringService may
        // replace both.
        tagAdapter.setSelectedPosition(0);
        rb_has.setChecked(true);

        etZjcx.setOnClickListener(v -> {
            openLicenceTypePicker(v);
        });
        etPlcx.setOnClickListener(v -> {
            openTrainingVehiclePicker(v);
        });

        // setFilters replaces any filters already on the view with a single 300-character cap.
        etMore.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        etMore.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed text, so leading and trailing spaces count toward
                // the cap but not toward the number shown: "  ab " shows 2/300.
                String value = s.toString().trim();
                tv_words.setText(String.format(Locale.CHINA,"%d/300",value.length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        btn_ok.setOnClickListener(v -> {
            onOkClicked(v);
        });
        // Loading starts last, after the adapter and listeners exist, because showSparringService
        // writes into them.
        mPresenter.loadSparringService();
    }

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. On RESULT_OK the "jzlx" extra fills etZjcx.
     */
    public ActivityResultLauncher<Intent> licenceTypeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        etZjcx.setText(result.getData().getStringExtra("jzlx"));
                    }
                }
            });

    private void openLicenceTypePicker(View v) {
        licenceTypeLauncher.launch(new Intent(getActivity(), ChooseCarTypeActivity.class));
    }

    /**
     * Registered at construction like licenceTypeLauncher. On RESULT_OK the "name" extra fills
     * etPlcx.
     */
    public ActivityResultLauncher<Intent> trainingVehicleLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        etPlcx.setText(result.getData().getStringExtra("name"));
                    }
                }
            });

    private void openTrainingVehiclePicker(View v) {
        trainingVehicleLauncher.launch(new Intent(getActivity(), CoachTrainingVehicleActivity.class));
    }

    @Override
    public void showSparringService(ResultSparringServiceBean sparringServiceBean) {
        // A null bean only turns the switch off; the other fields keep their defaults.
        if (sparringServiceBean == null) {
            swService.setChecked(false);
            return;
        }
        // A change of state fires the listener set in initData, so a status of "1" reveals
        // ll_show. Staying off fires nothing.
        swService.setChecked("1".equals(sparringServiceBean.status));
        // Any type other than the three known codes leaves the tag selection unchanged.
        if (sparringServiceBean.type != null) switch (sparringServiceBean.type) {
            case "2":
                tagAdapter.setSelectedPosition(0);
                break;
            case "3":
                tagAdapter.setSelectedPosition(1);
                break;
            case "2|3":
                tagAdapter.setSelectedPosition(2);
                break;
        }
        if (sparringServiceBean.price != null) {
            etPrice.setText(sparringServiceBean.price);
        }

        // Any value but "1", including null, selects rb_no.
        if ("1".equals(sparringServiceBean.vehicleSupport)) {
            rb_has.setChecked(true);
        } else {
            rb_no.setChecked(true);
        }

        if (sparringServiceBean.timeLength != null) {
            etTime.setText(sparringServiceBean.timeLength);
        }
        if (sparringServiceBean.licenceType != null) {
            etZjcx.setText(sparringServiceBean.licenceType);
        }
        if (sparringServiceBean.trainingVehicle != null) {
            etPlcx.setText(sparringServiceBean.trainingVehicle);
        }
        if (sparringServiceBean.remark != null) {
            etMore.setText(sparringServiceBean.remark);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /** The presenter's end of a saved service: the screen closes with its result. */
    @Override
    public void hideLoading() {
        finish();
    }

    private void onOkClicked(View v) {
        submitForm();
    }

    public final void submitForm() {
        // Fields are checked in this order and the first empty one stops the save, so when both
        // price and time are empty only the price hint is shown.
        if (!checkFieldsFilled(etPrice,etTime,etPlcx,etZjcx)) {
            return;
        }

        int pos = tagAdapter.getSelectedPosition();
        String type = "";
        // A selected position outside 0 to 2 leaves the type empty.
        switch (pos) {
            case 0:
                type = "2";
                break;
            case 1:
                type = "3";
                break;
            case 2:
                type = "2|3";
                break;
        }
        // Status, type and vehicle support are sent as string codes, and the text fields are sent
        // as typed; the remark may be empty.
        mPresenter.saveSparringService(swService.isChecked() ? "1" : "0"
                , type,etPrice.getText().toString()
                ,rb_has.isChecked() ? "1" : "0"
                ,etTime.getText().toString()
                ,etZjcx.getText().toString()
                ,etPlcx.getText().toString()
                ,etMore.getText().toString());
    }

    /**
     * Returns false at the first field with no text and shows that field's hint as the message, so
     * each field's hint also serves as its error text.
     */
    public final boolean checkFieldsFilled(TextView... fields) {
        for (TextView field : fields) {
            if (field.getText().length() == 0) {
                showMessage(field.getHint().toString());
                return false;
            }
        }
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCoachSparringServiceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
