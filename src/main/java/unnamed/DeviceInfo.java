/*
 * Looks up and caches two device identifiers, a MAC address and an IMEI, from an Android Context.
 * getMacAddress tries three sources in turn and stops at the first value isInvalidSerial accepts.
 * getImei reads TelephonyManager only when PermissionUtils reports the phone-state permission,
 * then screens the value with isInvalidMac. Each result, including an empty string for failure, is
 * stored in a public field, so later calls return it without looking again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 设备信息
 */
public class DeviceInfo {

    public final Context context;
    /**
     * Null means not looked up yet; after the getter runs it holds the accepted value or an empty
     * string, so a failed lookup is not retried.
     */
    public String macAddress;
    public String imei;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * 获取MAC地址，依次尝试 WifiInfo、系统文件和 NetworkInterface，结果会被缓存
     *
     * @return mac地址，获取不到时为空字符串
     */
    public String getMacAddress() {
        if (macAddress != null) {
            return macAddress;
        }

        // Shadows the field, which is written only once a value is accepted or every source has
        // been tried.
        String macAddress = null;
        try {
            WifiManager wm = (WifiManager) context
                    .getSystemService(DeviceConstants.WIFI_SERVICE);
            if (wm != null) {
                WifiInfo wifiInfo = wm.getConnectionInfo();
                if (wifiInfo != null) {
                    // Any exception in this step is swallowed and leaves the local null, so the
                    // next source is tried.
                    macAddress = wifiInfo.getMacAddress();
                }
            }
        } catch (Exception e) {
        }

        if (!isInvalidSerial(macAddress)) {
            this.macAddress = macAddress;
            return this.macAddress;
        }

        // Only the first line of the file is used; if the file cannot be opened or read, the
        // earlier value is kept and the next source is tried.
        try (BufferedReader br = new BufferedReader(new FileReader(new File(DeviceConstants.MAC_ADDRESS_PATH)))) {
            macAddress = br.readLine();
        } catch (Exception e) {
        }

        if (!isInvalidSerial(macAddress)) {
            this.macAddress = macAddress;
            return this.macAddress;
        }

        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                // The loop does not break, so when several interfaces match, the last one with a
                // hardware address wins.
                if (DeviceConstants.WLAN_INTERFACE.equalsIgnoreCase(nif.getName())) {
                    byte[] mac = nif.getHardwareAddress();
                    if (mac == null) {
                        continue;
                    }

                    StringBuilder hexStringBuilder = new StringBuilder();
                    for (byte b : mac) {
                        // Each byte becomes two uppercase hex digits and a colon: bytes 0x02 and
                        // 0xAB give 02:AB:, and the trailing colon is removed below to give 02:AB.
                        hexStringBuilder.append(String.format("%02X:", b));
                    }

                    if (hexStringBuilder.length() > 0) {
                        hexStringBuilder.deleteCharAt(hexStringBuilder.length() - 1);
                    }

                    macAddress = hexStringBuilder.toString();
                }
            }
        } catch (Exception e) {
        }

        // If all three sources fail, an empty string is cached instead of null.
        if (isInvalidSerial(macAddress)) {
            macAddress = "";
        }
        this.macAddress = macAddress;

        return this.macAddress;
    }

    public final boolean isInvalidMac(String mac) {
        return TextUtils.isEmpty(mac) || mac.equals(DeviceConstants.INVALID_IMEI) || mac.equals(DeviceConstants.PLACEHOLDER_IMEI);
    }

    @SuppressLint("HardwareIds")
    public String getImei() {
        if (imei != null) {
            return imei;
        }

        String imei = null;
        // Without the permission, imei stays null and is turned into an empty string below.
        if (PermissionUtils.hasPhoneStatePermission(context)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // Any exception here, including one from a null manager, leaves imei null.
                imei = tm.getImei();
            } catch (Exception e) {
            }
        }

        if (isInvalidMac(imei)) {
            imei = "";
        }

        this.imei = imei;
        return this.imei;
    }


    public final boolean isInvalidSerial(String serial) {
        return TextUtils.isEmpty(serial) || serial.equals(DeviceConstants.INVALID_MAC);
    }
}
