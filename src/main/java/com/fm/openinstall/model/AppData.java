/*
 * Serializable holder for two strings, a channel and custom data, both starting as empty strings
 * rather than null. a() and b() return them, d() and e() replace them, and c() reports whether
 * both are empty.
 */
package com.fm.openinstall.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * 携带的数据
 */
public final class AppData implements Serializable {

    public String channel = "";        // 渠道编号
    public String data = "";          // 自定义数据

    /**
     * 获取渠道编号
     */
    @NonNull
    public String a() {
        return channel;
    }

    /**
     * 获取自定义数据
     *
     * @return 自定义数据
     */
    @NonNull
    public String b() {
        return data;
    }

    /**
     * 判断数据是否为空
     *
     * @return true 数据为空
     */
    public boolean c() {
        // TextUtils.isEmpty treats null and "" alike, so fields set to null through d() or e()
        // also count as empty.
        return TextUtils.isEmpty(a()) && TextUtils.isEmpty(b());
    }

    public void d(String channel) {
        this.channel = channel;
    }

    public void e(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AppData{" +
                "channel='" + channel + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
