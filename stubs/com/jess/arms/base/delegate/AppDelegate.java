/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the application's framework work: finds the ConfigModules, builds the AppComponent from
 * their options and registers their lifecycle callbacks.
 */
public class AppDelegate implements App, AppLifecycles {
    private Application mApplication;
    private AppComponent mAppComponent;
    private List<ConfigModule> mModules;
    private List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private Application.ActivityLifecycleCallbacks mFragmentRegistrar;

    public AppDelegate(@NonNull Context context) {
        this(new ManifestParser(context).parse(), context);
    }

    public AppDelegate(@NonNull List<ConfigModule> modules, @NonNull Context context) {
        this.mModules = modules;
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        this.mApplication = application;
        mAppComponent = DaggerAppComponent.builder()
                .application(mApplication)
                .globalConfigModule(getGlobalConfigModule(mApplication, mModules))
                .build();
        mAppComponent.extras().put(IntelligentCache.getKeyOfKeep(ConfigModule.class.getName()), mModules);
        // The AppManager registers itself for the activity callbacks when it is made.
        mAppComponent.appManager();
        for (ConfigModule module : mModules) {
            module.injectFragmentLifecycle(mApplication, mFragmentLifecycles);
        }
        mModules = null;
        mFragmentRegistrar = new FragmentLifecycleRegistrar(mFragmentLifecycles);
        // Unlike MVPArms, this stub registers no ComponentCallbacks2 for memory events. It also
        // registers no activity callbacks of its own for component setup, EventBus or RxLifecycle,
        // since BaseActivity does that work itself here.
        mApplication.registerActivityLifecycleCallbacks(mFragmentRegistrar);
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            mApplication.registerActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(mApplication);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        if (mFragmentRegistrar != null) {
            mApplication.unregisterActivityLifecycleCallbacks(mFragmentRegistrar);
        }
        if (mActivityLifecycles != null) {
            for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
                mApplication.unregisterActivityLifecycleCallbacks(lifecycle);
            }
        }
        if (mAppLifecycles != null) {
            for (AppLifecycles lifecycle : mAppLifecycles) {
                lifecycle.onTerminate(mApplication);
            }
        }
        this.mAppComponent = null;
        this.mFragmentRegistrar = null;
        this.mActivityLifecycles = null;
        this.mAppLifecycles = null;
        this.mApplication = null;
    }

    /** Every module's applyOptions writes into one builder, in the modules' order. */
    public static GlobalConfigModule getGlobalConfigModule(Context context, List<ConfigModule> modules) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : modules) {
            module.applyOptions(context, builder);
        }
        return builder.build();
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        Preconditions.checkNotNull(mAppComponent,
                "%s == null, first call %s#onCreate(Application) in %s#onCreate()",
                AppComponent.class.getName(), getClass().getName(),
                mApplication == null ? Application.class.getName() : mApplication.getClass().getName());
        return mAppComponent;
    }

    /** Registers the modules' fragment callbacks with every FragmentActivity that is created. */
    private static final class FragmentLifecycleRegistrar implements Application.ActivityLifecycleCallbacks {
        private final List<FragmentManager.FragmentLifecycleCallbacks> callbacks;

        FragmentLifecycleRegistrar(List<FragmentManager.FragmentLifecycleCallbacks> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // This registers the modules' callbacks with every FragmentActivity, whatever its
            // useFragment() returns. MVPArms registers fragment callbacks only where useFragment()
            // is true.
            if (activity instanceof FragmentActivity) {
                for (FragmentManager.FragmentLifecycleCallbacks callback : callbacks) {
                    ((FragmentActivity) activity).getSupportFragmentManager()
                            .registerFragmentLifecycleCallbacks(callback, true);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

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
        }
    }
}
