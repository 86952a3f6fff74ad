/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.rx_cache2.internal.RxCache;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Creates each Retrofit service and RxCache provider once, from the Retrofit and RxCache of the
 * app component, and keeps it for later calls.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Provider<Retrofit> mRetrofit;
    private final Provider<RxCache> mRxCache;
    private final Application mApplication;
    private final Map<String, Object> mRetrofitServiceCache = new HashMap<>();
    private final Map<String, Object> mCacheServiceCache = new HashMap<>();

    public RepositoryManager(Provider<Retrofit> retrofit, Provider<RxCache> rxCache, Application application) {
        this.mRetrofit = retrofit;
        this.mRxCache = rxCache;
        this.mApplication = application;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        T retrofitService = (T) mRetrofitServiceCache.get(service.getCanonicalName());
        if (retrofitService == null) {
            retrofitService = mRetrofit.get().create(service);
            mRetrofitServiceCache.put(service.getCanonicalName(), retrofitService);
        }
        return retrofitService;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        T cacheService = (T) mCacheServiceCache.get(cache.getCanonicalName());
        if (cacheService == null) {
            cacheService = mRxCache.get().using(cache);
            mCacheServiceCache.put(cache.getCanonicalName(), cacheService);
        }
        return cacheService;
    }

    /** Forgets the services made so far; the next calls make them anew. */
    @Override
    public synchronized void clearAllCache() {
        mRetrofitServiceCache.clear();
        mCacheServiceCache.clear();
    }

    @Override
    public Context getContext() {
        return mApplication;
    }
}
