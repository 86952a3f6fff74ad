package unnamed;

import okhttp3.Response;

/**
 * Callback of a request: parseResponse turns the HTTP response into T; onProgress is told how far
 * an upload is (a 0..1 fraction, the total bytes and the request id).
 */
public abstract class RequestCallback<T> {

    public abstract T parseResponse(Response response, int id) throws Exception;

    public void onProgress(float progress, long total, int id) {
    }
}
