package com.edu.dzxc.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A form label that marks a required field with a red "*" before its text. The star is part of
 * the text, so getText() starts with it while it is shown; setText takes the label without it.
 * setShow(false) drops the star for a field that is optional.
 */
public class RequiredTextView extends AppCompatTextView {
    private static final String MARK = "*";

    /** The label without the star. Not initialized here: TextView's constructor already sets it. */
    private CharSequence label;
    private boolean show;

    public RequiredTextView(Context context) {
        this(context, null);
    }

    public RequiredTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RequiredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShow(true);
    }

    /** Shows or hides the red star. */
    public void setShow(boolean show) {
        this.show = show;
        setText(label);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        label = text == null ? "" : text;
        if (show) {
            SpannableStringBuilder marked = new SpannableStringBuilder(MARK);
            marked.setSpan(new ForegroundColorSpan(Color.RED), 0, MARK.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            marked.append(label);
            super.setText(marked, type);
        } else {
            super.setText(label, type);
        }
    }
}
