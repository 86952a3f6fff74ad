/*
 * Butter Knife binding for SpecificActivity. The constructor finds the recycler view and the four
 * question-type buttons in the given root and routes their clicks to onClick, and unbind undoes
 * all of it. The button views are kept in fields so unbind can remove their listeners, and unbind
 * works once and throws on a second call.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecificActivity_ViewBinding implements Unbinder {
    public SpecificActivity target;

    /**
     * Kept only so unbind can clear this view's listener, as are the three fields below.
     */
    public View viewSingle;

    public View viewJudge;

    public View viewWord;

    public View viewPic;

    @UiThread
    public SpecificActivity_ViewBinding(SpecificActivity target) {
        // Without an explicit root, the window decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecificActivity_ViewBinding(final SpecificActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw if an id is missing from the layout, using the description
        // string to name the field or method.
        target.rvSpecific = Utils.findRequiredViewAsType(source, R.id.rv_specific, "field 'rvSpecific'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_single, "method 'onClick'");
        viewSingle = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_word, "method 'onClick'");
        viewWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_judge, "method 'onClick'");
        viewJudge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_pic, "method 'onClick'");
        viewPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SpecificActivity target = this.target;
        // target is cleared first, so any second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSpecific = null;

        // Removing the listeners stops the views from holding references to the activity.
        viewSingle.setOnClickListener(null);
        viewSingle = null;
        viewWord.setOnClickListener(null);
        viewWord = null;
        viewJudge.setOnClickListener(null);
        viewJudge = null;
        viewPic.setOnClickListener(null);
        viewPic = null;

    }
}
