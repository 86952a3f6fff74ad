/* Stand-in for ShareSDK (cn.sharesdk), not served: only what this app calls. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Collects what to share. No share platform's client is here, so show() does what the real one
 * does once the user has shared: the values go through the customize callback, are handed on to
 * the platform named (kept in {@link #handedOn}, with the platform's name under "platform"), and
 * the listener hears that the share is complete. With no platform named, the real one lists the
 * platforms to pick from; here none is picked, nothing is handed on and the listener hears a
 * cancel.
 */
public class OnekeyShare {
    /** Every share handed on to a platform, in order: its values and "platform". */
    public static final List<Platform.ShareParams> handedOn = new CopyOnWriteArrayList<>();

    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageData(Bitmap imageData) {
        params.put("imageData", imageData);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setDisappearShareToast(boolean disappear) {
        params.put("disappearShareToast", disappear);
    }

    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void show(Context context) {
        Platform target = new Platform(platform == null ? "" : platform);
        if (platform == null) {
            if (callback != null) {
                callback.onCancel(target, Platform.ACTION_SHARE);
            }
            return;
        }
        if (customizeCallback != null) {
            customizeCallback.onShare(target, params);
        }
        Platform.ShareParams shared = new Platform.ShareParams();
        shared.putAll(params);
        shared.put("platform", platform);
        handedOn.add(shared);
        if (callback != null) {
            callback.onComplete(target, Platform.ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
