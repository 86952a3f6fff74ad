package unnamed;

/**
 * A request whose response text is parsed into result by parseResponse.
 */
public abstract class JsonRequest<T> {
    public final String url;
    public T result;

    public JsonRequest(String url) {
        this.url = url;
    }

    public abstract void parseResponse(String source);
}
