/* Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi), not served: only what this app calls. */
package com.alipay.share.sdk.openapi;

/**
 * A message for Alipay: title, description, thumbnail and one media object.
 */
public class APMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public String thumbUrl;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
