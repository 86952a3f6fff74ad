/* Stand-in for the Douyin open SDK (com.bytedance.sdk.open), not served: only what this app calls. */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/**
 * The Douyin app is not reachable here: the api it creates reports the app as not installed and
 * sends nothing, so every call returns false.
 */
public class DouYinOpenApiFactory {
    public static DouYinOpenConfig config;

    public static boolean init(DouYinOpenConfig openConfig) {
        config = openConfig;
        return openConfig != null;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                return false;
            }

            @Override
            public boolean share(Share.Request request) {
                return false;
            }

            @Override
            public boolean shareToContacts(ShareToContact.Request request) {
                return false;
            }

            @Override
            public boolean isAppInstalled() {
                return false;
            }

            @Override
            public boolean isAppSupportShareToContacts() {
                return false;
            }

            @Override
            public boolean isAppSupportShareToPublish() {
                return false;
            }
        };
    }
}
