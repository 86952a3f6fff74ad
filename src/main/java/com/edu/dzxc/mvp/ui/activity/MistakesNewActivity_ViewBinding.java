/*
 * Connects MistakesNewActivity to its layout by finding the pager, the radio group and the two
 * radio buttons and storing them in the activity's fields. No click listeners are attached. unbind
 * clears the fields and may run only once.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import butterknife.internal.Utils;


public class MistakesNewActivity_ViewBinding implements Unbinder {
    public MistakesNewActivity target;

    @UiThread
    public MistakesNewActivity_ViewBinding(MistakesNewActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MistakesNewActivity_ViewBinding(MistakesNewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.rgMistakesCollection = Utils.findRequiredViewAsType(source, R.id.rg_mistakes_collection, "field 'rgMistakesCollection'", RadioGroup.class);
        target.rbMistakes = Utils.findRequiredViewAsType(source, R.id.rb_mistakes, "field 'rbMistakes'", RadioButton.class);
        target.rbCollection = Utils.findRequiredViewAsType(source, R.id.rb_collection, "field 'rbCollection'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MistakesNewActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp = null;
        target.rgMistakesCollection = null;
        target.rbMistakes = null;
        target.rbCollection = null;
    }
}
