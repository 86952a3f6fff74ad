/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar whose reached part and text take the theme colour.
 */
public class NumberProgressBar extends ProgressBar {
    private int progressTextColor;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgressTextColor(int color) {
        this.progressTextColor = color;
    }

    public void setReachedBarColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }
}
