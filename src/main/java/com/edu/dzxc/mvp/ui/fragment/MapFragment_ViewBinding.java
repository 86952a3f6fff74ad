/*
 * Binds the map fragment's tab bar, map view, list and four plain views from an inflated layout
 * into the fragment's fields. unbind clears them all again and releases the fragment reference.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.amap.api.maps.MapView;
import com.edu.dzxc.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class MapFragment_ViewBinding implements Unbinder {
  public MapFragment target;

  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view is of another class. The quoted
    // text names the field in the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    // These four use the untyped lookup, so only their presence is checked, with no class check.
    target.ll_list = Utils.findRequiredView(source, R.id.ll_list, "field 'll_list'");
    target.iv_map_position = Utils.findRequiredView(source, R.id.iv_map_position, "field 'iv_map_position'");
    target.btn_screen = Utils.findRequiredView(source, R.id.btn_screen, "field 'btn_screen'");
    target.ll_my_coach = Utils.findRequiredView(source, R.id.ll_my_coach, "field 'll_my_coach'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this reference first makes a second unbind fail at the check above instead of
    // clearing twice.
    this.target = null;

    target.tabLayout = null;
    // This only drops the field reference; no map view lifecycle method is called here.
    target.mMapView = null;
    target.mRecyclerView = null;
    target.ll_list = null;
    target.iv_map_position = null;
    target.btn_screen = null;
    target.ll_my_coach = null;
  }
}
