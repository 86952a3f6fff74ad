/*
 * Connects AppIntroEndFragment to its layout. The constructor finds R.id.btn_end in the source
 * view and sends its clicks to target.onclick. unbind removes that listener and drops both
 * references, and it may run only once.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppIntroEndFragment_ViewBinding implements Unbinder {
    public AppIntroEndFragment target;
    public View endButton;

    @UiThread
    public AppIntroEndFragment_ViewBinding(final AppIntroEndFragment target, View source) {
        this.target = target;

        endButton = Utils.findRequiredView(source, R.id.btn_end, "method 'onclick'");
        // The debouncing listener drops rapid repeat taps, so a double tap does not start
        // MainActivity twice.
        endButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        endButton.setOnClickListener(null);
        endButton = null;
    }
}
