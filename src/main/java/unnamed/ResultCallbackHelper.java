/*
 * Delivers at most one JSON result per registered callback, built from resultCode, resultMsg,
 * resultData and seq. Later sends are dropped until a new callback is set, and a negative
 * resultCode also calls FailureHandler.handle().
 */
package unnamed;

import org.json.JSONObject;

public final class ResultCallbackHelper {

    public ResultCallback callback = null;

    public final void sendResult(int resultCode, String resultMsg) {
        sendJsonResult(resultCode, resultMsg, "", "");
    }

    public final void sendJsonResult(int resultCode, String resultMsg, String resultData, String seq) {
        try {
            if (null == callback) {
                return;
            }
            JSONObject object = new JSONObject();
            object.put("resultCode", resultCode);
            object.put("resultMsg", resultMsg);
            object.put("resultData", resultData);
            object.put("seq", seq);
            callback.onResult(object.toString());

            // Cleared only after onResult returns, so a callback that throws stays registered.
            callback = null;

            if (resultCode < 0) {
                FailureHandler.handle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
