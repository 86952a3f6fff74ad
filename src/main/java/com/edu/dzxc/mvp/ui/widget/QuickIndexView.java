/*
 * Draws a vertical index strip of 29 labels in equal slots and reports which label the finger is
 * over. onSizeChanged splits the view height into slots, and onDraw centres each label in its
 * slot. onTouchEvent maps the touch y to a slot and calls the listener when the slot changes.
 */
package com.edu.dzxc.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class QuickIndexView extends View {

    /**
     * Two leading labels, A to Z and a trailing #, 29 in all; the slot height and the touch
     * mapping both divide by this length.
     */
    public static final String[] LETTERS = new String[]{"当", "热", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Slot last reported; -1 means none, so the next touch on any slot reports it.
     */
    public int currentIndex = -1;

    public Paint paint;
    public int viewWidth;
    /**
     * Integer slot height; any remainder of the height stays unused below the last slot.
     */
    public int itemHeight;

    public OnIndexChangeListener indexChangeListener;

    public QuickIndexView(Context context) {
        this(context,null);
    }

    public QuickIndexView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public QuickIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11F, getResources().getDisplayMetrics()));
        paint.setFakeBoldText(true);
    }

    @Override
    public void onDraw(Canvas canvas) {

        for (int i=0;i<LETTERS.length;i++){
            String text = LETTERS[i];
            //中心点坐标
            Rect bounds = new Rect();
            paint.getTextBounds(text,0,text.length(),bounds);
            // Horizontal centring uses each label's own measured bounds, so narrow and wide glyphs
            // line up on the same axis.
            int x = (viewWidth - bounds.width()) / 2;
            // The baseline sits within the slot using the slot height. With viewWidth 40 and text
            // width 10, x = 15; with itemHeight 20 and text height 10, y = itemHeight * i + 15.
            int y = itemHeight * i + (itemHeight + bounds.height()) / 2;

            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = getMeasuredWidth();
        // 所有索引占据的总高度
        int lettersHeight = getMeasuredHeight();
        // Integer division: a height of 600 gives 20 px slots, with 20 px left over after the 29
        // slots.
        itemHeight = lettersHeight / LETTERS.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Down and move use the same mapping: a y of 45 with 20 px slots gives index 2, the
            // third label.
            case MotionEvent.ACTION_DOWN:
                // 获取当前触摸点索引
                int indexD = (int) event.getY() / itemHeight;

                //y坐标可能为负数,因此增加以下判断
                if (indexD >= 0 && indexD < LETTERS.length) {
                    // 索引改变时回调
                    if (indexD != currentIndex) {
                        // The listener fires only when the slot differs from the last one, so
                        // sliding within one slot reports once.
                        currentIndex = indexD;

                        if (indexChangeListener != null) {
                            indexChangeListener.onIndexChanged(LETTERS[indexD]);
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // 获取当前触摸点索引
                int index = (int) event.getY() / itemHeight;

                //y坐标可能为负数,因此增加以下判断
                if (index >= 0 && index < LETTERS.length) {
                    // 索引改变时回调
                    if (index != currentIndex) {
                        currentIndex = index;

                        if (indexChangeListener != null) {
                            indexChangeListener.onIndexChanged(LETTERS[index]);
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                // Releasing clears the slot, so touching the same label again reports it anew.
                currentIndex=-1;
                break;

            default:
                break;
        }

        // Consuming the down event is what makes the view receive the following move and up
        // events.
        return true;// 把事件消费掉
    }

    /**
     * A null listener is allowed; touches still update currentIndex.
     */
    public void setOnIndexChangeListener(OnIndexChangeListener listener) {
        this.indexChangeListener=listener;
    }

    public interface OnIndexChangeListener{
        void onIndexChanged(String index);
    }

}
