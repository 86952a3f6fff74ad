/*
 * ButterKnife view binding for CompleteInfoActivity. It assigns the three text inputs, the address
 * text and the address layout to the activity's fields. Clicks on the address text and the save
 * button are routed to onclickWay through DebouncingOnClickListener, which drops rapid repeat
 * clicks. unbind nulls the fields, detaches both listeners and throws if it runs a second time.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
    public CompleteInfoActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    public View tvAddressView;
    public View saveButtonView;

    @UiThread
    public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
        this.target = target;

        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.etUserPhone, "field 'etUserPhone'", EditText.class);
        target.lnChooseAddress = Utils.findRequiredViewAsType(source, R.id.lnChooseAddress, "field 'lnChooseAddress'", TextInputLayout.class);
        // tvAddress is found once and used both as a field and as a click source; castView then
        // checks that it is a TextView.
        View view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onclickWay'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        tvAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickWay(p0);
            }
        });
        target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.etUserAddress, "field 'etUserAddress'", EditText.class);
        // The save button has no field on the activity and is held only through saveButtonView.
        saveButtonView = Utils.findRequiredView(source, R.id.btn_save, "method 'onclickWay'");
        saveButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickWay(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etUserName = null;
        target.etUserPhone = null;
        target.lnChooseAddress = null;
        target.tvAddress = null;
        target.etUserAddress = null;

        // Besides nulling the fields, unbind removes the listeners so these views no longer call
        // back into the activity.
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;

        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
