/*
 * Connects MistakesExerciseActivity to its layout. The title text and the fail icon are both
 * fields and click targets, and both route to onClick through debouncing listeners. The baseline,
 * the pager and the pass icon are fields only. unbind clears every field and listener and throws
 * if it is called again.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class MistakesExerciseActivity_ViewBinding implements Unbinder {
    public MistakesExerciseActivity target;

    /**
     * Holds the two clickable views so unbind can remove their listeners.
     */
    public View view2131297497;
    public View view2131297536;

    @UiThread
    public MistakesExerciseActivity_ViewBinding(MistakesExerciseActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MistakesExerciseActivity_ViewBinding(final MistakesExerciseActivity target, View source) {
        this.target = target;

        View view;
        target.baseline = Utils.findRequiredView(source, R.id.baseline, "field 'baseline'");
        // A single lookup serves both the field and the click handler; the description string
        // names both uses if the view is missing.
        view = Utils.findRequiredView(source, R.id.toolbar_title_sub, "field 'toolbarTitleSub' and method 'onClick'");
        // castView checks that the view found is a TextView before assigning it.
        target.toolbarTitleSub = Utils.castView(view, R.id.toolbar_title_sub, "field 'toolbarTitleSub'", TextView.class);
        view2131297497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Throws if the pager is missing or is not a ViewPager2.
        target.rvExam = Utils.findRequiredViewAsType(source, R.id.rv_exam, "field 'rvExam'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.tvFail, "field 'tvFail' and method 'onClick'");
        target.tvFail = Utils.castView(view, R.id.tvFail, "field 'tvFail'", ImageView.class);
        view2131297536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivPass = Utils.findRequiredViewAsType(source, R.id.ivPass, "field 'ivPass'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MistakesExerciseActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseline = null;
        target.toolbarTitleSub = null;
        target.rvExam = null;
        target.tvFail = null;
        target.ivPass = null;

        // Removing the listeners drops their captured reference to the old activity.
        view2131297497.setOnClickListener(null);
        view2131297497 = null;
        view2131297536.setOnClickListener(null);
        view2131297536 = null;
    }
}
