package com.edu.dzxc;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.OrderListActivity;
import com.edu.dzxc.mvp.ui.activity.VipNew3Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;

/**
 * Buying VIP against the stand-in of the app's server: the VIP page with the kinds sold for the
 * user's licence and subject, an order made from it (the payment stand-in answers unpaid, so no VIP
 * is granted), and the user's orders with the unpaid one, cancelled there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class VipJobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        app.backend.stop();
    }

    /**
     * The main screen with the session the server issued, signed in (the login page the start
     * offers a guest is left unopened).
     */
    static ActivityController<MainActivity> signedIn() {
        ActivityController<MainActivity> main = StartTest.signedIn();
        UserPreferences.getInstance().setGuest(false);
        return main;
    }

    /** The VIP page of the intent, once the kinds sold have come. */
    static VipNew3Activity vipPage(Intent intent) {
        assertEquals(VipNew3Activity.class.getName(), intent.getComponent().getClassName());
        VipNew3Activity vip = Robolectric.buildActivity(VipNew3Activity.class, intent).setup().get();
        StartTest.await(() -> !vip.vipList.isEmpty());
        return vip;
    }

    /** Orders the chosen kind on the VIP page, paying by Alipay, and waits for the payment's answer. */
    static String orderAndPay(VipNew3Activity vip) {
        click(vip.findViewById(R.id.btn_pay));
        AlertDialog pay = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) pay.findViewById(R.id.rb_alipay)).setChecked(true);
        click(pay.findViewById(R.id.btn_pay));
        StartTest.await(() -> ShadowDialog.getLatestDialog() != pay && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theVipPageShowsTheKindsSoldForTheUsersLicenceAndSubject() {
        MainActivity main = signedIn().get();
        main.navigation.setSelectedItemId(R.id.titlePerson);
        StartTest.await(() -> main.personFragment.getView() != null);
        click(main.personFragment.getView().findViewById(R.id.ll_vip_info));
        VipNew3Activity vip = vipPage(started());

        // the guest is a C1 learner of subject 1: the two kinds for C1 subject 1, the first chosen
        assertEquals("VIP会员", vip.tvVipTitle.getText().toString());
        assertEquals(2, vip.vipList.size());
        assertEquals("科目一38.0￥/永久", vip.btnStartDay1.getText().toString());
        assertEquals("科一科四58.0￥/永久", vip.btnStartDay2.getText().toString());
        assertEquals(View.GONE, vip.btnStartDay3.getVisibility());
        assertEquals("开通科目一VIP", vip.tvPriceTitle1.getText().toString());
        assertEquals("v1c1", vip.selectedVipId);
        assertEquals("38.0￥/永久", vip.tvPrice.getText().toString());
        // the buyers of C1 subject 1 run in the marquee
        StartTest.await(() -> vip.marqueeView.getVisibility() == View.VISIBLE);
        assertEquals(2, vip.marqueeView.getChildCount());
        assertEquals("学员张三成为VIP会员", ((TextView) vip.marqueeView.getChildAt(0)).getText().toString());

        click(vip.btnStartDay2);
        assertEquals("v2c1", vip.selectedVipId);
        assertEquals("58.0￥/永久", vip.tvPrice.getText().toString());
    }

    @Test
    public void orderingFromTheGatesVipPageKeepsAnUnpaidOrderAndGrantsNoVip() {
        MainActivity main = signedIn().get();
        View home = main.prepareTestFragment.kskm1Fragment.getView();
        click(home.findViewById(R.id.ll_sl_lib));
        VipNew3Activity vip = vipPage(started());
        assertEquals("精选试题", vip.tvVipTitle.getText().toString());

        assertEquals("支付失败", orderAndPay(vip));
        assertTrue(app.backend.paths().contains("app/pay/addVipOrder"));
        assertTrue(app.backend.paths().contains("app/pay/payByAlipay"));

        // still no VIP: the gate sends the user to the VIP page again
        click(home.findViewById(R.id.ll_sl_lib));
        assertEquals(VipNew3Activity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void myOrdersListTheUnpaidOrderAndCancelIt() {
        MainActivity main = signedIn().get();
        click(main.prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.ll_sl_lib));
        VipNew3Activity vip = vipPage(started());
        click(vip.btnStartDay2);
        assertEquals("支付失败", orderAndPay(vip));

        main.navigation.setSelectedItemId(R.id.titlePerson);
        StartTest.await(() -> main.personFragment.getView() != null);
        click(main.personFragment.getView().findViewById(R.id.ll_my_order));
        Intent opened = started();
        assertEquals(OrderListActivity.class.getName(), opened.getComponent().getClassName());
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, opened).setup().get();
        StartTest.await(() -> orders.adapter.getItemCount() == 1 && orders.rvOrderList.getChildCount() == 1);
        // the screen stays while its user works in it
        assertFalse(orders.isFinishing());
        assertEquals(View.GONE, orders.llErrorPage.getVisibility());
        View row = orders.rvOrderList.getChildAt(0);
        assertEquals("科一科四(C1,C2,C3)", text(row, R.id.tv_pay_name));
        assertEquals("待支付", text(row, R.id.tv_pay_state));
        assertEquals("支付金额：￥58.0", text(row, R.id.tv_pay_price));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_pay).getVisibility());

        // cancelled, the order is closed on the server and may be deleted
        click(row.findViewById(R.id.btn_close));
        click(orders.adapter.cancelDialog.findViewById(R.id.btn_ok));
        StartTest.await(() -> {
            RecyclerView list = orders.rvOrderList;
            return list.getChildCount() == 1 && "已关闭".equals(text(list.getChildAt(0), R.id.tv_pay_state));
        });
        assertEquals(View.VISIBLE, orders.rvOrderList.getChildAt(0).findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.GONE, orders.rvOrderList.getChildAt(0).findViewById(R.id.btn_pay).getVisibility());
        assertFalse(orders.isFinishing());
    }
}
