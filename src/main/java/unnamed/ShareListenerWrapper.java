/*
 * ShareListener that defers the error, result and cancel callbacks by posting an ErrorTask,
 * CompleteTask or CancelTask through ThreadUtil.post. Each task later passes the delegate through
 * the handler's wrapListener and repeats the same call.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ShareListenerWrapper implements ShareListener {
    public final ShareListener delegate;
    public final DouYinShareHandler handler;

    public ShareListenerWrapper(DouYinShareHandler handler, ShareListener delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    /**
     * onStart is dropped: no task is posted and the delegate never sees it.
     */
    @Override
    public void onStart(SHARE_MEDIA media) {
    }

    @Override
    public void onError(SHARE_MEDIA media, int code, Throwable error) {
        ThreadUtil.post(new ErrorTask(this, media, code, error));
    }

    @Override
    public void onResult(SHARE_MEDIA media, int code, Map<String, String> results) {
        ThreadUtil.post(new CompleteTask(this, media, code, results));
    }

    @Override
    public void onCancel(SHARE_MEDIA media, int code) {
        ThreadUtil.post(new CancelTask(this, media, code));
    }
}
