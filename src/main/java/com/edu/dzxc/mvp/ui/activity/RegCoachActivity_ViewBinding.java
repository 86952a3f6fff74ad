/*
 * Binds RegCoachActivity's title text, position text and six radio groups to views found under one
 * root view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as that root, so the activity's layout must be set before it runs. Each
 * lookup is required: a missing id, or a view of another type, throws at bind time with the quoted
 * field name in the message.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class RegCoachActivity_ViewBinding implements Unbinder {
    public RegCoachActivity target;

    @UiThread
    public RegCoachActivity_ViewBinding(RegCoachActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegCoachActivity_ViewBinding(RegCoachActivity target, View source) {
        this.target = target;

        target.tvTitleZjcx = Utils.findRequiredViewAsType(source, R.id.tv_title_zjcx, "field 'tvTitleZjcx'", TextView.class);
        target.rgZjcx = Utils.findRequiredViewAsType(source, R.id.rg_zjcx, "field 'rgZjcx'", RadioGroup.class);
        target.rgZjcxXc = Utils.findRequiredViewAsType(source, R.id.rg_zjcx_xc, "field 'rgZjcxXc'", RadioGroup.class);
        target.rgZjcxKc = Utils.findRequiredViewAsType(source, R.id.rg_zjcx_kc, "field 'rgZjcxKc'", RadioGroup.class);
        target.rgZjcxHc = Utils.findRequiredViewAsType(source, R.id.rg_zjcx_hc, "field 'rgZjcxHc'", RadioGroup.class);
        target.rgZjcxMtc = Utils.findRequiredViewAsType(source, R.id.rg_zjcx_mtc, "field 'rgZjcxMtc'", RadioGroup.class);
        target.rgZjcxQxqygc = Utils.findRequiredViewAsType(source, R.id.rg_zjcx_qxqygc, "field 'rgZjcxQxqygc'", RadioGroup.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegCoachActivity target = this.target;
        // unbind works only once: target is nulled before the fields are cleared, so a second call
        // fails here instead of silently clearing an activity that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleZjcx = null;
        target.rgZjcx = null;
        target.rgZjcxXc = null;
        target.rgZjcxKc = null;
        target.rgZjcxHc = null;
        target.rgZjcxMtc = null;
        target.rgZjcxQxqygc = null;
        target.tvPosition = null;
    }
}
