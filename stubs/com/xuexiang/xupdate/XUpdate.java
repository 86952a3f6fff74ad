/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate;

import android.app.Application;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

/**
 * The updater's global configuration, set once from Application.onCreate: the flags, the params
 * sent with every version check, the failure listener and the network service.
 */
public class XUpdate {
    private static volatile XUpdate sInstance;

    private Application mContext;
    private boolean mIsDebug;
    private boolean mIsWifiOnly = true;
    private boolean mIsGet = true;
    private boolean mIsAutoMode;
    private boolean mIsSupportSilentInstall;
    private final Map<String, Object> mParams = new TreeMap<>();
    private OnUpdateFailureListener mOnUpdateFailureListener;
    private IUpdateHttpService mIUpdateHttpService;

    private XUpdate() {
    }

    /** A builder for one download or update of its own. */
    public static UpdateManager.Builder newBuild(android.content.Context context) {
        return new UpdateManager.Builder(context);
    }

    public static XUpdate get() {
        if (sInstance == null) {
            synchronized (XUpdate.class) {
                if (sInstance == null) {
                    sInstance = new XUpdate();
                }
            }
        }
        return sInstance;
    }

    public XUpdate debug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    /** Check for updates only on Wi-Fi. */
    public XUpdate isWifiOnly(boolean isWifiOnly) {
        mIsWifiOnly = isWifiOnly;
        return this;
    }

    /** Check with GET (else POST). */
    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    /** Download and install without asking. */
    public XUpdate isAutoMode(boolean isAutoMode) {
        mIsAutoMode = isAutoMode;
        return this;
    }

    /** A param sent with every version check; a later value replaces an earlier one. */
    public XUpdate param(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mOnUpdateFailureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        mIsSupportSilentInstall = supportSilentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    /** The application given at init; null before. */
    public static android.content.Context getContext() {
        return get().mContext;
    }

    public void init(Application application) {
        mContext = application;
    }

    /** Hands an error to the failure listener; false when none is set. */
    boolean onUpdateError(UpdateError error) {
        OnUpdateFailureListener listener = mOnUpdateFailureListener;
        if (listener == null) {
            return false;
        }
        listener.onFailure(error);
        return true;
    }
}
