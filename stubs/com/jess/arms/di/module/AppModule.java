/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.di.module;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;

/**
 * The app-wide objects that need only the Application.
 */
public final class AppModule {
    private AppModule() {
    }

    public static AppManager provideAppManager(Application application) {
        return new AppManager(application);
    }

    /** The component's extras, made by the cache factory. */
    @SuppressWarnings("unchecked")
    public static Cache<String, Object> provideExtras(Cache.Factory cacheFactory) {
        return cacheFactory.build(CacheType.EXTRAS);
    }
}
