/*
 * Holds the start, end, crop and frame rectangles, a scale and an ImageView scale type that
 * together describe an image view's geometry.
 */
package unnamed;

import android.graphics.RectF;
import android.widget.ImageView;

public class ImageViewInfo {
    public RectF startRect = new RectF();
    public RectF endRect = new RectF();
    public RectF cropRect = new RectF();
    public RectF frameRect = new RectF();
    public ImageView.ScaleType scaleType;

    public float scale;

    public ImageViewInfo(RectF startRect, RectF endRect, RectF cropRect, RectF frameRect, float scale, ImageView.ScaleType scaleType) {
        // RectF.set copies the coordinates, so later changes to the caller's rectangles do not
        // reach these fields.
        this.startRect.set(startRect);
        this.endRect.set(endRect);
        this.cropRect.set(cropRect);
        this.frameRect.set(frameRect);
        this.scale = scale;
        this.scaleType = scaleType;
    }

}
