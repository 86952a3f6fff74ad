/*
 * Schedules and clears reminder alarms. setRepeatingAlarm and setAppOpenAlarm build an intent that
 * carries an ID, tip text and repeat interval. They get the first trigger time from
 * computeNextWeeklyTrigger and arm one exact wake-up alarm on a service PendingIntent keyed by
 * that ID. scheduleAlarmFromIntent and scheduleAppOpenAlarm re-arm a given intent at a given time
 * under the ID it carries. cancelAlarm removes a pending alarm by action and ID, while
 * setSystemAlarm and dismissAlarm instead send intents to the device's clock app.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.util.Log;

import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class AlarmManagerUtils {
    public static final String TAG = "AlarmManagerUtils";

    /**
     * Extra keys written by the set methods; the two schedule methods read EXTRA_ID back so a
     * re-armed alarm reuses the same request code.
     */
    public static final String EXTRA_TIPS = "TIPS";
    public static final String EXTRA_INTERVAL_MILLIS = "INTERVAL_MILLIS";
    public static final String EXTRA_ID = "ID";

    public static final long DEFAULT_DELAY_MILLIS = 1000 * 5;

    /**
     * Rebuilds a PendingIntent with the same action and request code as the set methods; extras
     * take no part in PendingIntent matching, so the id alone picks the alarm for a given action.
     */
    public static void cancelAlarm(Context context, String action, int id) {
        Intent intent = new Intent(action);
        PendingIntent pi = PendingIntent.getService(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
    }

    /**
     * Asks the clock app to dismiss alarms whose label equals message; nothing catches the failure
     * when no app handles the action.
     */
    public static void dismissAlarm(Context context, String message) {
        Intent i = new Intent(AlarmClock.ACTION_DISMISS_ALARM);
        i.putExtra(AlarmClock.EXTRA_ALARM_SEARCH_MODE, AlarmClock.ALARM_SEARCH_MODE_LABEL);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, message);
        context.startActivity(i);
    }

    /**
     * Hands the clock app a daily alarm at hour:minute with a fixed label, repeating on all seven
     * weekdays and skipping its UI.
     */
    public static void setSystemAlarm(Context context, int hour, int minute) {
        Intent i = new Intent(AlarmClock.ACTION_SET_ALARM);
        i.putExtra(AlarmClock.EXTRA_HOUR, hour);
        i.putExtra(AlarmClock.EXTRA_MINUTES, minute);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, "大众学车提醒学习");
        i.putExtra(AlarmClock.EXTRA_VIBRATE, true);
        i.putExtra(AlarmClock.EXTRA_SKIP_UI, true);
        ArrayList<Integer> days = new ArrayList<>();
        days.add(Calendar.SUNDAY);
        days.add(Calendar.MONDAY);
        days.add(Calendar.TUESDAY);
        days.add(Calendar.WEDNESDAY);
        days.add(Calendar.THURSDAY);
        days.add(Calendar.FRIDAY);
        days.add(Calendar.SATURDAY);
        i.putExtra(AlarmClock.EXTRA_DAYS, days);
        // The resolve check is only logged; the launch is tried either way, and any exception from
        // it is printed, not rethrown.
        Log.v(TAG, "resolvedActivity = " + (i.resolveActivity(context.getPackageManager()) != null));
        try {
            ArmsUtils.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dayOfWeek is 0 for every day or 1..7 for Monday..Sunday; timeOut 0, 1 or 2 selects no
     * interval, one day or seven days, and any other value also leaves 0.
     */
    @SuppressLint("ShortAlarm")
    public static void setRepeatingAlarm(Context context, int timeOut, int hour, int minute, int second, int id, int dayOfWeek, String tips) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Keeps today's date but moves the time to hour:minute:second; the millisecond field keeps
        // its current value.
        calendar.set(year, month, day, hour, minute, second);
        long timeMillis = 0;
        if (timeOut == 0) {
            timeMillis = 0;
        } else if (timeOut == 1) {
            timeMillis = AlarmManager.INTERVAL_DAY;
        } else if (timeOut == 2) {
            timeMillis = AlarmManager.INTERVAL_DAY * 7;
        }

        Intent intent = new Intent("android.intent.action.SET_ALARM");
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TIPS, tips);
        intent.putExtra(EXTRA_INTERVAL_MILLIS, timeMillis);
        intent.putExtra(AlarmClock.EXTRA_HOUR, hour);
        intent.putExtra(AlarmClock.EXTRA_MINUTES, minute);
        intent.putExtra(AlarmClock.EXTRA_MESSAGE, "大众学车提醒学习");
        intent.putExtra(AlarmClock.EXTRA_VIBRATE, true);
        intent.putExtra(AlarmClock.EXTRA_SKIP_UI, true);
        ArrayList<Integer> days = new ArrayList<>();
        days.add(Calendar.SUNDAY);
        days.add(Calendar.MONDAY);
        days.add(Calendar.TUESDAY);
        days.add(Calendar.WEDNESDAY);
        days.add(Calendar.THURSDAY);
        days.add(Calendar.FRIDAY);
        days.add(Calendar.SATURDAY);
        intent.putExtra(AlarmClock.EXTRA_DAYS, days);
        // Request code id with FLAG_CANCEL_CURRENT replaces an earlier pending intent of the same
        // action and id, so calling again with the same id reschedules, not duplicates.
        PendingIntent pi = PendingIntent.getService(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        long triggerTimeInMillis = computeNextWeeklyTrigger(dayOfWeek, calendar.getTimeInMillis());
        // The alarm fires once, even in idle mode; the interval only travels in the intent extras.
        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTimeInMillis, pi);
    }

    /**
     * Returns triggerTimeInMillis unchanged, or pushed forward by whole days until it lands on the
     * wanted weekday and after now, when the time has already passed today.
     */
    public static long computeNextWeeklyTrigger(int dayOfWeek, long triggerTimeInMillis) {
        if (0 == dayOfWeek) {
            // 每天
            return triggerTimeInMillis > System.currentTimeMillis() ? triggerTimeInMillis : (triggerTimeInMillis += AlarmManager.INTERVAL_DAY);
        } else {
            // 转换为周一=1 … 周日=7
            int weekIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            // Calendar counts Sunday as 1; this remaps to Monday=1 … Sunday=7 so it compares
            // directly with dayOfWeek.
            if (Calendar.SUNDAY == weekIndex) {
                weekIndex = 7;
            } else if (Calendar.MONDAY == weekIndex) {
                weekIndex = 1;
            } else if (Calendar.TUESDAY == weekIndex) {
                weekIndex = 2;
            } else if (Calendar.WEDNESDAY == weekIndex) {
                weekIndex = 3;
            } else if (Calendar.THURSDAY == weekIndex) {
                weekIndex = 4;
            } else if (Calendar.FRIDAY == weekIndex) {
                weekIndex = 5;
            } else if (Calendar.SATURDAY == weekIndex) {
                weekIndex = 6;
            }
            // Same weekday: keep today's time if still ahead, else move a full week on.
            if (dayOfWeek == weekIndex) {
                return triggerTimeInMillis > System.currentTimeMillis() ? triggerTimeInMillis : (triggerTimeInMillis += AlarmManager.INTERVAL_DAY * 7);
            } else {
                int days;
                // Example: target Wednesday (3) on a Friday (5) gives 3 - 5 + 7 = 5 days ahead.
                // days is 1..6 here, so the result is always later than today and the int product
                // stays at most 518400000 ms.
                if (dayOfWeek > weekIndex) {
                    days = dayOfWeek - weekIndex;
                } else {
                    days = dayOfWeek - weekIndex + 7;
                }
                // 距目标星期的天数
                return triggerTimeInMillis += (days * 24 * 3600 * 1000);
            }
        }
    }

    /**
     * A missing ID extra falls back to request code 0.
     */
    public static void scheduleAlarmFromIntent(Context context, long triggerTimeInMillis, Intent intent) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int id = intent.getIntExtra(EXTRA_ID, 0);
        PendingIntent pi = PendingIntent.getService(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTimeInMillis, pi);
    }

    /**
     * Same timing as setRepeatingAlarm, but with its own action, no clock-app extras and an
     * immutable PendingIntent.
     */
    @SuppressLint("ShortAlarm")
    public static void setAppOpenAlarm(Context context, int timeOut, int hour, int minute, int second, int id, int dayOfWeek, String tips) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, day, hour, minute, second);
        long timeMillis = 0;
        if (timeOut == 0) {
            timeMillis = 0;
        } else if (timeOut == 1) {
            timeMillis = AlarmManager.INTERVAL_DAY;
        } else if (timeOut == 2) {
            timeMillis = AlarmManager.INTERVAL_DAY * 7;
        }

        Intent intent = new Intent("com.edu.dzxc.util.alarmopen");
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TIPS, tips);
        intent.putExtra(EXTRA_INTERVAL_MILLIS, timeMillis);
        PendingIntent pi = PendingIntent.getService(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long triggerTimeInMillis = computeNextWeeklyTrigger(dayOfWeek, calendar.getTimeInMillis());
        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTimeInMillis, pi);
    }

    /**
     * Mirrors scheduleAlarmFromIntent with FLAG_IMMUTABLE added, matching the flags
     * setAppOpenAlarm uses.
     */
    public static void scheduleAppOpenAlarm(Context context, long triggerTimeInMillis, Intent intent) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int id = intent.getIntExtra(EXTRA_ID, 0);
        PendingIntent pi = PendingIntent.getService(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTimeInMillis, pi);
    }
}
