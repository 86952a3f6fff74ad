/*
 * Binds SuggestionManagerActivity's toggle header and ViewPager from the layout into its fields,
 * and clears them again on unbind.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class SuggestionManagerActivity_ViewBinding implements Unbinder {
    public SuggestionManagerActivity target;

    @UiThread
    public SuggestionManagerActivity_ViewBinding(SuggestionManagerActivity target) {
        // Uses the window's decor view as the root that is searched for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuggestionManagerActivity_ViewBinding(SuggestionManagerActivity target, View source) {
        this.target = target;

        // Throws at bind time if the id is missing or the view is of another type, and names the
        // field in the message.
        target.toggleButton = Utils.findRequiredViewAsType(
                source, R.id.toolbar_toggle_header, "field 'toggleButton'", ToggleButton.class);
        target.vp = Utils.findRequiredViewAsType(
                source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestionManagerActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toggleButton = null;
        target.vp = null;

    }
}
