/*
 * Shows the VIP purchase screen: it asks the presenter for the plans matching the current subject
 * and licence type, lets the user pick one of up to three plans, and takes the chosen plan through
 * a payment-method dialog to an Alipay or WeChat payment request. initData needs a stored user and
 * marks the first day button as selected before any plan list arrives, because showVipList and
 * updateDayButtons choose the plan by whichever button is selected. The pay dialog's radio group
 * is shared state: showMessage3 and showError read it to decide which payment channel to use. A
 * successful payment, reported by the Alipay listener or the "getPayResult" event, stores the
 * subject and licence type and closes the screen with RESULT_OK.
 */
package com.edu.dzxc.mvp.ui.activity;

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
import com.king.pay.alipay.AliPay;
import com.king.pay.apppay.AppPay;
import com.king.pay.wxpay.WXPayReq;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;
import unnamed.Analytics;
import unnamed.LawLinkSpan;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import unnamed.UserPreferences;
import unnamed.SpUtils;
import unnamed.VipContract;
import unnamed.VipNewComponent;

public class VipNewActivity extends BaseLoginActivity<VipNewPresenter> implements VipContract.View2 {

    public static final int            VIP_LIST_LIMIT = 50;
    public static final int            NO_RESULT      = 0;

    @BindView(R.id.btn_start_day1) public TextView btnStartDay1;
    @BindView(R.id.btn_start_day2) public TextView btnStartDay2;
    @BindView(R.id.btn_start_day3) public TextView btnStartDay3;
    @BindView(R.id.tv_price)       public TextView tvPrice;
    @BindView(R.id.tv_contract)    public TextView tv_contract;

    public int                         selectedIndex  = -1;
    /**
     * Id of the plan to be ordered; filled from the selected button when the plan list first
     * arrives, replaced on each day-button click, and read when an order is created.
     */
    public String                      selectedProductId;
    public String                      subjectType;
    public String                      licenseType;
    /**
     * Plan order maps directly to the day buttons: index 0, 1 and 2 belong to btnStartDay1,
     * btnStartDay2 and btnStartDay3.
     */
    public List<ResultVipBean>         vipList        = new ArrayList<>();
    public TextView                    okButton;
    public MarqueeView marqueeView;

    /**
     * Both dialogs are built on first use and then reused, so their listeners are attached only
     * once.
     */
    public AlertDialog payDialog;
    public AlertDialog checkDialog;
    /**
     * Stays null until the pay dialog is first built; showMessage3 treats null as Alipay.
     */
    public RadioGroup  payTypeGroup;

    /**
     * Created on the first payment response and reused afterwards.
     */
    public AppPay              appPay;

    /** {@inheritDoc} */
    @Override
    public int initView(@androidx.annotation.Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip_new;
    }

    /** {@inheritDoc} */
    @Override
    public boolean useFragment() {
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public void showLoading() {
    }

    /** 启用矢量图 */
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /** {@inheritDoc} */
    @Override
    public void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // The contract link is set up before the user check, so it runs even when the screen
        // immediately redirects to login.
        setContractText(tv_contract);
        subjectType = getIntent().getStringExtra("subjectType");
        Analytics.trackEvent("购买付费", subjectType);
        User user = UserPreferences.getInstance().getUser();
        // Without a stored user the screen hands over to login and returns before any plan is
        // requested.
        if (user == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        findViewById(R.id.iv_vip_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VipNewActivity.this,LawDetailActivity.class);
                // Substring checks against grouped codes, tried in this order: a licence type of
                // "A3" matches the first group, "B2" the second, and a code found in none of them
                // falls back to the general page.
                if ("A1A3B1".contains(licenseType)) {
                    intent.putExtra("law","https://www.vipapp.example/app/agree/vipServiceQuestionsA1A3B1.html");
                } else if ("A2B2".contains(licenseType)) {
                    intent.putExtra("law","https://www.vipapp.example/app/agree/vipServiceQuestionsA2B2.html");
                } else if ("DEF".contains(licenseType)) {
                    intent.putExtra("law","https://www.vipapp.example/app/agree/vipServiceQuestionsDEF.html");
                } else {
                    intent.putExtra("law","https://www.vipapp.example/app/agree/vipServiceQuestions.html");
                }
                intent.putExtra("title","会员常见问题说明");
                startActivity(intent);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        licenseType = UserPreferences.getInstance().getUser().getZjcx();
        mPresenter.loadVipList(subjectType, licenseType);
        mPresenter.loadVipStrings(subjectType, licenseType);
        marqueeView = (MarqueeView) findViewById(R.id.marqueeView);
        // The marquee stays hidden until showVipUsers supplies entries.
        marqueeView.setVisibility(View.GONE);
        // Preselects the first plan so that showVipList resolves selectedProductId to index 0 when
        // the list arrives.
        btnStartDay1.setSelected(true);
    }

    /** {@inheritDoc} */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /** {@inheritDoc} */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        VipNewComponent.builder().appComponent(appComponent).view(this).build().injectVipNew(this);
    }

