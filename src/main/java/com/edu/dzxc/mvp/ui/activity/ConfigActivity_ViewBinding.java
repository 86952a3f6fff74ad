/*
 * ButterKnife view binding for ConfigActivity. It assigns the upgrade text and the check-update
 * row to the activity's fields. Clicks on the check-update, logout, contract and privacy rows go
 * to onClickWay through DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls
 * the two fields, detaches all four listeners and throws if it runs a second time.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edu.dzxc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfigActivity_ViewBinding implements Unbinder {
    public ConfigActivity target;

    /**
     * Each row view is kept so unbind can detach its listener; of these, only rlCheckNew is also
     * an activity field.
     */
    public View rlCheckNewView;
    public View rlLogOutView;
    public View rlContractView;
    public View rlPrivacyView;

    @UiThread
    public ConfigActivity_ViewBinding(ConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfigActivity_ViewBinding(final ConfigActivity target, View source) {
        this.target = target;

        target.tvUpgradeDesc = Utils.findRequiredViewAsType(source, R.id.tvUpgradeDesc, "field 'tvUpgradeDesc'", TextView.class);
        // rlCheckNew serves as both a field and a click source, so it is found once and then cast
        // to RelativeLayout.
        View view = Utils.findRequiredView(source, R.id.rlCheckNew, "field 'rlCheckNew' and method 'onClickWay'");
        target.rlCheckNew = Utils.castView(view, R.id.rlCheckNew, "field 'rlCheckNew'", RelativeLayout.class);
        rlCheckNewView = view;
        rlCheckNewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWay(p0);
            }
        });
        // The logout, contract and privacy rows are found only to attach listeners; a missing id
        // fails the binding with the quoted description.
        rlLogOutView = Utils.findRequiredView(source, R.id.rlLogOut, "method 'onClickWay'");
        rlLogOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWay(p0);
            }
        });
        rlContractView = Utils.findRequiredView(source, R.id.rlContract, "method 'onClickWay'");
        rlContractView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWay(p0);
            }
        });
        rlPrivacyView = Utils.findRequiredView(source, R.id.rlPrivacy, "method 'onClickWay'");
        rlPrivacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWay(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfigActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvUpgradeDesc = null;
        target.rlCheckNew = null;

        rlCheckNewView.setOnClickListener(null);
        rlCheckNewView = null;
        rlLogOutView.setOnClickListener(null);
        rlLogOutView = null;
        rlContractView.setOnClickListener(null);
        rlContractView = null;
        rlPrivacyView.setOnClickListener(null);
        rlPrivacyView = null;
    }
}
