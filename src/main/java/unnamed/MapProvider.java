package unnamed;

/**
 * Supplies the String-to-Object cache, built from a fresh builder on each get().
 */
public final class MapProvider implements Factory<ObjectCache<String, Object>> {
  public final Provider<ObjectCache.Builder> builderProvider;

  public MapProvider(Provider<ObjectCache.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public ObjectCache<String, Object> get() {
    return provideMap(builderProvider.get());
  }

  public static MapProvider create(Provider<ObjectCache.Builder> builderProvider) {
    return new MapProvider(builderProvider);
  }

  public static ObjectCache<String, Object> provideMap(ObjectCache.Builder builder) {
    // A null result from FragmentInject.provideCache is reported with this message.
    return Preconditions.c(FragmentInject.provideCache(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
