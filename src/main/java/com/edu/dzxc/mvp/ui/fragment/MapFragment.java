/*
 * Shows coaches on an AMap map and in a draggable list under it, and lets a student sort, filter
 * and open a contact dialog. setCurPoint copies MyApplication's latitude and longitude into
 * curPoint, redraws the center marker and calls requestUsers, which hands the current sortType and
 * filter fields to the presenter. showMapUsers replaces all markers and refills the items list
 * that poiAdapter shares and renders. Camera moves, tab changes and the filter dialog's confirm
 * button all request again with the current sort and filter state. Marker taps and list taps both
 * set selectedItem and open the relation dialog, and the MapView gets its lifecycle calls from
 * initMap, onResume, onPause and onDestroy.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.edu.dzxc.MyApplication;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultMapUserBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolManagerBean;
import com.edu.dzxc.mvp.presenter.MapPresenter;
import com.edu.dzxc.mvp.ui.activity.StudentDemandActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import com.jess.arms.base.BaseFragment;
import unnamed.FilterTagHolder;
import timber.log.Timber;
import unnamed.MapComponentImpl;
import unnamed.MapContract;
import unnamed.MapPoiAdapter;
import unnamed.ShareHelper;
import unnamed.TagAdapter;
import unnamed.UserPreferences;
import com.jess.arms.di.component.AppComponent;

public class MapFragment extends BaseFragment<MapPresenter> implements MapContract.MapContractView {

    @BindView(R.id.mapview)
    public MapView mMapView;
    @BindView(R.id.iv_map_position)
    public View iv_map_position;

    /**
     * Obtained in initMap and null until then; onResume returns early while it is null, so
     * location handling waits for the map.
     */
    public AMap aMap;
    /**
     * Starts at the fixed point set in initMap and is replaced by the app's location in
     * setCurPoint; tab and filter requests use it, and each MyItem measures its distance from it.
     */
    public LatLng curPoint;
    public Handler handler;
    public MapPoiAdapter poiAdapter;
    /**
     * The same list instance is handed to poiAdapter, so showMapUsers clears and refills it in
     * place and then only needs notifyDataSetChanged.
     */
    public List<MyItem> items = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public BitmapDescriptor centerIcon;
    public int[] colors = new int[]{0xffff, 0xf0ff, 0xff0f, 0xfff0};
    public int colorIndex = 0;
    /**
     * Set by both the list's item click and the marker click listener just before
     * showRelationDialog runs.
     */
    public MyItem selectedItem; //点击marker的item
    /**
     * One-shot listener registered in onResume when no location is known yet;
     * removeLocationListener unregisters it and nulls it so a later onResume can register a new
     * one.
     */
    private MyApplication.OnLocationUpdateListener locationListener;
    public AlertDialog notice1Dialog, notice2Dialog, messageDialog;
    //=========筛选弹框==================
    public androidx.appcompat.app.AlertDialog filterDialog;
    public RecyclerView rvSex, rvLicenseType, rvDistance;
    public EditText etYearMin, etYearMax, etPriceMin, etPriceMax;
    public TagAdapter sexAdapter, licenseTypeAdapter, distanceAdapter;
    /**
     * Null or empty values are passed to the presenter as they are; confirmFilter sets all seven
     * together from the dialog's controls.
     */
    public String sexFilter, licenseFilter, distanceFilter, minYear, maxYear, minPrice, maxPrice;
    /**
     * Index order must match the tag list in the filter dialog, because confirmFilter maps the
     * selected position straight back into this array.
     */
    public String[] licenseTypes = {"C1", "C2", "C3", "A1", "A3", "B1", "A2", "B2", "D", "E", "F", "C6"};

    @BindView(R.id.ll_my_coach)
    public View ll_my_coach;
    @BindView(R.id.rv_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_screen)
    public View btn_screen;
    @BindView(R.id.ll_list)
    public View ll_list;
    @BindView(R.id.tl)
    public TabLayout tabLayout;

    public int touchX;
    public int touchY;
    public int parentTop;
    /**
     * Resting top padding of the list panel, taken once from the tab bar parent's top after the
     * first layout; 0 means not measured yet.
     */
    public int listTopPadding = 0;

    public Marker centerMarker;

    /**
     * One of recommend, teachAge, price or distance, set from tab positions 0 to 3; only distance
     * makes showMapUsers sort locally.
     */
    public String sortType = "recommend";
    public CircleOptions circleOptions;

    public FilterTagHolder tagHolder;
    public ArrayList<ResultSchoolManagerBean.TagsBean> mTagBeanList2 = new ArrayList<>();

    public static MapFragment newInstance() {
        MapFragment fragment = new MapFragment();
        return fragment;
    }

    /**
     * One coach row for the list and the marker lookup, with its straight-line distance from the
     * user stored at construction time; it can be passed through a Parcel.
     */
    public static class MyItem implements Parcelable {
        public final LatLng position;
        public String avatar;
        public String name;
        public String phone;
        public String teachLicense;
        public String residence;
        public String extraText;
        public double distance;
        public String id;
        public String sex;
        public String vip;
        public String classPrice;
        public String organization;
        public String teachAge;
        public String[] labels;


        public String getAvatar() {
            return avatar;
        }

        /**
         * Draws the view at its current bounds into an RGB_565 bitmap, so the view must already
         * have a non-zero width and height or Bitmap.createBitmap throws.
         */
        public Bitmap createBitmap(View view) {//把一个view转换成图片
            Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(returnedBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);

            return returnedBitmap;
        }

        public String[] getLabels() {
            return labels;
        }

        /**
         * Builds an item that has only a position; every text field stays null and distance is
         * still measured from curPoint.
         */
        public MyItem(LatLng position, LatLng curPoint) {
            this(position, curPoint, null, null, null, null, null, null, null, null, null
                    , null, null, null);
        }

        public Random random = new Random();

        public MyItem(LatLng position, LatLng curPoint, String avatar, String name, String teachLicense,
                      String phone, String residence, String id, String sex, String vip
                , String classPrice, String organization, String teachAge, String[] labels) {
            this.position = position;
            // calculateLineDistance returns metres, so distance is in metres; getDistanceText and
            // compareByDistance both rely on that unit.
            this.distance = AMapUtils.calculateLineDistance(curPoint, position);
            this.avatar = avatar;
            this.name = name;
            this.teachLicense = teachLicense;
            this.phone = phone;
            this.residence = residence;
            this.id = id;
            this.sex = sex;
            this.vip = vip;
            this.classPrice = classPrice;
            this.organization = organization;
            this.teachAge = teachAge;
            this.labels = labels;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in
         * one method without the other shifts every later value.
         */
        public MyItem(Parcel in) {
            position = in.readParcelable(LatLng.class.getClassLoader());
            avatar = in.readString();
            name = in.readString();
            phone = in.readString();
            teachLicense = in.readString();
            residence = in.readString();
            extraText = in.readString();
            distance = in.readDouble();
            id = in.readString();
            sex = in.readString();
            vip = in.readString();
            classPrice = in.readString();
            organization = in.readString();
            teachAge = in.readString();
            labels = in.createStringArray();
        }

        public static final Creator<MyItem> CREATOR = new Creator<MyItem>() {
            @Override
            public MyItem createFromParcel(Parcel in) {
                return new MyItem(in);
            }

            @Override
            public MyItem[] newArray(int size) {
                return new MyItem[size];
            }
        };

        /**
         * Static accessor used by the marker click listener to match an item's id against a marker
         * title.
         */
        public static String getId(MyItem it) {
            return it.id;
        }

        public String getName() {
            return name;
        }

        public String getOrganization() {
            return organization;
        }

        public String getPhone() {
            return phone;
        }

        public LatLng getPosition() {
            return position;
        }

        public String getClassPrice() {
            return classPrice;
        }

        public String getResidence() {
            return residence;
        }

        public String getSex() {
            return sex;
        }

        public String getTeachAge() {
            return teachAge;
        }

        public String getTeachLicense() {
            return teachLicense;
        }

        public String getVip() {
            return vip;
        }

        /**
         * extraText is never set by the constructors in this code, only restored from a Parcel.
         */
        public String getExtraText() {
            return extraText;
        }

        public double getDistance() {
            return distance;
        }

        /**
         * Under 1000 m gives "<1Km"; otherwise one decimal in km, for example 2345 m gives 2.345
         * formatted as "2.3" plus "km".
         */
        public String getDistanceText() {
            if (distance < 1000)
                return "<1Km";
            else
                return String.format("%.1f", distance / 1000) + "km";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(position, flags);
            dest.writeString(avatar);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(teachLicense);
            dest.writeString(residence);
            dest.writeString(extraText);
            dest.writeDouble(distance);
            dest.writeString(id);
            dest.writeString(sex);
            dest.writeString(vip);
            dest.writeString(classPrice);
            dest.writeString(organization);
            dest.writeString(teachAge);
            dest.writeStringArray(labels);
        }

    }


    /**
     * The difference in metres is truncated to int, so 1500.7 against 1000.2 gives 500, and items
     * less than one metre apart compare as equal and keep their relative order under
     * Collections.sort.
     */
    public static int compareByDistance(MyItem mi1, MyItem mi2) {
        return (int) (mi1.getDistance() - mi2.getDistance());
    }


    /**
     * Posted to the tab layout so it runs after layout. It reaches the private slidingTabIndicator
     * and per-tab textView fields by reflection, sizes each tab to its single-line text width plus
     * the given side margins, and logs and leaves the tabs as they are if either field is missing.
     */
    public void setTabIndicatorMargin(@NonNull final TabLayout tabs, final int margin) {
        tabs.post(() -> {
            try {
                Field slidingTabIndicatorField = tabs.getClass().getDeclaredField("slidingTabIndicator");
                slidingTabIndicatorField.setAccessible(true);

                ViewGroup tabStrip = (LinearLayout) slidingTabIndicatorField.get(tabs);
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);

                    Field textViewField = tabView.getClass().getDeclaredField("textView");
                    textViewField.setAccessible(true);

                    TextView mTextView = (TextView) textViewField.get(tabView);
                    mTextView.setSingleLine();
                    tabView.setPadding(0, 0, 0, 0);

                    // Calculate the text width
                    int width = mTextView.getWidth();
                    // Before the text view has been laid out its width is 0, so it is measured
                    // with unspecified specs to get the natural text width.
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }

                    // Set the width of the tabview
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Timber.e(e);
            }
        });
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        centerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_binding_point);
        // 30 is applied as both the left and right margin of every tab, in pixels, since
        // LayoutParams margins are pixels.
        setTabIndicatorMargin(tabLayout, 30);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position maps to sortType; a position outside 0 to 3 keeps the previous
                // sortType and still triggers a request.
                switch (tab.getPosition()) {
                    case 0:
                        sortType = "recommend";
                        break;
                    case 1:
                        sortType = "teachAge";
                        break;
                    case 2:
                        sortType = "price";
                        break;
                    case 3:
                        sortType = "distance";
                        break;
                }
                styleTab(tab, true);
                // Sorting is server-side, so a tab change reloads around curPoint rather than
                // around the current camera center.
                requestUsers(curPoint.longitude, curPoint.latitude);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // the text goes back to normal once this tab is no longer the selected one
                styleTab(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The first tab is already selected when the listener is added, so the listener does not
        // bold it and it is bolded here.
        styleTab(tabLayout.getTabAt(0), true);
        handler = new Handler(getActivity().getMainLooper());
        // Runs after handler creation and before the list setup; it also sets curPoint, which the
        // tab listener and the filter confirm read.
        initMap(savedInstanceState);
        iv_map_position.setOnClickListener(v -> setCurPoint());

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        poiAdapter = new MapPoiAdapter(getActivity(), items);
        mRecyclerView.setAdapter(poiAdapter);
        poiAdapter.setOnItemClickListener((position, item) -> {
            selectedItem = item;
            showRelationDialog();
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Once scrolling settles on the first item the panel drops back to its resting
                // padding; settling on the last item pulls it fully up with zero padding.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstItemPosition == 0) {
                    //第一条
                    Log.d("MapFragment", "=============第一条");
                    if (ll_list != null) {
                        ll_list.setPadding(0, listTopPadding, 0, 0);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == mRecyclerView.getAdapter().getItemCount() - 1) {
                    //最后一条
                    Log.d("MapFragment", "=============最后一条");
                    if (ll_list != null) {
                        ll_list.setPadding(0, 0, 0, 0);
                    }
                }
            }
        });
        ((View) tabLayout.getParent()).setOnTouchListener((v, event) -> {
            View parentView = (View) tabLayout.getParent();
            final int X = (int) event.getX();
            final int Y = (int) event.getY();
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    touchX = X;
                    touchY = Y;
                    parentTop = parentView.getTop();
                    Log.e("MapFragment", "down:" + parentTop);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int offset = Y - touchY;
                    // Caps the drag so the panel's top never goes below listTopPadding; a move
                    // that would pass it leaves the padding at the current top.
                    if (parentView.getTop() + offset > listTopPadding) {
                        offset = 0;
                    }
                    ll_list.setPadding(0, parentView.getTop() + offset, 0, 0);
                    break;
                case MotionEvent.ACTION_UP:
                    Log.e("MapFragment", "up:" + mRecyclerView.getTop());
                    Log.e("MapFragment", "" + (Y - touchY));
                    Log.e("MapFragment", "" + (parentTop - mRecyclerView.getTop()));
                    // Snaps on release: if the panel moved up by no more than a third of
                    // listTopPadding it returns to the resting position, otherwise it opens fully.
                    // With listTopPadding 900 the limit is 300 px.
                    if (parentTop - mRecyclerView.getTop() <= listTopPadding / 3) {
                        ll_list.setPadding(0, listTopPadding, 0, 0);
                    } else {
                        ll_list.setPadding(0, 0, 0, 0);
                    }
                    break;
            }
            return true;
        });
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Only the first post after layout records the resting padding, because later
                // calls see a non-zero value.
                if (listTopPadding == 0) {
                    ViewGroup parentView = (ViewGroup) tabLayout.getParent();
                    listTopPadding = parentView.getTop();
                }
            }
        });
        btn_screen.setOnClickListener(v -> showFilterDialog());
    }


    /**
     * Rebuilds the tab text as a trimmed SpannableString with one bold or normal span over the
     * whole text; tabs with no text are left alone.
     */
    public final void styleTab(TabLayout.Tab tab, boolean selected) {
        if (tab != null && tab.getText() != null) {
            String str = tab.getText().toString().trim();
            SpannableString ss = new SpannableString(str);
            StyleSpan styleSpan = new StyleSpan(selected ? Typeface.BOLD : Typeface.NORMAL);
            ss.setSpan(styleSpan, 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(ss);
        }
    }

    /**
     * The dialog is built and shown only while the field is null, so it appears at most once for
     * the life of this fragment even though onResume calls this each time.
     */
    public void showNotice1Dialog() {
        if (notice1Dialog == null) {
            View view = View.inflate(getActivity(), R.layout.dialog_map_notice1, null);
            view.findViewById(R.id.iv_bg).setOnClickListener(v -> {
                // The tap on the image opens the share dialog with option 5 and then closes this
                // notice.
                ShareHelper.showShareDialog(getActivity(), 5);
                notice1Dialog.dismiss();
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(this::dismissNotice1Dialog);
            notice1Dialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyle).setView(view).setCancelable(false).create();
            notice1Dialog.show();
        }
    }

    private void dismissNotice1Dialog(View v) {
        notice1Dialog.dismiss();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and this view, then injects this
        // fragment; requestUsers depends on mPresenter being ready afterwards.
        MapComponentImpl.builder().appComponent(appComponent).view(this).build().injectMapFragment(this);
    }

    /**
     * Same show-once pattern as the first notice; its image tap opens StudentDemandActivity
     * instead of sharing.
     */
    public void showNotice2Dialog() {
        if (notice2Dialog == null) {
            View view = View.inflate(getActivity(), R.layout.dialog_map_notice2, null);
            view.findViewById(R.id.iv_bg).setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), StudentDemandActivity.class));
                notice2Dialog.dismiss();
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(this::dismissNotice2Dialog);
            notice2Dialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyle).setView(view).setCancelable(false).create();
            notice2Dialog.show();
        }
    }

    private void dismissNotice2Dialog(View v) {
        notice2Dialog.dismiss();
    }

    //===========筛选相关======================================
    public final void showFilterDialog() {
        // Built once and reused, so tag selections and typed ranges stay in place between openings
        // until reset.
        if (filterDialog == null) {
            filterDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.BottomDialogStyle).create();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_map_sel_tag, null);
            rvSex = (RecyclerView) view.findViewById(R.id.rv_sex_list);
            rvLicenseType = (RecyclerView) view.findViewById(R.id.rv_zjcx_list);
            rvDistance = (RecyclerView) view.findViewById(R.id.rv_distance_list);
            etYearMin = (EditText) view.findViewById(R.id.et_year_min);
            etYearMax = (EditText) view.findViewById(R.id.et_year_max);
            etPriceMin = (EditText) view.findViewById(R.id.et_price_min);
            etPriceMax = (EditText) view.findViewById(R.id.et_price_max);
            rvSex.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            rvLicenseType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            rvDistance.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // The sex tags are created with mode 2 and read back through getSelectedItems, while
            // license and distance use mode 1 and are read through getSelectedPosition.
            sexAdapter = new TagAdapter(getActivity(), new String[]{"男", "女"}, 2);
            licenseTypeAdapter = new TagAdapter(getActivity(), licenseTypes, 1);
            distanceAdapter = new TagAdapter(getActivity(), new String[]{"<1km", "2km", "3km", "5km", "10km"}, 1);
            rvSex.setAdapter(sexAdapter);
            rvLicenseType.setAdapter(licenseTypeAdapter);
            rvDistance.setAdapter(distanceAdapter);

            view.findViewById(R.id.btn_cancel).setOnClickListener(this::dismissFilterDialog);
            view.findViewById(R.id.btn_reset).setOnClickListener(this::resetFilter);
            view.findViewById(R.id.btn_ok).setOnClickListener(this::confirmFilter);

            filterDialog.setView(view);
        }

        filterDialog.show();

        // Window attributes are set after show on every opening so the dialog sits at the bottom,
        // full width and as tall as its content.
        Window window = filterDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
    }

    private void dismissFilterDialog(View v) {
        filterDialog.dismiss();
    }

    /**
     * Clears only the dialog's controls; the stored filter fields keep their old values until the
     * OK button copies the cleared state into them.
     */
    private void resetFilter(View v) {
        etYearMin.setText("");
        etYearMax.setText("");
        etPriceMin.setText("");
        etPriceMax.setText("");
        sexAdapter.getSelectedItems().clear();
        sexAdapter.notifyDataSetChanged();
        licenseTypeAdapter.setSelectedPosition(-1);
        licenseTypeAdapter.notifyDataSetChanged();
        distanceAdapter.setSelectedPosition(-1);
        distanceAdapter.notifyDataSetChanged();
    }

    private void confirmFilter(View v) {
        //具体筛选条件
        if (sexAdapter.getSelectedItems().size() == 1) {
            if (sexAdapter.getSelectedItems().contains("男")) {
                sexFilter = "1";
            } else {
                sexFilter = "2";
            }
        } else {
            sexFilter = null;
        }
        if (licenseTypeAdapter.getSelectedPosition() != -1) {
            licenseFilter = licenseTypes[licenseTypeAdapter.getSelectedPosition()];
        } else {
            licenseFilter = null;
        }
        if (distanceAdapter.getSelectedPosition() != -1) {
            // Position maps to the whole-km value of the tag label, so "<1km" at position 0 sends
            // "1" and "10km" at position 4 sends "10".
            switch (distanceAdapter.getSelectedPosition()) {
                case 0:
                    distanceFilter = "1";
                    break;
                case 1:
                    distanceFilter = "2";
                    break;
                case 2:
                    distanceFilter = "3";
                    break;
                case 3:
                    distanceFilter = "5";
                    break;
                case 4:
                    distanceFilter = "10";
                    break;
            }
        } else {
            distanceFilter = null;
        }
        // Empty fields give empty strings here, not null.
        minYear = etYearMin.getText().toString();
        maxYear = etYearMax.getText().toString();
        minPrice = etPriceMin.getText().toString();
        maxPrice = etPriceMax.getText().toString();

        // The filtered request is made around curPoint, not around the current camera target.
        requestUsers(curPoint.longitude, curPoint.latitude);

        filterDialog.dismiss();
    }

    //============================================
    public final void showRelationDialog() {
        // With no user, or a guest user, the login screen is started and no dialog is built.
        if (UserPreferences.getInstance().getUser() == null || UserPreferences.getInstance().isGuest()) {
            startLogin(false);
            return;
        }
        // The message text, including coachId, is fixed when the dialog is first built; later
        // calls only show the same instance again.
        if (messageDialog == null) {
            View view = View.inflate(getActivity(), R.layout.dialog_message, null);
            TextView message = (TextView) view.findViewById(R.id.tv_message);
            message.setText("您已与" + UserPreferences.getInstance().getUser().coachId + "教练建立师生关系，需解除关系后才能与其他教练在线沟通~");
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageDialog.dismiss();
                }
            });
            final TextView confirmBtn = view.findViewById(R.id.btn_ok);
            confirmBtn.setText("解除关联");
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            messageDialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyle)
                    .setView(view)
                    .setCancelable(false)
                    .create();
        }
        // Showing the dialog is skipped while the activity is finishing.
        if (!getActivity().isFinishing()) {
            messageDialog.show();
        }
    }


    @Override
    public void onResult(@Nullable Object checkVersionBean) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMapUsers(List<ResultMapUserBean> mapUserBeans) {
        // A null list leaves the map and list unchanged. An empty list clears all markers and
        // items except the center marker, which is re-added.
        if (mapUserBeans == null) return;
        aMap.clear();
        // aMap.clear removes the center marker together with the coach markers, so it is added
        // again before the new markers.
        createCenterMarker();
        items.clear();
        if (mapUserBeans.size() > 0) {
            for (ResultMapUserBean bean : mapUserBeans) {
                // The marker title holds the user id, which the marker click listener uses to find
                // the matching item. latitude and longitude must parse as doubles; an empty name
                // gives just "**".
                aMap.addMarker(new MarkerOptions().title(
                        bean.id).position(new LatLng(Double.parseDouble(bean.latitude), Double.parseDouble(bean.longitude)))
                        .setFlat(false)
                        .anchor(0.5f, 0.5f)
                        .icon(createNameMarkerIcon(bean.name.substring(0, Math.min(1, bean.name.length())) + "**")));
                items.add(new MyItem(
                        new LatLng(Double.parseDouble(bean.latitude), Double.parseDouble(bean.longitude)),
                        curPoint, bean.avatar, bean.name, bean.teachLicense,
                        bean.phone, bean.residence, bean.id, bean.sex
                        , bean.vip + "", bean.classPrice, bean.organization, bean.teachAge, bean.labels
                ));
            }
        }
        // For the distance sort the list is ordered by distance from curPoint; otherwise the
        // server's order is kept.
        if ("distance".equals(sortType)) {
            Collections.sort(items, MapFragment::compareByDistance);
        }
        poiAdapter.notifyDataSetChanged();

    }

    /**
     * Sends every current sort and filter field on each call, so any change to those fields
     * applies to the next camera move too.
     */
    public void requestUsers(double longitude, double latitude) {
        mPresenter.loadMapUsers(longitude, latitude, sortType, sexFilter, licenseFilter, distanceFilter, minYear, maxYear, minPrice, maxPrice);
    }

    /**
     * Places the center icon at MyApplication's latitude and longitude, not at curPoint, and
     * removes the previous marker so only one is shown.
     */
    public final void createCenterMarker() {

        Log.e(TAG, "createCenterMarker");
        // While the map has no projection nothing is drawn; onMapLoaded calls this again once the
        // map is ready.
        if (aMap.getProjection() == null)
            return;
        MarkerOptions options = new MarkerOptions().position(new LatLng(MyApplication.getInstance().latitude, MyApplication.getInstance().longitude)).icon(centerIcon)
                .setFlat(false)
                .anchor(0.5f, 0.5f);
        if (centerMarker != null) {
            centerMarker.remove();
        }
        centerMarker = aMap.addMarker(options);
    }

    /**
     * Shortens a name to its first character plus stars: length 2 becomes first char plus "*",
     * length 3 or more becomes first char plus "**". "王**" from showMapUsers stays "王**", and an
     * empty-name "**" stays "**".
     */
    public BitmapDescriptor createNameMarkerIcon(String name) {
        StringBuffer str = new StringBuffer();
        switch (name.length()) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                str.append("*");
                name = name.substring(0, 1) + str.toString();
                break;
            default:
                str.append("**");
                name = name.substring(0, 1) + str.toString();
        }
        // The marker icon is rendered from the inflated layout's view with the masked name in
        // tv_name.
        View view = getLayoutInflater().inflate(R.layout.test, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setText(name);
        return BitmapDescriptorFactory.fromView(view);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    /**
     * Builds two bytes from random offsets, decodes them as GB2312 and returns the first resulting
     * character; nothing else in this code calls it.
     */
    public char randomChineseChar() {
        String str;
        Random random = new Random();
        // 获取高半区
        int hight = Math.abs(random.nextInt(39)) + 0xB0;
        // 获取低半区
        int low = Math.abs(random.nextInt(93)) + 0xA1;
        byte[] bytes = new byte[]{Integer.valueOf(hight).byteValue(), Integer.valueOf(low).byteValue()};
        try {
            str = new String(bytes, "GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            str = "";
        }
        return str.charAt(0);
    }

    /**
     * The location listener is removed before the MapView is destroyed so a late location update
     * cannot reach a destroyed map.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeLocationListener();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mMapView != null) {
            mMapView.onResume();
        }
        if (aMap == null)
            return;
        // A latitude whose text is exactly 4.9E-324 (Double.MIN_VALUE), or one that is zero or
        // negative, counts as not yet located. In that case a one-shot listener is registered and
        // system location is started instead of centering now.
        if (!("" + MyApplication.getInstance().latitude).equals("4.9E-324") && !(MyApplication.getInstance().latitude <= 0.0)) {
            setCurPoint();
        } else {
            if (locationListener == null) {
                locationListener = () -> {
                    locateAfterReady();
                };
                MyApplication.getInstance().addListener(locationListener);
            }
            MyApplication.getInstance().startSystemLocation();
        }
        // Logged-in, non-guest users without a coachId see one of the two notices, chosen by
        // whether hasCoach is the string "true".
        if (UserPreferences.getInstance().getUser() != null && !UserPreferences.getInstance().isGuest() && UserPreferences.getInstance().getUser().coachId == null) {
            if ("true".equals(UserPreferences.getInstance().getUser().hasCoach)) {
                showNotice1Dialog();
            } else {
                showNotice2Dialog();
            }
        }
    }

    /**
     * Runs once on the first location update: it unregisters itself first so later updates do not
     * keep re-centering the map.
     */
    private void locateAfterReady() {
        removeLocationListener();
        setCurPoint();
    }

    /**
     * Removes the listener straight from the app's listeners list and clears the field so the next
     * onResume can register again.
     */
    private void removeLocationListener() {
        if (locationListener != null) {
            MyApplication.getInstance().listeners.remove(locationListener);
            locationListener = null;
        }
    }


    /**
     * Picks a random three-digit prefix from the list and appends eight random digits, for an
     * 11-digit string such as "138" plus "04519273".
     */
    public final String randomPhoneNumber() {
        // 手机的前三位
        String[] telFirst = "133,149,153,173,177,180,181,189,199,130,131,132,145,155,156,166,171,175,176,185,186,166,134,135,136,137,138,139,147,150,151,152,157,158,159,172,178,182,183,184,187,188,198,170,171"
                .split(",");
        // 手机的后八位
        String the = "";
        for (int i = 0; i < 8; i++) {
            the += (int) (Math.random() * 10);
        }
        // 手机的前三位
        String first = telFirst[(int) (Math.random() * telFirst.length)];
        // 最后的电话号码
        String phoneNumber = first + (the);
        return phoneNumber;
    }

    public final void initMap(Bundle savedInstanceState) {
        if (mMapView == null) return;
        // The MapView needs onCreate before getMap returns a usable map; onResume, onPause and
        // onDestroy forward the rest of the lifecycle.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        if (aMap == null) return;
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                Log.e(TAG, "onMapLoaded");
                createCenterMarker();
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Log.e(TAG, "onMapClick:" + latLng);
            }
        });
        // Fixed starting center at zoom 13, used as curPoint until setCurPoint replaces it with
        // the real location.
        curPoint = new LatLng(30.214297, 120.218728);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(curPoint, 13));
        aMap.setMyLocationEnabled(false);

        if (mMapView == null) return;
        aMap = mMapView.getMap();
        if (aMap == null) return;

        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Every finished pan or zoom reloads coaches around the new camera target with the
                // current sort and filters. setCurPoint's animateCamera ends here as well, so it
                // causes a second request.
                requestUsers(cameraPosition.target.longitude, cameraPosition.target.latitude);
            }
        });

        aMap.addOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {

            }
        });
        aMap.addOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Finds the item whose id equals the marker title set in showMapUsers. A marker
                // with no matching item, such as the center marker, does nothing, and returning
                // true consumes the click.
                for (MyItem item : items) {
                    if (MyItem.getId(item).equals(marker.getTitle())) {
                        selectedItem = item;
                        showRelationDialog();
                        break;
                    }
                }
                return true;
            }
        });
    }


    /**
     * Reads the app's latest coordinates, redraws the center marker, loads coaches around that
     * point and animates the camera there at zoom 13; aMap must already exist.
     */
    public final void setCurPoint() {
        Log.e(TAG, "setCurPoint");
        curPoint = new LatLng(MyApplication.getInstance().latitude, MyApplication.getInstance().longitude);
        createCenterMarker();
        requestUsers(curPoint.longitude, curPoint.latitude);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(curPoint, 13));
    }
}
