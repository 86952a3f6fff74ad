/* Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi), not served: only what this app calls. */
package com.alipay.share.sdk.openapi;

public class APWebPageObject implements APMediaMessage.IMediaObject {
    public String webpageUrl;
}
