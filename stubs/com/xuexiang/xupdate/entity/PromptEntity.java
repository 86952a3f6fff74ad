/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate.entity;

/**
 * How the update prompt looks. -1 means the default theme colour or top image.
 */
public class PromptEntity {
    public int themeColor = -1;
    public int topResId = -1;
    public String topDrawableTag = "";
    public int buttonTextColor = 0;
    public boolean supportBackgroundUpdate = false;
    public float widthRatio = -1F;
    public float heightRatio = -1F;
    public boolean ignoreDownloadError = false;

    /** Button text colour; 0 picks one that contrasts with the theme. */
    public int a() {
        return buttonTextColor;
    }

    /** Height as a fraction of the screen. */
    public float b() {
        return heightRatio;
    }

    /** Theme colour. */
    public int c() {
        return themeColor;
    }

    /** Tag of a top drawable registered in code. */
    public String d() {
        return topDrawableTag;
    }

    /** Top image resource. */
    public int e() {
        return topResId;
    }

    /** Width as a fraction of the screen. */
    public float f() {
        return widthRatio;
    }

    /** Whether a download error offers the update again instead of closing. */
    public boolean g() {
        return ignoreDownloadError;
    }

    /** Whether the download may go on in the background. */
    public boolean h() {
        return supportBackgroundUpdate;
    }
}
