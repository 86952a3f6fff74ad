/*
 * Sets up a request to Weibo's OAuth2 token revoke endpoint, passing the POST method,
 * WeiboRevokeResponse and the access token to URequest members; of the overrides, g returns a new
 * HashMap copied from c, so edits to it leave c unchanged, and the others return null.
 */
package unnamed;

import com.umeng.socialize.net.utils.URequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WeiboRevokeRequest extends URequest {

    public WeiboRevokeRequest(String appKey, String accessToken) {
        super("https://api.weibo.com/oauth2/revokeoauth2");
        f = URequest.RequestMethod.POST;
        d = WeiboRevokeResponse.class;
        g = URequest.PostStyle.APPLICATION;
        a("access_token", accessToken);
    }

    @Override
    public Map<String, Object> d() {
        return null;
    }

    @Override
    public Map<String, Object> g() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.putAll(c);
        return hashMap;
    }

    @Override
    public JSONObject o() {
        return null;
    }

    @Override
    public String n() {
        return null;
    }
}
