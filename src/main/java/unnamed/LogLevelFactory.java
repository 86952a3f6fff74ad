/*
 * A Dagger factory that supplies the HTTP log level by asking the global config module for it.
 */
package unnamed;

import com.jess.arms.di.module.GlobalConfigModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.jess.arms.http.log.RequestInterceptor;

public final class LogLevelFactory implements Factory<RequestInterceptor.Level> {
    public final GlobalConfigModule module;

    public LogLevelFactory(GlobalConfigModule module) {
        this.module = module;
    }

    @Override
    public RequestInterceptor.Level get() {
        return provideLogLevel(this.module);
    }

    public static LogLevelFactory create(GlobalConfigModule module) {
        return new LogLevelFactory(module);
    }

    public static RequestInterceptor.Level provideLogLevel(GlobalConfigModule instance) {
        // Throws a NullPointerException with this message when the module returns null, so
        // consumers never receive a null level.
        return Preconditions.checkNotNull(instance.providePrintHttpLogLevel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
