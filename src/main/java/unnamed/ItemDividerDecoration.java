package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a solid divider of offset pixels in the paint color under each item of a RecyclerView:
 * getItemOffsets reserves the space and onDraw paints it.
 */
public class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    public Paint paint = new Paint();
    public int offset;

    public ItemDividerDecoration(int color, int offset) {
        this.offset = offset;
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adds to whatever the base class put in bottom, so every item, the last included, gets
        // the gap.
        outRect.bottom += offset;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        Rect delegateRect = new Rect();
        delegateRect.left = parent.getPaddingLeft();
        delegateRect.right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            // For example, with offset 4, a child ending at y 120 gets a rectangle from 120 to
            // 124, spanning the width inside the parent's padding.
            delegateRect.top = view.getBottom();
            delegateRect.bottom = delegateRect.top + offset;
            c.drawRect(delegateRect, paint);
        }
    }
}
