/*
 * setPadding stores the four padding values, and this class does not read them. exiting is the
 * only state shared between dismissWithAnimation and its animation callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

/**
 * A BaseDialog pinned to one edge of the window: the content slides in with enterAnimation and
 * out with exitAnimation, while a target view (if any) plays getInAnimation/getOutAnimation.
 */
public abstract class BaseDialog2<T extends BaseDialog2<T>> extends BaseDialog<T> {
    /**
     * Milliseconds. Both slides get this value just before they start, replacing any duration the
     * Animation objects carried.
     */
    public static final long SLIDE_DURATION = 350;

    public View targetView;
    public Animation enterAnimation;
    public Animation exitAnimation;
    public int leftPadding;
    public int topPadding;
    public int rightPadding;
    public int bottomPadding;
    public boolean exiting;

    public BaseDialog2(Context context) {
        super(context);
    }

    public abstract BaseAnimation getInAnimation();

    public abstract BaseAnimation getOutAnimation();

    public T setPadding(int left, int top, int right, int bottom) {
        leftPadding = left;
        topPadding = top;
        rightPadding = right;
        bottomPadding = bottom;
        // The cast holds when T is the concrete subclass itself, as the self-referencing bound
        // expects, and it lets setter calls chain.
        return (T) this;
    }

    public void showWithAnimation() {
        if (enterAnimation != null) {
            enterAnimation.setDuration(SLIDE_DURATION);
            contentLayout.startAnimation(enterAnimation);
        }
        // The target's animation is skipped when there is no target view or the subclass returns
        // null.
        if (targetView != null && getInAnimation() != null) {
            getInAnimation().playOn(targetView);
        }
    }

    /**
     * Closes the window when the exit slide ends; a second call while it runs is ignored.
     */
    public void dismissWithAnimation() {
        if (exiting) {
            return;
        }
        if (targetView != null && getOutAnimation() != null) {
            getOutAnimation().playOn(targetView);
        }
        // With no exit slide the window closes at once, and exiting stays false.
        if (exitAnimation == null) {
            dismissDialog();
            return;
        }
        // Set before the slide starts, so a second dismiss during the 350 ms returns early.
        exiting = true;
        exitAnimation.setDuration(SLIDE_DURATION);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cleared before closing so the flag does not block a later dismiss if the dialog
                // is shown again.
                exiting = false;
                dismissDialog();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentLayout.startAnimation(exitAnimation);
    }
}
