/*
 * Share callbacks for start, result, cancel and error, each receiving the target platform.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareListener2 {

    void onStart(SHARE_MEDIA media);

    void onResult(SHARE_MEDIA media);

    void onCancel(SHARE_MEDIA media);

    void onError(SHARE_MEDIA media, Throwable throwable);
}
