/*
 * Fills the activity's @BindView fields from views found by id, and clears them again on unbind.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class CoachAddImageActivity_ViewBinding implements Unbinder {
    public CoachAddImageActivity target;

    @UiThread
    public CoachAddImageActivity_ViewBinding(CoachAddImageActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoachAddImageActivity_ViewBinding(CoachAddImageActivity target, View source) {
        this.target = target;
        // Each lookup throws with the quoted field name if the id is missing or has the wrong
        // type.
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.ll_tags = Utils.findRequiredView(source, R.id.ll_tags, "field 'll_tags'");
        target.tv_update_title = Utils.findRequiredViewAsType(source, R.id.tv_update_title, "field 'tv_update_title'", TextView.class);
        target.tv_update_message = Utils.findRequiredViewAsType(source, R.id.tv_update_message, "field 'tv_update_message'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.btnOk = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CoachAddImageActivity target = this.target;
        // Unbinding twice throws, since the target is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_message = null;
        target.ll_tags = null;
        target.tv_update_title = null;
        target.tv_update_message = null;
        target.rvList = null;
        target.btnOk = null;
    }
}
