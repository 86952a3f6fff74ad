/*
 * Lets the user pick a place on a map and returns it to the caller as an address with latitude and
 * longitude. The base class calls setupActivityComponent to inject the MapPresenter, initView for
 * the layout, then initData, which builds the list and map and either centres on the device
 * position or waits for a location fix. Each new center gets a marker and a reverse-geocode
 * request through the presenter, whose answer arrives in showLocationInfo and fills the list with
 * one entry. Tapping that entry in onPoiSelected sets RESULT_OK with the address and coordinates
 * and finishes.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.edu.dzxc.MyApplication;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultMapLocationInfoBean;
import com.edu.dzxc.mvp.presenter.MapPresenter;
import com.jess.arms.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;
import unnamed.LatLngUtils;
import com.jess.arms.utils.Preconditions;
import unnamed.MapComponentImpl;
import unnamed.MapContract;
import unnamed.PoiAdapter;
import com.jess.arms.utils.ArmsUtils;

public class MapPlaceChooseActivity extends BaseActivity<MapPresenter>
  implements MapContract.MapContractView, PoiAdapter.OnPoiSelectedListener {

  public static final String TAG = "MapPlaceChooseActivity";

  public static final int DEFAULT_LIMIT = 500;

  public MapView mapView;

  public AMap aMap;

  public LatLng center;

  public Marker centerMarker;

  public Handler handler;

  public RecyclerView recyclerView;

  public PoiAdapter poiAdapter;

  /**
   * Set by onPoiSelected so the next map click only moves center, with no new marker or lookup;
   * the click handler clears it again.
   */
  public boolean suppressMapClick = false;

  /**
   * Uses exact double equality on both coordinates, so points differing in any digit count as
   * different.
   */
  public static boolean isSameLocation(LatLng cur, LatLng old) {
    return cur.latitude == old.latitude && cur.longitude == old.longitude;
  }

  /**
   * Called from the application's location listener once a fix arrives, recentring on it.
   */
  private void onLocationReady() {
    setCurPoint();
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    initViews(savedInstanceState);

    findViewById(R.id.iv_map_position)
      .setOnClickListener(view -> setCurPoint());

    String latitude = MyApplication.getInstance().latitude
      + "";
    // Double.MIN_VALUE prints as "4.9E-324", so that string or any latitude at or below zero
    // counts as no fix yet; then a listener is registered and system location starts, otherwise
    // the stored position is used at once.
    if ("4.9E-324".equals(latitude) || MyApplication.getInstance()
      .latitude <= 0) {
      // The application singleton holds the listener, so it keeps only a weak reference and skips
      // the call once the activity is gone or destroyed.
      final WeakReference<MapPlaceChooseActivity> activityRef = new WeakReference<>(this);
      MyApplication.getInstance().addListener(() -> {
        MapPlaceChooseActivity activity = activityRef.get();
        if (activity != null && !activity.isDestroyed()) {
          activity.onLocationReady();
        }
      });
      MyApplication.getInstance().startSystemLocation();
    } else {

      setCurPoint();
    }

  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_map_choose_place_main;
  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    MapComponentImpl.builder()
      .appComponent(appComponent)
      .view(this)
      .build()
      .injectPlaceChooseActivity(this);
  }

  public final void initViews(Bundle savedInstanceState) {
    initRecyclerView();
    handler = new Handler(getMainLooper());
    initMap(savedInstanceState);
  }

  public final void initMap(Bundle savedInstanceState) {
    mapView = findViewById(R.id.mapview);
    if (mapView == null) {
      return;
    }
    mapView.onCreate(savedInstanceState);
    aMap = mapView.getMap();
    if (aMap == null) {
      return;
    }
    // Fixed starting point used for the first marker and lookup when the map finishes loading;
    // setCurPoint replaces it once a position is known.
    center = new LatLng(30.214297, 120.218728);
    aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
      @Override
      public void onMapLoaded() {
        Log.e(TAG, "onMapLoaded");
        createCenterMarker();
        requestReverseGeocode(center);
      }
    });

    aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
      @Override
      public void onMapClick(LatLng latLng) {
        Log.e(TAG, "onMapClick:" + latLng);
        // When suppressed, center still follows the click but nothing is drawn or requested, and
        // resetting the flag means only one click is swallowed.
        if (suppressMapClick) {
          if (!isSameLocation(center, latLng)) {
            center = latLng;
          }
          suppressMapClick = false;
          return;
        }
        // A click on the current center does nothing, so repeated taps do not repeat the lookup.
        if (isSameLocation(center, latLng)) {
          return;
        }
        center = latLng;
        createCenterMarker();
        requestReverseGeocode(center);
      }
    });
    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
    aMap.setMyLocationEnabled(false);
  }

  public final void initRecyclerView() {
    recyclerView = findViewById(R.id.poi_list);
    if (recyclerView == null) {
      return;
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
  }

  public final void requestReverseGeocode(LatLng latLng) {
    Log.e(TAG, "reverseRequest " + latLng);
    if (latLng == null) {
      return;
    }
    // The answer comes back later through showLocationInfo.
    mPresenter.loadLocationInfo(latLng.latitude, latLng.longitude);
  }

  @Override
  public void showLocationInfo(ResultMapLocationInfoBean info) {
    // A null result shows info.msg instead. Otherwise the single list item is built with county
    // code as id, the result location as point, addressComponent.address as title and
    // formatted_address as snippet.
    if (info.result != null) {
      List<PoiItem> poiItems = new ArrayList<>();
      poiItems.add(0, new PoiItem(info.result.addressComponent.county_code, new LatLonPoint(
        info.result.location.lat, info.result.location.lon), info.result.addressComponent.address,
        info.result.formatted_address));
      // Made on the first result and reused after, so the selection listener is attached once.
      if (poiAdapter == null) {
        poiAdapter = new PoiAdapter(poiItems);
        recyclerView.setAdapter(poiAdapter);
        poiAdapter.setListener(this);
      } else {
        poiAdapter.updateData(poiItems);
      }
      aMap.animateCamera(
        CameraUpdateFactory.newLatLngZoom(LatLngUtils.toLatLng(poiItems.get(0).getLatLonPoint()), 15));
    } else {
      showMessage(info.msg);
    }
  }

  @Override
  public void onPoiSelected(int index, PoiItem item, boolean fromSearch) {
    Log.e(TAG, "onItemClick " + index);

    if (item == null || item.getLatLonPoint() == null) {
      return;
    }

    // A list tap moves the camera to the chosen point and arms suppressMapClick before the result
    // is returned.
    if (!fromSearch) {
      // the next map click only updates the center point
      suppressMapClick = true;
      aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
        LatLngUtils.toLatLng(item.getLatLonPoint()), 15));
    }

    Intent intent = new Intent();

    // The snippet, the formatted address when built by showLocationInfo, is preferred; the title
    // is used when it is null.
    if (item.getSnippet() != null) {
      intent.putExtra("address", item.getSnippet());
    } else {
      intent.putExtra("address", item.getTitle());
    }

    intent.putExtra("latitude", item.getLatLonPoint().getLatitude());
    intent.putExtra("longitude", item.getLatLonPoint().getLongitude());
    setResult(RESULT_OK, intent);
    finish();
  }

  public final void createCenterMarker() {
    Log.e(TAG, "createCenterMarker");
    Projection projection = aMap.getProjection();
    if (projection == null) {
      return;
    }
    projection.toScreenLocation(center);
    BitmapDescriptor markerEndIcon = BitmapDescriptorFactory
      .fromResource(R.drawable.icon_binding_point);
    if (markerEndIcon == null) {
      return;
    }
    MarkerOptions markerEndOptions = new MarkerOptions().position(center)
      .icon(markerEndIcon)
      .setFlat(false)
      .anchor(0.5f, 0.5f);
    if (centerMarker != null) {
      centerMarker.remove();
    }
    centerMarker = aMap.addMarker(markerEndOptions);
    markerEndIcon.recycle();
  }

  /**
   * Used by the position button and onLocationReady; it replaces center with the application's
   * stored position, then marks and looks it up.
   */
  public final void setCurPoint() {
    Log.e(TAG, "setCurPoint");

    center = new LatLng(MyApplication.getInstance().latitude, MyApplication.getInstance().longitude);

    createCenterMarker();

    requestReverseGeocode(center);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    if (aMap != null) {
      aMap.setMyLocationEnabled(false);
    }
    if (mapView != null) {
      mapView.onDestroy();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mapView != null) {
      mapView.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mapView != null) {
      mapView.onResume();
    }
  }
}
