/*
 * Callbacks reporting a share action on a SHARE_MEDIA platform: start, result, error and cancel;
 * the constants give int result codes 0 to 2.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface ShareListener {
    public static final int RESULT_ERROR = 1;
    public static final int RESULT_START = 0;
    public static final int RESULT_SUCCESS = 2;

    void onCancel(SHARE_MEDIA share_media, int i);

    void onError(SHARE_MEDIA share_media, int i, Throwable th);

    void onResult(SHARE_MEDIA share_media, int i, Map<String, String> map);

    void onStart(SHARE_MEDIA share_media);
}
