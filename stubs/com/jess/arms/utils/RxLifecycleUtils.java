/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.utils;

import androidx.annotation.NonNull;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

/**
 * Ends a stream with the view it belongs to.
 */
public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /**
     * Ends the stream at the matching lifecycle event of the view, which must be an activity or a
     * fragment that reports its lifecycle (such as a BaseActivity or a BaseFragment).
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Object view) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) view).provideLifecycleSubject());
        }
        if (view instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) view).provideLifecycleSubject());
        }
        throw new IllegalArgumentException("view isn't ActivityLifecycleable or FragmentLifecycleable");
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityLifecycleable lifecycleable, ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleable.provideLifecycleSubject(), event);
    }
}
