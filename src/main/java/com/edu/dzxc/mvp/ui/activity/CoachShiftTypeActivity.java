package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultClassBean;
import com.edu.dzxc.mvp.presenter.CoachShiftTypePresenter;
import com.edu.dzxc.mvp.ui.dialog.BottomCirTraDialog;
import com.edu.dzxc.mvp.ui.dialog.DialogHelper;
import com.jess.arms.base.BaseActivity;

import java.util.Locale;

import unnamed.ClassInfoContract;
import unnamed.CoachShiftTypeComponent;

/**
 * Description : 教练端创建/编辑班型页面
 */
public class CoachShiftTypeActivity extends BaseActivity<CoachShiftTypePresenter> implements ClassInfoContract.View {

    @BindView(R.id.etName)
    public TextView etName;

    @BindView(R.id.etJzlx)
    public TextView etJzlx;

    @BindView(R.id.etSchoolExplain)
    public TextView etSchoolExplain;

    @BindView(R.id.etZjcx)
    public TextView etZjcx;

    @BindView(R.id.etKskm)
    public TextView etKskm;

    @BindView(R.id.etPrice)
    public TextView etPrice;

    @BindView(R.id.etChargeDetails)
    public TextView etChargeDetails;

    @BindView(R.id.etTransferMethod)
    public TextView etTransferMethod;

    @BindView(R.id.etNumber)
    public TextView etNumber;

    @BindView(R.id.etTime)
    public TextView etTime;

    @BindView(R.id.etLongTime)
    public TextView etLongTime;

    //特殊服务
    @BindView(R.id.etService)
    public TextView etService;

    //适合人群
    @BindView(R.id.etPeopleType)
    public TextView etPeopleType;

    @BindView(R.id.tv_words)
    public TextView tv_words;

    @BindView(R.id.et_more)
    public TextView etMore;

    @BindView(R.id.btn_ok)
    public View btn_ok;

    @BindView(R.id.btn_reset)
    public View btn_reset;

    @BindView(R.id.btn_modify)
    public View btn_modify;

    public String classId;

    public ResultClassBean classBean;

    //底部对话框
    public Dialog kskmDialog;
    /**
     * Both dialogs are built on first use and then reused, so each keeps the listener and options
     * from its first creation.
     */
    public Dialog transferDialog;

