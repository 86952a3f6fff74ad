package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds RegisterActivity's phone and code inputs, its two dropdowns and its two buttons to views
 * under a root view. By default that root is the window's decor view. Both buttons forward clicks
 * to the activity's single onClick, which tells them apart by view id. The button views are also
 * kept in this object so unbind can detach their listeners as well as clear the activity's fields.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    public RegisterActivity target;

    public View btnCodeView;
    public View btnRegView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'ed_phone'", EditText.class);
        target.ed_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'ed_code'", EditText.class);
        target.actv_type = Utils.findRequiredViewAsType(source, R.id.actv_type, "field 'actv_type'", AutoCompleteTextView.class);
        target.actv_area = Utils.findRequiredViewAsType(source, R.id.actv_area, "field 'actv_area'", AutoCompleteTextView.class);

        View btnCode = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onClick'");
        target.btn_code = Utils.castView(btnCode, R.id.btn_code, "field 'btn_code'", Button.class);
        this.btnCodeView = btnCode;
        // DebouncingOnClickListener drops a repeat click that arrives before it re-enables on the
        // main thread, so a fast double tap does not send two codes or two registrations.
        btnCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View btnReg = Utils.findRequiredView(source, R.id.btn_reg, "field 'btn_reg' and method 'onClick'");
        target.btn_reg = Utils.castView(btnReg, R.id.btn_reg, "field 'btn_reg'", Button.class);
        this.btnRegView = btnReg;
        btnReg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // Checked before anything is cleared, so a second unbind throws instead of touching
        // listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_phone = null;

        target.ed_code = null;
        target.actv_type = null;
        target.actv_area = null;
        target.btn_code = null;
        target.btn_reg = null;

        // Removing the listeners drops their references to the activity. The stored views are then
        // nulled too.
        this.btnCodeView.setOnClickListener(null);
        this.btnCodeView = null;
        this.btnRegView.setOnClickListener(null);
        this.btnRegView = null;
    }
}
