/* Stand-in for Umeng share (com.umeng.socialize), not served: only what this app calls. */
package com.umeng.socialize.bean;

public enum UmengErrorCode {
    AuthorizeFailed(2002, "授权失败"),
    ShareFailed(2008, "分享失败");

    private final int code;
    private final String message;

    UmengErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The error text that the handlers put in front of their own detail.
     */
    public String b() {
        return "错误码：" + code + " 错误信息：" + message + " ";
    }
}
