/*
 * Connects the views of the inflated layout to the fields of `PointsDetailsFragment` and releases
 * them again in `unbind`.
 */
package com.edu.dzxc.mvp.ui.fragment;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


public class PointsDetailsFragment_ViewBinding implements Unbinder {
    public PointsDetailsFragment target;

    @UiThread
    public PointsDetailsFragment_ViewBinding(PointsDetailsFragment target, View source) {
        this.target = target;

        // Each lookup requires the id in `source` and casts the view to the field's type, so a
        // layout without one of these ids fails at binding time rather than later.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PointsDetailsFragment target = this.target;
        // `target` is cleared before the fields, so a second `unbind` call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.smartRefreshLayout = null;
        target.llErrorPage = null;
    }
}
