/*
 * Provides the extras Cache<String, Object> by passing the Cache.Factory from its provider to
 * AppModule.provideExtras. get fetches the factory and calls provideMap on every call.
 */
package unnamed;

import com.jess.arms.di.module.AppModule;
import com.jess.arms.integration.cache.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapProvider implements Factory<Cache<String, Object>> {
  public final Provider<Cache.Factory> builderProvider;

  public MapProvider(Provider<Cache.Factory> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Cache<String, Object> get() {
    return provideMap(builderProvider.get());
  }

  /**
   * Static entry point that wraps the given provider.
   */
  public static MapProvider create(Provider<Cache.Factory> builderProvider) {
    return new MapProvider(builderProvider);
  }

  public static Cache<String, Object> provideMap(Cache.Factory builder) {
    // A null result from AppModule.provideExtras is reported with this message.
    return Preconditions.checkNotNull(AppModule.provideExtras(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
