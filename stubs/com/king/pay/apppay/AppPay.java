/* Stand-in for AppPay (com.king.pay), not served: only what this app calls. No payment host is reachable, so every payment answers unpaid (unless a test playing the payment host sets paid). */
package com.king.pay.apppay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.king.pay.alipay.AliPay;
import com.king.pay.wxpay.WXPayReq;

/**
 * Starts a payment. Alipay answers at once through the listener with false (true if paid is set).
 * WeChat Pay answers through the app's wxapi.WXPayEntryActivity, which is started the way WeChat
 * would start it and reports the payment as failed (as made if paid is set).
 */
public class AppPay {
    /** Set only by tests playing the payment host: payments answer paid. Unpaid by default. */
    public static boolean paid;
    private final Activity activity;
    private AliPay.OnPayListener onAliPayListener;

    public AppPay(Activity activity) {
        this.activity = activity;
    }

    public void setOnAliPayListener(AliPay.OnPayListener listener) {
        this.onAliPayListener = listener;
    }

    public void sendAliPayReq(String orderInfo) {
        if (onAliPayListener != null) {
            onAliPayListener.onPayResult(paid, paid ? "支付成功" : "支付宝支付不可用");
        }
    }

    public void sendWXPayReq(WXPayReq req) {
        Intent intent = new Intent();
        intent.setClassName(activity, activity.getPackageName() + ".wxapi.WXPayEntryActivity");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no entry activity: nothing can answer
        }
    }
}
