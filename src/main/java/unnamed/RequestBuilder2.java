/*
 * Fluent request builder that adds a label and a MediaType to the inherited url, tag, params,
 * headers and id. build passes all of them to RequestImpl and returns the call it creates.
 */
package unnamed;

import okhttp3.MediaType;

public class RequestBuilder2 extends BaseRequestBuilder<RequestBuilder2> {
    public String label;
    /**
     * Holds a MediaType that build passes to RequestImpl right after label.
     */
    public MediaType callback;

    @Override
    public RequestCall build() {
        return new RequestImpl(this.url, this.tag, this.params, this.headers, this.label, this.callback, this.id).createCall();
    }

    public RequestBuilder2 setLabel(String label) {
        this.label = label;
        return this;
    }

    public RequestBuilder2 setCallback(MediaType callback) {
        this.callback = callback;
        return this;
    }


}
