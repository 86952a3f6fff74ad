package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Times each stretch in which the app is in the foreground: the first started activity sets the
 * start time, and when the last one stops the end time is reported.
 */
public abstract class TimingListener implements Application.ActivityLifecycleCallbacks {

    private int startedCount;

    public abstract void setStartTime(long startTime);

    public abstract void reportElapsed(long end);

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            setStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            reportElapsed(System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
