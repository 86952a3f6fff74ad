/*
 * Runnable that ShareListenerWrapper.onCancel posts. It keeps the media and code, and when it runs
 * it passes both unchanged to onCancel on the handler's wrapListener(delegate).
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class CancelTask implements Runnable {
    public final ShareListenerWrapper wrapper;
    public final SHARE_MEDIA media;
    public final int code;

    public CancelTask(ShareListenerWrapper wrapper, SHARE_MEDIA media, int code) {
        this.wrapper = wrapper;
        this.media = media;
        this.code = code;
    }

    @Override
    public void run() {
        ShareListenerWrapper target = this.wrapper;
        target.handler.wrapListener(target.delegate)
                .onCancel(this.media, this.code);
    }
}
