/*
 * Shows one map entry passed in through the intent: a header with avatar, name, licence, residence
 * and distance, plus a map centred on that entry. onCreate reads the parcelable "data" extra as a
 * MapFragment.MyItem, fills the header, takes the device position from MyApplication as center,
 * then initHandler builds the map and setCurrentPoint draws the markers. Two markers result: the
 * binding-point icon at the device position and a masked-name label at the entry's position. The
 * MapView follows this activity's pause, resume and destroy callbacks.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.edu.dzxc.MyApplication;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.fragment.MapFragment;

public class MapInfoActivity extends AppCompatActivity {

  public static final String TAG = "MapPlaceChooseActivity";

  public static final int DEFAULT_LIMIT = 500;

  public MapView mapView;

  public AMap aMap;

  public LatLng center;

  public Marker centerMarker;

  public Handler handler;

  public MapFragment.MyItem item;

  public ImageView childPicView;
  public TextView nameView;
  public TextView typeView;
  public TextView detailView;
  public TextView distanceView;
  public TextView extraView;

  /**
   * Runs after item is set, because initMap reads item.getPosition() to place the camera.
   */
  public final void initHandler(Bundle savedInstanceState) {
    handler = new Handler(getMainLooper());
    initMap(savedInstanceState);
  }

  /**
   * Either null check leaves aMap unset, and createCenterMarker calls aMap.getProjection() with no
   * check, so it relies on this method finding both the view and its map.
   */
  public final void initMap(Bundle savedInstanceState) {
    mapView = findViewById(R.id.mapview);
    if (mapView == null) {
      return;
    }
    // The saved state goes through MapView.onCreate before getMap() and any drawing; later
    // lifecycle steps are forwarded in onPause, onResume and onDestroy.
    mapView.onCreate(savedInstanceState);
    aMap = mapView.getMap();
    if (aMap == null) {
      return;
    }
    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(item.getPosition(), 15));

    aMap.setMyLocationEnabled(false);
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
    // Removing the previous marker first keeps a single center marker if this method runs again.
    if (centerMarker != null) {
      centerMarker.remove();
    }
    centerMarker = aMap.addMarker(markerEndOptions);
    // The descriptor is recycled only after addMarker has used it.
    markerEndIcon.recycle();

    // Second marker at the item's position, labelled with the first character of the name plus
    // "**". An empty name gives just "**".
    aMap.addMarker(new MarkerOptions()
        .position(item.getPosition())
        .setFlat(false)
        .anchor(0.5f, 0.5f)
        .icon(createNameIcon(item.getName().substring(0, Math.min(1, item.getName().length())) + "**"))
      );
  }

  /**
   * The cases fall through, so asterisks add up by length: "" stays "", "A" gives "A", "AB" gives
   * "A*", and "Abc" or longer gives "A**". The text goes into an inflated layout, and that whole
   * view becomes the marker bitmap.
   */
  public BitmapDescriptor createNameIcon(String name) {
    StringBuffer text = new StringBuffer();
    String topText = name;
    // keeps the first character and masks the rest with up to two asterisks
    switch (name.length()) {
      case 0:
        break;
      default:
        text.append("*");
      case 2:
        text.append("*");
      case 1:
        String tempstr = name.substring(0, 1);
        topText = tempstr + text.toString();
    }

    //加载自定义的布局，test.xml在layout文件夹下。

    View view = getLayoutInflater().inflate(R.layout.test, null);

    TextView name_up = (TextView) view.findViewById(R.id.tv_name);
    name_up.setText(topText);

    return BitmapDescriptorFactory.fromView(view);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_map_info);

    Intent intent = getIntent();

    // The cast expects a MapFragment.MyItem under "data"; every header field and the item marker's
    // position come from it.
    Parcelable data = intent.getParcelableExtra("data");

    item = (MapFragment.MyItem) data;

    childPicView = findViewById(R.id.iv_child_pic);
    nameView = findViewById(R.id.poiResultName);
    typeView = findViewById(R.id.poiResultType);
    detailView = findViewById(R.id.poiResultDetail);
    distanceView = findViewById(R.id.poiResultDistance);

    Glide.with(this)
      .load(item.getAvatar())
      .circleCrop()
      .into(childPicView);
    nameView.setText(item.getName());
    typeView.setText(item.getTeachLicense());
    detailView.setText(item.getResidence());
    distanceView.setText(item.getDistanceText());

    // Set before initHandler and setCurrentPoint, since the center marker is drawn at this point.
    center = new LatLng(MyApplication.getInstance().latitude, MyApplication.getInstance().longitude);

    initHandler(savedInstanceState);

    setCurrentPoint();
  }

  public final void setCurrentPoint() {
    Log.e(TAG, "setCurPoint");

    createCenterMarker();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      // Passing null removes every pending callback and message before the map view is destroyed.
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
