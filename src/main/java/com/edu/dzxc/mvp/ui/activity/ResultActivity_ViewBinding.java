/*
 * Connects ResultActivity's fields and click handler to the views of a layout. The constructor
 * looks up each required view by id, casts it to the field's type and stores it in the target. It
 * also gives five views a debouncing listener that forwards clicks to target.onClick, and keeps
 * its own references to those five so unbind can detach them. unbind clears everything it set and
 * works only once; a second call throws IllegalStateException.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class ResultActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    public ResultActivity target;

    /**
     * These view references exist only so unbind can remove their click listeners.
     */
    public View tvNameView;
    public View btnResetView;
    public View btnSimulationTestView;
    public View cvUserPicView;
    public View llMessageView;

    @UiThread
    public ResultActivity_ViewBinding(ResultActivity target) {
        // Uses the window's decor view as the root so any view in the activity can be found; the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResultActivity_ViewBinding(final ResultActivity target, View source) {
        this.target = target;

        View view;
        // tv_name is both a field and a click target, so it is looked up once with a description
        // naming both; required lookups throw when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", android.widget.TextView.class);
        tvNameView = view;
        // The debouncing listener ignores repeated clicks in quick succession, so one tap runs
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", android.widget.ImageView.class);
        target.pbPassRate = Utils.findRequiredViewAsType(source, R.id.pb_pass_rate, "field 'pbPassRate'", com.edu.dzxc.mvp.ui.widget.RoundProgressBarWidthProgress.class);
        target.tvPassRate = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate, "field 'tvPassRate'", android.widget.TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", android.widget.ImageView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", android.widget.TextView.class);
        target.tvScoreText = Utils.findRequiredViewAsType(source, R.id.tv_score_text, "field 'tvScoreText'", android.widget.TextView.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", android.widget.TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", android.widget.TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", android.widget.TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", androidx.recyclerview.widget.RecyclerView.class);
        // Kept as a plain View, so no cast is needed.
        target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
        // btn_reset, btn_simulation_test, cv_user_pic and ll_message have no fields; they are
        // looked up only to attach listeners that match the ids onClick handles.
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
        btnResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_simulation_test, "method 'onClick'");
        btnSimulationTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_user_pic, "method 'onClick'");
        cvUserPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
        llMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultActivity target = this.target;
        // Guards against a double unbind, which would otherwise fail later on the already-nulled
        // view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from keeping its views after unbinding.
        target.tvName = null;
        target.ivUserPic = null;
        target.pbPassRate = null;
        target.tvPassRate = null;
        target.ivImg = null;
        target.tvScore = null;
        target.tvScoreText = null;
        target.tvFlag = null;
        target.tvTime = null;
        target.tvCarType = null;
        target.rvList = null;
        target.llErrorPage = null;

        // Listeners are removed before the references are dropped, because each listener holds the
        // target activity.
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
        btnSimulationTestView.setOnClickListener(null);
        btnSimulationTestView = null;
        cvUserPicView.setOnClickListener(null);
        cvUserPicView = null;
        llMessageView.setOnClickListener(null);
        llMessageView = null;
    }
}
