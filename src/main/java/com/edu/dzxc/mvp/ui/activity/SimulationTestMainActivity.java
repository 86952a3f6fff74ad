/*
 * Runs the start screen of the mock driving exam: it titles itself from the subjectType extra, and
 * its start button hands that subject to the presenter's VIP check. showVipDialog, called through
 * the view contract, either asks for plans or shows a bottom dialog of up to two priced plans. A
 * plan id goes back to the presenter, and requestPayOrder and then startPay route the order to
 * Alipay or WeChat according to the radio choice. Alipay results come through the AppPay listener
 * and getPayResult events go through onEvent; both end in showPayResultDialog. vipList,
 * paymentRadioGroup, vipDialog and appPay are shared state kept across these calls.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.edu.dzxc.mvp.presenter.SimulationTestMainPresenter;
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

import unnamed.SimulationTestMainComponent;
import unnamed.DensityUtil;
import unnamed.LawLinkSpan;
import unnamed.SimulationTestMainContract;
import unnamed.UserPreferences;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.Preconditions;

/**
 * 模拟考试
 */
public class SimulationTestMainActivity extends BaseLoginActivity<SimulationTestMainPresenter> implements SimulationTestMainContract.View {

    /**
     * Subject code from the launching intent; "1" and "4" select those subjects' titles and
     * labels. After a request-code 11 result it is replaced by the user's zjcx.
     */
    public String subjectType;
    /**
     * Payment choice group from the VIP dialog. It stays null until the dialog is first built;
     * requestPayOrder treats null like the Alipay choice, while startPay needs it set.
     */
    public RadioGroup paymentRadioGroup;
    /**
     * VIP plans from the presenter. Index 0 backs the first price button and index 1 the second,
     * and an empty list makes showVipDialog fetch plans instead of showing anything.
     */
    public ArrayList<ResultVipBean> vipList = new ArrayList<>();
    /**
     * Built on the first showVipDialog call that has plans, then reused by later calls.
     */
    public AlertDialog vipDialog;
    /**
     * Created lazily in startPay and kept, so the Alipay listener is registered only once.
     */
    public AppPay appPay;

