/*
 * Deprecated abstract tracking API. The four static getInstance/getDefault methods only delegate
 * to LoggerImpl, which chooses the concrete tracker from the context and/or key given. Subclasses
 * implement the page, event, error, config, listener and user-id callbacks.
 */
package unnamed;

import android.content.Context;

@Deprecated
public abstract class EventTracker {

    public static EventTracker getInstance (Context context, String key) {

        // Both the context and the key are forwarded; the other overloads forward only one of
        // them, or neither.
        return LoggerImpl.obtain(context, key);
    }

    public static EventTracker getInstance (String key) {

        return LoggerImpl.obtain(key);
    }

    public static EventTracker getInstance (Context context) {

        return LoggerImpl.obtain(context);
    }

    public static EventTracker getDefault() {

        return LoggerImpl.obtainDefault();
    }

    public abstract void onResume(String nodeName);
    public abstract void onEvent(String eventID);
    public abstract void onEventWithLabel(String eventID, String nodeName);
    public abstract void onPageStart(String nodeName);
    public abstract void onPageEnd(String nodeName);
    public abstract void onError(String errorMessage);
    public abstract void setConfig(UserDataSource smDC);
    public abstract void setListener(TrackingListener listener);
    public abstract void setUserId(String userId);
}
