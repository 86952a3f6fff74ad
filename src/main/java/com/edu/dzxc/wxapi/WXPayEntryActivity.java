package com.edu.dzxc.wxapi;

import androidx.annotation.NonNull;

import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.king.pay.wxpay.wxapi.WXPayActivity;

import org.simple.eventbus.EventBus;

import unnamed.SpUtils;

public class WXPayEntryActivity extends WXPayActivity {

    @NonNull
    @Override
    public String getAppId() {
        // The app id is read from storage under "WXAPPID"; the pay screens save it before a WeChat payment.
        return SpUtils.getString("WXAPPID");
    }

    @Override
    public void onPayResult(int code, String platformTradeNo) {
        sendPayResultBroadcast(code, platformTradeNo);

        // Subscribers must listen on tag "getPayResult"; the code arrives as a string.
        EventBus.getDefault().post(new MessageEvent("" + code), "getPayResult");
        finish();
    }
}
