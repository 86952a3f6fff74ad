/* Stand-in for Matisse (com.zhihu.matisse), not served: only what this app calls. The system
 * picker (and camera, with capture on) does the choosing. */
package com.zhihu.matisse.internal.entity;

/** Where a photo taken from the picker goes: a FileProvider authority and a sub-folder. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority) {
        this(isPublic, authority, null);
    }

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