    /** {@inheritDoc} */
    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /** {@inheritDoc}. 退出时提示是否支付 */
    @Override
    public void onBackPressed() {
        // Back never closes the screen directly: it opens the retention dialog, which finishes on
        // cancel, or closes at once when no plans are loaded.
        showVipCheckDialog();
    }

    @Override
    public void showVipUsers(List<String> marqueeItems) {
        // Rewrites the caller's list in place: an item such as "abcdef" becomes "abcd" followed by
        // the VIP suffix, while items of four characters or fewer keep their full text.
        for (int i = 0; i < marqueeItems.size(); i++) {
            // 只保留前4个字符
            String item = marqueeItems.get(i);
            if (item.length() > 4) {
                item = item.substring(0, 4);
            }
            marqueeItems.set(i, item + "成为VIP会员");
        }
        marqueeView.startWithList(marqueeItems, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setVisibility(View.VISIBLE);
    }

    /** {@inheritDoc} */
    @Override
    public void hideLoading() {
        // Ending the loading state closes this screen.
        finish();
    }

    /** 显示支付结果 */
    public final void showPayResult(boolean success) {
        // Only the success dialog moves on: its confirm button saves the subject and finishes,
        // while the failure dialog's button just dismisses and leaves the user here.
        Dialog dialog;
        if (success) {
            dialog = new MaterialAlertDialogBuilder(this)
                    .setTitle("温馨提示")
                    .setMessage("恭喜您升级为vip用户，祝您顺利通过考试")
                    .setPositiveButton("确定", (d,i) -> saveSubjectAndFinish(d, i)).create();
        } else {
            dialog = new MaterialAlertDialogBuilder(this)
                    .setTitle("温馨提示")
                    .setMessage("支付失败")
                    .setPositiveButton("确定", null).create();
        }
        dialog.show();
    }

    @OnClick({R.id.btn_start_day1, R.id.btn_start_day2, R.id.btn_start_day3, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start_day1:
            case R.id.btn_start_day2:
            case R.id.btn_start_day3:
                // Clicks before the plan list arrives, including the automatic click from
                // updateDayButtons on an empty list, only show a wait message.
                if (vipList.size() == 0) {
                    showMessage("正在加载数据请稍后");
                    return;
                }
                // Exactly one day button stays selected; showVipList and the retention dialog read
                // that selection to pick the plan index.
                btnStartDay1.setSelected(false);
                btnStartDay2.setSelected(false);
                btnStartDay3.setSelected(false);
                view.setSelected(true);
                // 按钮id连续，按偏移取对应的套餐
                ResultVipBean vip = vipList.get(view.getId() - R.id.btn_start_day1);
                selectedProductId = vip.id;

                // Shows price and validity, e.g. price "30" and effective "month" give
                // "30￥/month".
                tvPrice.setText(String.format("%s￥/%s", vip.price, vip.effective));

                // The timestamp is cut down to whole days (86,400,000 ms per day), so the URL, and
                // with it the disk-cached image, changes at most once a day.
                Glide.with(this).load(vip.img + "?time=" + System.currentTimeMillis() / 1000 / 60/60/24)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) (findViewById(R.id.iv_bg)));
                break;
            case R.id.btn_pay:
                // Opens the payment-method dialog for the plan selected now.
                showPayDialog(selectedProductId);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage3(String message) {
        // If the pay dialog was never built, Alipay is used; otherwise the checked radio button
        // decides, and when neither channel is checked no request is made.
        if (payTypeGroup == null) {
            mPresenter.requestAliPayInfo(message);
        } else {
            switch (payTypeGroup.getCheckedRadioButtonId()) {
                case R.id.rb_alipay:
                    mPresenter.requestAliPayInfo(message);
                    break;
                case R.id.rb_wx:
                    mPresenter.requestWxPayInfo(message);
                    break;
            }
        }
    }

    /** 设置支付协议的超链接 */
    public final void setContractText(TextView tv_contract) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(getText(R.string.vip_contract));
        // 注意links的start和end不要错
        spanBuilder.setSpan(new LawLinkSpan(this,"https://www.vipapp.example/app/agree/vipServiceAgree.html"), 10, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_contract.setText(spanBuilder);
        tv_contract.setMovementMethod(LinkMovementMethod.getInstance());
        tv_contract.setText(spanBuilder);
    }

    /**
     * 显示可购买的vip类型。
     */
    @Override
    public void showVipList(List<ResultVipBean> bodyBeans) {
        // A null result leaves the previous list and selection untouched.
        if (bodyBeans == null) {
            return;
        }

        vipList.clear();
        vipList.addAll(bodyBeans);

        // Only the first load picks a product here; later the id comes from button clicks. Index 1
        // or 2 requires the list to hold at least two or three plans.
        if (selectedProductId == null) {
            if (btnStartDay1.isSelected()) {
                selectedProductId = vipList.get(0).id;
            } else if (btnStartDay2.isSelected()) {
                selectedProductId = vipList.get(1).id;
            } else if (btnStartDay3.isSelected()) {
                selectedProductId = vipList.get(2).id;
            }
        }
        // Refreshes the button labels and then simulates a click, which also sets the price text
        // and the background image.
        updateDayButtons();
    }

    /**
     * 返回退出对话框
     */
    public void showVipCheckDialog() {
        // With no plans loaded there is nothing to offer, so back simply closes the screen.
        if (vipList.size() == 0) {
            finish();
            return;
        }
        if (checkDialog == null) {
            checkDialog = new AlertDialog.Builder(this ,R.style.BottomDialogStyle).create();
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_vip_check, null);
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the whole activity, not just the dialog.
                    finish();
                }
            });
            okButton = view.findViewById(R.id.btn_ok);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkDialog.dismiss();
                    // Hands over to the payment-method dialog with the currently selected plan.
                    showPayDialog(selectedProductId);
                }
            });
            checkDialog.setView(view);
            // The label is recomputed on every show, so it follows the plan selected at that
            // moment; e.g. a selected second plan priced 30 reads "30元立即体验".
            checkDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (btnStartDay1.isSelected()) {
                        okButton.setText(vipList.get(0).price + "元立即体验");
                    } else if (btnStartDay2.isSelected()) {
                        okButton.setText(vipList.get(1).price + "元立即体验");
                    } else if (btnStartDay3.isSelected()) {
                        okButton.setText(vipList.get(2).price + "元立即体验");
                    }
                }
            });
        }
        checkDialog.show();
    }

    /** 选择支付对话框 */
    public void showPayDialog(String productId) {
        // Built once; later calls only show the existing dialog, keeping the same radio group and
        // its checked state.
        if (payDialog == null) {
            payDialog = new AlertDialog.Builder(this ,R.style.BottomDialogStyle).create();
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
            payTypeGroup = (RadioGroup) view.findViewById(R.id.rg);
            view.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An order is created only once a channel is chosen; the dialog then closes
                    // and the checked radio button stays set for showMessage3 and showError.
                    switch (payTypeGroup.getCheckedRadioButtonId()) {
                        case R.id.rb_alipay:
                        case R.id.rb_wx:
                            mPresenter.createOrder(selectedProductId);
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
        // The window is adjusted after show(), anchoring the dialog to the bottom edge at full
        // width and content height.
        Window window = payDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
    }

    /** {@inheritDoc} */
    @Override
    public void showError(String response) {
        // The Alipay result listener is attached once, when the AppPay instance is created.
        if (appPay == null) {
            appPay = new AppPay(this);
            appPay.setOnAliPayListener(new AliPay.OnPayListener() {
                @Override
                public void onPayResult(boolean isSuccess, String msg) {
                    showPayResult(isSuccess);
                }
            });
        }

        // Relies on the pay dialog having been built, since its radio group decides how the
        // response is sent.
        switch (payTypeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_alipay:
                appPay.sendAliPayReq(response);
                break;
            case R.id.rb_wx:
                // id改为Id，noncestr改为nonceStr
                String change1 = response.replaceAll("id\"", "Id\"");
                String change2 = change1.replace("noncestr", "nonceStr");
                WXPayReq wxPayReq = new Gson().fromJson(change2, WXPayReq.class);
                // The API object is created and registered with the app id taken from the parsed
                // response itself.
                IWXAPI api = WXAPIFactory.createWXAPI(this, wxPayReq.getAppId());
                // 注册到微信
                api.registerApp(wxPayReq.getAppId());

                // WXPayEntryActivity reads the app id back from here.
                SpUtils.putString("WXAPPID", wxPayReq.getAppId());
                appPay.sendWXPayReq(wxPayReq);
                break;
        }
    }

    @Subscriber(tag = "getPayResult")
    public void onEvent(MessageEvent event) {
        // A message of "0" counts as success; e.g. "-1" shows the failure dialog.
        showPayResult("0".endsWith(event.message));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** 保存证件类型和科目后关闭页面 */
    private void saveSubjectAndFinish(DialogInterface d, int i) {
        // Saves the subject and licence type this purchase was made for, then posts to the
        // "changeSubjectType" tag and returns RESULT_OK to the caller.
        User user = UserPreferences.getInstance().getUser();
        user.setZjcx(licenseType);
        user.setKskm(subjectType);
        UserPreferences.getInstance().setUser(user);

        EventBus.getDefault().post(new MessageEvent(subjectType), "changeSubjectType");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 更新选择时间的button
     */
    public final void updateDayButtons() {
        // All three buttons are hidden first, then the switch falls through to show the right
        // number: three or more plans (default) show all three, 2 shows the first two, 1 only the
        // first, and 0 none. For example, with two plans btnStartDay3 stays hidden.
        btnStartDay1.setVisibility(View.GONE);
        btnStartDay2.setVisibility(View.GONE);
        btnStartDay3.setVisibility(View.GONE);
        switch (vipList.size()) {
            default:
                btnStartDay3.setText(String.format("%s\n%s￥/%s", vipList.get(2).name, (vipList.get(2).price),vipList.get(2).effective));
                btnStartDay3.setVisibility(View.VISIBLE);
            case 2:
                btnStartDay2.setText(String.format("%s\n%s￥/%s", vipList.get(1).name, (vipList.get(1).price),vipList.get(1).effective));
                btnStartDay2.setVisibility(View.VISIBLE);
            case 1:
                btnStartDay1.setText(String.format("%s\n%s￥/%s", vipList.get(0).name, (vipList.get(0).price),vipList.get(0).effective));
                btnStartDay1.setVisibility(View.VISIBLE);
                break;
            case 0:
                break;
        }
        // Subject type "4" starts on the third plan when that button is shown; every other case
        // clicks the first button, which goes through onClick and sets the price, image and
        // selectedProductId.
        if ("4".equals(subjectType) && btnStartDay3.getVisibility() == View.VISIBLE) {
            btnStartDay3.callOnClick();
        } else {
            btnStartDay1.callOnClick();
        }
    }

}