    static {
        // Runs once when the class loads, letting AppCompat use vector drawables referenced from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger component from the app component and this view, then injects
        // this activity.
        SimulationTestMainComponent.builder().withAppComponent(appComponent).withView(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so the no-title and
        // fullscreen flags go here, ahead of returning the layout id.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.act_simulation_test_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra leaves subjectType null, and the title then falls to the full-score
        // study text, as it does for any value other than "1" or "4".
        subjectType = getIntent().getStringExtra("subjectType");
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.btn_start).setOnClickListener(this::onStartClicked);

        ((TextView) findViewById(R.id.tv_main_title)).setText("1".equals(subjectType) ? "驾 驶 人 科 目 一 考 试 系 统" : "4".equals(subjectType) ? "驾 驶 人 科 目 四 考 试 系 统" : "驾 驶 人 满 分 学 习 考 试 系 统");
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {
        // Ending the loading state closes this screen.
        finish();
    }

    @Override
    public void showVipDialog() {

        // With no plans yet, the presenter is asked for them; onVipListLoaded stores them and
        // calls back here, so the dialog appears on that second pass. If no plans come back, no
        // dialog is shown.
        if (vipList.size() == 0) {
            mPresenter.loadVipList(subjectType);
        } else {
            if (vipDialog == null) {
                // The dialog and its view are built only once; the listeners below keep using
                // these same views on later shows.
                vipDialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle).create();

                View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay_info2, null);
                paymentRadioGroup = view.findViewById(R.id.rg);
                TextView agreementTv = view.findViewById(R.id.tv_agreement);
                setupContractLink(agreementTv);

                TextView contentView = view.findViewById(R.id.tv_content);
                TextView pay1View = view.findViewById(R.id.tv_pay1);
                TextView pay2View = view.findViewById(R.id.tv_pay2);
                // Both price buttons start hidden, and onShow reveals them according to how many
                // plans there are.
                pay1View.setVisibility(View.GONE);
                pay2View.setVisibility(View.GONE);

                view.findViewById(R.id.tv_pay1).setOnClickListener(this::onPayOneClicked);
                view.findViewById(R.id.tv_pay2).setOnClickListener(this::onPayTwoClicked);
                view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseDialogClicked);

                vipDialog.setView(view);
                // onShow runs on every show, so the label and prices follow the current vipList
                // even after onVipListLoaded replaces it.
                vipDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {

                        // The label comes from the logged-in user's zjcx, with subjectType only
                        // choosing the subject suffix.
                        contentView.setText(getSubjectLabel(UserPreferences.getInstance().getUser().getZjcx()));

                        int size = vipList.size();
                        if (size != 0) {
                            // The second button appears only with two or more plans, and plans
                            // past index 1 are never shown. For example, two plans show both
                            // buttons, while one plan shows only the first.
                            if (size != 1) {
                                pay2View.setVisibility(View.VISIBLE);
                                pay2View.setText(new SpanUtils()
                                        .append(vipList.get(1).price + "元")
                                        .append("/有效期" + vipList.get(1).effective).setFontSize(DensityUtil.sp2px(10))
                                        .create()
                                );
                            }
                            pay1View.setVisibility(View.VISIBLE);
                            pay1View.setText(new SpanUtils()
                                    .append(vipList.get(0).price + "元")
                                    .append("/有效期" + vipList.get(0).effective).setFontSize(DensityUtil.sp2px(10))
                                    .create()
                            );
                        }
                    }
                });
            }

            // Gravity and size are applied after show() on every call, which keeps the dialog at
            // the bottom with a fixed width and content height.
            vipDialog.show();
            Window window = vipDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);// 显示在底部
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = DensityUtil.dp2px(400);// 宽(这里选择一个合适的默认值)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public final void setupContractLink(TextView agreementTv) {
        SpannableStringBuilder sbRefreshTips = new SpannableStringBuilder();
        sbRefreshTips.append(getText(R.string.vip_contract));
        // The span covers characters 9 to 16 of the vip_contract text (the end is exclusive), so
        // that string must be at least 17 characters long. A tap opens the agreement page through
        // LawLinkSpan.
        sbRefreshTips.setSpan(new LawLinkSpan(this, "https://www.driving-school.example/app/agree/vipServiceAgree.html"), 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementTv.setText(sbRefreshTips);
        // LinkMovementMethod is what lets taps on the span reach its click handler.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTv.setText(sbRefreshTips);
    }

    /**
     * Builds the plan description from a licence class code. A1/A3/B1, A2/B2 and D/E/F each map to
     * a vehicle group, and every other code, C1 to C3 included, falls to the small-car group. zjcx
     * must not be null, because a switch on a null String throws NullPointerException.
     */
    public final String getSubjectLabel(String zjcx) {

        String label = "";
        switch (zjcx) {
            case "A1":
            case "A3":
            case "B1":
                label = label + "客车(A1A3B1)";
                break;
            case "A2":
            case "B2":
                label = label + "客车(A2B2)";
                break;
            case "D":
            case "E":
            case "F":
                label = label + "摩托车(DEF)";
                break;
            case "C1":
            case "C2":
            case "C3":
            default:
                label = label + "小车(C1C2C3)";
                break;
        }

        // Only "1" gives the subject-one suffix, and any other subjectType gets subject four. For
        // example, zjcx "B2" with subjectType "4" returns "客车(A2B2)科目四".
        label = label + ("1".equals(subjectType) ? "科目一" : "科目四");
        return label;
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onStartClicked(View v) {
        // Start opens nothing directly; the presenter checks VIP status for this subject first.
        mPresenter.checkVip(subjectType);
    }

    private void onPayOneClicked(View v) {
        // Sends the first plan's id. This button is visible only when vipList holds at least one
        // plan.
        mPresenter.loadTestQuestions(vipList.get(0).id);
    }

    private void onPayTwoClicked(View v) {
        // Sends the second plan's id. This button is visible only with two or more plans, so index
        // 1 exists.
        mPresenter.loadTestQuestions(vipList.get(1).id);
    }

    private void onCloseDialogClicked(View v) {
        vipDialog.dismiss();
    }

    private void finishWithResult(DialogInterface dialog, int i) {
        // -1 is Activity.RESULT_OK, which tells the caller the upgrade succeeded.
        setResult(-1);
        finish();
    }

    /**
     * On success, the OK button sets RESULT_OK and closes this screen. On failure, the button has
     * no listener, so the dialog only dismisses and the user stays here.
     */
    public final void showPayResultDialog(boolean isSuccess) {
        Dialog dialog;
        final SimulationTestMainActivity activity = this;
        if (isSuccess) {
            dialog = new MaterialAlertDialogBuilder(this).setTitle("温馨提示").setMessage("恭喜您升级为vip用户，祝您顺利通过考试").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finishWithResult(dialog, which);
                }
            }).create();
        } else {
            dialog = new MaterialAlertDialogBuilder(this).setTitle("温馨提示").setMessage("支付失败").setPositiveButton("确定", null).create();
        }
        dialog.show();
    }

    @Override
    public void start() {
        Intent intent = new Intent(this, SimulationTestActivity.class);
        intent.putExtra("subjectType", subjectType);
        // The exam screen's result comes back under request code 2457.
        startActivityForResult(intent, 2457);
    }

    /**
     * Guests are sent to LoginActivity under request code 4096 and get false; logged-in users get
     * true with no side effect.
     */
    public boolean checkLoggedIn() {
        if (UserPreferences.getInstance().isGuest()) {
            startActivityForResult(new Intent(this, LoginActivity.class), 4096);
            return false;
        }
        return true;
    }

    @Override
    public void onVipListLoaded(List<ResultVipBean> data) {
        // Null or empty data keeps the old list and shows nothing, which also stops showVipDialog
        // from looping into another load.
        if (data == null || data.isEmpty()) {
            return;
        }
        // The list is replaced rather than appended to, so a reload never duplicates plans.
        vipList.clear();
        vipList.addAll(data);
        showVipDialog();
    }

    @Override
    public void requestPayOrder(String orderNo) {
        RadioGroup radioGroup = paymentRadioGroup;
        // With no dialog built there is no payment choice, so the order takes the same path as the
        // Alipay choice.
        if (radioGroup == null) {
            mPresenter.loadExamList(orderNo);
            return;
        }
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_alipay:
                mPresenter.loadExamList(orderNo);
                return;
            case R.id.rb_wx:
                mPresenter.loadConfig(orderNo);
                return;
            // If no button is checked (id -1) or the id is unknown, nothing is requested for this
            // order.
            default:
                return;
        }
    }

    @Override
    public void startPay(String payInfo) {

        // Created once; the Alipay listener set here sends every later Alipay result to
        // showPayResultDialog.
        if (appPay == null) {
            appPay = new AppPay(this);
            appPay.setOnAliPayListener(new AliPay.OnPayListener() {
                @Override
                public void onPayResult(boolean success, String msg) {
                    showPayResultDialog(success);
                }
            });
        }

        // paymentRadioGroup must be non-null here, so this can run only after the VIP dialog has
        // been built. A choice other than the two known buttons sends nothing.
        int checkedRadioButtonId = paymentRadioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId != R.id.rb_alipay) {
            if (checkedRadioButtonId == R.id.rb_wx) {

                // For example, {"appid":"a","prepayid":"p","noncestr":"n"} becomes
                // {"appId":"a","prepayId":"p","nonceStr":"n"}, because every id" becomes Id".
                Gson gson = new Gson();
                // 将返回的字段名改为 WXPayReq 所用的名称
                WXPayReq req = gson.fromJson(payInfo.replaceAll("id\"", "Id\"").replace("noncestr", "nonceStr"), WXPayReq.class);

                // The WeChat API is created and registered with the request's own appId before
                // sendWXPayReq.
                IWXAPI api = WXAPIFactory.createWXAPI(this, req.getAppId());
                api.registerApp(req.getAppId());
                appPay.sendWXPayReq(req);
            }

        } else {
            // Alipay takes payInfo unchanged, and its result arrives through the listener above.
            appPay.sendAliPayReq(payInfo);
        }
    }

    /**
     * Receives MessageEvent posts tagged getPayResult and turns each into the payment result
     * dialog.
     */
    @Subscriber(tag = "getPayResult")
    public void onEvent(MessageEvent event) {
        // Success is true only when event.message is a suffix of "0"; any other message shows the
        // failure dialog.
        boolean isSuccess = "0".endsWith(event.message);
        showPayResultDialog(isSuccess);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request code 0xB (11) with RESULT_OK is handled. subjectType switches to the
            // user's licence class, the VIP dialog is dismissed and plans are reloaded, so
            // vipDialog must already exist.
            if (requestCode == 0xB) {
                subjectType = UserPreferences.getInstance().getUser().getZjcx();
                vipDialog.dismiss();
                mPresenter.loadVipList(subjectType);
            }
        }
    }
}
