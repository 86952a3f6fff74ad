/*
 * Connects MistakesCollectionActivity to its layout. The constructor finds each required view,
 * stores the text and switch in the activity's fields, and hooks the two clickable views to
 * clickWay through debouncing listeners. unbind undoes all of this and may run only once per
 * binding.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class MistakesCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    public MistakesCollectionActivity target;

    /**
     * Holds the clickable views so unbind can detach their listeners later.
     */
    public View view2131296260;
    public View view2131297547;

    @UiThread
    public MistakesCollectionActivity_ViewBinding(MistakesCollectionActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MistakesCollectionActivity_ViewBinding(final MistakesCollectionActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has the wrong type; the string names the field
        // in that error.
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.checkClear = Utils.findRequiredViewAsType(source, R.id.checkClear, "field 'checkClear'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.ClearMistake, "method 'clickWay'");
        view2131296260 = view;
        // The debouncing listener drops clicks that come in quick succession, so clickWay is not
        // run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPraWrong, "method 'clickWay'");
        view2131297547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWay(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MistakesCollectionActivity target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScore = null;
        target.checkClear = null;

        // Detaching the listeners drops their references to the old target.
        view2131296260.setOnClickListener(null);
        view2131296260 = null;
        view2131297547.setOnClickListener(null);
        view2131297547 = null;
    }
}
