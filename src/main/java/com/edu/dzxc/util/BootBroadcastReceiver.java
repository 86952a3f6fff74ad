/*
 * A broadcast receiver that restores the learning reminder after the device boots, provided the
 * app is exempt from battery optimization. On boot completion it reads a stored reminder timestamp
 * from the "DrivingTest" preference store. It passes that timestamp's local hour and minute to
 * AlarmManagerUtils.setAppOpenAlarm. Any other action delivered while exempt shows a toast
 * instead.
 */
package com.edu.dzxc.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import java.util.Calendar;

import unnamed.AlarmManagerUtils;
import unnamed.SpUtils;

public class BootBroadcastReceiver extends BroadcastReceiver {
    public static final String BOOT_COMPLETED_ACTION = "android.intent.action.BOOT_COMPLETED";
    public static final String TAG = "BootBroadcastReceiver";
    /**
     * 检查电池优化白名单是否包含了指定应用的包名。
     * @return 是否忽略电池优化
     */
    public final boolean isBatteryOptimizationIgnored(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The store must be initialized before the getLong read below.
        SpUtils.init(context, "DrivingTest");
        Log.i(TAG, "BootBroadcastReceiver onReceive()");
        Log.i(TAG, intent.getAction());
        if (isBatteryOptimizationIgnored(context)) {
            if (intent.getAction().equals(BOOT_COMPLETED_ACTION)) {
                long learningReminder = SpUtils.getLong("learning_reminder", 0L);
                // A stored 0 means no reminder was set, so no alarm is armed.
                if (learningReminder > 0L) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(learningReminder);
                    // Only the time of day is kept, in the device time zone; a timestamp at 20:30
                    // local gives hour 20 and minute 30, whatever its date.
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    AlarmManagerUtils.setAppOpenAlarm(context, 1, hour, minute, 0, 1, 0, "大众学车提醒开启学习");
                }
                Log.i(TAG, "BootBroadcastReceiver onReceive(), Do thing!");
            } else {
                // This is reached for every non-boot action that arrives while the app is exempt.
                Toast.makeText(context, "闹钟响了, 可以做点事情了~~", Toast.LENGTH_LONG).show();
            }
        }
    }
}
