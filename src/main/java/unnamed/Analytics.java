package unnamed;

import timber.log.Timber;

/**
 * The app's event tracking: a named event with the subject and, where known, the user type. No
 * statistics host is rebuilt here, so each event goes to the log. Callers use several names for
 * the same two calls.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void trackEvent(String event, String subjectType) {
        trackEvent(event, subjectType, null);
    }

    public static void trackEvent(String event, String subjectType, String userType) {
        Timber.tag("Analytics").i("%s subjectType=%s userType=%s", event, subjectType, userType);
    }

}
