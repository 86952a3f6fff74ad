package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Names and sentinel values DeviceInfo reads device identifiers with.
 */
public final class DeviceConstants {
    public static final String WIFI_SERVICE = Context.WIFI_SERVICE;

    /** The wlan interface's address file in sysfs. */
    public static final String MAC_ADDRESS_PATH = "/sys/class/net/wlan0/address";

    public static final String WLAN_INTERFACE = "wlan0";

    /** What WifiInfo.getMacAddress answers since Android 6 instead of the real address. */
    public static final String INVALID_MAC = "02:00:00:00:00:00";

    public static final String INVALID_IMEI = "000000000000000";

    public static final String PLACEHOLDER_IMEI = Build.UNKNOWN;

    private DeviceConstants() {
    }
}
