/* Stand-in for the Douyin open SDK (com.bytedance.sdk.open), not served: only what this app calls. */
package com.bytedance.sdk.open.aweme.common.model;

/**
 * A reply from the Douyin app: errorCode 0 is success, -2 cancelled.
 */
public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    /** The kind of request this answers: 2 authorize, 4 share, 6 share to contacts. */
    public abstract int getType();
}
