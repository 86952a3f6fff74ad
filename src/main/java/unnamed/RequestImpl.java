/*
 * A BaseRequest whose body is a raw string. The constructor checks the content and fills in a
 * default media type. buildParams wraps the string in a RequestBody, and newCall posts that body
 * through the builder inherited from BaseRequest.
 */
package unnamed;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts a string as the request body, with the given media type (plain text when null).
 */
public class RequestImpl extends BaseRequest {
    public static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    public String content;
    public MediaType mediaType;

    public RequestImpl(String url, Object tag, Map<String, String> params, Map<String, String> headers, String content, MediaType mediaType, int id) {
        super(url, tag, params, headers, id);
        this.content = content;
        this.mediaType = mediaType;
        // Null content is handed to ArgumentChecks.throwFormatted here, at construction, rather
        // than when the body is built.
        if (this.content == null) {
            ArgumentChecks.throwFormatted("the content can not be null !");
        }
        if (this.mediaType == null) {
            this.mediaType = MEDIA_TYPE_PLAIN;
        }
    }

    @Override
    public RequestBody buildParams() {
        return RequestBody.create(mediaType, content);
    }

    @Override
    public Request newCall(RequestBody requestBody) {
        // Whatever body is passed in, the request is always a POST.
        return builder.post(requestBody).build();
    }
}
