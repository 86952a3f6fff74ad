/*
 * Buys VIP through each of the app's purchase screens and checks what a paid order grants and what
 * an unpaid one does not. A purchase succeeds only in two steps. First AppPay.paid is set so the
 * pay dialog reports success. Then payHost posts the payment notice for the newest order straight
 * to the local server through post(), which sends the user's token. The success dialog is then
 * confirmed and the grant is checked both in the screens and with appuser/queryUserVip.
 * AppPay.paid is static and outlives a test, so it is reset after each one, and the order list
 * from app/pay/queryAllPayLog is how a test finds the order the app created.
 */
package com.edu.dzxc;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.edu.dzxc.app.GlobalConfiguration;
import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.OrderListActivity;
import com.edu.dzxc.mvp.ui.activity.VipADActivity;
import com.edu.dzxc.mvp.ui.activity.VipNewActivity;
import com.edu.dzxc.mvp.ui.activity.VipNew2Activity;
import com.edu.dzxc.mvp.ui.activity.VipNew3Activity;
import com.edu.dzxc.mvp.ui.fragment.PersonFragment;
import com.edu.dzxc.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.pay.apppay.AppPay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.UserPreferences;

import static com.edu.dzxc.StartTest.await;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.tap;
import static com.edu.dzxc.StartTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying VIP from the app's screens, paid: the test plays the payment host (the payment stand-in
 * set to answer paid, and the server sent the host's notice for the order the app made); and an
 * unpaid order, which grants nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class VipBuyJobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        // A static flag keeps its value across tests in one JVM; without the reset, a later test
        // would start out paid.
        AppPay.paid = false;
        app.backend.stop();
    }

    /** A request to the server stand-in, as the signed-in user: its answer. */
    private JsonObject post(String path, String form) {
        try {
            // This is the base URL that StartApp wrote into the preferences when it started the
            // backend, so these requests reach the same server as the app.
            String base = app.getSharedPreferences(GlobalConfiguration.PREFS_NAME, Context.MODE_PRIVATE).getString(GlobalConfiguration.KEY_BASE_URL, null);
            HttpURLConnection http = (HttpURLConnection) new URL(base + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The server answers as the user the token belongs to, so the session must already be
            // open, as it is after VipJobsTest.signedIn().
            http.setRequestProperty("token", UserPreferences.getInstance().getToken());
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws IOException on an error HTTP status, so such an answer
            // fails the test; a "code" inside the JSON is left for the caller to check.
            return JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The payment host: the payment stand-in answers paid, and the server hears that the user's newest order was paid. */
    private void payHost() {
        // With size=1, only the first record is returned, which is the newest order, since the
        // list is newest first.
        String orderId = post("app/pay/queryAllPayLog", "current=1&size=1").getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject().get("orderId").getAsString();
        // TRADE_SUCCESS is the notice that grants the order; the server accepts it with code
        // "200".
        assertEquals("200", post("app/pay/notify", "out_trade_no=" + orderId + "&trade_status=TRADE_SUCCESS").get("code").getAsString());
    }

    private static String message(android.app.Dialog dialog) {
        // An AlertDialog shows its message text in the view with android.R.id.message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Pays from the open pay dialog: the method checked, the button tapped (WeChat Pay answers through the entry screen it starts); the result shown. */
    private static String pay(int method, int button) {
        // Kept so that the wait below can tell the result dialog apart from this pay dialog.
        android.app.Dialog pay = ShadowDialog.getLatestDialog();
        ((RadioButton) pay.findViewById(method)).setChecked(true);
        click(pay.findViewById(button));
        // With rb_wx, the result only comes back once the entry screen the app started is built;
        // for other methods no screen is started.
        if (method == R.id.rb_wx) {
            Intent wechat = started();
            assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
            Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup();
        }
        // The result is the first dialog that differs from the pay dialog and is showing.
        await(() -> ShadowDialog.getLatestDialog() != pay && ShadowDialog.getLatestDialog().isShowing());
        return message(ShadowDialog.getLatestDialog());
    }

    private static String payByWeChat() {
        return pay(R.id.rb_wx, R.id.btn_pay);
    }

    /** The quick-buy dialog shown, once its plans have come: the text of the plan button. */
    private static String quickBuyPlan(int plan) {
        // The plan button is made visible only after the plans have arrived, so waiting for the
        // dialog alone could read an empty text.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(plan) != null && ShadowDialog.getLatestDialog().findViewById(plan).getVisibility() == View.VISIBLE);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(plan)).getText().toString();
    }

    private static void confirm() {
        // Closes the success dialog with its positive button; the tests then check that the
        // purchase screen has finished with RESULT_OK.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static PersonFragment personTab(MainActivity main) {
        main.navigation.setSelectedItemId(R.id.titlePerson);
        // tvUserDay is filled from the server's answer, so the tab is ready once its text has the
        // study-day prefix.
        await(() -> main.personFragment.getView() != null && main.personFragment.tvUserDay.getText().toString().startsWith("已坚持学习"));
        return main.personFragment;
    }

    @Test
    public void buyingVipPaidByAlipayShowsTheVipBadge() {
        PersonFragment person = personTab(VipJobsTest.signedIn().get());
        // The badge is checked before buying, so the later wait proves that the purchase selected
        // it.
        assertFalse(person.ivUserVip.isSelected());
        click(person.getView().findViewById(R.id.ll_vip_info));
        VipNew3Activity vip = VipJobsTest.vipPage(started());

        // Set before ordering, because the pay dialog reads the flag when it reports the result.
        AppPay.paid = true;
        assertEquals("恭喜您升级为vip用户，祝您顺利通过考试", VipJobsTest.orderAndPay(vip));
        // The success message alone grants nothing on the server; the grant follows the payment
        // notice.
        payHost();
        confirm();
        assertTrue(vip.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        // The person tab updates only after the purchase screen has returned, so it is awaited
        // rather than asserted.
        await(() -> person.ivUserVip.isSelected());
        assertEquals(View.GONE, person.llVipInfo.getVisibility());
    }

    @Test
    public void buyingVipPaidByWeChatOpensTheGateOfBothSubjects() {
        MainActivity main = VipJobsTest.signedIn().get();
        View home = main.prepareTestFragment.kskm1Fragment.getView();
        click(home.findViewById(R.id.ll_sl_lib));
        VipNew3Activity vip = VipJobsTest.vipPage(started());
        click(vip.btnStartDay2);
        // btnStartDay2 selects the kind covering both subjects, whose id is "v2c1".
        assertEquals("v2c1", vip.selectedVipId);

        AppPay.paid = true;
        click(vip.findViewById(R.id.btn_pay));
        assertEquals("恭喜您升级为vip用户，祝您顺利通过考试", payByWeChat());
        payHost();
        confirm();
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());

        // 科一科四: the gate opens, and subject 4 is held too
        click(home.findViewById(R.id.ll_sl_lib));
        // The second tap opens some screen other than the VIP page, which shows that the gate is
        // now open.
        assertFalse(VipNew3Activity.class.getName().equals(started().getComponent().getClassName()));
        assertTrue(post("appuser/queryUserVip", "licenseType=C1&kskm=4").get("data").getAsBoolean());
    }

    @Test
    public void anUnpaidOrderGrantsNothing() {
        MainActivity main = VipJobsTest.signedIn().get();
        View home = main.prepareTestFragment.kskm1Fragment.getView();
        click(home.findViewById(R.id.ll_sl_lib));
        VipNew3Activity vip = VipJobsTest.vipPage(started());
        click(vip.findViewById(R.id.btn_pay));
        // AppPay.paid is still false from the reset, so the pay dialog reports failure.
        assertEquals("支付失败", payByWeChat());
        // the payment host's notice of a trade not paid changes nothing
        String orderId = post("app/pay/queryAllPayLog", "current=1&size=1").getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject().get("orderId").getAsString();
        // A notice with WAIT_BUYER_PAY is refused with code "400" and does not grant the order.
        assertEquals("400", post("app/pay/notify", "out_trade_no=" + orderId + "&trade_status=WAIT_BUYER_PAY").get("code").getAsString());

        assertFalse(post("appuser/queryUserVip", "licenseType=C1&kskm=1").get("data").getAsBoolean());
        click(home.findViewById(R.id.ll_sl_lib));
        // The gate still sends the user to the VIP page.
        assertEquals(VipNew3Activity.class.getName(), started().getComponent().getClassName());
        PersonFragment person = personTab(main);
        assertFalse(person.ivUserVip.isSelected());
        assertEquals(View.VISIBLE, person.llVipInfo.getVisibility());
    }

    @Test
    public void payingAnUnpaidOrderFromMyOrders() {
        MainActivity main = VipJobsTest.signedIn().get();
        PersonFragment person = personTab(main);
        // 满分学习 sells one kind: no row of kinds, the pay area under it
        click(person.getView().findViewById(R.id.rb_kskm_full));
        click(person.getView().findViewById(R.id.ll_vip_info));
        VipNew3Activity full = VipJobsTest.vipPage(started());
        // The page for full marks offers a single kind, so the button row of kinds is hidden.
        assertFalse(full.btnStartDay1.isShown());
        tap(full.findViewById(R.id.btn_pay));
        // The pay dialog is dismissed without paying, and the person tab is used again to choose
        // subject 4.
        ShadowDialog.getLatestDialog().dismiss();
        click(person.getView().findViewById(R.id.rb_kskm4));
        click(person.getView().findViewById(R.id.ll_vip_info));
        VipNew3Activity vip = VipJobsTest.vipPage(started());
        // subject 4 chooses its third kind: three months
        assertEquals("v3c4", vip.selectedVipId);
        assertEquals("支付失败", VipJobsTest.orderAndPay(vip));

        click(person.getView().findViewById(R.id.ll_my_order));
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, started()).setup().get();
        // The one order is the failed order placed for subject 4 just before.
        await(() -> orders.rvOrderList.getChildCount() == 1);
        AppPay.paid = true;
        click(orders.rvOrderList.getChildAt(0).findViewById(R.id.btn_pay));
        assertEquals("恭喜您升级为vip用户，祝您顺利通过考试", payByWeChat());
        payHost();
        confirm();
        await(() -> "已完成".equals(((TextView) orders.rvOrderList.getChildAt(0).findViewById(R.id.tv_pay_state)).getText().toString()));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 3);
        // The expiry is three months from today in yyyy-MM-dd, the format the app's text is
        // compared with; only the prefix is matched, so any text after the date does not matter.
        assertTrue(((TextView) orders.rvOrderList.getChildAt(0).findViewById(R.id.tv_pay_end_time)).getText().toString()
                .startsWith("到期时间：" + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(end.getTime())));
        assertTrue(post("appuser/queryUserVip", "licenseType=C1&kskm=4").get("data").getAsBoolean());
        // The three-month kind grants subject 4 only, not subject 1.
        assertFalse(post("appuser/queryUserVip", "licenseType=C1&kskm=1").get("data").getAsBoolean());
    }

    /** The user's orders on the server, newest first. */
    private JsonArray orders() {
        // Ten records are enough for the few orders any test here places.
        return post("app/pay/queryAllPayLog", "current=1&size=10").getAsJsonObject("data").getAsJsonArray("records");
    }

    @Test
    public void theKindOrderedIsTheOneChosenLast() {
        PersonFragment person = personTab(VipJobsTest.signedIn().get());
        click(person.getView().findViewById(R.id.ll_vip_info));
        VipNew3Activity vip = VipJobsTest.vipPage(started());
        // the pay sheet opened on 科目一 and closed, then 科一科四 chosen and paid
        assertEquals("v1c1", vip.selectedVipId);
        click(vip.findViewById(R.id.btn_pay));
        ShadowDialog.getLatestDialog().dismiss();
        click(vip.btnStartDay2);
        assertEquals("支付失败", VipJobsTest.orderAndPay(vip));
        assertEquals("v2c1", orders().get(0).getAsJsonObject().get("productId").getAsString());
        // Exactly one order exists, for the kind chosen last, so the dismissed dialog placed none.
        assertEquals(1, orders().size());
    }

    @Test
    public void theOrderPaidIsTheOneTappedLast() {
        PersonFragment person = personTab(VipJobsTest.signedIn().get());
        // Two orders placed directly on the server, v1c1 first, so v2c1 is the newest and shows as
        // row 0.
        assertEquals("200", post("app/pay/addVipOrder", "id=v1c1").get("code").getAsString());
        assertEquals("200", post("app/pay/addVipOrder", "id=v2c1").get("code").getAsString());
        click(person.getView().findViewById(R.id.ll_my_order));
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, started()).setup().get();
        await(() -> orders.rvOrderList.getChildCount() == 2);
        // 去支付 on the newest order fails; then 去支付 on the other, paid
        click(orders.rvOrderList.getChildAt(0).findViewById(R.id.btn_pay));
        // The flag is still false, so paying the newest order fails and leaves it unpaid.
        assertEquals("支付失败", pay(R.id.rb_alipay, R.id.btn_pay));
        AppPay.paid = true;
        click(orders.rvOrderList.getChildAt(1).findViewById(R.id.btn_pay));
        assertEquals("恭喜您升级为vip用户，祝您顺利通过考试", pay(R.id.rb_alipay, R.id.btn_pay));
        // Index 1 is the older order, v1c1, the one tapped last.
        JsonObject tapped = orders().get(1).getAsJsonObject();
        assertEquals("v1c1", tapped.get("productId").getAsString());
        // the app asked for the pay details of the order tapped last: the payment host pays that one
        assertEquals("alipay", tapped.get("payChannel").getAsString());
        assertEquals("200", post("app/pay/notify", "out_trade_no=" + tapped.get("orderId").getAsString() + "&trade_status=TRADE_SUCCESS").get("code").getAsString());
        confirm();
        await(() -> "已完成".equals(((TextView) orders.rvOrderList.getChildAt(1).findViewById(R.id.tv_pay_state)).getText().toString()));
        // The newest order, whose payment failed, stays unpaid.
        assertEquals("待支付", ((TextView) orders.rvOrderList.getChildAt(0).findViewById(R.id.tv_pay_state)).getText().toString());
        // Paying from the list keeps the list screen open.
        assertFalse(orders.isFinishing());
    }

    @Test
    public void theQuickBuyDialogOfPracticePaidByAlipay() {
        MainActivity main = VipJobsTest.signedIn().get();
        click(main.prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.tv_total_questions));
        AnswerNewActivity practice = Robolectric.buildActivity(AnswerNewActivity.class, started()).setup().get();
        await(() -> practice.currentQuestion != null);
        click(practice.ivAd);
        // This first call only waits for the dialog to come up; the tap checks that the close
        // button is on screen before closing it.
        quickBuyPlan(R.id.tv_pay1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(practice.ivAd);
        // The dialog is reopened and its two plans are read: tv_pay1 is 38.0 and tv_pay2 is 58.0.
        assertEquals("38.0元/有效期永久", quickBuyPlan(R.id.tv_pay1));
        assertEquals("58.0元/有效期永久", quickBuyPlan(R.id.tv_pay2));

        AppPay.paid = true;
        assertEquals("恭喜您升级为vip用户，祝您顺利通过考试", pay(R.id.rb_alipay, R.id.tv_pay1));
        payHost();
        confirm();
        // The practice screen records RESULT_OK after the purchase.
        assertEquals(Activity.RESULT_OK, shadowOf(practice).getResultCode());
        assertTrue(post("appuser/queryUserVip", "licenseType=C1&kskm=1").get("data").getAsBoolean());
        // The tv_pay1 plan grants subject 1 and not subject 4.
        assertFalse(post("appuser/queryUserVip", "licenseType=C1&kskm=4").get("data").getAsBoolean());
    }

    @Test
    public void theTrialButtonOfTheFullMarksVipPagePaidByAlipay() {
        VipJobsTest.signedIn();
        // no screen opens this page: as the VIP page's callers open it, for subject F
        VipNew2Activity vip = Robolectric.buildActivity(VipNew2Activity.class,
                new Intent(app, VipNew2Activity.class).putExtra("subjectType", "F")).setup().get();
        TextView plan = vip.findViewById(R.id.btn_start_day1);
        // The plan button becomes visible only once the server's plans have arrived.
        await(() -> plan.getVisibility() == View.VISIBLE);
        assertEquals("满分学习\n28.0￥/1年", plan.getText().toString());

        vip.onBackPressed();
        // The back press brings up a dialog; its btn_ok opens the pay dialog that pay() then uses.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        AppPay.paid = true;
        assertEquals("恭喜您升级为vip用户，祝您顺利通过考试", pay(R.id.rb_alipay, R.id.btn_pay));
        payHost();
        confirm();
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        // Subject F is the subject that was passed in the intent.
        assertTrue(post("appuser/queryUserVip", "licenseType=C1&kskm=F").get("data").getAsBoolean());
    }

    @Test
    public void theFirstVipPagePaidByWeChat() {
        VipJobsTest.signedIn();
        // no screen opens this page: as the VIP page's callers open it, for subject 4
        VipNewActivity vip = Robolectric.buildActivity(VipNewActivity.class,
                new Intent(app, VipNewActivity.class).putExtra("subjectType", "4")).setup().get();
        TextView price = vip.findViewById(R.id.tv_price);
        // The price text is empty until the server's answer has been shown.
        await(() -> price.length() > 0);

        AppPay.paid = true;
        click(vip.findViewById(R.id.btn_pay));
        assertEquals("恭喜您升级为vip用户，祝您顺利通过考试", payByWeChat());
        payHost();
        confirm();
        assertTrue(vip.isFinishing());
        assertTrue(post("appuser/queryUserVip", "licenseType=C1&kskm=4").get("data").getAsBoolean());
    }

    @Test
    public void theVipAdvertsQuickBuyPaidByWeChat() {
        VipJobsTest.signedIn();
        // no screen opens this page: as a gate would, for the curated bank of subject 1
        VipADActivity ad = Robolectric.buildActivity(VipADActivity.class, new Intent(app, VipADActivity.class)
                .putExtra("subjectType", "1").putExtra("userType", "selectionlib")).setup().get();
        click(ad.findViewById(R.id.iv_ad));
        assertEquals("58.0元/有效期永久", quickBuyPlan(R.id.tv_pay2));

        AppPay.paid = true;
        assertEquals("恭喜您升级为vip用户，祝您顺利通过考试", pay(R.id.rb_wx, R.id.tv_pay2));
        payHost();
        confirm();
        // The tv_pay2 plan bought from the subject 1 advert grants subject 4.
        assertTrue(post("appuser/queryUserVip", "licenseType=C1&kskm=4").get("data").getAsBoolean());
    }
}
