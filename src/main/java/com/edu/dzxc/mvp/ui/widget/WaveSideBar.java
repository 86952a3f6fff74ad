package com.edu.dzxc.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A-Z (and "#") index bar. Touching or sliding over it reports the letter under the
 * finger to the listener, once each time the letter changes. The touched letter is highlighted;
 * when the bar is wider than its letter column, the letters near the finger bulge out to the left
 * in a wave.
 */
public class WaveSideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFF2D7DFF;
    /** How many slots above and below the finger the wave reaches. */
    private static final float WAVE_SLOTS = 3f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final float selectedTextSize;
    private final int columnWidth;
    private final int slotHeight;

    private int choose = -1;
    private float touchY;
    private OnTouchLetterChangeListener listener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        selectedTextSize = textSize * 1.5f;
        columnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        slotHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(columnWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(slotHeight * LETTERS.length + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float itemHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        int column = Math.min(columnWidth, getWidth() - getPaddingLeft() - getPaddingRight());
        float columnCenterX = getWidth() - getPaddingRight() - column / 2f;
        // The free width to the left of the column is what the wave may use.
        float waveRoom = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - column);
        float reach = itemHeight * WAVE_SLOTS;

        for (int i = 0; i < LETTERS.length; i++) {
            float centerY = getPaddingTop() + itemHeight * (i + 0.5f);
            float shift = 0;
            if (choose != -1 && waveRoom > 0) {
                float distance = Math.abs(centerY - touchY);
                if (distance < reach) {
                    // Cosine bell: the full room at the finger, nothing at the edge of the reach.
                    shift = waveRoom * 0.5f * (1 + (float) Math.cos(Math.PI * distance / reach));
                }
            }
            boolean selected = i == choose;
            paint.setColor(selected ? SELECTED_COLOR : TEXT_COLOR);
            paint.setTextSize(selected ? selectedTextSize : textSize);
            paint.setFakeBoldText(selected);
            float baseline = centerY - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], columnCenterX - shift, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                touchY = event.getY();
                int index = (int) ((touchY - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChange(LETTERS[index]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared so the next touch on the same letter reports it again.
                choose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }
}
