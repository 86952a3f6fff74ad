/*
 * Implements the framework's four FormatPrinter hooks by writing one debug line per event under
 * the HttpLog tag. Requests print method, URL, headers and body; responses print code, message,
 * URL, time and headers.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.jess.arms.http.log.FormatPrinter;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import timber.log.Timber;

/**
 * Prints the framework's HTTP log (when its level is not NONE) through Timber, one entry per
 * request or response.
 */
public class HttpLogPrinter implements FormatPrinter {
    public static final String TAG = "HttpLog";

    @Override
    public void printJsonRequest(Request request, String bodyString) {
        Timber.tag(TAG).d("--> %s %s\n%s\n%s", request.method(), request.url(), request.headers(), bodyString);
    }

    @Override
    public void printFileRequest(Request request) {
        // File bodies are never printed; a fixed note takes their place.
        Timber.tag(TAG).d("--> %s %s\n%s(binary body omitted)", request.method(), request.url(), request.headers());
    }

    @Override
    public void printJsonResponse(long chainMs, boolean isSuccessful, int code, String headers, @Nullable MediaType contentType,
                                  @Nullable String bodyString, List<String> segments, String message, String responseUrl) {
        // A 200 response taking 120 ms starts as <-- 200, followed by the message, the URL and
        // (120ms); segments, isSuccessful and contentType are not printed.
        Timber.tag(TAG).d("<-- %d %s %s (%dms)\n%s\n%s", code, message, responseUrl, chainMs, headers, bodyString);
    }

    @Override
    public void printFileResponse(long chainMs, boolean isSuccessful, int code, String headers, List<String> segments,
                                  String message, String responseUrl) {
        Timber.tag(TAG).d("<-- %d %s %s (%dms)\n%s(binary body omitted)", code, message, responseUrl, chainMs, headers);
    }
}
