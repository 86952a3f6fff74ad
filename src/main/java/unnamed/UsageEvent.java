/*
 * A usage record with a numeric kind, an optional name, a start timestamp and a duration-like
 * number, plus a mutable uploaded flag. All three factories stamp the current time. Kind 0 is the
 * register event with number 1, kind 1 carries a duration and no name, and kind 2 a named event
 * with a duration. toString turns the fields that are present into a compact text record.
 */
package unnamed;

import android.text.TextUtils;

public class UsageEvent {
    public final Long duration;

    public final String eventName;

    public final int type;

    public boolean uploaded = false;
    public final Long startTime;

    public static UsageEvent createRegister() {
        return new UsageEvent(0, "$register", Long.valueOf(System.currentTimeMillis()), 1L);
    }

    public static UsageEvent createDuration(long duration) {
        return new UsageEvent(1, (String) null, Long.valueOf(System.currentTimeMillis()), Long.valueOf(duration));
    }

    public static UsageEvent createNamed(String eventName, long duration) {
        return new UsageEvent(2, eventName, Long.valueOf(System.currentTimeMillis()), Long.valueOf(duration));
    }

    public UsageEvent(int type, String eventName, Long startTime, Long number) {
        this.type = type;
        this.eventName = eventName;
        this.startTime = startTime;
        this.duration = number;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public int getType() {
        return this.type;
    }

    public boolean isUploaded() {
        return this.uploaded;
    }

    // Comma-separated present fields, terminated by ';'
    @Override
    public String toString() {
        StringBuilder value = new StringBuilder();
        // A null or empty name is skipped, so kind 1 events start with the timestamp.
        if (!TextUtils.isEmpty(this.eventName)) {
            value.append(this.eventName);
            value.append(",");
        }
        if (this.startTime != null) {
            value.append(this.startTime);
            value.append(",");
        }
        if (this.duration != null) {
            value.append(this.duration);
            value.append(",");
        }
        if (value.length() > 0) {
            // Replaces the trailing comma with ';'. Name "x", start 1000 and duration 5 give
            // "x,1000,5;". An event with no fields gives an empty string.
            value.setLength(value.length() - 1);
            value.append(";");
        }
        return value.toString();
    }
}
