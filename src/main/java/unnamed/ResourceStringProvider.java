/*
 * Looks up string values in the app's resources by key. Each key maps to a resource name made of
 * "agc_" plus the hex SHA-256 of its UTF-8 bytes. Any failure along the way, from hashing to a
 * missing resource, returns the caller's default.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ResourceStringProvider implements StringProvider {
    public final Context context;
    public final String packageName;

    public ResourceStringProvider(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public String getString(String key, String defaultStr) {
        String buildResourceName = buildResourceName(key);
        if (TextUtils.isEmpty(buildResourceName)) {
            return defaultStr;
        }
        Resources resources = this.context.getResources();
        int identifier = resources.getIdentifier(buildResourceName, "string", this.packageName);
        // getIdentifier returns 0 when the package has no string resource with that name.
        if (identifier == 0) {
            return defaultStr;
        }
        try {
            // Resources are fetched again here; a NotFoundException from this lookup also falls
            // back to the default.
            return this.context.getResources().getString(identifier);
        } catch (Resources.NotFoundException unused) {
            return defaultStr;
        }
    }

    public static byte[] sha256(byte[] bytes) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(bytes);
    }

    public static String buildResourceName(String keyName) {
        try {
            return "agc_" + HexUtil.bytesToHex(sha256(keyName.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            // Both checked exceptions become an empty name, which getString treats as not found.
            return "";
        } catch (NoSuchAlgorithmException e2) {
            return "";
        }
    }
}
