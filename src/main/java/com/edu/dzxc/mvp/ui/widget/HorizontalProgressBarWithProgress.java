/*
 * Draws a horizontal progress bar as a reached line, the percentage text right after it, and an
 * unreached line to the end. Sizes and colours start from dp and sp defaults in the field
 * initialisers. initAttrs replaces them with styled attributes and sets the paint's text size.
 * onMeasure uses that text size to pick the height and stores the width inside the horizontal
 * padding in contentWidth, which onDraw needs to place the text along the bar.
 */
package com.edu.dzxc.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.edu.dzxc.R;

public class HorizontalProgressBarWithProgress extends ProgressBar {
    public static final int DEFAULT_TEXT_SIZE_SP = 10;
    public static final int DEFAULT_TEXT_COLOR = 0xFFFC00D1;
    public static final int DEFAULT_COLOR = 0xFFd3d6da;
    public static final int DEFAULT_BAR_HEIGHT = 2;
    public static final int DEFAULT_REACHED_COLOR = 0xFFFC00D1;
    public static final int DEFAULT_UNREACHED_BAR_HEIGHT = 2;
    public static final int DEFAULT_TEXT_OFFSET_SP = 10;

    /**
     * These initialisers run after the ProgressBar constructor returns, so getResources is
     * available for the unit conversions; initAttrs overwrites them when the attributes are
     * present.
     */
    public int textSize = sp2px(DEFAULT_TEXT_SIZE_SP);
    public int textColor = DEFAULT_TEXT_COLOR;
    public int unreachedColor = DEFAULT_COLOR;
    public int unreachedBarHeight = dp2px(DEFAULT_UNREACHED_BAR_HEIGHT);
    public int reachedColor = DEFAULT_REACHED_COLOR;
    public int reachedBarHeight = dp2px(DEFAULT_BAR_HEIGHT);

    public int textOffset = dp2px(DEFAULT_TEXT_OFFSET_SP);
    public Paint paint = new Paint();

    public int contentWidth;

    public HorizontalProgressBarWithProgress(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBarWithProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * Converts density-independent pixels to whole pixels for the current display, truncating; at
     * density 3, 2 dp gives 6.
     */
    public int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Height follows the spec: EXACTLY uses the given size; otherwise it is vertical padding plus
     * the tallest of the two bar heights and the text height, capped by the size under AT_MOST.
     * With no padding, 6 px bars and 35 px text that is 35, or 20 if AT_MOST allows only 20.
     */
    public final int measureHeight(int heightMeasureSpec) {
        int result = 0;

        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            // Ascent is negative, so descent - ascent is the full text height; its absolute value
            // is taken below. For example, ascent -28 and descent 7 give 35.
            int text_height = (int) (paint.descent() - paint.ascent());//字体高度
            result = getPaddingTop() + getPaddingBottom() + Math.max(Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(text_height));

            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }

        return result;
    }

    /**
     * Reads attributes by position in the styleable array, keeping the field values as fallbacks;
     * dimensions arrive in pixels and are truncated. The text size must reach the paint here
     * because measureHeight and onDraw read font metrics and text width from it.
     */
    public final void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarWithProgress);
        textSize = (int) typedArray.getDimension(4, textSize);
        textColor = typedArray.getColor(2, textColor);
        textOffset = (int) typedArray.getDimension(3, textOffset);

        unreachedColor = typedArray.getColor(5, unreachedColor);
        unreachedBarHeight = (int) typedArray.getDimension(6, unreachedBarHeight);

        reachedColor = typedArray.getColor(0, reachedColor);
        reachedBarHeight = (int) typedArray.getDimension(1, reachedBarHeight);

        typedArray.recycle();

        paint.setTextSize(textSize);
    }

    /**
     * Same as dp2px but in scaled pixels, so the result also follows the user's font scale.
     */
    public int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The origin moves to the left padding and the vertical centre, so every line is drawn at
        // y 0 with x from 0 to contentWidth; save and restore undo the shift.
        canvas.translate(getPaddingLeft(), getHeight() / 2);

        boolean noNeedBg = false;

        String text = getProgress() + "%";

        int progressTextWidth = (int) paint.measureText(text);

        // The text starts where the reached part ends: contentWidth 300, progress 50 and max 100
        // put it at x 150.
        float radio = getProgress() * 1.0f / getMax();
        float progressPosX = contentWidth * radio;
        // If the text would run past the right end it is pinned there and the unreached line is
        // skipped; with text 30 px wide, progress 95 gives 285 + 30 > 300, so the text starts at
        // 270.
        if (progressPosX + progressTextWidth > contentWidth) {
            noNeedBg = true;
            progressPosX = contentWidth - progressTextWidth;
        }

        // The reached line stops half the text offset before the text and is drawn only when that
        // end is past 0, so at low progress only the text shows.
        float endX = progressPosX - textOffset / 2;
        if (endX > 0) {
            paint.setColor(reachedColor);
            paint.setStrokeWidth(reachedBarHeight);
            canvas.drawLine(0, 0, endX, 0, paint);
        }

        paint.setColor(textColor);
        // The baseline is set from the font metrics relative to the centre line. Descent 7 and
        // ascent -28 give y = 10.
        int y = (int) -((paint.descent() + paint.ascent()) / 2.0f);
        canvas.drawText(text, progressPosX, y, paint);

        if (!noNeedBg) {
            // The unreached line starts half the text offset after the text and runs to
            // contentWidth, leaving equal gaps on both sides of the label.
            float start = progressPosX + textOffset / 2 + progressTextWidth;
            paint.setColor(unreachedColor);
            paint.setStrokeWidth(unreachedBarHeight);
            canvas.drawLine(start, 0, contentWidth, 0, paint);
        }

        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width is the spec size whatever its mode; only the height is computed.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);


        // contentWidth is refreshed on each measure because onDraw scales progress against it.
        contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }
}
