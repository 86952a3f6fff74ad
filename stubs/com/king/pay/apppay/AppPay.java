/* Stand-in for AppPay (com.king.pay), not served: only what this app calls. No payment host is reachable, so every payment answers unpaid. */
package com.king.pay.apppay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.king.pay.alipay.AliPay;
import com.king.pay.wxpay.WXPayReq;

/**
 * Starts a payment. Alipay answers at once through the listener with false. WeChat Pay answers
 * through the app's wxapi.WXPayEntryActivity, which is started the way WeChat would start it and
 * reports the payment as failed.
 */
public class AppPay {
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
            onAliPayListener.onPayResult(false, "支付宝支付不可用");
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
