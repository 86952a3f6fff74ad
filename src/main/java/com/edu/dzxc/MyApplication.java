/*
 * Application subclass that keeps a static instance, prepares preferences at creation and, only
 * when initSdks is called, schedules a study reminder and starts the video player, push,
 * crash-report, privacy, MobSDK and update libraries. It also finds the device position through
 * either the Android LocationManager or the AMap client. Both paths write the shared latitude,
 * longitude, address and city fields and then call every registered OnLocationUpdateListener.
 * Platform fixes are converted from WGS-84 to GCJ-02 by the static transform helpers before they
 * are stored, while AMap results are stored as delivered. Listeners are called only once both
 * coordinates differ from 0.0, their starting value.
 */
package com.edu.dzxc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.getui.gis.sdk.GInsightManager;
import com.getui.gis.sdk.listener.IGInsightEventListener;
import com.getui.gs.ias.core.GsConfig;
import com.getui.gs.sdk.GsManager;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mob.MobSDK;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AlarmManagerUtils;
import unnamed.ChannelUtils;
import unnamed.PrivacyUtils;
import unnamed.ProgressManagerImpl;
import unnamed.SpUtils;
import unnamed.UpdateStrategyImpl;
import unnamed.UserPreferences;
import unnamed.AppUtils;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

import timber.log.Timber;

public class MyApplication extends BaseApplication {

    public static final String TAG = "MyApplication";

    /**
     * Assigned in onCreate, so getInstance returns null until the application object has been
     * created.
     */
    public static MyApplication instance;

