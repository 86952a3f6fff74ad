/*
 * Butter Knife binding that sets SpecificNewActivity.rvSpecificNew from the rv_specific view and
 * fails if that view is missing. unbind clears the field again and can run only once.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.Utils;

public class SpecificNewActivity_ViewBinding implements Unbinder {
    public SpecificNewActivity target;

    @UiThread
    public SpecificNewActivity_ViewBinding(SpecificNewActivity target) {
        // Uses the window decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecificNewActivity_ViewBinding(SpecificNewActivity target, View source) {
        this.target = target;

        target.rvSpecificNew = Utils.findRequiredViewAsType(source, R.id.rv_specific, "field 'rvSpecificNew'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecificNewActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSpecificNew = null;

    }
}
