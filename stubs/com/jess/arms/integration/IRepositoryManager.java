/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.integration;

import android.content.Context;

/**
 * Hands out the Retrofit services and RxCache providers the models call.
 */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);

    void clearAllCache();

    Context getContext();
}
