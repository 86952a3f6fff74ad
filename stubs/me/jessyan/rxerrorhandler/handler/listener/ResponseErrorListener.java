/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), not served: only what this app calls. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Receives every error that an {@code ErrorHandleSubscriber} is handed.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);

    ResponseErrorListener EMPTY = new ResponseErrorListener() {
        @Override
        public void handleResponseError(Context context, Throwable t) {
        }
    };
}
