/* Stand-in for AppPay (com.king.pay), not served: only what this app calls. No payment host is reachable, so every payment answers unpaid (unless a test playing the payment host sets AppPay.paid). */
package com.king.pay.wxpay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The activity WeChat Pay answers into. Here no payment was made, so it reports
 * BaseResp.ErrCode.ERR_COMM as soon as it is created (ERR_OK if a test set AppPay.paid).
 */
public abstract class WXPayActivity extends Activity {
    public static final String ACTION_PAY_RESULT = "com.king.pay.action.WXPAY_RESULT";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_TRADE_NO = "platformTradeNo";

    @NonNull
    public abstract String getAppId();

    public abstract void onPayResult(int code, String platformTradeNo);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPayResult(com.king.pay.apppay.AppPay.paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM, null);
    }

    public void sendPayResultBroadcast(int code, String platformTradeNo) {
        Intent intent = new Intent(ACTION_PAY_RESULT);
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_TRADE_NO, platformTradeNo);
        sendBroadcast(intent);
    }
}
