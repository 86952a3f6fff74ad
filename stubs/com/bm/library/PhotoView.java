/* Stand-in for PhotoView (com.bm.library), not served: only what this app calls. */
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that, once enable() is called, zooms with a pinch or a double tap and pans while
 * zoomed. Taps still reach the click listener.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private boolean enabled;
    private float scale = 1f;
    private final Matrix zoom = new Matrix();
    private ScaleType baseScaleType = ScaleType.FIT_CENTER;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > 1f) {
                    resetZoom();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    zoom.postTranslate(-dx, -dy);
                    applyZoom();
                }
                return true;
            }
        });
    }

    /** Turns the zoom gestures on. */
    public void enable() {
        enabled = true;
    }

    /** Turns them off and shows the image unzoomed. */
    public void disenable() {
        enabled = false;
        resetZoom();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX) {
            baseScaleType = scaleType;
        }
        super.setScaleType(scaleType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void zoomBy(float factor, float fx, float fy) {
        if (getDrawable() == null) {
            return;
        }
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        if (scale == 1f && target > 1f) {
            // Start from where the base scale type drew the image.
            zoom.set(getImageMatrix());
            super.setScaleType(ScaleType.MATRIX);
        }
        factor = target / scale;
        scale = target;
        if (scale == 1f) {
            resetZoom();
            return;
        }
        // Each pinch step or double tap here changes the matrix at once, with no animation, and a
        // scroll pans with no fling after it; the library's PhotoView animates its zoom and lets a
        // fling carry the image on.
        zoom.postScale(factor, factor, fx, fy);
        applyZoom();
    }

    private void applyZoom() {
        Drawable d = getDrawable();
        if (d != null) {
            // Keep the image edges from leaving a gap where the image is larger than the view.
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            zoom.mapRect(r);
            float dx = 0, dy = 0;
            if (r.width() > getWidth()) {
                if (r.left > 0) dx = -r.left; else if (r.right < getWidth()) dx = getWidth() - r.right;
            } else {
                dx = (getWidth() - r.width()) / 2 - r.left;
            }
            if (r.height() > getHeight()) {
                if (r.top > 0) dy = -r.top; else if (r.bottom < getHeight()) dy = getHeight() - r.bottom;
            } else {
                dy = (getHeight() - r.height()) / 2 - r.top;
            }
            zoom.postTranslate(dx, dy);
        }
        setImageMatrix(zoom);
    }

    private void resetZoom() {
        scale = 1f;
        zoom.reset();
        super.setScaleType(baseScaleType);
    }
}
