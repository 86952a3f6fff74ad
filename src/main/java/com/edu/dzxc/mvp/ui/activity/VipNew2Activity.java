/*
 * Runs the VIP purchase screen: it loads up to three paid plans and a marquee of recent buyers
 * through the presenter, lets the user pick a plan and a payment method, and then hands the
 * payment payload to WeChat or Alipay. Control runs initData → presenter → showVipList →
 * updateDayButtons → onClick, which sets productId and the price. The pay button opens
 * showPayDialog, then createOrder → showMessage3 → pay-info request → showError, which launches
 * the payment. The result comes back through the Alipay listener or the "getPayResult" event and
 * ends in showPayResultDialog. On success the chosen license and subject are saved to the stored
 * user.
 */
package com.edu.dzxc.mvp.ui.activity;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.edu.dzxc.mvp.presenter.VipNewPresenter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.king.pay.alipay.AliPay;
import com.king.pay.apppay.AppPay;
import com.king.pay.wxpay.WXPayReq;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;
import unnamed.LawLinkSpan;
import unnamed.Analytics;
import unnamed.StatusBarUtils;
import com.jess.arms.utils.ArmsUtils;
import unnamed.SpUtils;
import unnamed.VipContract;
import com.jess.arms.utils.Preconditions;
import unnamed.UserPreferences;
import unnamed.VipNewComponent;

