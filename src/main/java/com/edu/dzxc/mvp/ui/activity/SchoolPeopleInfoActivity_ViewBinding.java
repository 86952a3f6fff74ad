/*
 * Binds six views of SchoolPeopleInfoActivity into its fields by resource id, and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up each id under the given root and fails at once if a view is missing or has the wrong type.
 * unbind nulls every field and may run only once.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.google.android.material.tabs.TabLayout;


public class SchoolPeopleInfoActivity_ViewBinding implements Unbinder {
    public SchoolPeopleInfoActivity target;

    @UiThread
    public SchoolPeopleInfoActivity_ViewBinding(SchoolPeopleInfoActivity target) {
        // The decor view is the root of the whole window, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolPeopleInfoActivity_ViewBinding(SchoolPeopleInfoActivity target, View source) {
        this.target = target;

        target.toolbarTitleSub = Utils.findRequiredViewAsType(source, R.id.toolbar_title_sub, "field 'toolbarTitleSub'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        // This one is kept as a plain View, so no type check is made.
        target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
        target.iv_error_page = Utils.findRequiredViewAsType(source, R.id.iv_error_page, "field 'iv_error_page'", ImageView.class);
        target.tv_error_page = Utils.findRequiredViewAsType(source, R.id.tv_error_page, "field 'tv_error_page'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolPeopleInfoActivity target = this.target;
        // The first call clears target, so any later call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleSub = null;
        target.tabLayout = null;
        target.rv_list = null;
        target.llErrorPage = null;
        target.iv_error_page = null;
        target.tv_error_page = null;
    }
}
