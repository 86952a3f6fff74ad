package com.edu.dzxc.app.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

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
        if (end > start) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * The size is in pixels.
     */
    public SpanUtils setFontSize(int size) {
        if (end > start) {
            builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    public SpanUtils setBold() {
        if (end > start) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
