/*
 * Covers its area with a solid colour and leaves a transparent circle at the centre. It does this
 * by clipping the circle out of the canvas and then drawing a bitmap filled with that colour. The
 * radius, a top offset and the colour come from styled attributes when the view is inflated.
 */
package com.edu.dzxc.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.edu.dzxc.R;

public class MaskView extends View {
    public int radius;
    public int paddingTop;
    public int backgroundColor;

    public final Paint paint;

    public Bitmap maskBitmap;
    public Path circlePath;

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskView);
        if (a != null) {
            // Defaults are a radius of 100 dp in pixels, no top offset and black.
            radius = (int) a.getDimension(1, 100.0f * getResources().getDisplayMetrics().density);
            paddingTop = (int) a.getDimension(2, 0.0f);
            backgroundColor = a.getColor(0, Color.BLACK);
            a.recycle();
        }

        circlePath = new Path();
        paint = new Paint();
    }

    /**
     * Returns the value from the styled attribute, not the padding set on the view.
     */
    @Override
    public int getPaddingTop() {
        return paddingTop;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Maps a MeasureSpec mode to its name; any other value gives the string "null".
     */
    public final String modeToString(int mode) {
        String result = "null";
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                result = "UNSPECIFIED";
                break;
            case MeasureSpec.EXACTLY:
                result = "EXACTLY";
                break;
            case MeasureSpec.AT_MOST:
                result = "AT_MOST";
                break;
        }
        return result;
    }

    /**
     * The bitmap matches the view size and is filled entirely with the background colour; the hole
     * comes from clipping, not from the bitmap.
     */
    public final Bitmap createMaskBitmap(int w, int h) {
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        result.eraseColor(backgroundColor);

        return result;

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        // The mask bitmap is made at the current size and reused until the view's size changes.
        if (maskBitmap == null || maskBitmap.getWidth() != w || maskBitmap.getHeight() != h) {
            maskBitmap = createMaskBitmap(w, h);
        }
        circlePath.reset();
        // The circle is centred in the view, so a 1080x1920 view with radius 300 leaves a hole
        // around (540, 960).
        circlePath.addCircle(w / 2.0f, h / 2.0f, radius, Path.Direction.CCW);
        // DIFFERENCE removes the circle from the clip, so the bitmap drawn next covers everything
        // except it.
        canvas.clipPath(circlePath, Region.Op.DIFFERENCE);
        canvas.drawBitmap(maskBitmap, 0, 0, paint);

    }
}
