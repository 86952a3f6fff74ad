package com.edu.dzxc.mvp.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import com.edu.dzxc.R;

/**
 * An EditText that shows a clear icon at its end while it has focus and holds text. Tapping the
 * icon empties the field; text watchers see that as an ordinary change.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;
    private boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A drawableRight (or drawableEnd) from the layout is used as the icon when there is one.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = getCompoundDrawables()[2];
        }
        if (clearDrawable == null) {
            clearDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_clear_edit);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = visible ? clearDrawable : null;
        if (drawables[2] != end) {
            setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3]);
        }
    }

    private void updateClearIcon() {
        // onTextChanged already runs inside the TextView constructor, before the icon is set.
        if (clearDrawable == null) {
            return;
        }
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        this.focused = focused;
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onIcon = false;
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // The icon sits between the end padding and the end of the text area.
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            onIcon = rtl
                    ? x >= getPaddingLeft() && x <= getPaddingLeft() + clearDrawable.getBounds().width()
                    : x >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()
                        && x <= getWidth() - getPaddingRight();
        }
        // The release still goes to the EditText, which ends its own press handling.
        boolean handled = super.onTouchEvent(event);
        if (onIcon) {
            setText("");
        }
        return handled;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }
}
