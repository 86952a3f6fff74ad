/* Stand-in for AppPay (com.king.pay), not served: only what this app calls. No payment host is reachable, so every payment answers unpaid. */
package com.king.pay.alipay;

public class AliPay {
    public interface OnPayListener {
        void onPayResult(boolean isSuccess, String msg);
    }
}
