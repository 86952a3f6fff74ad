/* Stand-in for Umeng share (com.umeng.socialize), not served: only what this app calls. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * An image to share: either a local file or a network URL.
 */
public class UMImage extends BaseMediaObject {
    /** Kind of an image given by URL, as returned by A(). */
    public static final int r = 1;
    /** Kind of an image given as a local file. */
    public static final int FILE = 2;

    public File file;

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public UMImage(Context context, String url) {
        super(url);
    }

    /** The local file, or null for a URL image. */
    public File x() {
        return file;
    }

    /** The image URL. */
    public String y() {
        return url;
    }

    /** True when the image is given by URL. */
    public boolean e() {
        return file == null && url != null;
    }

    /** The kind of the image: r for a URL, FILE for a local file. */
    public int A() {
        return e() ? r : FILE;
    }

    /** The image decoded from its local file, or null. */
    public Bitmap w() {
        return file == null ? null : BitmapFactory.decodeFile(file.getPath());
    }
}
