package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


/**
 * Binds MistakesActivity's score views and routes both entries and both clear buttons to clickWay.
 */
public class MistakesActivity_ViewBinding implements Unbinder {
    public MistakesActivity target;

    public View clErrorView;
    public View clCollectView;
    public View clearErrorButton;
    public View clearCollectButton;

    @UiThread
    public MistakesActivity_ViewBinding(MistakesActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MistakesActivity_ViewBinding(final MistakesActivity target, View source) {
        this.target = target;

        target.tvErrorScore = Utils.f(source, R.id.tvErrorScore, "field 'tvErrorScore'", TextView.class);
        target.tvCollectScore = Utils.f(source, R.id.tvCollectScore, "field 'tvCollectScore'", TextView.class);
        View view;
        view = Utils.e(source, R.id.cl_error, "field 'clError' and method 'clickWay'");
        target.clError = view;
        // The views are kept so that a() can detach their listeners after the target's fields are
        // cleared.
        clErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void b(View p0) {
                target.clickWay(p0);
            }
        });
        view = Utils.e(source, R.id.cl_collect, "field 'clCollect' and method 'clickWay'");
        target.clCollect = view;
        clCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void b(View p0) {
                target.clickWay(p0);
            }
        });
        view = Utils.e(source, R.id.ClearMistakeError, "method 'clickWay'");
        clearErrorButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void b(View p0) {
                target.clickWay(p0);
            }
        });
        view = Utils.e(source, R.id.ClearMistakeCollect, "method 'clickWay'");
        clearCollectButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void b(View p0) {
                target.clickWay(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void a() {
        MistakesActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvErrorScore = null;
        target.tvCollectScore = null;
        target.clError = null;
        target.clCollect = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        clErrorView.setOnClickListener(null);
        clErrorView = null;
        clCollectView.setOnClickListener(null);
        clCollectView = null;
        clearErrorButton.setOnClickListener(null);
        clearErrorButton = null;
        clearCollectButton.setOnClickListener(null);
        clearCollectButton = null;
    }
}
