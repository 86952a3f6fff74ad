/*
 * Runnable that ShareListenerWrapper.onError posts. It keeps the media, code and Throwable, and
 * when it runs it replays onError through the handler's wrapListener(delegate) with the same error
 * object.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ErrorTask implements Runnable {
    public final ShareListenerWrapper wrapper;
    public final SHARE_MEDIA media;
    public final int code;
    public final Throwable error;

    public ErrorTask(ShareListenerWrapper wrapper, SHARE_MEDIA media, int code, Throwable error) {
        this.wrapper = wrapper;
        this.media = media;
        this.code = code;
        this.error = error;
    }

    @Override
    public void run() {
        ShareListenerWrapper target = this.wrapper;
        target.handler.wrapListener(target.delegate)
                .onError(this.media, this.code, this.error);
    }
}
