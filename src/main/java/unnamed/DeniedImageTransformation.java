/*
 * A Glide bitmap transformation that crops to the requested size, lays a translucent black layer
 * over the image and centres white text on it. Glide caches results by key, so equals, hashCode
 * and updateDiskCacheKey all derive from the fixed ID.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Marks an image of a rejected audit: crops it to the target size, darkens it and writes
 * "审核未通过" across the middle.
 */
public class DeniedImageTransformation extends BitmapTransformation {
    private static final String ID = "unnamed.DeniedImageTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public final float density;

    public DeniedImageTransformation(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop can return the input bitmap itself, and a Canvas needs a mutable bitmap.
        // Drawing happens on the crop only if it is mutable and is not the input; otherwise it
        // goes on a mutable ARGB_8888 copy, so the source is never painted on.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = cropped.isMutable() && cropped != toTransform ? cropped
                : cropped.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // The 0x99 alpha covers the image with black at about 60% opacity.
        canvas.drawColor(0x99000000);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is 14dp but at most a sixth of the width. For example, at density 3 that is
        // 42px, but on a bitmap 180px wide the limit is 30px.
        paint.setTextSize(Math.min(14 * density, result.getWidth() / 6f));
        // The ascent is negative and the descent positive, so this puts the baseline where the
        // text is centred vertically. For example, with ascent -40 and descent 10 the baseline is
        // at height/2 + 15.
        float y = result.getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText("审核未通过", result.getWidth() / 2f, y, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Every instance compares equal and shares the same hash and disk cache key, so Glide
        // treats them all as one transformation when it looks up its caches.
        return o instanceof DeniedImageTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
