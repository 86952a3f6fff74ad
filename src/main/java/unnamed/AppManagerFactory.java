/*
 * Supplies the AppManager from AppModule for dependency injection, reading the Application from
 * its provider on every get().
 */
package unnamed;

import com.jess.arms.di.module.AppModule;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.app.Application;

public final class AppManagerFactory implements Factory<AppManager> {
    public final Provider<Application> applicationProvider;

    public AppManagerFactory(Provider<Application> provider2) {
        this.applicationProvider = provider2;
    }

    public static AppManagerFactory create(Provider<Application> provider2) {
        return new AppManagerFactory(provider2);
    }

    public static AppManager provideAppManager(Application application) {
        // A null result from AppModule becomes a NullPointerException with this message, so get()
        // never returns null.
        return Preconditions.checkNotNull(AppModule.provideAppManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppManager get() {
        return provideAppManager(this.applicationProvider.get());
    }
}
