/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate.entity;

/**
 * A new version: its name, what changed, how it is downloaded, and whether it is forced or may be
 * ignored.
 */
public class UpdateEntity {
    public String versionName;
    public String updateContent;
    public boolean force;
    public boolean ignorable;
    public DownloadEntity downloadEntity = new DownloadEntity();

    /** How the APK is downloaded. */
    public DownloadEntity b() {
        return downloadEntity;
    }

    /** The version name. */
    public String i() {
        return versionName;
    }

    /** Whether the update is forced. */
    public boolean k() {
        return force;
    }

    /** Whether the user may ignore this version. */
    public boolean m() {
        return ignorable;
    }
}
