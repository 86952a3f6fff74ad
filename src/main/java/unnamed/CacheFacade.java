/*
 * Single injected entry point for cache work. Removal and clearing calls go to the
 * CacheCleanPresenter, reads go to DynamicProviders and writes go to RecordSaver. Every argument
 * is forwarded unchanged.
 */
package unnamed;

import io.rx_cache2.internal.Record;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Facade for cache operations.
 */

@Singleton
public final class CacheFacade {

    /**
     * Handles every removal and clearing call made through this facade.
     */
    public final CacheCleanPresenter providers;

    public final DynamicProviders dynamicProviders;

    public final RecordSaver cacheLoader;

    @Inject
    public CacheFacade(
            CacheCleanPresenter providers,
            DynamicProviders dynamicProviders,
            RecordSaver cacheLoader
    ) {
        this.providers = providers;
        this.dynamicProviders = dynamicProviders;
        this.cacheLoader = cacheLoader;
    }

    public void clearMemory() {
        providers.clearMemory();
    }

    public void removeEntry(String group, String key) {
        providers.removeEntry(group, key);
    }

    public void removeEntryById(String group, String key, String id) {
        providers.removeEntryById(group, key, id);
    }

    public void removeGroup(String group) {
        providers.removeGroup(group);
    }

    public void clearAll() {
        providers.clearAll();
    }


    /**
     * evictFirst, lifetime and isReloadBeforeExpiry are passed straight through. lifetime is a
     * boxed Long, so a null value is forwarded as is.
     */
    public <T> Record<T> getRecord(
            String group,
            String key,
            String id,
            boolean evictFirst,
            Long lifetime,
            boolean isReloadBeforeExpiry
    ) {
        return dynamicProviders.retrieve(group, key, id, evictFirst, lifetime, isReloadBeforeExpiry);
    }

    /**
     * How life, evictProvided and isEncrypt affect storage is decided entirely by RecordSaver, not
     * here.
     */
    public void saveRecord(
            String groupModel,
            String key,
            String id,
            Object data,
            Long life,
            boolean evictProvided,
            boolean isEncrypt
    ) {
        cacheLoader.saveRecord(groupModel, key, id, data, life, evictProvided, isEncrypt);
    }
}
