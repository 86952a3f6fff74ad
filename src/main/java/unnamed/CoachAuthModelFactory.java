/*
 * Dagger-style factory that builds a ClassRepository from an ApiContext provider; get() asks the
 * provider for a context on each call and passes it to newInstance, which constructs a new
 * repository every time with no caching.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoachAuthModelFactory implements Factory<ClassRepository> {
    public final Provider<ApiContext> modelProvider;

    public CoachAuthModelFactory(Provider<ApiContext> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static CoachAuthModelFactory create(Provider<ApiContext> modelProvider) {
        return new CoachAuthModelFactory(modelProvider);
    }

    public static ClassRepository newInstance(ApiContext apiContext) {
        return new ClassRepository(apiContext);
    }

    @Override
    public ClassRepository get() {
        return newInstance(modelProvider.get());
    }
}
