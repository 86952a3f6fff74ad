/*
 * Runs a VIP purchase screen for driving-test subjects: it shows an ad image chosen by the
 * "userType" extra, and tapping it opens a bottom payment dialog listing up to two plans from
 * vipList. The flow runs through presenter callbacks. showLoading asks for plans when none are
 * loaded, and showVipList fills vipList and calls showLoading again. A plan tap creates an order,
 * showMessage3 asks for Alipay or WeChat pay info depending on the checked radio button, and
 * showError hands that string to AppPay. The pay result, from the Alipay listener or the
 * "getPayResult" event, ends in showPayResultDialog.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.edu.dzxc.mvp.presenter.VipNewPresenter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.king.pay.alipay.AliPay;
import com.king.pay.apppay.AppPay;
import com.king.pay.wxpay.WXPayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;
import unnamed.Analytics;
import unnamed.DensityUtil;
import unnamed.LawLinkSpan;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import unnamed.UserPreferences;
import unnamed.SpUtils;
import unnamed.VipContract;
import unnamed.VipNewComponent;

public class VipADActivity extends BaseLoginActivity<VipNewPresenter> implements VipContract.View2 {
    static {
        // Lets vector drawables in resources be inflated through the AppCompat compatibility path;
        // a static block runs it before any instance is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.iv_ad)
    public ImageView ivAd;

    /**
     * Shared by showVipList, which replaces its contents, by the dialog's show listener, which
     * reads entries 0 and 1, and by the plan click handlers, which read the same indices.
     */
    public ArrayList<ResultVipBean> vipList=new ArrayList<>();
    public AlertDialog mDialog;
  /**
   * Null until showLoading first builds the dialog; showMessage3 checks for that case, while
   * showError reads it directly.
   */
  public RadioGroup radioGroup;
    public String subjectType;
    public String userType;
    public AppPay appPay;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without a logged-in user the screen hands off to LoginActivity and closes before reading
        // any extras.
        if(UserPreferences.getInstance().getUser()==null){
            Intent intent=new Intent(this,LoginActivity.class);
            handleIntent(intent);
            finish();
            return;
        }
        subjectType=getIntent().getStringExtra("subjectType");
        userType=getIntent().getStringExtra("userType");
        // Unknown userType values still log this event but leave the ad image in its layout
        // default state.
        Analytics.trackEvent("购买付费",subjectType);
        if("hplib".equals(userType)){ //易错VIP
            Analytics.trackEvent("易错VIP1",subjectType,userType);
            Glide.with(this)
                    .load("https://cdn.example/resource/VIPAD1.png?time=" + System.currentTimeMillis())
                    .into(ivAd);
            ivAd.setVisibility(View.VISIBLE);
        }else if("wronglib".equals(userType)){  //常考
            Analytics.trackEvent("常考VIP2",subjectType,userType);
            Glide.with(this)
                    .load("https://cdn.example/resource/VIPAD2.png?time=" + System.currentTimeMillis())
                    .into(ivAd);
            ivAd.setVisibility(View.VISIBLE);
        }else if("selectionlib".equals(userType)){  //精选
            Analytics.trackEvent("精选VIP3",subjectType,userType);
            Glide.with(this)
                    .load("https://cdn.example/resource/VIPAD3.png?time=" + System.currentTimeMillis())
                    .into(ivAd);
            ivAd.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLoading() {
        // An empty plan list turns this call into a fetch; the dialog opens only when showVipList
        // delivers a non-empty list and calls back here.
        if(vipList.size()==0){
            mPresenter.loadVipList(subjectType);
            return;
        }
        // The dialog is built once and reused; later calls only show it again, and the show
        // listener refreshes its plan texts from vipList each time.
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle).create();
            View mLayout = LayoutInflater.from(this).inflate(R.layout.dialog_pay_info,null);
            radioGroup= (RadioGroup) mLayout.findViewById(R.id.rg);
            TextView effectiveView = mLayout.findViewById(R.id.tv_content);
            TextView tv1 = mLayout.findViewById(R.id.tv_pay1);
            TextView tv2 =  mLayout.findViewById(R.id.tv_pay2);
            // Both plan buttons start hidden and are revealed in onShow by the plan count, so an
            // empty list shows neither.
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);

            mLayout.findViewById(R.id.tv_pay1).setOnClickListener(this::onVipOneClick);
            mLayout.findViewById(R.id.tv_pay2).setOnClickListener(this::onVipTwoClick);
            mLayout.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
            mDialog.setView(mLayout);
            TextView tvAgreement = mLayout.findViewById(R.id.tv_agreement);

            setupAgreementText(tvAgreement);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    effectiveView.setText(buildSubjectLabel(UserPreferences.getInstance().getUser().getZjcx()));
                    // Example: one plan shows only tv_pay1; two or more show both, and entries
                    // past index 1 are never shown.
                    int size = vipList.size();
                    if (size != 0) {
                        // the second plan is only shown when more than one plan exists
                        if (size != 1) {
                            tv2.setVisibility(View.VISIBLE);
                            tv2.setText(new SpanUtils()
                                    .append(vipList.get(1).price+"元")
                                    .append("/有效期"+vipList.get(1).effective)
                                    .setFontSize(DensityUtil.dp2px(12f))
                                    .create());
                        }
                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText(new SpanUtils()
                                .append(vipList.get(0).price+"元")
                                .append("/有效期"+vipList.get(0).effective)
                                .setFontSize(DensityUtil.dp2px(12f))
                                .create());
                    }
                }
            });
        }
        mDialog.show();
        // The window is adjusted after show() so the dialog sits at the bottom at full screen
        // width with its height fitted to content.
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

    }



    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showError(String aliPayInfo) {
        // AppPay is created lazily on the first pay request and kept for later ones, so the Alipay
        // listener is registered only once.
        if(appPay==null){
            appPay=new AppPay(this);
            appPay.setOnAliPayListener(new AliPay.OnPayListener() {
                @Override
                public void onPayResult(boolean isSuccess, String msg) {
                    VipADActivity.this.showPayResultDialog(isSuccess);
                }
            });
        }
        // Despite its name, this method receives the pay-order string. If neither radio button is
        // checked, no request is sent.
        switch (radioGroup.getCheckedRadioButtonId()){
            case R.id.rb_alipay:
                appPay.sendAliPayReq(aliPayInfo);
                break;
            case R.id.rb_wx:
                // map the server's key names onto the WXPayReq field names
                WXPayReq req = new Gson().fromJson(aliPayInfo.replaceAll("id\"","Id\"").replace("noncestr","nonceStr"),WXPayReq.class);

                IWXAPI api = WXAPIFactory.createWXAPI(this, req.getAppId());
                api.registerApp(req.getAppId());
                // WXPayEntryActivity reads the app id back from here.
                SpUtils.putString("WXAPPID", req.getAppId());
                appPay.sendWXPayReq(req);
        }

    }

    /**
     * This screen has no buyer marquee and never asks for the buyers.
     */
    @Override
    public void showVipUsers(List<String> data) {
    }

    @Override
    public void showVipList(List<ResultVipBean> vipList) {
        // A null result is ignored. Otherwise the list is replaced, not appended, and shown at
        // once if it holds any plan.
        if(vipList==null)return;
        // Replacing the list rather than appending keeps index 0 and 1 pointing at the latest
        // plans after a reload.
        this.vipList.clear();
        this.vipList.addAll(vipList);
        if(!this.vipList.isEmpty()) showLoading();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip_ad;
    }



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        VipNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectVipAD(this);
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 11 reloads plans for the user's current subject code; mDialog must already
        // exist here, since it is dismissed without a null check.
        if (requestCode == 11) {
            subjectType= UserPreferences.getInstance().getUser().getZjcx();
            mDialog.dismiss();
            mPresenter.loadVipList(subjectType);
        }
    }

    private void onVipOneClick(View view) {
        // Entry 0 is the plan rendered in tv_pay1; onVipTwoClick likewise uses entry 1 for
        // tv_pay2, which is only visible when that entry exists.
        mPresenter.createOrder(vipList.get(0).id);
    }

    private void onVipTwoClick(View view) {
        mPresenter.createOrder(vipList.get(1).id);
    }

    private void onCloseClick(View view) {
        mDialog.dismiss();
    }

    @OnClick({R.id.iv_ad, R.id.iv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_ad:
                showLoading();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Subscriber(tag = "getPayResult")
    public void onEvent(MessageEvent messageEvent) {
        // "0".endsWith tests whether the message is a suffix of "0", so a message of "0" counts as
        // success and other codes as failure.
        boolean isSuccess="0".endsWith(messageEvent.message);
        showPayResultDialog(isSuccess);
    }
    public final void showPayResultDialog(boolean isSuccess){
        Dialog dialog;
        if(isSuccess){
            // Only the success dialog's button runs onConfirmClick, which returns RESULT_OK to the
            // caller and closes the screen; the failure dialog's button only dismisses it.
            dialog=new MaterialAlertDialogBuilder(this)
                    .setTitle("温馨提示")
                    .setMessage("恭喜您升级为vip用户，祝您顺利通过考试")
                    .setPositiveButton("确定",this::onConfirmClick)
                    .create();
        }else{
             dialog=new MaterialAlertDialogBuilder(this)
                     .setTitle("温馨提示")
                     .setMessage("支付失败")
                     .setPositiveButton("确定",null)
                     .create();
        }
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Here hideLoading closes the whole activity rather than a progress indicator.
        finish();
    }

    private void onConfirmClick(DialogInterface dialog, int which) {
        setResult(RESULT_OK);
        finish();
    }
      /**
       * Maps a licence class code to a vehicle group plus a subject name. Example: "B2" with
       * subjectType "1" gives "客车(A2B2)科目一". Unlisted codes fall to the small-car default, and any
       * subjectType other than "1" gives 科目四. A null code throws in the switch.
       */
      public final String buildSubjectLabel(String zjcx){
        StringBuilder sb=new StringBuilder();
           switch (zjcx){
               case "A1":
               case "A3":
               case "B1":
                   sb.append("客车(A1A3B1)");
                   break;
               case "A2":
               case "B2":
                   sb.append("客车(A2B2)");
                   break;
               case "D":
               case "E":
               case "F":
                   sb.append("摩托车(DEF)");
                   break;
               case "C1":
               case "C2":
               case "C3":
               default:
                   sb.append("小车(C1C2C3)");
                   break;
           }
           sb.append("1".equals(subjectType)?"科目一":"科目四");
        return sb.toString();
    }

    @Override
    public void showMessage3(String obj) {
        // Before the dialog exists there is no radio selection, so the request falls back to
        // Alipay.
        if(radioGroup==null){
            mPresenter.requestAliPayInfo(obj);
            return;
        }
        switch (radioGroup.getCheckedRadioButtonId()){
            case R.id.rb_alipay:
                mPresenter.requestAliPayInfo(obj);
                break;
            case R.id.rb_wx:
                mPresenter.requestWxPayInfo(obj);
        }
    }
  public final void setupAgreementText(TextView textView){
        LawLinkSpan login1ClickSpan=new LawLinkSpan(this,"https://web.example/app/agree/vipServiceAgree.html");
       SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
       spannableStringBuilder.append(getText(R.string.vip_contract));
        // Only characters 9 to 16 of the vip_contract text become the clickable agreement link, so
        // that string must be at least 17 characters long or setSpan throws.
        spannableStringBuilder.setSpan(login1ClickSpan,9,17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      textView.setText(spannableStringBuilder);
      // LinkMovementMethod is needed for the span's click to reach LawLinkSpan; without it the
      // text renders but does not respond to taps.
      textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
    }

}
