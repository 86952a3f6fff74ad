/*
 * Collects a student's driving-lesson request (when to be contacted, who they are, licence class,
 * preferred place and a short note) and submits it through the presenter. initData binds the views
 * and click handlers and asks the presenter for both option lists. showUserTypes and
 * showTimeOptions then fill index-aligned name arrays that the list dialogs display. Dialog picks
 * store option keys in contactTime and identity, and the map chooser's result fills location. The
 * submit button checks the picks before calling submitDemand, and a successful result closes the
 * screen.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Data;
import com.edu.dzxc.mvp.presenter.StudentDemandPresenter;
import com.edu.dzxc.mvp.ui.dialog.BottomCirTraDialog;
import com.edu.dzxc.mvp.ui.dialog.DialogHelper;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.DemandComponent;
import unnamed.DemandView;
import unnamed.TagAdapter;
import unnamed.UserPreferences;

public class StudentDemandActivity extends BaseActivity<StudentDemandPresenter> implements DemandView.View {
    public RecyclerView recyclerView;
    public TagAdapter tagAdapter;

    public AlertDialog licenseDialog;

    public TextView userTypeView;
    public TextView licenseView;
    public TextView addressView;
    public TextView timeView;
    public TextView moreView;
    public TextView wordCountView;

    /**
     * Each Data entry's value is what the user sees and its key is what gets submitted; the
     * matching name arrays copy the values in the same order, so one dialog position indexes both.
     */
    public List<Data> timeOptions = new ArrayList<>();
    public List<Data> userTypeOptions = new ArrayList<>();

    /**
     * Stays null until showTimeOptions has run; showTimeDialog treats null as "options not loaded
     * yet".
     */
    public String[] timeNames;
    public Dialog timeDialog;

    public String[] userTypeNames;
    public Dialog userTypeDialog;

    /**
     * contactTime and identity hold the keys the user picked, and location holds a
     * "longitude,latitude" string; null means nothing was picked. Submit checks the first two for
     * null but passes location through unchecked.
     */
    public String contactTime;
    public String location;
    public String identity;

    static {
        // Runs once when the class is loaded, so it takes effect before any instance inflates its
        // layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, which the
     * Activity Result API requires. A result with no data intent, such as backing out of the map,
     * keeps the previous address and location.
     */
    public ActivityResultLauncher<Intent> addressLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getData() != null) {
                        String address = result.getData().getStringExtra("address");
                        // Missing coordinate extras fall back to 0.0, which would produce
                        // "0.000000,0.000000".
                        double latitude = result.getData().getDoubleExtra("latitude", 0.0);
                        double longitude = result.getData().getDoubleExtra("longitude", 0.0);
                        // Stored as "longitude,latitude"
                        location = String.format(Locale.US, "%.6f,%.6f", longitude, latitude);
                        addressView.setText(address);
                    }
                }
            });


    /**
     * Shown in a three-column grid; the clicked position indexes this array directly, so its order
     * is the display order.
     */
    public String[] licenseTypes = new String[]{"C1", "C2", "C3", "A1", "A3", "B1", "A2", "B2", "D", "E", "F", "C6"};

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userTypeView = findViewById(R.id.et_user_type);
        licenseView = findViewById(R.id.etJzlx);
        addressView = findViewById(R.id.et_want_address);
        timeView = findViewById(R.id.et_want_time);
        moreView = findViewById(R.id.et_more);
        wordCountView = findViewById(R.id.tv_words);

        userTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserTypeDialog();
            }
        });
        // Pre-fills the licence class from the stored user, so submit can pass without opening the
        // licence dialog.
        licenseView.setText(UserPreferences.getInstance().getUser().getZjcx());
        licenseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLicenseDialog();
            }
        });
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressLauncher.launch(new Intent(StudentDemandActivity.this, MapPlaceChooseActivity.class));
            }
        });
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });
        // The 20-character cap matches the "/20" counter updated below.
        moreView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        moreView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts trimmed text, so surrounding spaces are not counted: " ab "
                // shows 2/20 even though the field holds 4 characters.
                String text = s.toString().trim();
                wordCountView.setText(String.format(Locale.CHINA, "%d/20", text.length()));
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (contact time, identity, address, licence), and the first
                // missing one shows a toast and stops. The address check reads the displayed text,
                // not location.
                if (contactTime == null) {
                    showMessage("请选择何时联系您");
                    return;
                }
                if (identity == null) {
                    showMessage("请选择您的身份");
                    return;
                }
                if (addressView.length() == 0) {
                    showMessage("请选择您期望的学车地点");
                    return;
                }
                if (licenseView.length() == 0) {
                    showMessage("请选择您的驾照类型");
                    return;
                }
                // The fourth argument is always passed as null here.
                mPresenter.submitDemand(contactTime, moreView.getText().toString(), addressView.getText().toString(),
                        null, licenseView.getText().toString(), location, identity);
            }
        });
        // Both lists are requested up front, so the dialogs can usually open without waiting.
        mPresenter.loadDemandList();
        mPresenter.loadDemandData();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_student_demand;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DemandComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Builds the dialog once and reuses it. A tap sets the licence text and dismisses the dialog.
     * The window is moved to the bottom and stretched to full width after each show().
     */
    public final void showLicenseDialog() {
        if (licenseDialog == null) {
            licenseDialog = new AlertDialog.Builder(getActivity(), R.style.BottomDialogStyle).create();
            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_demand_sel_tag, null);
            recyclerView = layout.findViewById(R.id.rv_list);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            tagAdapter = new TagAdapter(this, licenseTypes);
            recyclerView.setAdapter(tagAdapter);
            tagAdapter.setOnItemClickListener(new TagAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    licenseView.setText(licenseTypes[position]);
                    licenseDialog.dismiss();
                }
            });
            licenseDialog.setView(layout);
        }
        // Window attributes are applied after show(), because that is when the dialog's window is
        // fully set up.
        licenseDialog.show();
        Window win = licenseDialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
    }


    // Set when a dialog was requested before its options were loaded; the dialog opens once they arrive
    public boolean pendingTimeLoad = false;
    public boolean pendingUserTypeLoad = false;

    /**
     * If the names are not loaded yet, it sets the pending flag, requests the data again and
     * returns; showTimeOptions reopens the dialog when the list arrives. Otherwise the dialog is
     * created once from the current names and reused.
     */
    public final void showTimeDialog() {
        if (timeNames == null) {
            pendingTimeLoad = true;
            mPresenter.loadDemandData();
            return;
        }
        if (timeDialog == null) {
            timeDialog = DialogHelper.createListDialogFromArray(this, new BottomCirTraDialog.ItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes both timeNames and timeOptions, which showTimeOptions
                    // built in step; the shown text is the value and the stored contactTime is the
                    // key.
                    timeView.setText(timeNames[position]);
                    contactTime = timeOptions.get(position).key;
                }
            }, timeNames);
        }
        timeDialog.show();
    }

    /**
     * Same lazy-load and pending-flag pattern as showTimeDialog, paired with loadDemandList and
     * showUserTypes.
     */
    public final void showUserTypeDialog() {
        if (userTypeNames == null) {
            pendingUserTypeLoad = true;
            mPresenter.loadDemandList();
            return;
        }
        if (userTypeDialog == null) {
            userTypeDialog = DialogHelper.createListDialogFromArray(this, new BottomCirTraDialog.ItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    userTypeView.setText(userTypeOptions.get(position).value);
                    identity = userTypeOptions.get(position).key;
                }
            }, userTypeNames);
        }
        userTypeDialog.show();
    }

    /**
     * A null list is ignored, leaving the old options and any pending flag as they were. Otherwise
     * the options are replaced and the names rebuilt, so three entries give a names array of
     * length 3 in the same order.
     */
    @Override
    public void showUserTypes(List<Data> data) {
        if (data != null) {
            userTypeOptions.clear();
            userTypeOptions.addAll(data);
            userTypeNames = new String[userTypeOptions.size()];
            for (int i = 0; i < userTypeOptions.size(); i++) {
                userTypeNames[i] = userTypeOptions.get(i).value;
            }
            // The flag is cleared before reopening, and userTypeNames is now non-null, so
            // showUserTypeDialog shows the dialog instead of requesting again.
            if (pendingUserTypeLoad) {
                pendingUserTypeLoad = false;
                showUserTypeDialog();
            }
        }
    }

    @Override
    public void showTimeOptions(List<Data> data) {
        if (data != null) {
            timeOptions.clear();
            timeOptions.addAll(data);
            timeNames = new String[timeOptions.size()];
            for (int i = 0; i < timeOptions.size(); i++) {
                timeNames[i] = timeOptions.get(i).value;
            }
            if (pendingTimeLoad) {
                pendingTimeLoad = false;
                showTimeDialog();
            }
        }
    }

    /**
     * The server message is shown in every case, but the screen closes only on success, so a
     * failed submit keeps the entered choices.
     */
    @Override
    public void showSubmitResult(BaseResp data) {
        showMessage(data.getMessage());
        if (data.isSuccess()) {
            finish();
        }
    }
}
