/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.http.log;

import androidx.annotation.Nullable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

/**
 * Prints what {@link RequestInterceptor} logs.
 */
public interface FormatPrinter {
    void printJsonRequest(Request request, String bodyString);

    void printFileRequest(Request request);

    void printJsonResponse(long chainMs, boolean isSuccessful, int code, String headers, @Nullable MediaType contentType,
                           @Nullable String bodyString, List<String> segments, String message, String responseUrl);

    void printFileResponse(long chainMs, boolean isSuccessful, int code, String headers, List<String> segments,
                           String message, String responseUrl);
}
