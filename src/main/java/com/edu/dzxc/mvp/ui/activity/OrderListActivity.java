/*
 * Shows the user's orders in a list that can be refreshed and paged, and lets the user cancel,
 * delete or pay each order through the injected presenter. Pull-to-refresh and load-more call into
 * the presenter, and the view methods onFinish and setErrorPageVisible let it stop the spinners
 * and swap in the error page. Paying goes from an adapter tap to a bottom sheet where Alipay or
 * WeChat is picked. payOrder then asks the presenter for payment data, and startPay hands that
 * data to AppPay. Results from the Alipay listener and from a "getPayResult" event both end in
 * showPayResultDialog.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.edu.dzxc.mvp.presenter.OrderListPresenter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.king.pay.alipay.AliPay;
import com.king.pay.apppay.AppPay;
import com.king.pay.wxpay.WXPayReq;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import unnamed.DaggerOrderListComponent;
import com.jess.arms.utils.Preconditions;
import unnamed.OrderListAdapter;
import unnamed.OrderListContract;
import unnamed.SpUtils;
import com.jess.arms.utils.ArmsUtils;
import javax.inject.Inject;
import com.jess.arms.di.component.AppComponent;

/**
 * <pre>
 *     desc   : 订单列表
 * </pre>
 */
public class OrderListActivity extends BaseLoginActivity<OrderListPresenter> implements OrderListContract.View {

    /**
     * Supplied by Dagger in setupActivityComponent; it must be injected before initData, which
     * attaches it to the list.
     */
    @Inject public OrderListAdapter adapter;
    @BindView(R.id.smartRefreshLayout) public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list) public RecyclerView rvOrderList;
    @BindView(R.id.ll_error_page) public View llErrorPage;
    /**
     * payDialog and payTypeGroup are both created on the first showPayDialog and reused
     * afterwards; until then payTypeGroup is null, which payOrder checks for.
     */
    public AlertDialog payDialog;
    public RadioGroup payTypeGroup;
    /**
     * Created by the first startPay and kept, so the Alipay result listener is registered only
     * once.
     */
    public AppPay appPay;
    public ArrayList<ResultVipBean> vipList = new ArrayList<>();

    static {
        // Runs once when the class loads, before any instance exists, enabling vector drawables
        // referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and fills this activity's @Inject
        // fields, such as adapter.
        DaggerOrderListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pull-to-refresh calls refreshOrderList and load-more calls loadOrderList; both spinners
        // are stopped later in onFinish.
        smartRefreshLayout.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        mPresenter.refreshOrderList();
                    }
                });
        smartRefreshLayout.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        mPresenter.loadOrderList();
                    }
                });
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.setAdapter(adapter);
        // Cancel and delete go straight to the presenter, while pay first opens the sheet so a
        // payment method can be chosen.
        adapter.setListener(new OrderListAdapter.OnOrderActionListener() {
            @Override
            public void onCancel(String orderId) {
                mPresenter.cancelOrder(orderId);
            }

            @Override
            public void onDelete(String orderId) {
                mPresenter.deleteOrder(orderId);
            }

            @Override
            public void onPay(String orderId) {
                showPayDialog(orderId);
            }
        });
        // Starts the first load without waiting for a pull gesture.
        mPresenter.refreshOrderList();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showVipList(List<ResultVipBean> vipList) {

    }

    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);

    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);

    }

    @Override
    public void onError2() {

    }

    @Override
    public void onComplete2() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Subscriber(tag = "getPayResult")
    public void onEvent(MessageEvent event) {
        // Success is true when "0" ends with the event message; for example, message "0" gives
        // true and "-1" gives false.
        boolean success = "0".endsWith(event.message);
        showPayResultDialog(success);
    }

    @Override
    public void onFinish() {
        // unbind nulls this field, so a presenter callback arriving after the views are released
        // is ignored here.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        llErrorPage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void payOrder(String orderId) {
        // Without a sheet yet, the order goes down the Alipay path. Otherwise the checked button
        // picks the presenter call, and an id matching neither button does nothing.
        if (payTypeGroup == null) {
            mPresenter.loadPayInfo(orderId);
        } else {
            switch (payTypeGroup.getCheckedRadioButtonId()) {
                case R.id.rb_alipay:
                    mPresenter.loadPayInfo(orderId);
                    break;
                case R.id.rb_wx:
                    mPresenter.loadOrderDetailJson(orderId);
                    break;
            }
        }
    }

    @Override
    public void startPay(String payInfo) {
        // Reuses one AppPay; WeChat results do not come through this listener but through onEvent.
        if (appPay == null) {
            appPay = new AppPay(this);
            appPay.setOnAliPayListener(new AliPay.OnPayListener() {
                @Override
                public void onPayResult(boolean success, String msg) {
                      showPayResultDialog(success);
                }
            });
        }

        // Reads the sheet's choice again, so the method used is whatever is checked when the
        // payment data arrives.
        switch (payTypeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_alipay:
                appPay.sendAliPayReq(payInfo);
                break;
            case R.id.rb_wx:
                // map the server's JSON keys onto WXPayReq's field names
                WXPayReq wxPayReq = new Gson().fromJson(payInfo.replaceAll("id\"", "Id\"").replace("noncestr", "nonceStr"), WXPayReq.class);
                // The WeChat API is created and registered with the app id taken from the payment
                // data before AppPay sends the request.
                IWXAPI api = WXAPIFactory.createWXAPI(this, wxPayReq.getAppId());
                api.registerApp(wxPayReq.getAppId());
                // WXPayEntryActivity reads the app id back from here.
                SpUtils.putString("WXAPPID", wxPayReq.getAppId());
                appPay.sendWXPayReq(wxPayReq);
                break;
        }
    }

    /** The order the pay sheet pays: that of its latest showPayDialog. */
    public String payOrderId;

    public void showPayDialog(String orderId) {
        // The pay button's listener is made once and reads this field, so storing the id here
        // before reusing the sheet makes the button pay the order tapped last.
        payOrderId = orderId;
        if (payDialog == null) {
            // BottomDialogStyle together with the gravity and size set below make the dialog
            // appear as a bottom sheet.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BottomDialogStyle);
            payDialog = builder.create();

            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
            payTypeGroup = dialogView.findViewById(R.id.rg);
            dialogView.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With nothing checked, getCheckedRadioButtonId returns -1, so the default
                    // branch keeps the sheet open and shows a prompt.
                    switch (payTypeGroup.getCheckedRadioButtonId()) {
                        case R.id.rb_alipay:
                        case R.id.rb_wx:
                            payOrder(payOrderId);
                            payDialog.dismiss();
                            break;
                        default:
                            showMessage("请选择支付方式");
                    }
                }
            });

            payDialog.setView(dialogView);
        }

        payDialog.show();
        // Applied after show() so the sheet sits at the bottom, spans the full width and is only
        // as tall as its content.
        Window window = payDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Reloads the orders after a successful payment, then closes the dialog.
     */
    private void onVipDialogConfirm(DialogInterface dialog, int which) {
        mPresenter.refreshOrderList();
        dialog.dismiss();
    }

    /**
     * A new dialog is built on each call. On failure the button has no listener, so tapping it
     * only dismisses the dialog.
     */
    public final void showPayResultDialog(boolean success) {
        AlertDialog dialog = null;

        if (success) {
            dialog = new MaterialAlertDialogBuilder(this)
                    .setTitle("温馨提示")
                    .setMessage("恭喜您升级为vip用户，祝您顺利通过考试")
                    .setPositiveButton("确定", (dialog1, which) -> {
                        onVipDialogConfirm(dialog1, which);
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

}
