/*
 * Parses a response string into a JSONObject stored in result; invalid JSON is logged and result
 * is left unchanged.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectCallback extends JsonRequest<JSONObject> {

    public JsonObjectCallback(String url) {
        super(url);
    }

    @Override
    public void parseResponse(String source) {
        try {
            result = new JSONObject(source);
        } catch (JSONException e) {
            ErrorLogger.logError(e);
        }
    }

}
