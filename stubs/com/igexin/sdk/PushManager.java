/* Stand-in for Getui push (com.igexin.sdk), not served: only what this app calls. */
package com.igexin.sdk;

import android.content.Context;

/**
 * Entry point of the push SDK. The push host is not rebuilt here: initialize registers nowhere,
 * no client id is ever assigned, and feedback is never sent.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private IUserLoggerInterface logger;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public void initialize(Context context) {
        if (logger != null) {
            logger.log("initialize: no push host, no client id");
        }
    }

    /**
     * The client id the push host assigned; null, since none does here.
     */
    public String getClientid(Context context) {
        return null;
    }

    /**
     * Reports a message action to the push host; false, since there is none to send it to.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
