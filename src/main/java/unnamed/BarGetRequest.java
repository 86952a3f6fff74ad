/*
 * Builds a GET request: l() passes ShareConfig values and a 0/1 mode flag to the inherited a
 * method, and s() forms the path from PATH, JsonMapUtil.g of the stored context, and "/android".
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.umeng.socialize.net.base.SocializeRequest;
import com.umeng.socialize.net.utils.SocializeProtocolConstants;
import com.umeng.socialize.net.utils.URequest;

public class BarGetRequest extends SocializeRequest {
    public static final int REQUEST_TYPE = 1;
    public static final String PATH = "/bar/get/";
    public int mode;

    public BarGetRequest(Context context, boolean mode) {
        super(context, "", BarGetResponse.class, REQUEST_TYPE, URequest.RequestMethod.GET);
        this.e = context;
        // true becomes 1 and false 0, and l() sends it as the string "1" or "0".
        this.mode = mode ? 1 : 0;
        this.f = URequest.RequestMethod.GET;
    }

    @Override
    public String i(String text) {
        // Flag 2 is Base64.NO_WRAP, so the output has no line breaks; getBytes uses the platform
        // default charset.
        return Base64.encodeToString(text.getBytes(), 2);
    }

    @Override
    public void l() {
        this.a("dc", ShareConfig.h);
        this.a(SocializeProtocolConstants.B, String.valueOf(this.mode));
        if(!TextUtils.isEmpty(ShareConfig.c)) {
            // Sent only when ShareConfig.c is neither null nor empty.
            this.a(SocializeProtocolConstants.C, ShareConfig.c);
        }

    }

    @Override
    public String s() {
        return PATH + JsonMapUtil.g(this.e) + "/android";
    }
}
