package unnamed;

import com.jess.arms.http.log.RequestInterceptor;

public final class LogLevelFactory implements w70<RequestInterceptor.Level> {
    public final AppModule module;

    public LogLevelFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RequestInterceptor.Level get() {
        return provideLogLevel(this.module);
    }

    public static LogLevelFactory create(AppModule module) {
        return new LogLevelFactory(module);
    }

    /**
     * The message shows that a null log level from the module is not accepted here.
     */
    public static RequestInterceptor.Level provideLogLevel(AppModule instance) {
        return vb1.c(instance.provideLogLevel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
