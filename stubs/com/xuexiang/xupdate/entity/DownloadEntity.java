/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate.entity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Where the APK comes from and where it goes, and its MD5 for checking the download.
 */
public class DownloadEntity {
    public String downloadUrl;
    public String cacheDir;
    public String md5;
    public long size;

    /**
     * Whether the file is a complete download: it must exist, and when an MD5 is given, match it.
     */
    public boolean e(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (md5 == null || md5.length() == 0) {
            return true;
        }
        return md5.equalsIgnoreCase(fileMd5(file));
    }

    private static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
