/*
 * Abstract base whose constructor takes a JSONObject and does nothing with it.
 */
package unnamed;

import org.json.JSONObject;

public abstract class JsonEntity {

    public JsonEntity(JSONObject jsonObject) {

    }
}
