/*
 * Response wrapper that records an HTTP-style code and whether the JSON "result" field starts with
 * "success".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResult extends SocializeResponse {
    public int code;
    public boolean success;


    public JsonResult(Integer code, JSONObject jsonObject) {
        super(null);
        // Unboxing means a null code throws here.
        this.code = code.intValue();
        this.success = false;
        parseResult(jsonObject);
    }

    @Override
    public boolean isSuccess() {
        return this.code == 200;
    }

    @Override
    public boolean isStatusOk() {
        return this.success;
    }

    public void parseResult(JSONObject jSONObject) {
        try {
            // Example: a result of "success_ok" sets success; a missing "result" key is logged and
            // leaves success false.
            if (jSONObject.getString("result").startsWith("success")) {
                this.success = true;
            } else {
                this.success = false;
            }
        } catch (JSONException e) {
            ErrorLogger.error(GenderConstants.Messages.JSON_ERROR, e);
        }
    }
}
