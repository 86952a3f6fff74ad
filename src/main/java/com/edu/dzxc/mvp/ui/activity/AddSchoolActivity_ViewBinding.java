package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class AddSchoolActivity_ViewBinding implements Unbinder {
    public AddSchoolActivity target;

    @UiThread
    public AddSchoolActivity_ViewBinding(AddSchoolActivity target) {
        // Binds against the decor view, so the content layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each description string names the target field, so a lookup failure can say which field it
     * was.
     */
    @UiThread
    public AddSchoolActivity_ViewBinding(AddSchoolActivity target, View source) {
        this.target = target;

        target.etAllName = Utils.findRequiredViewAsType(source, R.id.etAllName, "field 'etAllName'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
        target.etLinkPhone = Utils.findRequiredViewAsType(source, R.id.etLinkPhone, "field 'etLinkPhone'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
        target.btnPosition = Utils.findRequiredView(source, R.id.btn_position, "field 'btnPosition'");
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
        target.btnSave = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    }

    /**
     * The target is cleared before the fields, so a second call fails with IllegalStateException
     * instead of running twice.
     */
    @Override
    @CallSuper
    public void a() {
        AddSchoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the views be released with the window.
        target.etAllName = null;
        target.etName = null;
        target.etLinkPhone = null;
        target.tvArea = null;
        target.btnPosition = null;
        target.etAddress = null;
        target.btnSave = null;
    }
}
