/* Stand-in for FlycoDialog (com.flyco.dialog), not served: only what this app calls. */
package com.flyco.dialog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/** A filled triangle: pointing up with Gravity.TOP, down with Gravity.BOTTOM. */
public class TriangleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int gravity = Gravity.TOP;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        path.reset();
        if (gravity == Gravity.TOP) {
            path.moveTo(w / 2f, 0);
            path.lineTo(0, h);
            path.lineTo(w, h);
        } else {
            path.moveTo(0, 0);
            path.lineTo(w, 0);
            path.lineTo(w / 2f, h);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
