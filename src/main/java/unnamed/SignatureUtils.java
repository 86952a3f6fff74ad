/*
 * Reads an installed package's signing signatures through PackageManager and joins them into one
 * string. Each signature is passed to HashUtils.digest, and the digests are concatenated in array
 * order with no separator; every failure path yields null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SignatureUtils {

    public static String getSignaturesHash(Context context, String packageName) {
        Signature[] signatures = getSignatures(context, packageName);
        // Null here covers a null or empty package name, a null context, an unknown package and a
        // package with no signatures.
        if (signatures == null || signatures.length == 0) return null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < signatures.length; ++i) {
            sb.append(HashUtils.digest(signatures[i].toByteArray()));
        }
        return sb.toString();
    }

    //获取签名数字
    public static Signature[] getSignatures(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0 || context == null) return null;
        PackageManager pkgMgr = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // A package that is not installed throws NameNotFoundException, which is mapped to
            // null.
            packageInfo = pkgMgr.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (packageInfo == null)
            return null;
        Signature[] signatures = packageInfo.signatures;
        return signatures;
    }
}
