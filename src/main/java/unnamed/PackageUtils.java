package unnamed;

import android.content.Context;

/**
 * Whether another app is installed, by its package name (see AppMarketUtils.isPackageAvailable).
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return AppMarketUtils.isPackageAvailable(context, packageName);
    }

}
