/*
 * Parses a JSON reply into a status, a message and a nested data object, then runs onParsed as a
 * hook for subclasses. The code passed to the two-argument constructor is stored separately and
 * checked by isSuccess, while the body's own status is checked by isStatusOk.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SocializeResponse extends JsonEntity {
    public static final String TAG = "SocializeReseponse";
    public JSONObject data;
    public String message;
    /**
     * Field initializers run before parseData, so -103 remains when the JSON is null.
     */
    public int status = -103;
    public int statusCode;

    public SocializeResponse(Integer code, JSONObject json) {
        this(json);
        // Set only after this(json) has finished, so onParsed still sees statusCode as 0; a null
        // code becomes -1.
        this.statusCode = code == null ? -1 : code.intValue();
    }

    public SocializeResponse(JSONObject json) {
        super(json);
        this.data = parseData(json);
        onParsed();
    }

    public JSONObject getData() {
        return this.data;
    }

    public boolean isSuccess() {
        return this.statusCode == 200;
    }

    public boolean isStatusOk() {
        return this.status == 200;
    }

    /**
     * Walks every top-level entry and, for one whose msg is empty, reads data.platform_error; a
     * missing key or bad JSON is logged, not thrown.
     */
    public final void parsePlatformError(String str) {
        try {
            JSONObject json = new JSONObject(str);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                JSONObject platformJson = json.getJSONObject(keys.next());
                if (TextUtils.isEmpty(platformJson.getString("msg"))) {
                    platformJson.getJSONObject("data").getString("platform_error");
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    public void onParsed() {
    }

    public JSONObject parseData(JSONObject json) {
        JSONObject result = null;
        if (json == null) {
            return result;
        }
        try {
            // A missing st gives 1998; a status of 0 returns null before message is read.
            this.status = json.optInt("st", 1998);
            if (this.status == 0) {
                return result;
            }
            this.message = json.optString("msg", "");
            String optString = json.optString("data", null);
            if (TextUtils.isEmpty(optString)) {
                return result;
            }
            // A non-200 status still returns the parsed data after the platform-error pass.
            if (this.status != 200) {
                parsePlatformError(optString);
            }
            return new JSONObject(optString);
        } catch (JSONException e) {
            ErrorLogger.logError(GenderConstants.JSON_PARSE.message, e);
            return result;
        }
    }
}
