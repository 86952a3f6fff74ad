/* Stand-in for RxCache (io.rx_cache2), not served: only what this app calls. */
package io.rx_cache2.internal.migration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.rx_cache2.MigrationCache;

/**
 * Collects, once each, the classes that the given migrations evict.
 */
public final class GetClassesToEvictFromMigrations {
    private List<MigrationCache> migrations;

    @Inject
    public GetClassesToEvictFromMigrations() {
    }

    public GetClassesToEvictFromMigrations with(List<MigrationCache> migrations) {
        this.migrations = migrations;
        return this;
    }

    public Observable<List<Class>> react() {
        List<Class> classesToEvict = new ArrayList<>();
        for (MigrationCache migration : migrations) {
            for (Class candidate : migration.evictClasses()) {
                if (!classesToEvict.contains(candidate)) {
                    classesToEvict.add(candidate);
                }
            }
        }
        return Observable.just(classesToEvict);
    }
}
