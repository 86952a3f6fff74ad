/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: only what this app calls. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * The frame of a picker. A subclass inflates its layout into contentView. In dialog mode
 * (isDialog()) the frame is a bottom dialog; otherwise it is a shade laid over the decor view
 * with contentView at its bottom, and a tap on the shade closes it.
 */
public class BasePickerView {
    private static final int SHADE_COLOR = 0x60000000;

    protected final Context context;
    /** Holds the picker's own layout. */
    protected ViewGroup contentView;
    /** The view passed to show(View), handed back to the select listener. */
    protected View clickView;
    private ViewGroup rootView;
    private ViewGroup decorView;
    private Dialog dialog;
    private Animation inAnim;
    private boolean dialogOutSideCancelable;
    private boolean showing;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** In dialog mode, a tap outside the dialog closes it. */
    protected void setDialogOutSideCancelable() {
        dialogOutSideCancelable = true;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    protected void initViews() {
        contentView = new FrameLayout(context);
        if (isDialog()) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(dialogOutSideCancelable);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    showing = false;
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(SHADE_COLOR);
            rootView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /** The picker slides in from the bottom. */
    protected void initAnim() {
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnim.setDuration(300);
    }

    protected void initEvents() {
        if (rootView != null) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Taps on the picker itself do not reach the shade.
            contentView.setClickable(true);
        }
    }

    /** Where the shade is laid in non-dialog mode; null means the activity's content view. */
    public void setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public boolean isDialog() {
        return false;
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (dialog != null) {
            dialog.show();
        } else {
            ViewGroup parent = decorView;
            if (parent == null) {
                parent = ((Activity) context).findViewById(android.R.id.content);
            }
            parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (inAnim != null) {
                contentView.startAnimation(inAnim);
            }
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }
}
