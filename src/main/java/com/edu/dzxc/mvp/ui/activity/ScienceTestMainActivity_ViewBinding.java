/*
 * Binds four views of ScienceTestMainActivity into its fields and wires three clickable views,
 * tv_name, btn_start and cv_user_pic, to its onClickView. Each view is looked up by id under the
 * given root, or under the window's decor view for the one-argument constructor. A view that is
 * missing or has the wrong type fails at once. The clickable views are also kept here, so unbind
 * can remove their listeners after clearing the fields.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class ScienceTestMainActivity_ViewBinding implements Unbinder {
    public ScienceTestMainActivity target;

    /**
     * These are held only so that unbind can detach their listeners.
     */
    public View tvNameView;
    public View btnStartView;
    public View userPicView;

    @UiThread
    public ScienceTestMainActivity_ViewBinding(ScienceTestMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScienceTestMainActivity_ViewBinding(final ScienceTestMainActivity target, View source) {
        this.target = target;

        View view;
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.btn_more_info = Utils.findRequiredViewAsType(source, R.id.btn_more_info, "field 'btn_more_info'", TextView.class);
        // tv_name is both a field and a click target, so one lookup serves both. castView then
        // checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClickView'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameView = view;
        // ButterKnife's debouncing listener drops a click that comes before the main thread has
        // handled the previous one. This applies across all bound views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });
        target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
        // btn_start and cv_user_pic are used only as click targets, so they are not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClickView'");
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_user_pic, "method 'onClickView'");
        userPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScienceTestMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat unbind call fails on the check above.
        this.target = null;

        target.tv_type = null;
        target.btn_more_info = null;
        target.tvName = null;
        target.ivUserPic = null;

        // Removing the listeners drops their hold on the activity, since each listener captures
        // target.
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        btnStartView.setOnClickListener(null);
        btnStartView = null;
        userPicView.setOnClickListener(null);
        userPicView = null;
    }
}
