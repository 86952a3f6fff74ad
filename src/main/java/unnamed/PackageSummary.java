/*
 * Captures a snapshot of an installed package: its name, version, install and update times, a
 * coarse app type, and its display label. Both constructor arguments are typed as Object and cast,
 * so anything other than a PackageManager and a PackageInfo throws ClassCastException.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageSummary {
    public final int appType;
    public final String appLabel;
    public final String packageName;
    public final String versionName;
    public final long firstInstallTime;
    public final long lastUpdateTime;

    public PackageSummary(Object packageManager, Object packageInfo) {
        PackageManager packageManager2 = (PackageManager) packageManager;
        PackageInfo packageInfo2 = (PackageInfo) packageInfo;
        this.packageName = packageInfo2.packageName;
        this.versionName = packageInfo2.versionName;
        this.firstInstallTime = packageInfo2.firstInstallTime;
        this.lastUpdateTime = packageInfo2.lastUpdateTime;
        this.appType = classify(packageInfo2);
        // Any failure in the label lookup is swallowed, leaving an empty label.
        String str = "";
        try {
            str = String.valueOf(packageManager2.getApplicationLabel(packageInfo2.applicationInfo));
        } catch (Throwable unused) {
        }
        this.appLabel = str;
    }

    // -1 without application info, 0 for system or updated system apps, 1 otherwise
    public final int classify(PackageInfo packageInfo) {
        int i;
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo == null) {
            return -1;
        }
        int i2 = applicationInfo.flags;
        // Bit 1 is ApplicationInfo.FLAG_SYSTEM and 128 is FLAG_UPDATED_SYSTEM_APP. Flags 129 give
        // 0, and flags 0 give 1.
        if ((i2 & 1) != 0) {
            i = 0;
        } else if ((i2 & 128) == 0) {
            return 1;
        } else {
            i = 0;
        }
        return i;
    }
}
