/*
 * Binds TranscriptPageActivity's two tab TextViews and its ViewPager from the layout, and routes
 * clicks on both tabs to the activity's onClick. On unbind it clears the fields and detaches the
 * click listeners. It keeps its own references to the two tab views because unbind still needs
 * them after the activity's fields are set to null.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class TranscriptPageActivity_ViewBinding implements Unbinder {
    public TranscriptPageActivity target;

    /**
     * Kept so unbind can remove the listeners from these exact views.
     */
    public View mockView;
    public View emulateView;

    @UiThread
    public TranscriptPageActivity_ViewBinding(TranscriptPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TranscriptPageActivity_ViewBinding(TranscriptPageActivity target, View source) {
        this.target = target;

        View view;
        // Found first as a plain View so that the same object gets both the typed field and the
        // click listener. The description string appears in the error if the id is missing.
        view = Utils.findRequiredView(
                source, R.id.tv_mock, "field 'tvMock' and method 'onClick'");
        target.tvMock = Utils.castView(
                view, R.id.tv_mock, "field 'tvMock'", TextView.class);
        mockView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(
                source, R.id.tv_emulate, "field 'tvEmulate' and method 'onClick'");
        target.tvEmulate = Utils.castView(
                view, R.id.tv_emulate, "field 'tvEmulate'", TextView.class);
        emulateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.vp = Utils.findRequiredViewAsType(
                source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TranscriptPageActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMock = null;
        target.tvEmulate = null;
        target.vp = null;

        // Removing the listeners stops the views from holding references to this binding and the
        // activity.
        mockView.setOnClickListener(null);
        mockView = null;
        emulateView.setOnClickListener(null);
        emulateView = null;

    }
}
