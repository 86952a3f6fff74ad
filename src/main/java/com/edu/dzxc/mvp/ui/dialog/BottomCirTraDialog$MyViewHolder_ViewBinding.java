/*
 * Binds a BottomCirTraDialog.MyViewHolder to its row view: the constructor looks up R.id.tv_text
 * in the source view and assigns it to tvText, and unbind later drops both the holder and the view
 * reference.
 */
package com.edu.dzxc.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.Utils;

public class BottomCirTraDialog$MyViewHolder_ViewBinding implements Unbinder {
    public BottomCirTraDialog.MyViewHolder target;

    @UiThread
    public BottomCirTraDialog$MyViewHolder_ViewBinding(BottomCirTraDialog.MyViewHolder target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomCirTraDialog.MyViewHolder target = this.target;
        // target is cleared before the view, so a second unbind call throws IllegalStateException
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
    }
}
