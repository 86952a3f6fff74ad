/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.integration.cache.Cache;

import java.util.List;

import dagger.Lazy;

/**
 * The application's activity callbacks: keeps the AppManager's stack of activities and registers
 * the fragment callbacks with each activity that holds fragments.
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    public AppManager mAppManager;
    public Application mApplication;
    public Cache<String, Object> mExtras;
    public Lazy<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycle;
    public Lazy<List<FragmentManager.FragmentLifecycleCallbacks>> mFragmentLifecycles;

    public ActivityLifecycle() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Adds every activity, whereas MVPArms skips an activity whose intent carries its flag for
        // staying off the list.
        mAppManager.addActivity(activity);
        boolean useFragment = !(activity instanceof BaseActivity) || ((BaseActivity) activity).useFragment();
        if (activity instanceof FragmentActivity && useFragment) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            manager.registerFragmentLifecycleCallbacks(mFragmentLifecycle.get(), true);
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles.get()) {
                manager.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    /**
     * Empty here, whereas MVPArms makes the activity the AppManager's current one on resume and
     * clears it on stop.
     */
    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mAppManager.removeActivity(activity);
    }
}
