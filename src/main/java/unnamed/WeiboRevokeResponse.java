/*
 * Passes the reply JSON unchanged to SocializeResponse and adds nothing of its own.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Response of WeiboRevokeRequest.
 */
public class WeiboRevokeResponse extends SocializeResponse {
    public WeiboRevokeResponse(JSONObject json) {
        super(json);
    }
}
