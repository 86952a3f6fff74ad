/*
 * Base for OkHttp requests. It holds the url, tag, params, headers and timeout, and fills one
 * shared Request.Builder as soon as it is constructed. Subclasses supply buildParams and newCall.
 * prepare chains buildParams, then the interceptParams hook, then newCall. createCall wraps the
 * request in a RequestCall.
 */
package unnamed;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class BaseRequest {

    public String url;
    public Object tag;
    public Map<String, String> params;
    public Map<String, String> headers;
    public Request.Builder builder = new Request.Builder();
    public int timeout;

    /**
     * All fields are assigned before initRequest because it reads url, tag and headers. A null url
     * throws IllegalArgumentException before the builder is touched.
     */
    public BaseRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int timeout) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.timeout = timeout;
        if (url == null) {
            ArgumentChecks.throwFormatted("url can not be null.");
        }

        initRequest();
    }

    public void applyHeaders() {
        Headers.Builder headerBuilder = new Headers.Builder();
        // With null or empty headers the builder is left without any headers set.
        if (headers == null || headers.isEmpty()) return;

        for (String key : headers.keySet()) {
            headerBuilder.add(key, headers.get(key));
        }
        // builder.headers replaces the builder's whole header set rather than adding to it.
        builder.headers(headerBuilder.build());
    }

    public RequestCall createCall() {
        return new RequestCall(this);
    }

    public abstract Request newCall(RequestBody requestParams);

    public abstract RequestBody buildParams();

    /**
     * By default the body passes through unchanged; subclasses can override this to wrap or
     * replace it.
     */
    public RequestBody interceptParams(RequestBody requestParams, RequestCallback requestConfig) {
        return requestParams;
    }

    public Request prepare(RequestCallback requestConfig) {
        RequestBody params = interceptParams(buildParams(), requestConfig);
        return newCall(params);
    }

    public int getTimeout() {
        return timeout;
    }

    public final void initRequest() {
        builder.url(url).tag(tag);
        applyHeaders();
    }

}
