/*
 * Wraps the status code and message of a server reply and sorts the code into outcomes: success,
 * token expiry, forced logout, account problem, or a code that is handed to KickOutHandler instead
 * of being shown. The server may send each value under either of two field names. Every check
 * reads through getCode, so either spelling counts.
 */
package com.edu.dzxc.mvp.model.entity;

import android.content.Context;

import unnamed.KickOutHandler;

/**
 * 通用响应结构
 */
public class BaseResp {
    private String code;
    private String message;
    private String resMsg;
    private String resCode;

    public String getCode() {
        // Prefers code and falls back to resCode, so a reply carrying neither yields null.
        return code == null ? resCode : code;
    }

    public String getMessage() {
        return message == null ? resMsg : message;
    }

    public boolean isSuccess(){
        return "ok".equals(getCode()) || "200".equals(getCode());
    }

    /**
     * 是否令牌过期
     */
    public boolean isCleared(){
        return "11111".equals(getCode());
    }

    /**
     * 是否被踢下线
     */
    public boolean isLogout(){
        // A String switch throws NullPointerException when getCode returns null, whereas the
        // equals checks above just return false.
        switch (getCode()){
            case "401":
            case "302":
            case "303":
            case "311":
            case "306":
            case "333":
            case "12001":
                return true;
        }
        return false;
    }

    /**
     * 是否账户异常
     */
    public boolean isInvalidAccount(){
        return "12005".equals(getCode());
    }

    public boolean isShowError(Context context){
        // Code 616 hands the context to KickOutHandler and returns false, so no error is shown.
        // Any other code, success included, returns true.
        switch (getCode()){
            case "616":
                KickOutHandler.handle(context);
                return false;
            default:
                return true;
        }
    }

    @Override
    public String toString() {
        return  "\"BaseResp\":" +
                "{code='" + getCode()  + '\'' +
                ", massage='" + getMessage() + '\'' +
                '}';
    }

    public void setCode(String code) {
        this.code = code;
    }
}
