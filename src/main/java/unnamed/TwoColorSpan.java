package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text (the question type tag, e.g. "单选") as a label: a rounded rectangle in
 * the background colour with the text in the text colour on it.
 */
public class TwoColorSpan extends ReplacementSpan {
    public final int backgroundColor;
    public final int textColor;
    // Inner padding and corner radius, 4dp and 3dp converted with the screen density.
    public final float padding;
    public final float radius;

    public TwoColorSpan(int backgroundColor, int textColor, Context context) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        float density = context.getResources().getDisplayMetrics().density;
        this.padding = 4 * density;
        this.radius = 3 * density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, Paint paint) {
        int oldColor = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * padding;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        RectF rect = new RectF(x, y + metrics.ascent, x + width, y + metrics.descent);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(oldColor);
    }
}
