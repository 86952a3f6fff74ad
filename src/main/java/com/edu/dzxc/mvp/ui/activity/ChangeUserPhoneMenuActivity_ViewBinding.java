/*
 * ButterKnife binding for ChangeUserPhoneMenuActivity that attaches a debouncing click listener to
 * ll_have_old_phone and ll_not_have_old_phone, each calling onClickWay with the clicked view, and
 * detaches both on unbind. Both views are required, so a layout lacking either makes the
 * constructor throw.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeUserPhoneMenuActivity_ViewBinding implements Unbinder {
    private ChangeUserPhoneMenuActivity target;

    private View viewHaveOldPhone;

    private View viewNotHaveOldPhone;

    @UiThread
    public ChangeUserPhoneMenuActivity_ViewBinding(ChangeUserPhoneMenuActivity target) {
        // Uses the window's decor view as the search root for the two option rows.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeUserPhoneMenuActivity_ViewBinding(final ChangeUserPhoneMenuActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_have_old_phone, "method 'onClickWay'");
        viewHaveOldPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickWay(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_not_have_old_phone, "method 'onClickWay'");
        viewNotHaveOldPhone = view;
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
        // Unbinding twice throws; target is cleared first so any later call fails the same way.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewHaveOldPhone.setOnClickListener(null);
        viewHaveOldPhone = null;

        viewNotHaveOldPhone.setOnClickListener(null);
        viewNotHaveOldPhone = null;
    }
}
