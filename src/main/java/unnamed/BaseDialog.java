/*
 * Builds a dialog whose subclass-supplied content view sits inside a centred LinearLayout root,
 * with chained setters that return the concrete subclass type. The constructor prepares a
 * transparent, untitled, dimmed window. onCreate then builds the root, the content container and
 * the content view. onAttachedToWindow sizes the container from the ratio fields, plays the
 * optional in-animation and starts the auto-dismiss timer. dismiss runs the optional out-animation
 * before the real dismissal in dismissDialog, and the animation listeners set the animating and
 * dismissing flags, which together with autoDismiss make touch and back events be swallowed.
 */
package unnamed;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * T is the concrete subclass, so each setter can cast this to T and callers can keep chaining
 * subclass methods.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    public String tag;
    public Context context;
    public DisplayMetrics metrics;
    public LinearLayout rootLayout;
    public LinearLayout contentLayout;
    public View contentView;
    public boolean wrapContent;
    public BaseAnimation inAnimator;
    public BaseAnimation outAnimator;
    /**
     * Fraction of the screen width for the content container; 0 means wrap content and the default
     * 1 means full width.
     */
    public float widthRatio = 1.0f;
    /**
     * Fraction of maxHeight for the content container; the default 0 means wrap content and 1
     * means exactly maxHeight.
     */
    public float heightRatio;
    /**
     * Screen height minus the status bar height, computed in onCreate and used both for the
     * full-size root and for the height ratio.
     */
    public float maxHeight;
    public boolean canceledOnTouchOutside;
    public boolean autoDismiss;
    /**
     * Milliseconds from the end of the in-animation (or from attachment, with no in-animator) to
     * the automatic dismiss; 0 or less turns the timer off.
     */
    public long autoDismissDelay = 1500;
    public boolean animating;
    public boolean dismissing;
    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public BaseDialog(Context context) {
        super(context);
        // Window features must be requested before any content is set, so this runs in the
        // constructor, ahead of onCreate.
        setupWindow();
        this.context = context;
        tag = getClass().getSimpleName();
        // Goes through the override below, so the flag also lands in the field that the root
        // layout click handler reads.
        setCanceledOnTouchOutside(true);
        Log.d(tag, "constructor");
    }


    /**
     * wrapContent is only read in onCreate and showAtGravity, so setting it after the other
     * constructor has run still takes effect.
     */
    public BaseDialog(Context context, boolean wrapContent) {
        this(context);
        this.wrapContent = wrapContent;
    }

    public abstract View createContentView();

    public void onContentViewCreated(View contentView) {
    }

    public abstract void initViews();

    public final void setupWindow() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public View getContentView() {
        return contentView;
    }

    public T setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        return (T) this;
    }

    public T setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
        return (T) this;
    }

    public T setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return (T) this;
    }

    /**
     * 设置是否有阴影
     */
    public T setDimEnabled(boolean isDim) {
        if (isDim) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return (T) this;
    }

    public T setInAnimator(BaseAnimation animator) {
        this.inAnimator = animator;
        return (T) this;
    }

    public T setOutAnimator(BaseAnimation animator) {
        this.outAnimator = animator;
        return (T) this;
    }

    public T setAutoDismissDelay(long autoDismissDelay) {
        this.autoDismissDelay = autoDismissDelay;
        return (T) this;
    }

    public int dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(tag, "onCreate");

        metrics = context.getResources().getDisplayMetrics();
        // Example: a 2000 px tall screen with a 60 px status bar gives maxHeight 1940.
        maxHeight = metrics.heightPixels - StatusBarUtils.getStatusBarHeight(context);

        rootLayout = new LinearLayout(context);
        rootLayout.setGravity(Gravity.CENTER);

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        contentView = createContentView();
        // contentLayout is the only child of rootLayout and the parent of contentView, so sizing
        // and animations act on contentLayout while rootLayout keeps covering the window.
        contentLayout.addView(contentView);
        rootLayout.addView(contentLayout);

        onContentViewCreated(contentView);

        // In wrap mode the window is only as big as the content; otherwise the root spans the full
        // screen width and maxHeight, so taps around the content still land on rootLayout.
        if (wrapContent) {
            setContentView(rootLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            setContentView(rootLayout, new ViewGroup.LayoutParams(
                    metrics.widthPixels,
                    (int) maxHeight));
        }
        // A tap on the root outside the content calls the animated dismiss when
        // canceledOnTouchOutside is true.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canceledOnTouchOutside) {
                    dismiss();
                }
            }
        });
        // A clickable content view consumes its own taps, so taps inside the content never reach
        // the root click handler.
        contentView.setClickable(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(tag, "onAttachedToWindow");

        // Subclass views are set up on attach, after onCreate has built contentView.
        initViews();

        // A zero ratio gives the WRAP_CONTENT constant; otherwise the width is that fraction of
        // the screen, e.g. 1080 px × 0.8 = 864.
        int w = (int) (widthRatio == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : metrics.widthPixels * widthRatio);
        // A ratio of 1 uses maxHeight as it is; other nonzero ratios scale it, e.g. 1940 × 0.5 =
        // 970.
        int h = (int) (heightRatio == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : heightRatio == 1 ? maxHeight : maxHeight * heightRatio);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                w,
                h));

        if (inAnimator != null) {
            inAnimator.setListener(new BaseAnimation.AnimationListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animating = false;
                    // The timer starts only when the in-animation ends normally; a cancelled
                    // animation never starts it.
                    scheduleAutoDismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).playOn(contentLayout);
        } else {
            // Without an in-animator the container is reset through BaseAnimation and the timer
            // starts at once.
            BaseAnimation.reset(contentLayout);
            scheduleAutoDismiss();
        }
    }

    public final void scheduleAutoDismiss() {
        // Posts one delayed dismiss only when autoDismiss is on and the delay is positive; with
        // the default 1500 the dialog closes 1.5 s later.
        if (autoDismiss && autoDismissDelay > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, autoDismissDelay);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(tag, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(tag, "onStop");
    }

    public void showWithAnimation(int windowAnimations) {
        this.getWindow().setWindowAnimations(windowAnimations);
        this.show();
    }

    public void showAt(int x, int y) {
        showAtGravity(Gravity.LEFT | Gravity.TOP, x, y);
    }

    public void showAtGravity(int gravity, int x, int y) {
        // Gravity and offsets are written to the window attributes only in wrap mode; a full-size
        // dialog is shown without them.
        if (wrapContent) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(gravity);
            params.x = x;
            params.y = y;
        }
        this.show();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public void dismiss() {
        Log.d(tag, "dismiss");
        // With an out-animator the real dismissal waits until the animation ends or is cancelled,
        // and dismissDialog runs in both cases.
        if (outAnimator != null) {
            outAnimator.setListener(new BaseAnimation.AnimationListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    dismissing = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    dismissing = false;
                    dismissDialog();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    dismissing = false;
                    dismissDialog();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).playOn(contentLayout);
        } else {
            dismissDialog();
        }
    }

    /**
     * Skips the animated dismiss override and closes the dialog straight away.
     */
    public void dismissDialog() {
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(tag, "onDetachedFromWindow");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes every touch while an animation runs, and for the whole life of
        // an auto-dismissing dialog.
        if (dismissing || animating || autoDismiss) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void show() {
        Log.d(tag, "show");
        super.show();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored under the same conditions as touches.
        if (dismissing || animating || autoDismiss) {
            return;
        }
        super.onBackPressed();
    }
}
