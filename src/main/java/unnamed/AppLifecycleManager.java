/*
 * Builds the app-wide component and hands lifecycle events to plugged-in modules and delegates.
 * The constructor reads the ConfigModule list from ManifestParser and lets each module add
 * AppDelegates and activity callbacks. onCreate2 builds the Dagger AppComponent from the modules'
 * merged options, injects the two qualified callbacks, registers every callback with the
 * Application and then forwards to the delegates. onTerminate undoes the registrations, forwards
 * to the delegates and nulls every field. The expected order is constructor, attachBaseContext,
 * onCreate2, then getComponent, with onTerminate last.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches application lifecycle events to the configured modules and delegates.
 */
public class AppLifecycleManager implements ComponentProvider, AppDelegate {

    /**
     * appComponent is non-null only between onCreate2 and onTerminate. The message given to
     * LogUtils.checkNotNull names the onCreate call the caller must make first.
     */
    @Override
    @NonNull
    public AppComponent getComponent() {
        LogUtils.checkNotNull(appComponent, "%s == null, first call %s#onCreate(Application) in %s#onCreate()", AppComponent.class.getName(), getClass().getName(), application == null ? Application.class.getName() : application.getClass().getName());
        return appComponent;
    }

    public AppComponent appComponent;

    public Application application;
    /**
     * Filled in the constructor and set to null in onCreate2, after being stored in the
     * component's extras.
     */
    public List<ConfigModule> modules;
    /**
     * Both lists are created at declaration because the constructor's module loop adds to them
     * before any other setup runs.
     */
    public List<AppDelegate> delegates = new ArrayList<>();
    public List<Application.ActivityLifecycleCallbacks> lifecycleCallbacks = new ArrayList<>();

    /**
     * Left null until appComponent.inject(this) runs in onCreate2, so it can only be registered
     * after that call.
     */
    @Inject
    @Qualifier("ActivityLifecycle")
    public Application.ActivityLifecycleCallbacks activityCallbacks;

    @Inject
    @Qualifier("ActivityLifecycleForRxLifecycle")
    public Application.ActivityLifecycleCallbacks rxLifecycleCallbacks;

    public ComponentCallbacks2 componentCallbacks;


    /**
     * Each module may add any number of delegates and callbacks, in module order. Those later
     * receive events in the same order.
     */
    public AppLifecycleManager(@NonNull Context context) {
        this.modules = new ManifestParser(context).parse();
        for (ConfigModule module : modules) {
            module.injectAppDelegates(context, delegates);
            module.injectActivityCallbacks(context, lifecycleCallbacks);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppDelegate delegate : delegates) {
            delegate.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate2(@NonNull Application application) {
        this.application = application;
        // buildGlobalConfig has to run here, while modules is still set, because the field is
        // cleared a few lines later.
        this.appComponent = DaggerAppComponent
                .builder()
                .application(this.application)
                .appModule(buildGlobalConfig(this.application, modules))
                .build();
        // Fills the two @Inject callback fields. The registrations below rely on them.
        this.appComponent.inject(this);
        this.appComponent.extras().put(ExtraKey.of(ConfigModule.class.getName()), modules);
        // The parsed modules stay reachable through the extras entry keyed by the ConfigModule
        // class name.
        this.modules = null;
        this.application.registerActivityLifecycleCallbacks(activityCallbacks);
        this.application.registerActivityLifecycleCallbacks(rxLifecycleCallbacks);
        for (Application.ActivityLifecycleCallbacks callbacks : lifecycleCallbacks) {
            this.application.registerActivityLifecycleCallbacks(callbacks);
        }

        // AppComponentCallbacks ignores its arguments and has empty handlers, so registering it
        // has no effect on trim, low-memory or configuration events.
        this.componentCallbacks = new AppComponentCallbacks(this.application, this.appComponent);
        this.application.registerComponentCallbacks(this.componentCallbacks);
        for (AppDelegate delegate : delegates) {
            delegate.onCreate2(this.application);
        }
    }

    /**
     * Unregisters through the application saved by onCreate2, not through the argument. Each step
     * is guarded by a null check on its field.
     */
    @Override
    public void onTerminate(@NonNull Application application) {
        if (this.activityCallbacks != null) {
            this.application.unregisterActivityLifecycleCallbacks(this.activityCallbacks);
        }

        if (this.rxLifecycleCallbacks != null) {
            this.application.unregisterActivityLifecycleCallbacks(this.rxLifecycleCallbacks);
        }

        if (this.componentCallbacks != null) {
            this.application.unregisterComponentCallbacks(this.componentCallbacks);
        }

        if (this.lifecycleCallbacks != null && this.lifecycleCallbacks.size() > 0) {
            for (Application.ActivityLifecycleCallbacks callbacks : this.lifecycleCallbacks) {
                this.application.unregisterActivityLifecycleCallbacks(callbacks);
            }
        }
        if (this.delegates != null && this.delegates.size() > 0) {
            for (AppDelegate delegate : this.delegates) {
                delegate.onTerminate(this.application);
            }
        }
        // From here on getComponent fails its not-null check.
        this.appComponent = null;
        this.activityCallbacks = null;
        this.rxLifecycleCallbacks = null;
        this.lifecycleCallbacks = null;
        this.componentCallbacks = null;
        this.delegates = null;
        this.application = null;
    }

    /**
     * Modules apply their options to one shared builder in list order, so a later module's
     * settings are applied after an earlier one's.
     */
    public final AppModule buildGlobalConfig(Context context, List<ConfigModule> modules) {

        AppModule.GlobalConfigBuilder builder = AppModule.builder();

        for (ConfigModule module : modules) {
            module.applyOptions(context, builder);
        }
        return builder.build();
    }

    public static class AppComponentCallbacks implements ComponentCallbacks2 {

        public AppComponentCallbacks(Application application, AppComponent component) {
        }

        @Override
        public void onTrimMemory(int level) {
        }

        @Override
        public void onConfigurationChanged(Configuration configuration) {
        }

        @Override
        public void onLowMemory() {
        }
    }
}
