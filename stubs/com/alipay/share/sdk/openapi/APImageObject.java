/* Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi), not served: only what this app calls. */
package com.alipay.share.sdk.openapi;

public class APImageObject implements APMediaMessage.IMediaObject {
    public byte[] imageData;
    public String imagePath;
    public String imageUrl;
}
