package unnamed;

import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.Cache;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Dagger-style factory that builds an ActivityLifecycle and fills its dependencies from five
 * providers. create() only stores the providers, and nothing is resolved until get(). Each get()
 * call makes a new instance through newAppDelegate, then hands it the app manager, application and
 * extras cache by calling get() on those providers right away. The two fragment-callback providers
 * are instead wrapped with DoubleCheck.lazy and passed on, with get() not called on them here.
 */
public final class AppDelegateFactory implements Factory<ActivityLifecycle> {
  public final Provider<AppManager> serviceProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<Cache<String, Object>> mapProvider;
  public final Provider<FragmentManager.FragmentLifecycleCallbacks> lifecycleCallbackProvider;
  public final Provider<List<FragmentManager.FragmentLifecycleCallbacks>> lifecycleCallbacksProvider;

  public AppDelegateFactory(
      Provider<AppManager> serviceProvider,
      Provider<Application> applicationProvider,
      Provider<Cache<String, Object>> mapProvider,
      Provider<FragmentManager.FragmentLifecycleCallbacks> lifecycleCallbackProvider,
      Provider<List<FragmentManager.FragmentLifecycleCallbacks>> lifecycleCallbacksProvider) {
    this.serviceProvider = serviceProvider;
    this.applicationProvider = applicationProvider;
    this.mapProvider = mapProvider;
    this.lifecycleCallbackProvider = lifecycleCallbackProvider;
    this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
  }

  @Override
  public ActivityLifecycle get() {
    // The instance is constructed before any inject call because each injector writes into it.
    // Each get() yields a distinct object, since this factory itself keeps no instance between
    // calls.
    ActivityLifecycle instance = newAppDelegate();
    ActivityLifecycleInjector2.injectAppManager(instance, serviceProvider.get());
    ActivityLifecycleInjector2.injectApplication(instance, applicationProvider.get());
    ActivityLifecycleInjector2.injectExtras(instance, mapProvider.get());
    ActivityLifecycleInjector2.injectFragmentLifecycle(instance, DoubleCheck.lazy(lifecycleCallbackProvider));
    ActivityLifecycleInjector2.injectFragmentLifecycles(instance, DoubleCheck.lazy(lifecycleCallbacksProvider));
    return instance;
  }

  public static AppDelegateFactory create(
      Provider<AppManager> serviceProvider,
      Provider<Application> applicationProvider,
      Provider<Cache<String, Object>> mapProvider,
      Provider<FragmentManager.FragmentLifecycleCallbacks> lifecycleCallbackProvider,
      Provider<List<FragmentManager.FragmentLifecycleCallbacks>> lifecycleCallbacksProvider) {
    return new AppDelegateFactory(
        serviceProvider,
        applicationProvider,
        mapProvider,
        lifecycleCallbackProvider,
        lifecycleCallbacksProvider);
  }

  /**
   * A plain constructor call; a caller using it directly gets none of the injections that get()
   * performs.
   */
  public static ActivityLifecycle newAppDelegate() {
    return new ActivityLifecycle();
  }
}
