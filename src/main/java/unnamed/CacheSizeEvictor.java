/*
 * Evicts expirable cache records once stored size nears maxCacheSize, and emits each evicted key
 * on a shared Observable. A run reads the stored size once. Only when that size reaches the high
 * watermark does it walk every key, evicting expirable records until the size minus what was freed
 * falls to the low watermark. The result of a run sets needsEviction, which gates the next run.
 * startEviction sets expiredOnly before starting a run, so both fields are state shared between
 * callers and the stream.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.internal.Record;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CacheSizeEvictor extends BaseEvictor {
    public static final float HIGH_WATER_RATIO = 0.95F;
    public static final float LOW_WATER_RATIO = 0.70F;
    public final Integer maxCacheSize;
    public final String cacheKey;

    public boolean needsEviction;
    public final Observable<String> evictionStream; // 返回由于特定CacheSize策略而已删除的与键关联的流
    public boolean expiredOnly;


    @Inject
    public CacheSizeEvictor(CacheStore lruCacheStore, ApiContext apiContext,Integer maxCacheSize, String cacheKey) {
        super(lruCacheStore, apiContext);
        this.maxCacheSize = maxCacheSize;
        this.cacheKey = cacheKey;
        this.needsEviction = true;
        this.evictionStream = createEvictionStream();
    }

    /**
     * Work runs on the io scheduler. share() lets subscribers that arrive during a run receive the
     * same keys, while a subscription after the run has completed starts a new run.
     */
    public final Observable<String> createEvictionStream() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // A previous run that could not reach the low watermark leaves needsEviction
                // false, so this run emits one message string in place of keys and completes
                // without touching storage.
                if (!needsEviction){
                    emitter.onNext("Records can not be evicted because no one is expirable");
                    emitter.onComplete();
                    return;
                }

                final int diskUsageInMb = persistence.storedMB();
                if (!isHighWatermarkReached(diskUsageInMb)) {
                    emitter.onComplete();
                    return;
                }

                List<String> keys = persistence.allKeys();
                float releasedSpaceInMb = 0;
                for (String key : keys) {
                    // With maxCacheSize 100 and 96 MB stored, freeing three 10 MB records gives 96
                    // - 30 = 66, which is at most 70, so the loop stops before a fourth record.
                    if (isLowWatermarkReached(diskUsageInMb, releasedSpaceInMb)) {
                        break;
                    }
                    Record record = persistence.retrieveRecord(key, expiredOnly, cacheKey);

                    // Missing and non-expirable records stay stored and add nothing to the freed
                    // total.
                    if (record == null || !record.getExpirable()) {
                        continue;
                    }

                    releasedSpaceInMb += record.getSizeOnMb();

                    persistence.evict(key);
                    emitter.onNext(key);
                }

                needsEviction = isLowWatermarkReached(diskUsageInMb, releasedSpaceInMb);

                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace() ;
                    }
                })
                .share() ;
    }

    public final boolean isHighWatermarkReached(int diskUsageInMbs) {
        // The threshold is truncated to an int, so maxCacheSize 100 gives 95 and 99 gives 94.
        return diskUsageInMbs >= (int) (maxCacheSize * HIGH_WATER_RATIO);
    }

    public final boolean isLowWatermarkReached(int diskUsageInMbs, float releasedSpaceInMb) {
        return (diskUsageInMbs - releasedSpaceInMb) <= (maxCacheSize * LOW_WATER_RATIO);
    }

    /**
     * The subscription made here starts a run and discards its keys; callers get back the same
     * shared stream.
     */
    public Observable<String> startEviction(boolean expirableOnly) {
        this.expiredOnly = expirableOnly;
        evictionStream.subscribe(new Consumer<String>() {
            @Override
            public void accept(String key) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Already printed by doOnError in createEvictionStream.
            }
        });
        return evictionStream;
    }


}
