/*
 * Keeps the old static storage calls working by forwarding each deprecated method, arguments
 * unchanged, to the StorageHelper method of the same name and returning its result.
 */
package unnamed;

import android.content.Context;

/**
 * Abstract only to block instantiation; it keeps no state of its own.
 */
@Deprecated
public abstract class LegacyStorageHelper {

    @Deprecated
    public static boolean storeValue(Context context, String fileName, String userName,
                                     String value) {
        // Return values and failure behaviour are entirely StorageHelper's, so new code can call
        // it directly with the same results.
        return StorageHelper.storeValue(context, fileName, userName, value);
    }

    @Deprecated
    public static boolean containsValue(Context context, String fileName, String userName) {
        return StorageHelper.containsValue(context, fileName, userName);
    }

    @Deprecated
    public static byte[] loadBytes(Context context, String fileName) {
        return StorageHelper.loadBytes(context, fileName);
    }

    @Deprecated
    public static String loadString(Context context, String fileName) {
        return StorageHelper.loadString(context, fileName);
    }

    @Deprecated
    public static byte[] loadEncryptedBytes(Context context, String fileName) {
        return StorageHelper.loadEncryptedBytes(context, fileName);
    }

    @Deprecated
    public static String loadEncryptedString(Context context, String fileName) {
        return StorageHelper.loadEncryptedString(context, fileName);
    }
}
