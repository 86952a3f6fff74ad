/*
 * Receives the shared ShareItem together with the SHARE_MEDIA target it went to.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享返回回调
 */

public interface ShareCallback {
    void onShareResult(ShareItem shareItem, SHARE_MEDIA media);
}
