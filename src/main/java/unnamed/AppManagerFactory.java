package unnamed;

import android.app.Application;

/**
 * Calls the module on every get(). Any reuse comes from the component's scope.
 */
public final class AppManagerFactory implements Factory<AppManager> {
    public final Provider2<Application> applicationProvider;

    public AppManagerFactory(Provider2<Application> provider2) {
        this.applicationProvider = provider2;
    }

    public static AppManagerFactory create(Provider2<Application> provider2) {
        return new AppManagerFactory(provider2);
    }

    public static AppManager provideAppManager(Application application) {
        // A null manager from the module is rejected instead of being injected.
        return NullChecks.checkNotNull(AppManagerModule.provideAppManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppManager get() {
        return provideAppManager(this.applicationProvider.get());
    }
}
