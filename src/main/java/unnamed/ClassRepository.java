package unnamed;

import io.reactivex.Observable;
import io.rx_cache2.MigrationCache;

import java.util.List;

import javax.inject.Inject;

/**
 * Stores the highest version among the cache's migrations as the cache version, the value
 * CacheVersionModel reads back.
 */
public final class ClassRepository extends BaseApiModel {
    public static final String KEY_CACHE_VERSION = "key_cache_version";
    public List<MigrationCache> migrations;

    @Inject
    public ClassRepository(ApiContext apiContext) {
        super(apiContext);
    }

    public ClassRepository forQuestions(List<MigrationCache> migrations) {
        this.migrations = migrations;
        return this;
    }

    /**
     * Emits 1; with no migrations nothing is stored.
     */
    public Observable<Integer> refresh() {
        if (migrations == null || migrations.isEmpty()) {
            return Observable.just(1);
        }
        int version = migrations.get(0).version();
        for (MigrationCache migration : migrations) {
            version = Math.max(version, migration.version());
        }
        apiContext.saveValue(KEY_CACHE_VERSION, version, false, null);
        return Observable.just(1);
    }
}
