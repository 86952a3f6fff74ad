package unnamed;

import java.util.Map;

/**
 * Common fields of the request builders: url, tag, headers, params and the request id.
 */
public abstract class BaseRequestBuilder<T extends BaseRequestBuilder> {
    public String url;
    public Object tag;
    public Map<String, String> headers;
    public Map<String, String> params;
    public int id;

    public abstract RequestCall build();
}
