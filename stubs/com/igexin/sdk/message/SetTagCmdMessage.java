/* Stand-in for Getui push (com.igexin.sdk), not served: only what this app calls. */
package com.igexin.sdk.message;

/**
 * The result of a set tag command (action 10009): its serial number and result code.
 */
public class SetTagCmdMessage extends GTCmdMessage {
    private final String sn;
    private final String code;

    public SetTagCmdMessage(String sn, String code) {
        super(10009);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
