package unnamed;

import io.rx_cache2.MigrationCache;

import java.util.List;

/**
 * The cache graph's module for its migrations: the list the loader ranks against the cache
 * version (read through ListProvidesFactory).
 */
public class ItemModule {
    private final List<MigrationCache> migrations;

    public ItemModule(List<MigrationCache> migrations) {
        this.migrations = migrations;
    }

    public List<MigrationCache> provideItems() {
        return migrations;
    }
}
