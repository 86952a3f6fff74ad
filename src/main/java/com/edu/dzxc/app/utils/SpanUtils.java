package com.edu.dzxc.app.utils;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds styled text piece by piece: each append starts a new piece, and the setters that follow
 * style that piece only.
 */
public class SpanUtils {
    public SpannableStringBuilder builder = new SpannableStringBuilder();
    // Bounds of the piece the setters apply to
    public int start = 0;
    public int end = 0;

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        end = builder.length();
        return this;
    }

    /**
     * Only the style of the typeface (bold, italic) is applied.
     */
    public SpanUtils setTypeface(Typeface typeface) {
        if (typeface != null && end > start) {
            builder.setSpan(new StyleSpan(typeface.getStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return setSpan(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setUnderline() {
        return setSpan(new UnderlineSpan());
    }

    /** Size in pixels. */
    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    /** Size in dp when isDp, else in pixels. */
    public SpanUtils setFontSize(int size, boolean isDp) {
        return setSpan(new AbsoluteSizeSpan(size, isDp));
    }

    public SpanUtils setSpan(Object span) {
        if (end > start) {
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    public SpanUtils setSpans(Object... spans) {
        if (end > start) {
            for (Object span : spans) {
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    /**
     * Appends the drawable as one image character; align is an ImageSpan alignment
     * (0 bottom, 1 baseline, 2 centre).
     */
    public SpanUtils appendImage(Drawable drawable, int align) {
        start = builder.length();
        builder.append(" ");
        end = builder.length();
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            builder.setSpan(new ImageSpan(drawable, align), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
