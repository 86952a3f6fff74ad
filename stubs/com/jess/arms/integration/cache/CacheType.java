/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.integration.cache;

/**
 * What a {@link Cache} made by a {@link Cache.Factory} is for.
 */
public interface CacheType {
    /** The component's extras (AppComponent.extras()). */
    CacheType EXTRAS = new CacheType() {
        @Override
        public int getCacheTypeId() {
            return 2;
        }
    };

    int getCacheTypeId();
}
