/*
 * A started service that, on each start, spawns a worker thread which may re-arm an alarm and post
 * a study-reminder notification. Work happens only if the start intent is non-null, the app is
 * exempt from battery optimization and the intent's "INTERVAL_MILLIS" extra is nonzero. In that
 * case it passes the current time plus that interval, together with the same intent, to
 * AlarmManagerUtils.scheduleAppOpenAlarm. It then creates the notification channel and posts a
 * high-importance notification that opens MainActivity. onBind returns null, so the service can
 * only be started, not bound.
 */
package com.edu.dzxc.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.activity.MainActivity;

import unnamed.AlarmManagerUtils;

public class AlarmOpenService extends Service {

    public static final String ALARM_OPEN_ACTION = "com.edu.dzxc.util.alarmopen";
    public static final String LOG_TAG = "aaaaa";
    /**
     * Replaced on every start command, so it only references the most recently started worker.
     */
    public Thread workerThread;
    public Boolean enabled = true;
    /**
     * Assigned from the worker thread each time a notification is posted.
     */
    public NotificationManager notificationManager;


    /**
     * 检查电池优化白名单是否包含了指定应用的包名。
     * @return 是否忽略电池优化
     */
    public final boolean isBatteryOptimizationIgnored() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Yields false when no PowerManager is available, which turns every start into a no-op.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(getPackageName());
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(LOG_TAG, "onStartCommand ");
        // A null intent, as delivered when the system restarts a sticky service, is skipped along
        // with the non-exempt case.
        if (intent != null && isBatteryOptimizationIgnored()) {
            // Inside the anonymous Thread, this would mean the thread, so the outer service is
            // captured here.
            AlarmOpenService service = this;
            workerThread = new Thread() {
                public void run() {
                    // The default 0 means a missing extra suppresses both the alarm and the
                    // notification.
                    final long intervalMillis = intent.getLongExtra("INTERVAL_MILLIS", 0);
                    final String msg = intent.getStringExtra("TIPS");
                    if(intervalMillis!=0){
                        // For example, an interval of 86400000 gives a trigger time exactly one
                        // day from now.
                        final long triggerTimeMillis = System.currentTimeMillis() + intervalMillis;
                        AlarmManagerUtils.scheduleAppOpenAlarm(service, triggerTimeMillis, intent);
                        // 开启业务
                        Log.e(LOG_TAG, "开启业务 ");
                        notificationManager = (NotificationManager) service.getSystemService(NOTIFICATION_SERVICE);

                        // A fixed id means each new reminder replaces the previous one instead of
                        // stacking.
                        int notifyId = 101;
                        String channelId = "dzxc"; //通道id
                        //对于targetSDKINT>=26,应用builtNotification必须设置channelId才会有效,对应NotificationChannel的id
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, channelId);

                        Intent mainIntent = new Intent(service, MainActivity.class);
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent;
                        // Android 12 and later require a mutability flag.
                        PendingIntent mainPendingIntent = PendingIntent.getActivity(service, 0,
                                mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        builder.setContentIntent(mainPendingIntent);
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setWhen(System.currentTimeMillis());
                        builder.setContentTitle("学习提醒");
                        builder.setContentText("一分耕耘,一分收获，该学习啦！");
                        // The ticker carries the intent's "TIPS" text, while the title and body
                        // are fixed.
                        builder.setTicker(msg);
                        Notification notification = builder.build();

                        //对于targetSDKINT>=26，应用创建notificationChannel，并对应id
                        NotificationChannel notificationChannel =
                                new NotificationChannel(channelId, "大众学车"
                                        , NotificationManager.IMPORTANCE_HIGH);
                        // Private visibility hides the notification's content on a secure lock
                        // screen.
                        notificationChannel.setLockscreenVisibility(
                                Notification.VISIBILITY_PRIVATE);
                        notificationChannel.setLightColor(Color.BLUE);
                        notificationChannel.enableVibration(true);
                        // The values alternate off and on in milliseconds: wait 100, vibrate 200,
                        // wait 300, vibrate 400.
                        notificationChannel.setVibrationPattern(
                                new long[]{100, 200, 300, 400});
                        // Must run before notify on API 26 and later; re-creating an existing id
                        // does not override settings the user has changed.
                        notificationManager.createNotificationChannel(notificationChannel);
                        Log.e(LOG_TAG, "开启业务 channel："+notificationChannel);

                        notificationManager.notify(notifyId, notification);
                        Log.e(LOG_TAG, "开启业务 2");
                    }

                }
            };
            workerThread.start();
        }
        // The default result is sticky, so the system may restart the service with a null intent.
        return super.onStartCommand(intent, flags, startId);
    }
}
