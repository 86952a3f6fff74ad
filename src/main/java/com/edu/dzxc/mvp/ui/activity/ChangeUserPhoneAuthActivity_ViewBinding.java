/*
 * ButterKnife binding for ChangeUserPhoneAuthActivity: it finds etPhone in the given root and
 * wires btn_ok to onClickWay through a debouncing listener that ignores repeat clicks until a
 * posted reset runs on the main thread.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeUserPhoneAuthActivity_ViewBinding implements Unbinder {
    private ChangeUserPhoneAuthActivity target;

    private View viewBtnOk;

    @UiThread
    public ChangeUserPhoneAuthActivity_ViewBinding(ChangeUserPhoneAuthActivity target) {
        // Searches from the window's decor view, so both views must be in the inflated layout or
        // the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeUserPhoneAuthActivity_ViewBinding(final ChangeUserPhoneAuthActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickWay'");
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickWay(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeUserPhoneAuthActivity target = this.target;
        // A second unbind throws; removing the listener stops the button calling into a finished
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;

        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
