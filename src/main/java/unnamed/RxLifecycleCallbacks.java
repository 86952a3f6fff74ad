/*
 * Turns Activity lifecycle callbacks into events on each activity's own RxJava subject. Only
 * activities implementing ActivityLifecycleable take part; every other activity is ignored.
 * Create, start, resume, pause, stop and destroy each emit the matching ActivityEvent. On create,
 * a FragmentActivity also gets the injected fragment callbacks registered on its support
 * FragmentManager.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Lazy;
import io.reactivex.subjects.Subject;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 实现 {@link Activity} 的 RxLife 监听
 */
@Singleton
public class RxLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Lazy, so the fragment callbacks object is not obtained until the first lifecycleable
     * FragmentActivity is created.
     */
    @Inject
    public Lazy<FragmentManager.FragmentLifecycleCallbacks> fragmentCallbacks;

    @Inject
    public RxLifecycleCallbacks() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Emits CREATE before registering the fragment callbacks, so subscribers see CREATE first.
        if (activity instanceof ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.CREATE);
            // The true flag also registers the callbacks for child fragment managers, so nested
            // fragments are tracked too.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(fragmentCallbacks.get(), true);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.START);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.RESUME);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.PAUSE);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.STOP);
        }
    }

    /**
     * Saving state is not an ActivityEvent here, so nothing is emitted.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.DESTROY);
        }
    }

    /**
     * Callers must check instanceof ActivityLifecycleable first, or this cast throws ClassCastException.
     */
    public final Subject<ActivityEvent> getLifecycleSubject(Activity activity) {
        return ((ActivityLifecycleable) activity).provideLifecycleSubject();
    }
}
