/*
 * Draws a stroked arc track and, over it, a second arc from the same start angle whose sweep is
 * the track's sweep scaled by progress over max, centred in the view. Colours, stroke width,
 * padding, angles, max and the starting progress come from styled attributes in the three-argument
 * constructor. The shorter constructors chain to that constructor and then build the paint.
 * setProgress clamps the new value into 0..max and schedules a redraw.
 */
package com.edu.dzxc.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.edu.dzxc.R;

/**
 * 半圆进度
 */
public class HalfCircleProgressView extends View {

    public int backgroundColor;
    public int progressColor;
    public float strokeWidth;
    public int textColor;
    public int textSize;
    public String text;
    public int padding;
    /**
     * Both angles are in degrees, as Canvas.drawArc takes them.
     */
    public float startAngle;
    public float sweepAngle;
    public int max = 100;
    public int progress = 0;
    public int value = -1;

    public Paint paint;
    public RectF arcRect;


    public HalfCircleProgressView(Context context) {
        this(context, null);
        initPaint();
    }


    public HalfCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaint();
    }

    public HalfCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by position in the styleable array, each with a fallback; the size
        // fallbacks are converted from dp to pixels for the current display.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.HalfCircleProgressView, defStyleAttr, 0);
        backgroundColor = ta.getColor(0, Color.argb(32, 10, 10, 10));
        progressColor = ta.getColor(5, Color.BLUE);
        strokeWidth = ta.getDimensionPixelSize(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        textColor = ta.getColor(9, Color.BLACK);
        textSize = ta.getDimensionPixelSize(10, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        text = ta.getString(2);
        padding = ta.getDimensionPixelSize(3, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        // Canvas angles run clockwise from the positive x axis, so the default start of -180 with
        // a 180 sweep traces the upper half from left to right.
        startAngle = ta.getFloat(7, -180);
        sweepAngle = ta.getFloat(8, 180);
        max = ta.getInt(6, 100);
        progress = ta.getInt(4, 50);
        // The initial progress is clamped into 0..max, so 150 with max 100 becomes 100 and -5
        // becomes 0.
        if (progress < 0) {
            progress = 0;
        } else if (max < progress) {
            progress = max;
        }
        ta.recycle();
    }

    /**
     * Builds the stroke paint shared by both arcs. It reads strokeWidth, so it has to run after
     * the attribute constructor has set it, which is why the shorter constructors call it after
     * chaining. Round caps extend each arc end by half a stroke past its angle.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();
        int realWidth = width / 2;
        int realHeight = height / 2;
        float radius;
        // Half the stroke lies outside the path, so subtracting it plus padding keeps the ring
        // inside the view; a 400x300 view with a 40 px stroke and no padding gives 150 - 20 = 130.
        radius = Math.min(realWidth, realHeight) - strokeWidth / 2 - padding;

        // Moving the origin to the centre lets the arc bounds be a square symmetric around zero.
        canvas.translate(realWidth, realHeight);

        arcRect = new RectF(-radius, -radius, radius, radius);

        paint.setColor(backgroundColor);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);

        paint.setColor(progressColor);
        // The progress sweep is proportional: sweep 180, progress 50 and max 100 give a 90 degree
        // arc drawn over the track.
        canvas.drawArc(arcRect, startAngle, (sweepAngle * progress) / max, false, paint);

    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Clamps like the constructor, then uses postInvalidate, which may be called off the UI
     * thread, to schedule onDraw.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            this.progress = 0;
        } else if (max < progress) {
            this.progress = max;
        } else {
            this.progress = progress;
        }
        postInvalidate();
    }

    public void setValue(int value) {
        this.value = value;
        postInvalidate();
    }
}
