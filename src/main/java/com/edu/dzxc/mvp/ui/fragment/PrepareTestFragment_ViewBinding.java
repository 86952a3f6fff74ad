/*
 * Binds the seven views of `PrepareTestFragment` to its fields and routes taps on the two subject
 * rows and the two buttons to `onClickView`. The four clickable views are kept in fields so
 * `unbind` can remove their listeners and release all references.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrepareTestFragment_ViewBinding implements Unbinder {
    public PrepareTestFragment target;

    /**
     * These references exist only so `unbind` can detach the click listeners that the constructor
     * installed.
     */
    public View llSubject1View;
    public View llSubject4View;
    public View btnStartView;
    public View btnScorePastView;

    @UiThread
    public PrepareTestFragment_ViewBinding(final PrepareTestFragment target, View source) {
        this.target = target;

        // Each lookup requires the id to be in `source` with the expected view type, so a layout
        // missing one fails at binding time.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
        target.tv_subject1 = Utils.findRequiredViewAsType(source, R.id.tv_subject1, "field 'tv_subject1'", TextView.class);
        target.tv_subject4 = Utils.findRequiredViewAsType(source, R.id.tv_subject4, "field 'tv_subject4'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_standard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tv_standard'", TextView.class);
        target.tv_score_rule = Utils.findRequiredViewAsType(source, R.id.tv_score_rule, "field 'tv_score_rule'", TextView.class);
        // The description passed to each lookup names the target method, so an error names
        // `onClickView` if the view is missing.
        llSubject1View = Utils.findRequiredView(source, R.id.ll_subject1, "method 'onClickView'");
        // DebouncingOnClickListener calls `doClick` but ignores a rapid repeat tap, so a double
        // tap on start does not launch two exams.
        llSubject1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Subject 4 uses the same listener type, and `onClickView` tells the views apart by id.
        llSubject4View = Utils.findRequiredView(source, R.id.ll_subject4, "method 'onClickView'");
        llSubject4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The start button is wired the same way; whether a tap starts an exam is decided in
        // `onClickView`.
        btnStartView = Utils.findRequiredView(source, R.id.btn_start, "method 'onClickView'");
        btnStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The best-score button also goes through `onClickView`, which opens BestScoreActivity.
        btnScorePastView = Utils.findRequiredView(source, R.id.btn_score_past, "method 'onClickView'");
        btnScorePastView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrepareTestFragment target = this.target;
        // `target` is cleared first, so calling `unbind` a second time throws rather than touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled so they no longer point at the released layout.
        target.refresh_layout = null;
        target.tv_subject1 = null;
        target.tv_subject4 = null;
        target.tv_type = null;
        target.tv_time = null;
        target.tv_standard = null;
        target.tv_score_rule = null;

        // Each listener is removed before its reference is dropped, so a view that is still alive
        // no longer calls into the fragment.
        llSubject1View.setOnClickListener(null);
        llSubject1View = null;
        llSubject4View.setOnClickListener(null);
        llSubject4View = null;
        btnStartView.setOnClickListener(null);
        btnStartView = null;
        btnScorePastView.setOnClickListener(null);
        btnScorePastView = null;
    }
}
