package unnamed;

/**
 * Every get() returns a new CacheVersionModel, built from whatever ApiContext the provider returns
 * at that moment.
 */
public final class DependentFactory implements Factory<CacheVersionModel> {
    public final Provider2<ApiContext> provider;

    public DependentFactory(Provider2<ApiContext> provider) {
        this.provider = provider;
    }

    public static DependentFactory create(Provider2<ApiContext> provider) {
        return new DependentFactory(provider);
    }

    public static CacheVersionModel newInstance(ApiContext instance) {
        return new CacheVersionModel(instance);
    }

    @Override
    public CacheVersionModel get() {
        return new CacheVersionModel(provider.get());
    }
}
