/*
 * Binds CommunityFragment's nine annotated view fields to views looked up by id under a given
 * source view, and sets them back to null on unbind. CommunityFragment null-checks some of these
 * views in setLoading because they can be null after unbind.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edu.dzxc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class CommunityFragment_ViewBinding implements Unbinder {
  public CommunityFragment target;

  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has the wrong type, so the layout must contain all nine ids.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btnBackTop = Utils.findRequiredView(source, R.id.btn_back_top, "field 'btnBackTop'");
    target.llErrorPage = Utils.findRequiredView(source, R.id.ll_error_page, "field 'llErrorPage'");
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_sort_type, "field 'radioGroup'", RadioGroup.class);
    target.btnSortTypeLastRelease = Utils.findRequiredViewAsType(source, R.id.btn_sort_type_last_release, "field 'btnSortTypeLastRelease'", RadioButton.class);
    target.btnSortTypeBest = Utils.findRequiredViewAsType(source, R.id.btn_sort_type_best, "field 'btnSortTypeBest'", RadioButton.class);
    target.btnSortTypeKm2 = Utils.findRequiredViewAsType(source, R.id.btn_sort_type_km2, "field 'btnSortTypeKm2'", RadioButton.class);
    target.btnSortTypeKm3 = Utils.findRequiredViewAsType(source, R.id.btn_sort_type_km3, "field 'btnSortTypeKm3'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefreshLayout = null;
    target.btnBackTop = null;
    target.llErrorPage = null;
    target.radioGroup = null;
    target.btnSortTypeLastRelease = null;
    target.btnSortTypeBest = null;
    target.btnSortTypeKm2 = null;
    target.btnSortTypeKm3 = null;
  }
}
