/*
 * Binds ten views of SchoolPeopleInfoMoreActivity into its fields by resource id, and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up each id under the given root and fails at once if a view is missing. It also fails if a view
 * does not match the field's type. No click listeners are set here; the activity wires its two
 * buttons itself. unbind nulls every field and may run only once.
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


public class SchoolPeopleInfoMoreActivity_ViewBinding implements Unbinder {
    public SchoolPeopleInfoMoreActivity target;

    @UiThread
    public SchoolPeopleInfoMoreActivity_ViewBinding(SchoolPeopleInfoMoreActivity target) {
        // The search covers the whole window, so the layout must already be set as the content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolPeopleInfoMoreActivity_ViewBinding(SchoolPeopleInfoMoreActivity target, View source) {
        this.target = target;

        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserDay = Utils.findRequiredViewAsType(source, R.id.tvUserDay, "field 'tvUserDay'", TextView.class);
        target.tvZjcx = Utils.findRequiredViewAsType(source, R.id.tvZjcx, "field 'tvZjcx'", TextView.class);
        // This one and the two buttons below are kept as plain Views, so no type check is made.
        target.cl_user_info = Utils.findRequiredView(source, R.id.cl_user_info, "field 'cl_user_info'");
        target.ll_word = Utils.findRequiredView(source, R.id.ll_word, "field 'll_word'");
        target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
        target.rv_tag_list = Utils.findRequiredViewAsType(source, R.id.rv_tag_list, "field 'rv_tag_list'", RecyclerView.class);
        target.btnModify = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify'");
        target.btnDelete = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolPeopleInfoMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind call fails on the check above instead of
        // nulling fields twice.
        this.target = null;

        target.iv_avatar = null;
        target.tvUserName = null;
        target.tvUserDay = null;
        target.tvZjcx = null;
        target.cl_user_info = null;
        target.ll_word = null;
        target.tv_word = null;
        target.rv_tag_list = null;
        target.btnModify = null;
        target.btnDelete = null;
    }
}