public class VipNew2Activity extends BaseLoginActivity<VipNewPresenter> implements VipContract.View2 {
    static final int REQUEST_CODE = 50;
    static final int NO_REQUEST_CODE = 0;
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.btn_start_day1)
    TextView btnStartDay1;
    @BindView(R.id.btn_start_day2)
    TextView btnStartDay2;
    @BindView(R.id.btn_start_day3)
    TextView btnStartDay3;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;
    @BindView(R.id.tv_contract)
    TextView tv_contract;
    private AppPay appPay;
    private AlertDialog payDialog;
    private AlertDialog checkDialog;
    private RadioGroup payTypeGroup;
    private int selectedPayIndex = -1;
    private String licenseType;
    private String subjectType;
    /**
     * Id of the chosen plan, set from vipList by onClick or showVipList and sent to createOrder
     * when the pay dialog's button is pressed.
     */
    private String productId;
    /**
     * Plans in button order: index 0, 1 and 2 back day buttons 1, 2 and 3, so every index lookup
     * depends on this order.
     */
    private List<ResultVipBean> vipList = new ArrayList<>();
    private MarqueeView marqueeView;
    private TextView trialButton;
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showVipUsers(List<String> tips) {
        // Rewrites the given list in place. Each name is cut to its first 4 characters and a fixed
        // suffix is added, so "ABCDEFG" becomes "ABCD" plus the suffix. The marquee is shown only
        // after this.
        for(int i = 0;i < tips.size() ; i++){
            String r = tips.get(i);
            if(r.length() > 4)
                r = r.substring(0,4);
            tips.set(i,r + "成为VIP会员");
        }
        marqueeView.startWithList(tips, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setVisibility(View.VISIBLE);
    }

    /**
     * A true result gets a confirm button that saves the upgrade and closes the screen; a false
     * result only shows a failure message with a button that does nothing.
     */
    private void showPayResultDialog(boolean result) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        if (result) {
            builder.setTitle("温馨提示")
                    .setMessage("恭喜您升级为vip用户，祝您顺利通过考试")
                    .setPositiveButton("确定", (dialog, which) -> onUpgradeConfirmed(dialog, which));
        } else {
            builder.setTitle("温馨提示")
                    .setMessage("支付失败")
                    .setPositiveButton("确定", null);
        }
        builder.create().show();
    }

    /**
     * Writes the license and subject this screen was opened with into the stored user. It then
     * broadcasts the subject under "changeSubjectType" and returns RESULT_OK to the caller.
     */
    private void onUpgradeConfirmed(DialogInterface dialog, int which) {
        User user = UserPreferences.getInstance().getUser();
        user.setZjcx(licenseType);
        user.setKskm(subjectType);
        UserPreferences.getInstance().setUser(user);
        EventBus.getDefault().post(new MessageEvent(subjectType), "changeSubjectType");
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        applyContractLink(tv_contract); //调用此方法，实现点击合同高亮显示，及跳转到合同页面
        subjectType = getIntent().getStringExtra("subjectType");
        tvVipTitle.setText("扣满12分VIP会员");
        // The event is tracked before the login check, so it is recorded even when the screen then
        // redirects to login.
        Analytics.trackEvent("购买付费", subjectType);
        if (UserPreferences.getInstance().getUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        findViewById(R.id.iv_vip_question).setOnClickListener((v) -> {
            Intent intent = new Intent(this, LawDetailActivity.class);
            intent.putExtra("law", "https://www.school.example/app/agree/vipServiceQuestionsF.html");
            intent.putExtra("title", "会员常见问题说明");
            startActivity(intent);
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // licenseType is read only after the null-user check above; both presenter loads need it.
        licenseType = UserPreferences.getInstance().getUser().getZjcx();
        mPresenter.loadVipList(subjectType, licenseType);
        mPresenter.loadVipStrings(subjectType, licenseType);
        marqueeView = findViewById(R.id.marqueeView);
        // Stays hidden until showVipUsers supplies names.
        marqueeView.setVisibility(View.GONE);
        // Day 1 starts selected, so showVipList takes index 0 as productId unless another button
        // is selected first.
        btnStartDay1.setSelected(true);
    }

    @Override
    public void showError(String message) {
        // The pay client and its Alipay listener are created once, on the first payload, and
        // reused after that.
        if (appPay == null) {
            appPay = new AppPay(this);
            appPay.setOnAliPayListener(new AliPay.OnPayListener() {
                @Override
                public void onPayResult(boolean result, String resultInfo) {
                    showPayResultDialog(result);
                }
            });
        }
        // The method checked in the pay dialog decides how the message is read: as WeChat JSON or
        // as a raw Alipay order string. If neither is checked, nothing happens.
        switch (payTypeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_wx:
                // Renames JSON keys so Gson can map them onto WXPayReq: every key ending in id"
                // gets a capital I, so "appid" becomes "appId" and "partnerid" becomes
                // "partnerId", and "noncestr" becomes "nonceStr".
                WXPayReq wxPayReq = new Gson().fromJson(message.replaceAll("id\"", "Id\"")
                        .replace("noncestr", "nonceStr"), WXPayReq.class);
                WXAPIFactory.createWXAPI(this, wxPayReq.getAppId()).registerApp(wxPayReq.getAppId());
                // WXPayEntryActivity reads the app id back from here.
                SpUtils.putString("WXAPPID", wxPayReq.getAppId());
                appPay.sendWXPayReq(wxPayReq);
                break;
            case R.id.rb_alipay:
                appPay.sendAliPayReq(message);
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setColor(this, -14672869, 0);
        return R.layout.activity_vip_new2;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        VipNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectVipNew2(this);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @OnClick({R.id.btn_start_day1, R.id.btn_start_day2, R.id.btn_start_day3, R.id.btn_pay})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                showPayDialog(productId);
                break;
            case R.id.btn_start_day1:
            case R.id.btn_start_day2:
            case R.id.btn_start_day3:
                // Plan buttons do nothing but show a wait message until showVipList has filled the
                // list.
                if (vipList.size() == 0) {
                    showMessage("正在加载数据请稍后");
                    return;
                }
                btnStartDay1.setSelected(false);
                btnStartDay2.setSelected(false);
                btnStartDay3.setSelected(false);
                v.setSelected(true);
                // The list index is the button's id offset from btn_start_day1, so this requires
                // the three button ids to be consecutive and in order.
                ResultVipBean resultVipBean = vipList.get(v.getId() - R.id.btn_start_day1);
                productId = resultVipBean.id;
                tvPrice.setText(String.format("%s￥/%s", resultVipBean.price, resultVipBean.effective));
                // The query value is the whole number of days since the epoch (86,400,000 ms gives
                // 1). The URL therefore changes once a day, and the disk cache is refreshed daily
                // rather than on every load.
                Glide.with(this)
                        .load(resultVipBean.img + "?time=" +
                                System.currentTimeMillis() / 1000 / 60 / 60 / 24)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) findViewById(R.id.iv_bg));
                break;
        }
    }

    @Subscriber(tag = "getPayResult")
    public void onEvent(MessageEvent event) {
        // Success only when "0" ends with the event message, for example the message "0"; other
        // messages such as "1" show the failure dialog.
        showPayResultDialog("0".endsWith(event.message));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void applyContractLink(TextView tvContent) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(this.getText(R.string.vip_contract));
        // Makes characters 10 to 21 of the contract text a link that opens the service agreement
        // page.
        spannable.setSpan(new LawLinkSpan(this, "https://www.school.example/app/agree/vipServiceAgree.html"), 10, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannable);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannable);


    }
    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    public void showExitConfirm() {
        // With no plans loaded, back closes the screen directly, since the trial dialog needs a
        // price from vipList.
        if (vipList.size() == 0) {
            finish();
            return;
        }
        // The confirm dialog is built once; Cancel closes the screen and the OK button goes on to
        // the pay dialog.
        if (checkDialog == null) {
            checkDialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle).create();
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_vip_check, null);
            view.findViewById(R.id.btn_cancel).setOnClickListener((v) -> finish());
            trialButton = view.findViewById(R.id.btn_ok);
            trialButton.setOnClickListener((v) -> {
                checkDialog.dismiss();
                showPayDialog(productId);
            });
            checkDialog.setView(view);
            // The label is refreshed on every show, so it always matches the plan selected at that
            // moment.
            checkDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (btnStartDay1.isSelected())
                        trialButton.setText( vipList.get(0).price + "元立即体验");
                    else if (btnStartDay2.isSelected())
                        trialButton.setText(vipList.get(1).price + "元立即体验");
                    else if (btnStartDay3.isSelected())
                        trialButton.setText(vipList.get(2).price + "元立即体验");
                }
            });
        }
        checkDialog.show();
    }


    @Override
    public void showMessage3(String orderId) {
        // Before the pay dialog has ever been built there is no method choice, so Alipay is used
        // by default.
        if (payTypeGroup == null) {
            mPresenter.requestAliPayInfo(orderId);
            return;
        }
        // Receives the created order id and asks the presenter for the matching payment info,
        // which comes back through showError.
        switch (payTypeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_wx:
                mPresenter.requestWxPayInfo(orderId);
                break;
            case R.id.rb_alipay:
                mPresenter.requestAliPayInfo(orderId);
                break;
        }
    }

    /**
     * Builds the bottom sheet once and keeps payTypeGroup for later calls. Its button orders
     * productId only when a method is checked; otherwise it asks the user to choose one.
     */
    void showPayDialog(String orderId) {
        if (payDialog == null) {
            payDialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle).create();
            View payView = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
            payTypeGroup = payView.findViewById(R.id.rg);
            payView.findViewById(R.id.btn_pay).setOnClickListener((v) -> {
                switch (payTypeGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_alipay:
                    case R.id.rb_wx:
                        mPresenter.createOrder(productId);
                        payDialog.dismiss();
                        break;
                    default:
                        showMessage("请选择支付方式");
                        break;
                }
            });
            payDialog.setView(payView);
        }
        payDialog.show();
        // Each time it is shown, the dialog's window is pinned to the bottom of the screen and
        // stretched to full width with its height fitted to content.
        Window win = payDialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowParams = win.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(windowParams);
    }

    @Override
    public void showVipList(List<ResultVipBean> vipList) {
        // A null result leaves the current plans unchanged; a non-null one replaces them
        // completely.
        if (vipList == null) return;
        this.vipList.clear();
        this.vipList.addAll(vipList);
        // productId is filled from the selected button only if no plan has been chosen yet.
        if (productId == null && !this.vipList.isEmpty()) {
            if (btnStartDay1.isSelected()) {
                productId = this.vipList.get(0).id;
            } else if (btnStartDay2.isSelected()) {
                productId = this.vipList.get(1).id;
            } else if (btnStartDay3.isSelected()) {
                productId = this.vipList.get(2).id;
            }
        }
        updateDayButtons();
    }

    private void updateDayButtons() {
        // 默认隐藏所有日期按钮
        btnStartDay1.setVisibility(View.GONE);
        btnStartDay2.setVisibility(View.GONE);
        btnStartDay3.setVisibility(View.GONE);
        // Cases fall through on purpose: 3 or more plans show all three buttons, 2 show buttons 2
        // and 1, and 1 shows button 1 only. Any plans past the third are ignored.
        switch (vipList.size()) {
            default:
                btnStartDay3.setText(String.format("%s\n%s￥/%s", vipList.get(2).name, vipList.get(2).price, vipList.get(2).effective));
                btnStartDay3.setVisibility(View.VISIBLE);
            case 2:
                btnStartDay2.setText(String.format("%s\n%s￥/%s", vipList.get(1).name, vipList.get(1).price, vipList.get(1).effective));
                btnStartDay2.setVisibility(View.VISIBLE);
            case 1:
                btnStartDay1.setText(String.format("%s\n%s￥/%s", vipList.get(0).name, vipList.get(0).price, vipList.get(0).effective));
                btnStartDay1.setVisibility(View.VISIBLE);
            case 0: // No buttons added, default state applies
                break;
        }
        // 根据科目类型选择默认按钮
        if ("4".equals(subjectType) && btnStartDay3.getVisibility() == View.VISIBLE) {
            btnStartDay3.callOnClick();
        } else {
            btnStartDay1.callOnClick(); // 尝试选择第一个按钮
        }

    }
}
