/*
 * Adds no fields or behaviour; the JSON goes straight to SocializeResponse.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Response of BarGetRequest.
 */
public class BarGetResponse extends SocializeResponse {
    public BarGetResponse(JSONObject json) {
        super(json);
    }
}
