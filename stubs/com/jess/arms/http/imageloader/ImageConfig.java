/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

/**
 * What to load and where; strategies take subclasses with their own options.
 */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    protected int placeholder;
    protected int errorPic;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }
}
