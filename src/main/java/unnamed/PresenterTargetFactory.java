package unnamed;

import android.app.Application;

/**
 * Each get() builds a new PresenterTarget; this factory caches no instance.
 */
public final class PresenterTargetFactory implements w70<PresenterTarget> {
    public final qd1<xj1> retrofitProvider;
    public final qd1<sk1> rxCacheProvider;
    public final qd1<Application> applicationProvider;
    public final qd1<lf.a> clientBuilderProvider;
    public final qd1<vi0.a> interceptorBuilderProvider;

    public PresenterTargetFactory(qd1<xj1> retrofit, qd1<sk1> rxCache, qd1<Application> application, qd1<lf.a> clientBuilder, qd1<vi0.a> interceptorBuilder) {
        this.retrofitProvider = retrofit;
        this.rxCacheProvider = rxCache;
        this.applicationProvider = application;
        this.clientBuilderProvider = clientBuilder;
        this.interceptorBuilderProvider = interceptorBuilder;
    }

    @Override
    public PresenterTarget get() {
        // Created with the no-arg constructor, then filled field by field.
        PresenterTarget instance = newInstance();
        // Retrofit and RxCache are passed through i20.a. The other three providers are resolved
        // right away with get().
        InjectionHelper.injectRetrofit(instance, i20.a(this.retrofitProvider));
        InjectionHelper.injectRxCache(instance, i20.a(this.rxCacheProvider));
        InjectionHelper.injectApplication(instance, this.applicationProvider.get());
        InjectionHelper.injectClientBuilder(instance, this.clientBuilderProvider.get());
        InjectionHelper.injectInterceptorBuilder(instance, this.interceptorBuilderProvider.get());
        return instance;
    }

    public static PresenterTargetFactory create(qd1<xj1> retrofit, qd1<sk1> rxCache, qd1<Application> application, qd1<lf.a> clientBuilder, qd1<vi0.a> interceptorBuilder) {
        return new PresenterTargetFactory(retrofit, rxCache, application, clientBuilder, interceptorBuilder);
    }

    public static PresenterTarget newInstance() {
        return new PresenterTarget();
    }
}
