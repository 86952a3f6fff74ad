/* Stand-in for Android-PickerView's WheelView (com.contrarywind), not served: only what this app calls. */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.lang.reflect.Method;

/**
 * A vertical wheel of items. The item at the middle line is the selected one. totalScrollY is the
 * scroll from initPosition in pixels; after a drag or fling the wheel settles on a whole item and
 * tells the listener. With loop on, the items repeat endlessly; off, the scroll stops at the ends.
 * Its Handler takes MSG_INVALIDATE (redraw) and MSG_ITEM_SELECTED (settled).
 */
public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_SCROLL_LOOP = 2000;
    public static final int MSG_ITEM_SELECTED = 3000;

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean isLoop = true;
    private float totalScrollY;
    private int initPosition;
    private int selectedItem;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private String label;
    private boolean centerLabel = true;
    private DividerType dividerType = DividerType.FILL;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator scroller;
    private float lastY;
    private final GestureDetector gestureDetector;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only MSG_INVALIDATE and MSG_ITEM_SELECTED are acted on, so a MSG_SCROLL_LOOP message
            // sent to this handler does nothing. The library's handler starts a settling scroll on
            // that message.
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_ITEM_SELECTED) {
                onItemSelected();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                smoothScrollTo(totalScrollY - velocityY * 0.3f);
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public boolean isLoop() {
        return isLoop;
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        // The size is converted as sp, so the user's font scale applies, and zero or negative
        // sizes are accepted. The library multiplies the size by the display density and ignores
        // sizes that are not positive.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
    }

    public final void setTypeface(Typeface font) {
        paintOuter.setTypeface(font);
        paintCenter.setTypeface(font);
        invalidate();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    public void setItemsVisibleCount(int count) {
        if (count > 2) {
            // The count is stored as given. The library makes the count odd and adds two rows for
            // the half-shown items at the top and bottom edges.
            itemsVisible = count;
            requestLayout();
        }
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** True: the label shows on the selected item only; false: on every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        centerLabel = isCenterLabel;
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        cancelFuture();
        initPosition = currentItem;
        selectedItem = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return selectedItem;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public float getItemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public int getInitPosition() {
        return initPosition;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /** Stops a running settle or fling. */
    public void cancelFuture() {
        if (scroller != null && scroller.isRunning()) {
            scroller.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is just itemHeight times itemsVisible. The library derives the height from a
        // half circle of rows, using the radius of its drum.
        int height = (int) Math.ceil(getItemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private int indexAt(int position) {
        int count = getItemsCount();
        if (isLoop) {
            return ((position % count) + count) % count;
        }
        return position < 0 || position >= count ? -1 : position;
    }

    private String textOf(int index, boolean center) {
        Object item = adapter.getItem(index);
        String text;
        if (item == null) {
            text = "";
        } else {
            // Items of the picker's data type (IPickerViewData) show their picker text.
            try {
                Method m = item.getClass().getMethod("getPickerViewText");
                text = String.valueOf(m.invoke(item));
            } catch (ReflectiveOperationException e) {
                text = item.toString();
            }
        }
        if (label != null && (center || !centerLabel)) {
            text += label;
        }
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float cy = getHeight() / 2f;
        float top = cy - itemHeight / 2;
        float bottom = cy + itemHeight / 2;
        // WRAP is drawn here exactly like FILL, as two lines across the full width. The library
        // shortens WRAP lines to about the width of the text.
        if (dividerType == DividerType.CIRCLE) {
            paintDivider.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2f, cy, itemHeight / 2, paintDivider);
        } else {
            canvas.drawLine(0, top, getWidth(), top, paintDivider);
            canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
        }
        if (getItemsCount() == 0 || itemHeight <= 0) {
            return;
        }
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int half = itemsVisible / 2 + 1;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int k = -half; k <= half; k++) {
            int index = indexAt(initPosition + change + k);
            if (index < 0) {
                continue;
            }
            // Each row is drawn flat, one itemHeight apart. The library maps rows onto a turning
            // drum, squashing them and fading the outer text toward the edges.
            float y = cy + k * itemHeight - offset;
            boolean center = y > top && y < bottom;
            canvas.drawText(textOf(index, center), getWidth() / 2f, y + baseline, center ? paintCenter : paintOuter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY = clamp(totalScrollY + dy);
                invalidate();
                break;
            default:
                if (!flung) {
                    smoothScrollTo(totalScrollY);
                }
                break;
        }
        return true;
    }

    private float clamp(float scrollY) {
        if (isLoop) {
            return scrollY;
        }
        float itemHeight = getItemHeight();
        float min = -initPosition * itemHeight;
        float max = (getItemsCount() - 1 - initPosition) * itemHeight;
        return Math.max(min, Math.min(max, scrollY));
    }

    /** Settles on the whole item nearest to scrollY. */
    private void smoothScrollTo(float scrollY) {
        cancelFuture();
        float itemHeight = getItemHeight();
        float target = clamp(Math.round(clamp(scrollY) / itemHeight) * itemHeight);
        scroller = ValueAnimator.ofFloat(totalScrollY, target);
        scroller.setDuration(Math.min(600, 150 + (long) Math.abs(target - totalScrollY) / 4));
        scroller.setInterpolator(new DecelerateInterpolator());
        scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                totalScrollY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        scroller.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    handler.sendEmptyMessage(MSG_ITEM_SELECTED);
                }
            }
        });
        scroller.start();
    }

    private void onItemSelected() {
        float itemHeight = getItemHeight();
        if (getItemsCount() == 0 || itemHeight <= 0) {
            return;
        }
        int index = indexAt(initPosition + Math.round(totalScrollY / itemHeight));
        if (index < 0) {
            return;
        }
        selectedItem = index;
        if (listener != null) {
            // The listener is called at once, on the main thread. The library posts this call with
            // a short delay.
            listener.onItemSelected(selectedItem);
        }
    }
}
