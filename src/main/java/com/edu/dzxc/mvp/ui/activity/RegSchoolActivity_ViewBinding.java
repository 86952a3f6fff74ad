/*
 * Binds RegSchoolActivity's school code text, position text, licence image and its clear button to
 * views under a root view. By default that root is the window's decor view. Each lookup is
 * required and checks the type, so a missing or mismatched view throws while binding.
 */
package com.edu.dzxc.mvp.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;


public class RegSchoolActivity_ViewBinding implements Unbinder {
    public RegSchoolActivity target;

    @UiThread
    public RegSchoolActivity_ViewBinding(RegSchoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegSchoolActivity_ViewBinding(RegSchoolActivity target, View source) {
        this.target = target;

        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
        target.ivBusinessLicenseClear = Utils.findRequiredViewAsType(source, R.id.iv_business_license_clear, "field 'ivBusinessLicenseClear'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegSchoolActivity target = this.target;
        // Nulling target first makes unbind single-use: a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCode = null;
        target.tvPosition = null;
        target.ivBusinessLicense = null;
        target.ivBusinessLicenseClear = null;
    }
}