    //页面返回结果回调
    public ActivityResultLauncher<Intent>
        licenseTypeLauncher  = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    // Only an OK result changes the field. A cancel keeps the previous license
                    // type.
                    etJzlx.setText(data.getStringExtra("jzlx"));
                }
            }
        });

    public ActivityResultLauncher<Intent>
        vehicleLauncher  = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    etZjcx.setText(data.getStringExtra("name"));
                }
            }
        });

    //点击驾照选择时调用
    private void onLicenseTypeClick(View v) {
        Intent subAct = new Intent(getActivity(), ChooseCarTypeActivity.class);
        licenseTypeLauncher.launch(subAct);
    }

    private void onVehicleClick(View v) {
        Intent subAct = new Intent(getActivity(), CoachTrainingVehicleActivity.class);
        vehicleLauncher.launch(subAct);
    }
    private void onKskmClick(View v) {
        showKskmDialog();
    }

    private void onTransferClick(View v) {
        showTransferDialog();
    }

    private void onSubmitClick(View v) {
       submit();
    }

    private void onResetClick(View v) {
       clearForm();
    }

    private void onModifyClick(View v) {
       submit();
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        classId  =  getIntent().getStringExtra("classId");
        etJzlx.setOnClickListener(v -> CoachShiftTypeActivity.this.onLicenseTypeClick(v));
        etZjcx.setOnClickListener(v -> CoachShiftTypeActivity.this.onVehicleClick(v));
        etKskm.setOnClickListener(v -> CoachShiftTypeActivity.this.onKskmClick(v));
        etTransferMethod.setOnClickListener(v -> CoachShiftTypeActivity.this.onTransferClick(v));
        // Caps the input at 200 characters, matching the counter's denominator.
        etMore.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(200)
        });
        etMore.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
              // The counter counts trimmed text. For example, "  ab  " shows 2/200, although 6
              // characters count toward the cap.
              String inputWords = s.toString().trim();
              tv_words.setText(String.format(Locale.CHINA,"%d/200",inputWords.length()));
            }
        });
        btn_ok.setOnClickListener(v -> CoachShiftTypeActivity.this.onSubmitClick(v));
        btn_reset.setOnClickListener(v -> CoachShiftTypeActivity.this.onResetClick(v));
        btn_modify.setOnClickListener(v -> CoachShiftTypeActivity.this.onModifyClick(v));

        //有班型id时读取班型
        if(classId!=null && classId.length()>0){
            mPresenter.getClassInfo(classId);
            // The parent of btn_reset is shown or hidden as a whole, so btn_modify follows it.
            View group = (View) btn_reset.getParent();
            group.setVisibility(View.VISIBLE);
            btn_ok.setVisibility(View.GONE);
        }
        else {
            View group = (View) btn_reset.getParent();
            group.setVisibility(View.GONE);
            btn_ok.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_coach_shift_type;
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void R0() {
       finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CoachShiftTypeComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
    }

    //验证每一项
    public final boolean validateRequiredFields(TextView... fields) {

        // Checks fields in argument order and reports only the first empty one. A field holding
        // only spaces passes.
        for (TextView textView:fields){
            if (textView.getText().length()==0){
                //弹出错误提示
                String msg = textView.getHint().toString();
                showMessage(msg);
                return false;
            }
        }

        return true;
    }

    //清空内容
    public final void clearForm() {
       // Clearing etMore fires the watcher, which resets the counter to 0/200. classId is kept, so
       // a cleared edit form still submits as a modification.
       etName.setText("");
       etJzlx.setText("");
       etSchoolExplain.setText("");
       etZjcx.setText("");
       etKskm.setText("");
       etPrice.setText("");
       etChargeDetails.setText("");
       etTransferMethod.setText("");
       etNumber.setText("");
       etTime.setText("");
       etLongTime.setText("");
       etService.setText("");
       etPeopleType.setText("");
       etMore.setText("");

    }

    @Override
    public void onResume() {
        super.onResume();
        TextView title_tv = this.findViewById(R.id.toolbar_title);
        // Only a null classId shows the create title.
        title_tv.setText(classId==null?"创建班型":"编辑班型");
    }

    public final void submit() {
        // Only the first seven fields are required. The rest are sent even when empty.
        if(validateRequiredFields(etName,etJzlx,etSchoolExplain,etZjcx,etKskm,etPrice,etChargeDetails)){
            if(classId!=null && classId.length()>0){
                mPresenter.modifyClass(
                    etName.getText().toString(),
                    etJzlx.getText().toString(),
                    etSchoolExplain.getText().toString(),
                    etZjcx.getText().toString(),
                    "科目二".equals(etKskm.getText().toString())?"2":"3",
                    etPrice.getText().toString(),
                    etChargeDetails.getText().toString(),
                    etTransferMethod.getText().toString(),
                    etNumber.getText().toString(),
                    etTime.getText().toString(),
                    etLongTime.getText().toString(),
                    etService.getText().toString(),
                    etPeopleType.getText().toString(),
                    etMore.getText().toString(),
                    this.classId);
            }

            else {
                mPresenter.addClass(
                    etName.getText().toString(),
                    etJzlx.getText().toString(),
                    etSchoolExplain.getText().toString(),
                    etZjcx.getText().toString(),
                    "科目二".equals(etKskm.getText().toString())?"2":"3",
                    etPrice.getText().toString(),
                    etChargeDetails.getText().toString(),
                    etTransferMethod.getText().toString(),
                    etNumber.getText().toString(),
                    etTime.getText().toString(),
                    etLongTime.getText().toString(),
                    etService.getText().toString(),
                    etPeopleType.getText().toString(),
                    etMore.getText().toString());
            }

        }
    }

    public final void showTransferDialog() {
        if(transferDialog==null){
            transferDialog = DialogHelper.createListDialogFromArray(this,new BottomCirTraDialog.ItemClickListener(){

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the same array given to the dialog, so the two must
                    // stay in step.
                    etTransferMethod.setText(transferOptions[position]);
                }
            },transferOptions);
        }

        transferDialog.show();
    }

    public final void showKskmDialog() {
        if(kskmDialog==null){
            kskmDialog = DialogHelper.createListDialogFromArray(this,new BottomCirTraDialog.ItemClickListener(){

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    etKskm.setText(kskmOptions[position]);
                }}, kskmOptions);
              }
            //显示
        kskmDialog.show();
    }

    /**
     * Field initializers run at construction, before any click, so these arrays already exist when
     * the dialogs are first built.
     */
    public String[] kskmOptions = new String[]{
        "科目二","科目三"
    };

    public String[] transferOptions = new String[]{
        "暂无接送方式","教练接送","班车接送","自行前往"
    };

    // 显示信息
    @Override
    public void showClassInfo(ResultClassBean value) {
        //显示数据
        this.classBean = value;
        // A null value from the server leaves whatever the field already shows.
        if(value.name!=null){
            etName.setText(value.name);
        }

        if(value.licenseType!=null){
            etJzlx.setText(value.licenseType);
        }
        if(value.inAWord!=null){
            etSchoolExplain.setText(value.inAWord);
        }
        if(value.vehicleType!=null){
            etZjcx.setText(value.vehicleType);
        }

        // Always written. Any kskm other than "2", including null, shows 科目三.
        etKskm.setText("2".equals(value.kskm)?"科目二":"科目三");
        if(value.price!=null){
            etPrice.setText(value.price);
        }

        if(value.priceDetails!=null){
            etChargeDetails.setText(value.priceDetails);
        }

        if(value.transport!=null){
            etTransferMethod.setText(value.transport);
        }

        if(value.studentsNum!=null){
            etNumber.setText(value.studentsNum);
        }

        if(value.trainingTime!=null){
            etTime.setText(value.trainingTime);
        }

        if(value.forLicence!=null){
            etLongTime.setText(value.forLicence);
        }

        if(value.special!=null){
            etService.setText(value.special);
        }

        if(value.suited!=null){
            etPeopleType.setText(value.suited);
        }

        if(value.description!=null){
            etMore.setText(value.description);
        }

    }
}
