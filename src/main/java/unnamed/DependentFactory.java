/*
 * Dagger factory for CacheVersionModel. Each get() asks the provider for an ApiContext and builds
 * a new model from it, while newInstance builds one from a context the caller supplies.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DependentFactory implements Factory<CacheVersionModel> {
    public final Provider<ApiContext> provider;

    public DependentFactory(Provider<ApiContext> provider) {
        this.provider = provider;
    }

    public static DependentFactory create(Provider<ApiContext> provider) {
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
