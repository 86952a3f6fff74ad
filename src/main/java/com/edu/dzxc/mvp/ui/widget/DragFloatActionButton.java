/*
 * Makes a floating action button that the user can drag inside its parent, that slides to the
 * nearer side edge on release, and that still clicks on a plain tap. onTouchEvent stores the raw
 * finger position and the button's position on ACTION_DOWN. Once the finger passes the touch slop,
 * the button follows the raw offset, and on release snapToEdge runs. The default click listener
 * calls openFeedback, which finds the hosting Activity through the context chain and starts the
 * feedback screen. The drag fields are shared by the events of one gesture and reset on each
 * ACTION_DOWN.
 */
package com.edu.dzxc.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.edu.dzxc.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating button the user can drag anywhere inside its parent. On release it slides to the
 * nearer side edge. A tap without a drag is a click.
 *
 * Unless the screen sets its own click listener, a click opens the feedback form
 * (SuggestionDialog) with "title" = the screen's class name and "remark" = pageTag, the item the
 * screen shows (a question number, a sign id, a tab name).
 */
public class DragFloatActionButton extends FloatingActionButton {
    /**
     * Started by class name, so this string must match a declared activity; otherwise
     * startActivity throws ActivityNotFoundException.
     */
    private static final String FEEDBACK_ACTIVITY = "com.edu.dzxc.mvp.ui.activity.SuggestionDialog";
    private static final long SNAP_DURATION_MS = 200;

    /** Sent with the feedback as its remark. */
    public String pageTag;

    /**
     * Pixels the finger must travel from the down point before the gesture counts as a drag; the
     * scaled value follows the screen density.
     */
    private final int touchSlop;
    /**
     * Raw screen coordinates are used because the button itself moves during a drag, which would
     * shift view-local event coordinates under the finger.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Button position at ACTION_DOWN; the dragged position is this plus the raw finger offset.
     */
    private float startX;
    private float startY;
    /**
     * Set once the slop is passed in the current gesture; it decides whether the release snaps or
     * clicks.
     */
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.floatingActionButtonStyle);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Only the default: a view holds one click listener, so a screen calling
        // setOnClickListener replaces this one.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeedback();
            }
        });
    }

    private void openFeedback() {
        Context context = getContext();
        Activity activity = findActivity(context);
        Intent intent = new Intent();
        intent.setClassName(context, FEEDBACK_ACTIVITY);
        intent.putExtra("title", activity != null ? activity.getClass().getSimpleName() : null);
        intent.putExtra("remark", pageTag);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Views often get a themed ContextWrapper rather than the Activity, so base contexts are
     * unwrapped until an Activity appears; the result is null if the chain ends first.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                // Stops a running snap so it does not fight the finger.
                animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // With a slop of 24 px, dx 15 and dy 20 give a distance of 25, which starts the
                // drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    // Ends the press, so the release is no click.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // The cancel event is a recycled copy, so the real move event is left
                    // untouched.
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    if (getParent() != null) {
                        // Keeps a scrolling parent from taking the gesture away mid-drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    View parent = (View) getParent();
                    if (parent != null) {
                        // Parent 1080 wide, button 168, startX 900, dx 100: 1000 is clamped to
                        // 912, the last x that keeps the button inside.
                        setX(clamp(startX + dx, 0, parent.getWidth() - getWidth()));
                        setY(clamp(startY + dy, 0, parent.getHeight() - getHeight()));
                    }
                    // Returning without calling super keeps the button's own press handling out of
                    // the drag.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    snapToEdge();
                    // The release is consumed here, so super never sees it and no click fires.
                    return true;
                }
                break;
        }
        // Non-drag events go to super, which keeps the pressed state and performs the click on
        // ACTION_UP.
        return super.onTouchEvent(event);
    }

    /** Slides to the left or right edge of the parent, whichever is nearer, keeping the margins. */
    private void snapToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // Margins count only with MarginLayoutParams; otherwise the button snaps flush to the
        // edge.
        int leftMargin = 0;
        int rightMargin = 0;
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
            leftMargin = lp.leftMargin;
            rightMargin = lp.rightMargin;
        }
        float centerX = getX() + getWidth() / 2f;
        // Parent 1080 wide, button 168 at x 300: the center 384 is below 540, so the target is the
        // left margin.
        float targetX = centerX < parent.getWidth() / 2f
                ? leftMargin
                : parent.getWidth() - getWidth() - rightMargin;
        // Only x is animated; y stays where the drag left it.
        animate().x(targetX).setDuration(SNAP_DURATION_MS).start();
    }

    private static float clamp(float value, float min, float max) {
        // The inner max handles a parent smaller than the button: a width of 100 with a 168 button
        // gives max −68, so the result is 0.
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }
}
