package com.edu.dzxc.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * A round progress bar: the unreached ring, the reached arc from twelve o'clock clockwise, and
 * the percentage (progress of max) in the middle. Colours, ring widths and text size come from
 * the HorizontalProgressBarWithProgress attributes.
 */
public class RoundProgressBarWidthProgress extends HorizontalProgressBarWithProgress {
    /** Ring radius used for wrap_content, in dp. */
    public static final int DEFAULT_RADIUS_DP = 30;

    public int radius = dp2px(DEFAULT_RADIUS_DP);

    private final RectF arcBounds = new RectF();

    public RoundProgressBarWidthProgress(Context context) {
        this(context, null);
    }

    public RoundProgressBarWidthProgress(Context context, AttributeSet attrs) {
        // The horizontal style is the determinate one; the default ProgressBar style ignores
        // setProgress.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public RoundProgressBarWidthProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The reached arc is drawn a little wider than the ring under it.
        reachedBarHeight = Math.max(reachedBarHeight, unreachedBarHeight * 2);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int stroke = Math.max(reachedBarHeight, unreachedBarHeight);
        int wanted = radius * 2 + stroke;
        int width = resolveSize(Math.max(wanted + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(wanted + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        int stroke = Math.max(reachedBarHeight, unreachedBarHeight);
        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        // The ring fits the smaller side, with room for the stroke.
        float r = Math.max(0, (Math.min(contentW, contentH) - stroke) / 2f);
        float cx = getPaddingLeft() + contentW / 2f;
        float cy = getPaddingTop() + contentH / 2f;

        int max = getMax();
        int percent = max > 0 ? (int) (getProgress() * 100L / max) : 0;
        String text = percent + "%";

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(unreachedColor);
        paint.setStrokeWidth(unreachedBarHeight);
        canvas.drawCircle(cx, cy, r, paint);

        paint.setColor(reachedColor);
        paint.setStrokeWidth(reachedBarHeight);
        arcBounds.set(cx - r, cy - r, cx + r, cy + r);
        float sweep = max > 0 ? getProgress() * 360f / max : 0;
        canvas.drawArc(arcBounds, -90, sweep, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        float textWidth = paint.measureText(text);
        // Centred on the baseline: ascent is negative, so this puts the text's middle on cy.
        float baseline = cy - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, cx - textWidth / 2f, baseline, paint);
    }
}
