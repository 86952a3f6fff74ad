/*
 * Runnable that ShareListenerWrapper.onResult posts. It keeps the media, code and result map, and
 * when it runs it calls onResult on the handler's wrapListener(delegate) with the same map it was
 * given.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class CompleteTask implements Runnable {
    public final ShareListenerWrapper wrapper;
    public final SHARE_MEDIA media;
    public final int code;
    public final Map results;

    public CompleteTask(ShareListenerWrapper wrapper, SHARE_MEDIA media, int code, Map results) {
        this.wrapper = wrapper;
        this.media = media;
        this.code = code;
        this.results = results;
    }

    @Override
    public void run() {
        ShareListenerWrapper target = this.wrapper;
        target.handler.wrapListener(target.delegate)
                .onResult(this.media, this.code, this.results);
    }
}
