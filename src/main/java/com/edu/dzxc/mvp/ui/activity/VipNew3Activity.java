/*
 * Shows the membership purchase screen: it picks banner artwork and titles from the intent's
 * userType and subjectType and the stored user's getZjcx value, asks the presenter for plans and
 * buyer names, and lays out up to three plans as selectable price buttons. Picking a button
 * records selectedVipId, and the pay sheet's button calls createOrder with payVipId. showMessage3
 * turns the data it receives into a pay-info request for the chosen option, and showError hands
 * the resulting payload to AppPay. A successful result, from the AppPay listener or the
 * getPayResult event, saves the user's fields, posts changeSubjectType and closes with RESULT_OK.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.edu.dzxc.mvp.presenter.VipNewPresenter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.king.pay.apppay.AppPay;
import com.king.pay.wxpay.WXPayReq;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import unnamed.Analytics;
import com.jess.arms.di.component.AppComponent;
import unnamed.LawLinkSpan;
import com.jess.arms.utils.Preconditions;
import unnamed.StatusBarUtils;
import com.jess.arms.utils.ArmsUtils;
import unnamed.UserPreferences;
import unnamed.SpUtils;
import unnamed.VipContract;
import unnamed.VipNewComponent;

public class VipNew3Activity extends BaseLoginActivity<VipNewPresenter> implements VipContract.View2 {

    public static final int MAX_TITLE_LENGTH = 50;
    public static final int DEFAULT_INDEX = 0;
    static {
        //使用vector的时候需要加上：
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * userType and subjectType come from the launching intent in initData. vipType is the stored
     * user's getZjcx value, and saveUserAndFinish writes it back to the user after a successful
     * payment.
     */
    public String userType;
    public String subjectType;
    public String vipType;
    /**
     * Both dialogs are built on first use and then reused. payTypeGroup and confirmButton are
     * views inside them, so they stay null until the matching dialog is first shown.
     */
    public AlertDialog checkDialog;
    public AlertDialog payDialog;
    @BindView(R.id.btn_start_day1)
    public TextView btnStartDay1;
    @BindView(R.id.btn_start_day2)
    public TextView btnStartDay2;
    @BindView(R.id.btn_start_day3)
    public TextView btnStartDay3;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_price_title1)
    public TextView tvPriceTitle1;
    @BindView(R.id.tv_price1)
    public TextView tvPrice1;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_bg1)
    public ImageView ivBg1;
    @BindView(R.id.tv_vip_title)
    public TextView tvVipTitle;
    @BindView(R.id.ll_pay)
    public View llPay;
    @BindView(R.id.ll_day)
    public View llDay;
    @BindView(R.id.btn_pay1)
    public View btn_pay1;
    @BindView(R.id.tv_contract)
    public TextView tv_contract;


    public RadioGroup payTypeGroup;
    public TextView confirmButton;
    public MarqueeView marqueeView;
    /**
     * Only showVipList fills this list. Its first three entries map by position to btnStartDay1,
     * btnStartDay2 and btnStartDay3.
     */
    public List<ResultVipBean> vipList = new ArrayList<>();
    /**
     * Set once by showVipList from whichever button is selected, then replaced on each
     * price-button click. The retention dialog pays for this id.
     */
    public String selectedVipId;
    public AppPay appPay;
    public int selectedIndex=-1;

    @Override
    public void showLoading() {

    }
    /**
     * Hides all three price buttons, then shows one per plan. Afterwards it clicks a default
     * button so that selectedVipId, tvPrice and the selected state are filled without any user
     * action.
     */
    public final void updateVipPriceButtons() {
        btnStartDay1.setVisibility(View.GONE);
        btnStartDay2.setVisibility(View.GONE);
        btnStartDay3.setVisibility(View.GONE);

        // The F subject puts a line break between plan name and price and uses the bare name as
        // the title. Other subjects keep name and price on one line and wrap the name in a fixed
        // label.
        if("F".equals(subjectType)){
            switch (vipList.size()) {
                // Each case falls through to the ones below it, so more than three plans fill only
                // the first three buttons. With two plans, case 2 fills button 2, then case 1
                // fills button 1 and the price header, and case 0 stops.
                default:
                case 3:
                    btnStartDay3.setText(String.format("%s\n%s￥/%s", vipList.get(2).name, vipList.get(2).price, vipList.get(2).effective));
                    btnStartDay3.setVisibility(View.VISIBLE);
                case 2:
                    btnStartDay2.setText(String.format("%s\n%s￥/%s", vipList.get(1).name, vipList.get(1).price, vipList.get(1).effective));
                    btnStartDay2.setVisibility(View.VISIBLE);
                case 1:
                    btnStartDay1.setText(String.format("%s\n%s￥/%s", vipList.get(0).name, vipList.get(0).price, vipList.get(0).effective));
                    btnStartDay1.setVisibility(View.VISIBLE);
                    tvPrice1.setText(String.format("%s￥/%s", vipList.get(0).price, vipList.get(0).effective));
                    tvPriceTitle1.setText(String.format("%s", vipList.get(0).name));
                case 0:
                    break;
            }
        }else{
            switch (vipList.size()) {
                default:
                case 3:
                    btnStartDay3.setText(String.format("%s%s￥/%s", vipList.get(2).name, vipList.get(2).price, vipList.get(2).effective));
                    btnStartDay3.setVisibility(View.VISIBLE);
                case 2:
                    btnStartDay2.setText(String.format("%s%s￥/%s", vipList.get(1).name, vipList.get(1).price, vipList.get(1).effective));
                    btnStartDay2.setVisibility(View.VISIBLE);
                case 1:
                    btnStartDay1.setText(String.format("%s%s￥/%s", vipList.get(0).name, vipList.get(0).price, vipList.get(0).effective));
                    btnStartDay1.setVisibility(View.VISIBLE);
                    tvPrice1.setText(String.format("%s￥/%s", vipList.get(0).price, vipList.get(0).effective));
                    tvPriceTitle1.setText(String.format("开通%sVIP", vipList.get(0).name));
                case 0:
                    break;
            }
        }
        // A single plan needs no chooser, so the day row is hidden and the pay area is restyled to
        // black with white contract text.
        if(vipList.size()==1){
            llDay.setVisibility(View.GONE);
            llPay.setBackgroundResource(R.color.black);
            tv_contract.setTextColor(getResources().getColor(R.color.white));
        }
        // Subject "4" preselects the third plan when it is shown; otherwise the first plan is
        // clicked. With an empty list that click only shows the loading message from onClick.
        if ("4".equals(subjectType)&&btnStartDay3.getVisibility()==View.VISIBLE) {
            btnStartDay3.callOnClick();
        }else{
            btnStartDay1.callOnClick();
        }

    }

    /**
     * Wires the share, help and back buttons, reads the intent extras, then picks the title and
     * artwork before requesting the plan list and the buyer names from the presenter.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.dfab_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ShareInfoActivity.class));
            }
        });
        Glide.with(this).load(getResources().getDrawable(R.drawable.ic_share_vip)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into((ImageView) findViewById(R.id.dfab_share));
        setContractSpan(tv_contract);
        userType = getIntent().getStringExtra("userType");
        subjectType = getIntent().getStringExtra("subjectType");
        Analytics.trackEvent("购买付费",subjectType);
        // Without a stored user, the code sends the user to login and stops here, before anything
        // below reads getUser().getZjcx().
        if (UserPreferences.getInstance().getUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        vipType = UserPreferences.getInstance().getUser().getZjcx();
        findViewById(R.id.iv_vip_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(VipNew3Activity.this, LawDetailActivity.class);
                // The checks run in order and each one is a substring test. An F subject wins
                // first; otherwise, for example, a vipType of "B1" is contained in "A1A3B1" and
                // gets that help page, while "E" matches "DEF".
                if ("F".contains(subjectType)) {
                    intent1.putExtra("law", "https://www.vipapp.example/app/agree/vipServiceQuestionsF.html");
                } else if ("A1A3B1".contains(vipType)) {
                    intent1.putExtra("law", "https://www.vipapp.example/app/agree/vipServiceQuestionsA1A3B1.html");
                } else if ("A2B2".contains(vipType)) {
                    intent1.putExtra("law", "https://www.vipapp.example/app/agree/vipServiceQuestionsA2B2.html");
                } else if ("DEF".contains(vipType)) {
                    intent1.putExtra("law", "https://www.vipapp.example/app/agree/vipServiceQuestionsDEF.html");
                } else if ("C6".contains(vipType)) {
                    intent1.putExtra("law", "https://www.vipapp.example/app/agree/vipServiceQuestionsC6.html");
                } else {
                    intent1.putExtra("law", "https://www.vipapp.example/app/agree/vipServiceQuestions.html");
                }
                intent1.putExtra("title", "会员常见问题说明");
                startActivity(intent1);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Appending "" turns a missing extra into the text "null", which reaches default and is
        // handled the same as "".
        switch (userType + "") {
            default:
            case "":
                tvVipTitle.setText("VIP会员");
                if ("C6".equals(vipType)) {
                    Glide.with(this).load(R.drawable.iv_vip_bg_vip).into(ivBg);
                } else if ("C".contains(vipType.replaceAll("[0-9]", ""))) {
                    Glide.with(this).load(R.drawable.iv_vip_bg_vip5).into(ivBg);
                } else {
                    Glide.with(this).load(R.drawable.iv_vip_bg_vip4).into(ivBg);
                }
                break;
            case "emulateExam":
                tvVipTitle.setText("仿真考试");
                Glide.with(this).load(R.drawable.iv_vip_bg_fzks).into(ivBg);
                break;
            case "videoExplain":
                tvVipTitle.setText("视频讲解");
                Glide.with(this).load(R.drawable.iv_vip_bg_spjj).into(ivBg);
                break;
            case "selectionlib":
                tvVipTitle.setText("精选试题");
                Glide.with(this).load(R.drawable.iv_vip_bg_jxst).into(ivBg);
                break;
        }

        // This block runs after the userType switch, so for the F subject it overwrites the title
        // and ivBg set above. For "C6" it also hides the quick pay button.
        if ("C6".equals(UserPreferences.getInstance().getUser().getZjcx())) {
            btn_pay1.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.iv_vip_menu_bg3).into(ivBg1);
        }else if ("F".equals(subjectType)) {
            tvVipTitle.setText("扣满12分VIP会员");
            Glide.with(this).load(R.drawable.iv_vip_bg_full).into(ivBg);
            if ("DEF".contains(UserPreferences.getInstance().getUser().getZjcx())) {
                Glide.with(this).load(R.drawable.iv_vip_menu_bg_100).into(ivBg1);
            } else if ("C".contains(UserPreferences.getInstance().getUser().getZjcx().replaceAll("[0-9]", ""))) {
                Glide.with(this).load(R.drawable.iv_vip_menu_bg).into(ivBg1);
            } else {
                Glide.with(this).load(R.drawable.iv_vip_menu_bg_497).into(ivBg1);
            }
        } else {
            if ("C".contains(UserPreferences.getInstance().getUser().getZjcx().replaceAll("[0-9]", ""))) {
                Glide.with(this).load(R.drawable.iv_vip_menu_bg5).into(ivBg1);
            }else if ("DEF".contains(UserPreferences.getInstance().getUser().getZjcx())) {
                Glide.with(this).load(R.drawable.iv_vip_menu_bg4_100).into(ivBg1);
            }else{
                Glide.with(this).load(R.drawable.iv_vip_menu_bg4_497).into(ivBg1);
            }
        }
        marqueeView = findViewById(R.id.marqueeView);
        marqueeView.setVisibility(View.GONE);
        // Both requests run asynchronously. Their results arrive through showVipList and
        // showVipUsers, and the marquee stays hidden until buyer names come in.
        mPresenter.loadVipList(subjectType, vipType);
        mPresenter.loadVipStrings(subjectType, vipType);
        // Preselecting the first button lets showVipList pick vipList.get(0).id when the plans
        // arrive before any click.
        btnStartDay1.setSelected(true);
    }

    @Override
    public void showError(String message) {
        // Receives the payment payload. The AppPay instance is created once, and its Alipay
        // callback goes straight to the result dialog.
        if (appPay == null) {
            appPay = new AppPay(this);
            appPay.setOnAliPayListener((payResult, result) -> showPayResultDialog(payResult));
        }
        // The payload is handled according to the option checked on the pay sheet, so payTypeGroup
        // must already exist. Any other checked id does nothing.
        switch (payTypeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_alipay:
                appPay.sendAliPayReq(message);
                break;
            // Each field ending in "id" is renamed before parsing, for example "appid" becomes
            // "appId" and "prepayid" becomes "prepayId", and "noncestr" becomes "nonceStr".
            case R.id.rb_wx:
                // 将服务端返回的字段名转换为WXPayReq的字段名
                WXPayReq wxPayReq = new Gson().fromJson(message.replaceAll("id\"", "Id\"")
                        .replace("noncestr", "nonceStr"), WXPayReq.class);
                // The API is created and registered with the app id taken from the payload itself,
                // before the request is sent.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, wxPayReq.getAppId());
                iwxapi.registerApp(wxPayReq.getAppId());
                // WXPayEntryActivity reads the app id back from here.
                SpUtils.putString("WXAPPID", wxPayReq.getAppId());
                appPay.sendWXPayReq(wxPayReq);
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setColor(this, 0xFF201C1B, 0);
        return R.layout.activity_vip_new3;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showVipUsers(List<String> data) {
        // Changes the given list in place. Each name is cut to four characters and given a fixed
        // suffix, so "abcdef" becomes "abcd" plus the suffix; shorter names are kept whole.
        for (int i = 0; i < data.size(); i++) {
            String temp = data.get(i);
            if (temp.length() > 4) {
                temp = temp.substring(0, 4);
            }
            temp = temp + "成为VIP会员";
            data.set(i, temp);
        }
        marqueeView.startWithList(data, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setVisibility(View.VISIBLE);
    }

    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void hideLoading() {

        // Here hiding the loading state closes the screen, while showLoading does nothing.
        finish();
    }

    @Override
    public void showVipList(List<ResultVipBean> data) {
        // A null result leaves the current list and buttons untouched.
        if (data == null) {
            return;
        }
        vipList.clear();
        vipList.addAll(data);
        // The first load takes its id from the selected button, which initData sets to the first
        // one. Later loads keep any id already chosen.
        if (selectedVipId == null && vipList.size() > 0) {
            if (btnStartDay1.isSelected()) {
                selectedVipId = vipList.get(0).id;
            } else if (btnStartDay2.isSelected()) {
                selectedVipId = vipList.get(1).id;
            } else if (btnStartDay3.isSelected()) {
                selectedVipId = vipList.get(2).id;
            }
        }
        updateVipPriceButtons();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        VipNewComponent.builder().appComponent(appComponent).view(this).build().injectVipNew3(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @OnClick({R.id.btn_start_day1, R.id.btn_start_day2, R.id.btn_start_day3, R.id.btn_pay, R.id.btn_pay1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_day1:
            case R.id.btn_start_day2:
            case R.id.btn_start_day3:
                // Price buttons ignore clicks until plans are loaded, and this also covers the
                // automatic click from updateVipPriceButtons.
                if (vipList == null || vipList.size() == 0) {
                    showMessage("正在加载数据请稍后");
                    return;
                }
                btnStartDay1.setSelected(false);
                btnStartDay2.setSelected(false);
                btnStartDay3.setSelected(false);
                v.setSelected(true);
                // The list index is the clicked view's id minus btn_start_day1's id, so the first
                // button reads entry 0.
                ResultVipBean vipBean = vipList.get(v.getId() - R.id.btn_start_day1);
                selectedVipId = vipBean.id;
                // For vipType "C6" the price text gets a fixed label and a line break in front of
                // it.
                if ("C6".equals(vipType)) {
                    tvPrice.setText(String.format("科目四\n%s￥/%s", vipBean.price, vipBean.effective));
                } else {
                    tvPrice.setText(String.format("%s￥/%s", vipBean.price, vipBean.effective));
                }
                break;
            case R.id.btn_pay:
                showPayDialog(selectedVipId);
                break;
            case R.id.btn_pay1:
                // The quick pay button skips the chooser and always pays for the first plan.
                if (vipList.size() == 0) {
                    showMessage("正在加载数据请稍后");
                    return;
                }
                showPayDialog(vipList.get(0).id);

                break;
        }
    }

    @Subscriber(tag = "getPayResult")
    public void onEvent(MessageEvent message) {
        // The event counts as success when its message is "0"; a value such as "-1" shows the
        // failure dialog.
        showPayResultDialog("0".endsWith(message.message));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showMessage3(String data) {
        // Before the pay sheet has ever been built there is no checked option, so the Alipay
        // request is used.
        if (payTypeGroup == null) {
            mPresenter.requestAliPayInfo(data);
        } else {
            switch (payTypeGroup.getCheckedRadioButtonId()) {
                case R.id.rb_alipay:
                    mPresenter.requestAliPayInfo(data);
                    break;
                case R.id.rb_wx:
                    mPresenter.requestWxPayInfo(data);
                    break;
            }
        }
    }

    public final void setContractSpan(TextView tv_contract) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getText(R.string.vip_contract));
        LawLinkSpan span = new LawLinkSpan(this,
                "https://www.vipapp.example/app/agree/vipServiceAgree.html");
        // Only characters 10 to 22 of the vip_contract text become a clickable link to the service
        // agreement, so the string must be at least 22 characters long.
        builder.setSpan(span,
                10, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_contract.setText(builder);
        // 必须要加，否则无法点击
        tv_contract.setMovementMethod(LinkMovementMethod.getInstance());
        tv_contract.setText(builder);

    }


    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    public void showExitDialog() {
        // With no plans loaded there is nothing to offer, so back press closes the screen at once.
        if (vipList.size() == 0) {
            finish();
            return;
        }
        // The dialog is built once. Cancel closes the activity, and confirm goes on to the pay
        // sheet for selectedVipId.
        if (checkDialog == null) {
            checkDialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle).create();
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_vip_check, null);
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            confirmButton = view.findViewById(R.id.btn_ok);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkDialog.dismiss();
                    showPayDialog(selectedVipId);
                }
            });
            checkDialog.setView(view);

            // The price on the confirm button is refreshed on every show from whichever price
            // button is selected now, using the same position mapping as onClick.
            checkDialog.setOnShowListener( share -> {
                    if(btnStartDay1.isSelected()){
                        confirmButton.setText(vipList.get(0).price+"元立即体验");
                    }else if(btnStartDay2.isSelected()){
                        confirmButton.setText(vipList.get(1).price+"元立即体验");
                    }else if(btnStartDay3.isSelected()){
                        confirmButton.setText(vipList.get(2).price+"元立即体验");
                    }
            });
        }


        checkDialog.show();


    }

    /** The kind the pay sheet pays: that of its latest showPayDialog. */
    public String payVipId;

    public void showPayDialog(String id) {
        // payVipId is set before the dialog is built or reused, so the shared pay button always
        // orders the plan from the latest call.
        payVipId = id;
        if (payDialog == null) {
            payDialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle).create();
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
            payTypeGroup = view.findViewById(R.id.rg);
            view.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An order is created only when one of the two options is checked; otherwise
                    // the sheet stays open and prompts for a choice.
                    switch (payTypeGroup.getCheckedRadioButtonId()) {
                        case R.id.rb_alipay:
                        case R.id.rb_wx:
                            mPresenter.createOrder(payVipId);
                            payDialog.dismiss();
                            break;

                        default:
                            showMessage("请选择支付方式");
                            break;
                    }
                }
            });

            payDialog.setView(view);
        }
        payDialog.show();
        // The window attributes are changed after show(), which pins the sheet to the bottom at
        // full width with a height that wraps its content.
        Window window = payDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setGravity(params.gravity);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    public final void showPayResultDialog(boolean payResult) {
        Dialog dialog = null;
        // Only the success dialog acts on OK: it saves the user and finishes. The failure dialog
        // just dismisses and leaves the screen open.
        if (payResult) {
            dialog = new MaterialAlertDialogBuilder(this)
                    .setTitle("温馨提示")
                    .setMessage("恭喜您升级为vip用户，祝您顺利通过考试")
                    .setPositiveButton("确定", (dialog1, which) -> {
                        saveUserAndFinish(dialog1, which);

                    })
                    .create();
        } else {
            dialog = new MaterialAlertDialogBuilder(this)
                    .setTitle("温馨提示")
                    .setMessage("支付失败")
                    .setPositiveButton("确定", null)
                    .create();
        }
        dialog.show();
    }

    private void saveUserAndFinish(DialogInterface dialog1, int which) {
        // Writes vipType and subjectType back into the stored user. It then posts the subject
        // under the changeSubjectType tag and finishes with RESULT_OK so the caller can react.
        User user = UserPreferences.getInstance().getUser();
        user.setZjcx(vipType);
        user.setKskm(subjectType);
        UserPreferences.getInstance().setUser(user);
        EventBus.getDefault().post(new MessageEvent(subjectType), "changeSubjectType");
        setResult(Activity.RESULT_OK);
        finish();
    }
}
