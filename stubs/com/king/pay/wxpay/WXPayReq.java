/* Stand-in for AppPay (com.king.pay), not served: only what this app calls. No payment host is reachable, so every payment answers unpaid. */
package com.king.pay.wxpay;

/**
 * The order fields WeChat Pay needs; filled from the server's JSON.
 */
public class WXPayReq {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timestamp;
    private String packageValue;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
