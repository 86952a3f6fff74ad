/*
 * Saves one cache record. It puts the record in memory, writes it to persistence when the stored
 * size is below a megabyte limit, and then starts eviction. memory and persistence come from
 * BaseEvictor, and diskWriter is the CacheSizeEvictor passed in.
 */
package unnamed;

import io.rx_cache2.internal.Record;

import javax.inject.Inject;

public final class RecordSaver extends BaseEvictor {
    public final Integer maxSizeMb;
    public final CacheSizeEvictor diskWriter;
    public final String cacheKeyPrefix;

    @Inject
    public RecordSaver(CacheStore memory, ApiContext apiContext, Integer maxSizeMb, CacheSizeEvictor recordPersistor, String cacheKeyPrefix) {
        super(memory, apiContext);
        this.maxSizeMb = maxSizeMb;
        this.diskWriter = recordPersistor;
        this.cacheKeyPrefix = cacheKeyPrefix;
    }

    public void saveRecord(String groupKey, String actionKey, String cryptoKey, Object data, Long life, boolean isEncrypted, boolean isExpirable) {

        // The group, action and crypto keys are combined into one key that is used for both memory
        // and persistence.
        final String key = composeKey(groupKey, actionKey, cryptoKey);
        final Record record = new Record(data, isEncrypted, life);

        // Memory is always updated first, so the record is available there even when the disk
        // write is skipped.
        this.memory.put(key, record);

        // The check uses the size already stored, not this record's size. With a limit of 100 and
        // 100 stored, nothing is written; with 99 stored, the record is written.
        if (this.persistence.storedMB() >= this.maxSizeMb)
            System.out.println("RxCache -> Record can not be persisted because it would exceed the max limit megabytes settled down");
        else
            this.persistence.save(key, record, isExpirable, this.cacheKeyPrefix);

        // Eviction starts after every save, whether or not the record was persisted.
        diskWriter.startEviction(isExpirable);
    }
}
