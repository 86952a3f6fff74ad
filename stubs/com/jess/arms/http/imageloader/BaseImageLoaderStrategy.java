/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Loads and clears images for an {@link ImageLoader}.
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(@Nullable Context ctx, @Nullable T config);

    void clear(@Nullable Context ctx, @Nullable T config);
}
