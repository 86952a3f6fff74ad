/* Stand-in for the Douyin open SDK (com.bytedance.sdk.open), not served: only what this app calls. */
package com.bytedance.sdk.open.douyin.api;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.ShareToContact;

/**
 * Each call returns whether the request was handed to the Douyin app.
 */
public interface DouYinOpenApi {
    boolean authorize(Authorization.Request request);

    boolean share(Share.Request request);

    boolean shareToContacts(ShareToContact.Request request);

    boolean isAppInstalled();

    boolean isAppSupportShareToContacts();

    boolean isAppSupportShareToPublish();
}
