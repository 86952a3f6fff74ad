/*
 * Builds a CacheFacade from three providers. Every get() creates a new instance, reading the
 * cache-clean presenter, the dynamic providers and the record saver once each, in that order, and
 * passing them to the constructor in the same order.
 */
package unnamed;

public final class CacheFacadeFactory implements Factory<CacheFacade> {
    public final Provider2<CacheCleanPresenter> cacheCleanPresenterProvider;
    public final Provider2<DynamicProviders> dynamicProvidersProvider;
    public final Provider2<RecordSaver> recordSaverProvider;

    public CacheFacadeFactory(Provider2<CacheCleanPresenter> cacheCleanPresenterProvider, Provider2<DynamicProviders> dynamicProvidersProvider, Provider2<RecordSaver> recordSaverProvider) {
        this.cacheCleanPresenterProvider = cacheCleanPresenterProvider;
        this.dynamicProvidersProvider = dynamicProvidersProvider;
        this.recordSaverProvider = recordSaverProvider;
    }

    /**
     * A static shortcut for the constructor, with the same argument order.
     */
    public static CacheFacadeFactory create(Provider2<CacheCleanPresenter> cacheCleanPresenterProvider, Provider2<DynamicProviders> dynamicProvidersProvider, Provider2<RecordSaver> recordSaverProvider) {
        return new CacheFacadeFactory(cacheCleanPresenterProvider, dynamicProvidersProvider, recordSaverProvider);
    }

    @Override
    public CacheFacade get() {
        return new CacheFacade(this.cacheCleanPresenterProvider.get(), this.dynamicProvidersProvider.get(), this.recordSaverProvider.get());
    }
}
