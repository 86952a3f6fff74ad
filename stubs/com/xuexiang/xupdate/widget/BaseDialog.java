/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog built from a layout: the views are looked up and wired as soon as it is created.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        initViews();
        initListeners();
    }

    public abstract void initViews();

    public abstract void initListeners();

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * A modal dialog takes every touch; otherwise touches outside it go to the window behind.
     */
    public void setModal(boolean modal) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (modal) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }
}
