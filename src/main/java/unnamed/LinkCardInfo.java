/*
 * Parses a server response to read a link card URL, after the parent response has been built from
 * JSON.
 */
package unnamed;

import org.json.JSONObject;

public class LinkCardInfo extends SocializeResponse {

    public String linkcardUrl;

    public LinkCardInfo(JSONObject json) {
        super(json);
    }

    public LinkCardInfo(Integer st, JSONObject data) {
        super(st, data);
    }

    @Override
    public void onParsed() {
        // With no data, an empty-response error is logged and linkcardUrl stays null.
        if (data == null) {
            ErrorLogger.logError(GenderConstants.Errors.EMPTY_RESPONSE);
        } else {
            // optString returns a default instead of throwing when the key is missing.
            linkcardUrl = data.optString("linkcard_url");
        }
    }
}