    public String appKeyOrVersion;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Must run before initSdks, which reads the saved reminder time through SpUtils; SDK setup
        // does not happen here and waits for an explicit initSdks call.
        SpUtils.init(this, "DrivingTest");
    }

    public void initVideoPlayer() {
        //初始化视频播放器
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setLogEnabled(false)  //是否启用日志，true启用
                .setPlayerFactory(IjkPlayerFactory.create())  //播放器底层实现
                .setPlayOnMobileNetwork(false)   //是否流量环境下播放
                .setProgressManager(new ProgressManagerImpl())   //播放进度管理器
                .build();
        // The config is installed globally, so it applies to video views created after this call.
        VideoViewManager.setConfig(config);
    }

    /**
     * 隐私相关初始化，关闭调试日志
     */
    public final void initPrivacyAndLogging() {
        PrivacyUtils.setDebugMode(false);//关闭调试日志
        PrivacyUtils.init(this);//隐私对象初始化
    }

    /**
     * 个推
     */
    public void initPush() {
        //用户开启了通知开关时才初始化推送
        if (UserPreferences.getInstance().isNotificationSwitch()) {
            //开启推送
            PushManager.getInstance().setDebugLogger(this, new IUserLoggerInterface() {
                // The logger body is empty, so push debug messages are discarded.
                @Override
                public void log(String s) {
                }
            });
            // Push, GInsight and GsManager all start only inside this branch; with the
            // notification switch off, none of the three is initialised.
            PushManager.getInstance().initialize(this);
            //启用个数
            GsConfig.setDebugEnable(false);
            // Both callbacks are empty, so the outcome of GInsight initialisation is ignored.
            GInsightManager.getInstance().init(this, new IGInsightEventListener() {
                @Override
                public void onSuccess(String version) {

                }

                @Override
                public void onError(String code) {

                }
            });

            //调用个数初始化方法
            GsManager.getInstance().init(this);
        }
    }

    /**
     * 版本更新
     */
    public final void initUpdate() {
        // Each update check sends versionCode and the package name as GET parameters, runs only on
        // Wi-Fi and goes through UpdateStrategyImpl as the HTTP layer.
        XUpdate.get()
                .debug(true)
                .isWifiOnly(true)
                .isGet(true)
                .isAutoMode(false)
                .param("versionCode", AppUtils.getVersionCode(MyApplication.this))
                .param("appKey", getPackageName())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                        // 2004：没有新版本，不提示
                        if (error.getCode() != 2004) {
                            Preconditions.checkNotNull(error.toString());
                            // Every failure code other than 2004 reaches the user as a snackbar
                            // showing the error's text.
                            ArmsUtils.snackbarText(error.toString());
                        }
                    }
                })
                .supportSilentInstall(true)
                .setIUpdateHttpService(new UpdateStrategyImpl())
                .init(this);
    }

    //初始化各第三方SDK
    public void initSdks() {
        // The reminder alarm is re-registered only when the app is exempt from battery
        // optimisation; otherwise the saved time is not used on this start.
        if (isIgnoringBatteryOptimization()) {
            // The saved value is a millisecond timestamp; the default of 0, meaning nothing was
            // saved, skips scheduling.
            long pushTime = SpUtils.getLong("learning_reminder", 0L);
            if (pushTime > 0) {
                Calendar calendar = Calendar.getInstance();
                // 设置为用户的学习提醒时间
                calendar.setTimeInMillis(pushTime);

                // 获取小时和分钟
                int hours = calendar.get(Calendar.HOUR_OF_DAY);
                // Only the hour and minute are kept: a timestamp whose local time is 20:30 gives
                // hours 20 and minutes 30, whatever day it fell on.
                int minutes = calendar.get(Calendar.MINUTE);
                AlarmManagerUtils.setAppOpenAlarm(this, 1, hours, minutes, 0, 1
                        , 0, "驾考助手提醒开启学习");
            }
        }


        // Push and crash reporting start before the privacy object is initialised, and MobSDK and
        // the update check come last.
        initVideoPlayer();
        initPush();
        initBugly();
        initPrivacyAndLogging();
        MobSDK.init(this);
        initUpdate();
    }

    /**
     * 初始化：bugly
     */
    public void initBugly() {
        Bugly.setIsDevelopmentDevice(this, false);
        Beta.upgradeDialogLayoutId = R.layout.dialog_upgrade;

        try {
            // The channel comes from the manifest meta-data key CHANNEL; if the lookup throws
            // NameNotFoundException, the error is logged and Bugly still initialises without a
            // channel.
            Bugly.setAppChannel(this, ChannelUtils.getMetaData(this, "CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }

        // Debug output is off, and the strategy from buildUserStrategy is applied.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false, buildUserStrategy(this));
    }

    public final CrashReport.UserStrategy buildUserStrategy(Context context) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(true);
        return strategy;
    }

    /**
     * 检测是否开启了忽略电池优化
     */
    public final boolean isIgnoringBatteryOptimization() {
        // Returns false when the power service is unavailable, so callers treat that case as not
        // exempt.
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isIgnoring = false;
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    //经纬度
    public Double latitude = 0.0;
    /**
     * Both coordinates start at 0.0, which every callback check reads as no position yet; the
     * platform path stores converted GCJ-02 values here and AMap stores its own values.
     */
    public Double longitude = 0.0;
    //地址信息
    public String address;
    /**
     * Written by reverseGeocode or by the AMap listener, whichever runs last; a non-empty address
     * also stops AMap updates.
     */
    public String city;

    /**
     * Listeners keep registration order and are not deduplicated, so adding the same one twice
     * makes it fire twice per update.
     */
    public void addListener(OnLocationUpdateListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Removes the most recently added listener, not a chosen one, so callers must add and remove
     * in stack order; it does nothing when the list is empty.
     */
    public void removeLastListener() {
        if (listeners.size() > 0) {
            listeners.remove(listeners.size() - 1);
        }
    }

    /**
     * The client object is kept, so startAmapLocation can restart it without reinitialising; this
     * is a no-op before initAmap has created the client.
     */
    public void stopAmapLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    // 坐标转换参数
    public static final double PI = 3.14159265358979324; // π
    /**
     * These ellipsoid values supply the radius terms in wgs84ToGcj02.
     */
    public static final double SEMI_MAJOR_AXIS = 6378245.0; // 长半轴
    public static final double ECCENTRICITY_SQ = 0.00669342162296594323; // 偏心率平方
    public static final double X_PI = 52.35987755982988;

    /**
     * 判断是否超出中国国界范围
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @return 超出返回true，否则返回false
     */
    public static boolean outOfChina(double longitude, double latitude) {
        // Only a rectangular box is tested: for example, longitude 139.7 is outside, so
        // wgs84ToGcj02 returns the pair unchanged, while points inside the box but beyond the
        // border are still transformed.
        if (longitude < 72.004 || longitude > 137.8347)
            return true;
        if (latitude < 0.8293 || latitude > 55.8271)
            return true;
        return false;
    }

    /**
     * 转换纬度
     */
    public static double transformLat(double x, double y) {
        // x and y are offsets from 105°E and 35°N supplied by wgs84ToGcj02; for 116.4°E, 39.9°N
        // they are 11.4 and 4.9. The result is a northward shift in metres that the caller turns
        // into degrees.
        double res = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        res += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        res += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        res += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return res;
    }

    /**
     * 转换经度
     */
    public static double transformLng(double x, double y) {
        // Takes the same offsets as transformLat and yields an eastward shift in metres along the
        // parallel, which the caller scales to degrees.
        double res = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        res += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        res += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        res += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return res;
    }

    /**
     * 转换wgs84到高德地图GCJ02
     */
    public static double[] wgs84ToGcj02(double longitude, double latitude) {
        if (outOfChina(longitude, latitude)) {
            return new double[]{longitude, latitude};
        }

        double dlat = transformLat(longitude - 105.0, latitude - 35.0);
        double dlng = transformLng(longitude - 105.0, latitude - 35.0);

        // magic becomes 1 − e²·sin²φ. The meridian radius a(1−e²)/magic^1.5 and the parallel
        // radius a·cosφ/√magic turn the metre shifts into degrees by multiplying by 180/(R·π).
        double radlat = latitude / 180.0 * PI;
        double magic = Math.sin(radlat);
        magic = 1 - ECCENTRICITY_SQ * magic * magic;
        double sqrtmagic = Math.sqrt(magic);

        dlat = (dlat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQ)) / (magic * sqrtmagic) * PI);
        dlng = (dlng * 180.0) / (SEMI_MAJOR_AXIS / sqrtmagic * Math.cos(radlat) * PI);

        double mglat = latitude + dlat;
        double mglng = longitude + dlng;

        // The pair is returned in the same longitude-then-latitude order as the arguments.
        return new double[]{mglng, mglat};
    }

    /**
     * The callback carries no data; implementations read the application's latitude, longitude,
     * address and city fields when it fires.
     */
    public interface OnLocationUpdateListener {
        void onLocationUpdate();
    }

    public ArrayList<OnLocationUpdateListener> listeners = new ArrayList<>();//注册获得经纬度回调接口

    public AMapLocationClient locationClient = null; //定位发起端
    public AMapLocationClientOption locationOption = null; //定位参数

    /**
     * Created lazily by startSystemLocation; systemLocationListener dereferences it, so it must
     * exist before that listener is registered.
     */
    public LocationManager locationManager;
    public String extraInfo = "";

    public LocationListener systemLocationListener = new LocationListener() {
        // 位置改变时触发，收到后移除监听
        @Override
        public void onLocationChanged(Location location) {
            Log.e(TAG, "onLocationChanged");
            // Unregistering on the first fix makes each startSystemLocation call a one-shot
            // request.
            locationManager.removeUpdates(systemLocationListener);
            handleLocation(location);

        }

        // Provider状态改变时触发
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e(TAG, "onStatusChanged");
        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
            Log.e(TAG, "onProviderEnabled");
        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
            Log.e(TAG, "onProviderDisabled");
        }

    };

    /**
     * A null location leaves every field unchanged and notifies no one; otherwise the converted
     * coordinates are stored before the listeners run, so they see the new values.
     */
    public final void handleLocation(Location loc) {
        if (loc == null) {
            Log.e(TAG, "定位失败");
            return;
        }
        // WGS84转GCJ02
        double[] doubles = wgs84ToGcj02(loc.getLongitude(), loc.getLatitude());
        longitude = doubles[0];
        latitude = doubles[1];

        // 定位时间
        long time = loc.getTime();
        // 可信度半径
        float accuracy = loc.getAccuracy();
        // 高度
        double altitude = loc.getAltitude();

        StringBuffer sb = new StringBuffer();
        sb.append("time : ");
        sb.append(time);
        sb.append("\nlatitude : ");
        sb.append(latitude);
        sb.append("\nlontitude : ");
        sb.append(longitude);
        Log.e(TAG, "Android定位：\n" + sb.toString() + "\n\n");

        // Geocoding runs synchronously on the calling thread before listeners are notified, so
        // address and city are already updated when they fire; it receives the unconverted
        // platform coordinates.
        reverseGeocode(loc);

        // 回调
        if (latitude != 0.0 && longitude != 0.0) {
            // The loop walks a copy, so a listener may remove itself inside onLocationUpdate.
            for (OnLocationUpdateListener listener : new ArrayList<>(listeners)) {
                listener.onLocationUpdate();
            }
        }
    }

    public void reverseGeocode(Location loc) {

        if (loc != null) {
            try {
                // 获取地址信息
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                // Asks for at most one result; if the geocoder throws, for example when no backend
                // is reachable, the exception is printed and address and city keep their previous
                // values.
                List<Address> addresses = geocoder.getFromLocation(loc.getLatitude(), loc
                        .getLongitude(), 1);

                if (addresses.size() > 0) {
                    // getMaxAddressLineIndex is -1 for an address with no lines, in which case
                    // only city is updated.
                    if (addresses.get(0).getMaxAddressLineIndex() >= 0) {
                        address = addresses.get(0).getAddressLine(0);
                    }
                    city = addresses.get(0).getLocality();
                }
                Log.e(TAG, "获取地址信息：" + addresses.toString());
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }


    public void startSystemLocation() {
        String bestProvider;
        if (locationManager == null) {
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            Criteria criteria = new Criteria();
            criteria.setSpeedRequired(false);    //设置是否需要速度
            criteria.setCostAllowed(false);    //设置是否会产生费用
            criteria.setBearingRequired(false);    //设置是否需要获得方向
            criteria.setAltitudeRequired(false);    //设置是否需要获得海拔
            criteria.setPowerRequirement(Criteria.POWER_LOW);    //设置所需的电量
            // enabledOnly is false, so the chosen provider may currently be disabled.
            bestProvider = locationManager.getBestProvider(criteria, false);

            if (bestProvider != null) {
                Log.e(TAG, "最佳的定位方式:" + bestProvider);
                // A cached fix is passed straight to handleLocation and a fresh fix is still
                // requested, so listeners can fire twice for one call.
                Location lastLocation = locationManager.getLastKnownLocation(bestProvider);
                Log.e(TAG, "获取缓存的位置信息:" + lastLocation);
                if (lastLocation != null) {
                    handleLocation(lastLocation);
                }
                // minTime and minDistance of 0 ask for the earliest possible fix; the listener
                // then removes itself.
                locationManager.requestLocationUpdates(bestProvider, 0, 0, systemLocationListener);
            } else {
                // When no provider matches the criteria, the network provider is requested
                // directly.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, systemLocationListener);
            }
        } catch (SecurityException e) {
            // A missing location permission raises SecurityException, which is printed, and no
            // update request is left registered.
            e.printStackTrace();
        }
    }

    /**
     * 初始化：高德地图
     */
    public final void initAmap() {
        // Privacy display and consent are declared before the client is constructed; if
        // construction throws, the catch below prints the exception and locationClient stays null.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        try {
            locationClient = new AMapLocationClient(this);
            //定位监听
            AMapLocationListener locationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("定位结果 : ");
                    if (null != location) {
                        sb.append("\nErrorCode : " + location.getErrorCode());
                        // Only error code 0 updates the shared fields; on failure the previous
                        // coordinates and address remain.
                        if (location.getErrorCode() == 0) {
                            sb.append("\nLocationType : " + location.getLocationType());
                            sb.append("\nlatitude : " + (latitude = location.getLatitude()));
                            sb.append("\nlongitude : " + (longitude = location.getLongitude()));
                            sb.append("\nAccuracy : " + location.getAccuracy());
                            sb.append("\naddress : " + (address = location.getAddress()));
                            sb.append("\nCountry : " + location.getCountry());
                            sb.append("\nProvince : " + location.getProvince());
                            sb.append("\nCity : " + (city = location.getCity()));
                            sb.append("\nDistrict : " + location.getDistrict());
                            sb.append("\nStreet : " + location.getStreet());
                            sb.append("\nStreetNum : " + location.getStreetNum());
                            sb.append("\nCityCode : " + location.getCityCode());
                            sb.append("\nAdCode : " + location.getAdCode());
                            sb.append("\nAoiName : " + location.getAoiName());
                            sb.append("\nBuildingId : " + location.getBuildingId());
                            sb.append("\nFloor : " + location.getFloor());
                            sb.append("\nGpsAccuracyStatus : " + location.getGpsAccuracyStatus());

                            Date date = new Date(location.getTime());
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            sdf.format(date);
                        } else {
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + location.getErrorCode() + ", errInfo:"
                                    + location.getErrorInfo());
                        }
                    }
                    //处理正常定位逻辑
                    if (latitude != 0.0 && longitude != 0.0) {
                        for (OnLocationUpdateListener listener : new ArrayList<>(listeners)) {
                            listener.onLocationUpdate();
                        }
                    }
                    // With a 1000 ms interval the client keeps reporting until some address is
                    // known; because address is shared with reverseGeocode, an address from the
                    // platform path also stops AMap here.
                    if (address != null && address.length() > 0) {
                        locationClient.stopLocation();
                    }

                    Log.e("高德定位", sb.toString());
                }
            };
            //设置定位监听
            locationClient.setLocationListener(locationListener);
            //设置定位参数
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setNeedAddress(true);
            locationOption.setInterval(1000);
            locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            if (null != locationClient) {
                locationClient.setLocationOption(locationOption);
                // 先停止再重新开始定位
                locationClient.stopLocation();
                locationClient.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates and starts the client on first use; later calls restart it with the options already
     * set.
     */
    public void startAmapLocation() {
        if (locationClient == null) {
            initAmap();
        } else {
            locationClient.stopLocation();
            locationClient.startLocation();
        }
    }

}
