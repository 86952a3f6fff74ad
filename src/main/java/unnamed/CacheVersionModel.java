/*
 * Reads the saved cache version from the API context under key_cache_version and emits it once as
 * an Observable, using 0 when nothing is stored.
 */
package unnamed;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class CacheVersionModel extends BaseApiModel {

    @Inject
    public CacheVersionModel(ApiContext apiContext) {
        super(apiContext);
    }

    public Observable<Integer> getCacheVersion() {
        Integer cacheVersion = apiContext.getValue("key_cache_version", Integer.class, false, null);

        if (cacheVersion == null) {
            //未保存时将cacheVersion 设为0
            cacheVersion = 0;
        }

        return Observable.just(cacheVersion);
    }


}
