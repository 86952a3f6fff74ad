package unnamed;

/**
 * A prepared request, ready to be sent.
 */
public class RequestCall {
    public final BaseRequest request;

    public RequestCall(BaseRequest request) {
        this.request = request;
    }
}
