/*
 * Dagger factory that produces a Cache.Factory on each get() by asking GlobalConfigModule for one,
 * passing the Application taken from its provider. The static provideValue makes the actual call
 * and throws through Preconditions if the module returns null, so callers always get a non-null
 * result.
 */
package unnamed;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.cache.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

public final class ApplicationProviderFactory implements Factory<Cache.Factory> {
  public final GlobalConfigModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationProviderFactory(GlobalConfigModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache.Factory get() {
    // The application is fetched from its provider on every call; nothing is cached here.
    return provideValue(module, applicationProvider.get());
  }

  public static ApplicationProviderFactory create(GlobalConfigModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationProviderFactory(module, applicationProvider);
  }

  public static Cache.Factory provideValue(GlobalConfigModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideCacheFactory(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
